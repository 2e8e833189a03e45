/*
 * Stand-in for the OpenCV add-on's image tools (org.opencv.SDK.OpenCVUtils): finding a template
 * picture inside a screen picture and keeping one colour of a picture, done in plain Java on the
 * bitmaps' pixels. Matching works on grey levels: a normalised cross-correlation over a downscaled
 * copy finds the candidates, which are then refined on a finer copy. The likeness is given in
 * percent (0..100); a template of one flat colour is scored by its mean grey difference instead.
 */
package org.opencv.SDK;

import android.graphics.Bitmap;

import org.opencv.core.FastResultBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class OpenCVUtils {

    /** Longest side of the screen picture at the coarse search level. */
    private static final int COARSE_SIDE = 200;
    /** Shortest side a template keeps at the coarse level. */
    private static final int MIN_TEMPLATE_SIDE = 6;
    /** How much finer the refining level is than the coarse one. */
    private static final int FINE_FACTOR = 4;
    /** Coarse candidates refined by findOneTarget. */
    private static final int ONE_CANDIDATES = 5;
    /** Most matches findAllTarget reports. */
    private static final int MAX_MATCHES = 50;
    /** Coarse scores may sit this far below the wanted likeness and still be refined. */
    private static final double COARSE_MARGIN = 0.15;
    private static final double FLAT = 1e-3;

    public enum ColorType {
        RED
    }

    public interface OnFindingListener {
        void result(boolean isFind, FastResultBean fastResultBean);
    }

    /**
     * The best place of target in img, or null when either picture is missing or the target is
     * larger than the picture.
     */
    public static FastResultBean findOneTarget(Bitmap img, Bitmap target) {
        Search search = Search.create(img, target);
        if (search == null) {
            return null;
        }
        List<int[]> peaks = search.coarsePeaks(ONE_CANDIDATES, -2);
        FastResultBean best = null;
        double bestScore = -2;
        for (int[] peak : peaks) {
            double[] refined = search.refine(peak[0], peak[1]);
            if (refined[2] > bestScore) {
                bestScore = refined[2];
                best = search.toResult(refined);
            }
        }
        return best;
    }

    /**
     * Reports every place of target in img alike at least likeNum percent, top to bottom, through
     * listener.result(true, match); when there is none, result(false, null) once.
     */
    public static void findAllTarget(Bitmap img, Bitmap target, int likeNum, OnFindingListener listener) {
        Search search = Search.create(img, target);
        List<FastResultBean> found = new ArrayList<>();
        if (search != null) {
            double wanted = Math.max(0, Math.min(100, likeNum)) / 100.0;
            List<int[]> peaks = search.coarsePeaks(MAX_MATCHES * 2, wanted - COARSE_MARGIN);
            for (int[] peak : peaks) {
                double[] refined = search.refine(peak[0], peak[1]);
                FastResultBean bean = search.toResult(refined);
                if (bean.getLikeNum() < likeNum || overlaps(found, bean)) {
                    continue;
                }
                found.add(bean);
                if (found.size() >= MAX_MATCHES) {
                    break;
                }
            }
        }
        Collections.sort(found, new Comparator<FastResultBean>() {
            @Override
            public int compare(FastResultBean a, FastResultBean b) {
                if (a.getY() != b.getY()) {
                    return a.getY() < b.getY() ? -1 : 1;
                }
                return a.getX() < b.getX() ? -1 : (a.getX() == b.getX() ? 0 : 1);
            }
        });
        if (found.isEmpty()) {
            listener.result(false, null);
            return;
        }
        for (FastResultBean bean : found) {
            listener.result(true, bean);
        }
    }

    /**
     * A copy of the picture that keeps only the pixels of the given colour; every other pixel is
     * white. Null for a null picture.
     */
    public static Bitmap findColorBitmap(Bitmap bitmap, ColorType colorType) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            if (!isRed(pixels[i])) {
                pixels[i] = 0xFFFFFFFF;
            }
        }
        Bitmap out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        out.setPixels(pixels, 0, width, 0, 0, width, height);
        return out;
    }

    /** Whether the pixel is a bright, saturated red (the only colour the app asks for). */
    private static boolean isRed(int pixel) {
        int r = (pixel >> 16) & 0xFF;
        int g = (pixel >> 8) & 0xFF;
        int b = pixel & 0xFF;
        int max = Math.max(r, Math.max(g, b));
        int min = Math.min(r, Math.min(g, b));
        if (max < 90) {
            return false;
        }
        float saturation = (max - min) / (float) max;
        if (saturation < 0.4f) {
            return false;
        }
        float hue;
        int delta = max - min;
        if (max == r) {
            hue = 60f * (((g - b) / (float) delta) % 6f);
        } else if (max == g) {
            hue = 60f * (((b - r) / (float) delta) + 2f);
        } else {
            hue = 60f * (((r - g) / (float) delta) + 4f);
        }
        if (hue < 0) {
            hue += 360f;
        }
        return hue <= 15f || hue >= 340f;
    }

    private static boolean overlaps(List<FastResultBean> found, FastResultBean bean) {
        for (FastResultBean other : found) {
            int dx = Math.abs(other.getX() - bean.getX());
            int dy = Math.abs(other.getY() - bean.getY());
            if (dx < bean.getWidth() / 2 && dy < bean.getHeight() / 2) {
                return true;
            }
        }
        return false;
    }

    /** A grey picture. */
    private static final class Gray {
        final int w;
        final int h;
        final float[] p;

        Gray(int w, int h, float[] p) {
            this.w = w;
            this.h = h;
            this.p = p;
        }

        static Gray of(Bitmap bitmap) {
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            int[] pixels = new int[w * h];
            bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
            float[] p = new float[w * h];
            for (int i = 0; i < p.length; i++) {
                int c = pixels[i];
                p[i] = 0.299f * ((c >> 16) & 0xFF) + 0.587f * ((c >> 8) & 0xFF) + 0.114f * (c & 0xFF);
            }
            return new Gray(w, h, p);
        }

        /** Area-averaged copy of the given size. */
        Gray scaled(int nw, int nh) {
            if (nw == w && nh == h) {
                return this;
            }
            float[] out = new float[nw * nh];
            for (int dy = 0; dy < nh; dy++) {
                int y0 = (int) ((long) dy * h / nh);
                int y1 = Math.max(y0 + 1, (int) ((long) (dy + 1) * h / nh));
                for (int dx = 0; dx < nw; dx++) {
                    int x0 = (int) ((long) dx * w / nw);
                    int x1 = Math.max(x0 + 1, (int) ((long) (dx + 1) * w / nw));
                    float sum = 0;
                    for (int y = y0; y < y1; y++) {
                        int row = y * w;
                        for (int x = x0; x < x1; x++) {
                            sum += p[row + x];
                        }
                    }
                    out[dy * nw + dx] = sum / ((y1 - y0) * (x1 - x0));
                }
            }
            return new Gray(nw, nh, out);
        }
    }

    /** The picture and the template at one scale, with what the score needs. */
    private static final class Level {
        final double scale;
        final Gray img;
        final Gray tpl;
        final double[] sum;
        final double[] sumSq;
        final float[] tplZero;
        final double tplNorm;
        final double tplMean;
        final int n;

        Level(Gray fullImg, Gray fullTpl, double scale) {
            this.scale = scale;
            int iw = Math.max(1, (int) Math.round(fullImg.w * scale));
            int ih = Math.max(1, (int) Math.round(fullImg.h * scale));
            int tw = Math.max(1, Math.min(iw, (int) Math.round(fullTpl.w * scale)));
            int th = Math.max(1, Math.min(ih, (int) Math.round(fullTpl.h * scale)));
            img = fullImg.scaled(iw, ih);
            tpl = fullTpl.scaled(tw, th);
            n = tw * th;
            sum = new double[(iw + 1) * (ih + 1)];
            sumSq = new double[(iw + 1) * (ih + 1)];
            for (int y = 0; y < ih; y++) {
                double rowSum = 0;
                double rowSq = 0;
                for (int x = 0; x < iw; x++) {
                    double v = img.p[y * iw + x];
                    rowSum += v;
                    rowSq += v * v;
                    sum[(y + 1) * (iw + 1) + x + 1] = sum[y * (iw + 1) + x + 1] + rowSum;
                    sumSq[(y + 1) * (iw + 1) + x + 1] = sumSq[y * (iw + 1) + x + 1] + rowSq;
                }
            }
            double mean = 0;
            for (float v : tpl.p) {
                mean += v;
            }
            mean /= n;
            tplMean = mean;
            tplZero = new float[n];
            double norm = 0;
            for (int i = 0; i < n; i++) {
                tplZero[i] = (float) (tpl.p[i] - mean);
                norm += tplZero[i] * (double) tplZero[i];
            }
            tplNorm = norm;
        }

        int positionsX() {
            return img.w - tpl.w + 1;
        }

        int positionsY() {
            return img.h - tpl.h + 1;
        }

        private double rect(double[] table, int x, int y) {
            int stride = img.w + 1;
            int x1 = x + tpl.w;
            int y1 = y + tpl.h;
            return table[y1 * stride + x1] - table[y * stride + x1] - table[y1 * stride + x] + table[y * stride + x];
        }

        /** Likeness of the template placed at (x, y), from -1 to 1. */
        double score(int x, int y) {
            double s = rect(sum, x, y);
            double sq = rect(sumSq, x, y);
            if (tplNorm / n < FLAT) {
                // One flat colour: compare grey levels directly.
                double ssd = sq - 2 * tplMean * s + n * tplMean * tplMean;
                double rms = Math.sqrt(Math.max(0, ssd) / n);
                return 1.0 - rms / 255.0;
            }
            double var = sq - s * s / n;
            if (var / n < FLAT) {
                return 0;
            }
            double cross = 0;
            int tw = tpl.w;
            int iw = img.w;
            float[] ip = img.p;
            for (int j = 0; j < tpl.h; j++) {
                int rowI = (y + j) * iw + x;
                int rowT = j * tw;
                for (int i = 0; i < tw; i++) {
                    cross += tplZero[rowT + i] * ip[rowI + i];
                }
            }
            return cross / Math.sqrt(tplNorm * var);
        }
    }

    private static final class Search {
        final int targetW;
        final int targetH;
        final Level coarse;
        final Level fine;

        private Search(Gray img, Gray tpl, double coarseScale, double fineScale) {
            targetW = tpl.w;
            targetH = tpl.h;
            coarse = new Level(img, tpl, coarseScale);
            fine = fineScale == coarseScale ? coarse : new Level(img, tpl, fineScale);
        }

        static Search create(Bitmap img, Bitmap target) {
            if (img == null || target == null || img.isRecycled() || target.isRecycled()) {
                return null;
            }
            if (target.getWidth() > img.getWidth() || target.getHeight() > img.getHeight()
                    || target.getWidth() == 0 || target.getHeight() == 0) {
                return null;
            }
            Gray grayImg = Gray.of(img);
            Gray grayTpl = Gray.of(target);
            double coarseScale = Math.min(1.0, COARSE_SIDE / (double) Math.max(grayImg.w, grayImg.h));
            int shortSide = Math.min(grayTpl.w, grayTpl.h);
            if (shortSide * coarseScale < MIN_TEMPLATE_SIDE) {
                coarseScale = Math.min(1.0, MIN_TEMPLATE_SIDE / (double) shortSide);
            }
            double fineScale = Math.min(1.0, coarseScale * FINE_FACTOR);
            return new Search(grayImg, grayTpl, coarseScale, fineScale);
        }

        /** Up to max coarse places scoring at least min, best first, never two close together. */
        List<int[]> coarsePeaks(int max, double min) {
            int px = coarse.positionsX();
            int py = coarse.positionsY();
            List<int[]> peaks = new ArrayList<>();
            if (px <= 0 || py <= 0) {
                return peaks;
            }
            double[] map = new double[px * py];
            for (int y = 0; y < py; y++) {
                for (int x = 0; x < px; x++) {
                    map[y * px + x] = coarse.score(x, y);
                }
            }
            int rx = Math.max(1, coarse.tpl.w / 2);
            int ry = Math.max(1, coarse.tpl.h / 2);
            while (peaks.size() < max) {
                int bestIndex = -1;
                double best = Double.NEGATIVE_INFINITY;
                for (int i = 0; i < map.length; i++) {
                    if (map[i] > best) {
                        best = map[i];
                        bestIndex = i;
                    }
                }
                if (bestIndex < 0 || best < min || best == Double.NEGATIVE_INFINITY) {
                    break;
                }
                int bx = bestIndex % px;
                int by = bestIndex / px;
                peaks.add(new int[]{bx, by});
                for (int y = Math.max(0, by - ry); y <= Math.min(py - 1, by + ry); y++) {
                    for (int x = Math.max(0, bx - rx); x <= Math.min(px - 1, bx + rx); x++) {
                        map[y * px + x] = Double.NEGATIVE_INFINITY;
                    }
                }
            }
            return peaks;
        }

        /** The best fine place near a coarse one: {x, y, score} in fine pixels. */
        double[] refine(int coarseX, int coarseY) {
            if (fine == coarse) {
                return new double[]{coarseX, coarseY, coarse.score(coarseX, coarseY)};
            }
            double ratio = fine.scale / coarse.scale;
            int cx = (int) Math.round(coarseX * ratio);
            int cy = (int) Math.round(coarseY * ratio);
            int radius = (int) Math.ceil(ratio) + 1;
            int px = fine.positionsX();
            int py = fine.positionsY();
            double[] best = {Math.min(Math.max(cx, 0), Math.max(px - 1, 0)), Math.min(Math.max(cy, 0), Math.max(py - 1, 0)), -2};
            for (int y = Math.max(0, cy - radius); y <= Math.min(py - 1, cy + radius); y++) {
                for (int x = Math.max(0, cx - radius); x <= Math.min(px - 1, cx + radius); x++) {
                    double s = fine.score(x, y);
                    if (s > best[2]) {
                        best[0] = x;
                        best[1] = y;
                        best[2] = s;
                    }
                }
            }
            return best;
        }

        FastResultBean toResult(double[] refined) {
            int x = (int) Math.round(refined[0] / fine.scale);
            int y = (int) Math.round(refined[1] / fine.scale);
            int like = (int) Math.round(Math.max(0, Math.min(1, refined[2])) * 100);
            return new FastResultBean(x, y, targetW, targetH, like);
        }
    }
}
