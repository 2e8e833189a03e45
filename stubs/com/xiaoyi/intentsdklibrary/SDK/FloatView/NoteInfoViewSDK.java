/*
 * Stand-in for the accessibility and intent engine's view picker
 * (com.xiaoyi.intentsdklibrary.SDK.FloatView): reads the views of the active window through the
 * accessibility service (SDK.Action.Accessibility), keeps those of the wanted kind (any, with an
 * id, checkable, editable, lists), and shows them as outlines on a full-screen overlay
 * (WindowManager, TYPE_APPLICATION_OVERLAY; TYPE_PHONE before Android 8) built in code. A tap
 * selects the smallest view under the finger and shows its id, class, text and bounds; "选择"
 * hands the view to the listener (its id in a ViewBean, the shown details as the message), "关闭"
 * hands null. Null is also handed when the service is not running, nothing fits or the overlay
 * cannot be shown.
 */
package com.xiaoyi.intentsdklibrary.SDK.FloatView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xiaoyi.intentsdklibrary.Bean.ViewBean;
import com.xiaoyi.intentsdklibrary.SDK.Action.Accessibility;

import java.util.ArrayList;
import java.util.List;

public class NoteInfoViewSDK {
    private static final NoteInfoViewSDK sInstance = new NoteInfoViewSDK();

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private View mShowing;

    public enum FindViewType {
        ALL,
        HAS_ID,
        HAS_CHECK,
        HAS_INPUT,
        HAS_LISTVIEW
    }

    public interface OnChoseViewListener {
        void result(ViewBean viewBean, String msg);
    }

    private NoteInfoViewSDK() {
    }

    public static NoteInfoViewSDK getInstance() {
        return sInstance;
    }

    public void chose(final Context context, final FindViewType type, final OnChoseViewListener listener) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                choseNow(context.getApplicationContext(), type == null ? FindViewType.ALL : type, listener);
            }
        });
    }

    private void choseNow(Context context, FindViewType type, final OnChoseViewListener listener) {
        Accessibility service = Accessibility.getService();
        if (service == null) {
            listener.result(null, "无障碍服务未开启");
            return;
        }
        AccessibilityNodeInfo root = null;
        try {
            root = service.getRootInActiveWindow();
        } catch (RuntimeException ignored) {
            // no window content
        }
        final List<AccessibilityNodeInfo> nodes = new ArrayList<>();
        if (root != null) {
            collect(root, type, nodes);
        }
        if (nodes.isEmpty()) {
            listener.result(null, "没有找到控件");
            return;
        }
        final WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) {
            listener.result(null, "无法显示悬浮窗");
            return;
        }
        removeShowing(windowManager);

        final FrameLayout layout = new FrameLayout(context);
        final PickView pickView = new PickView(context, nodes);
        layout.addView(pickView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        final LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.argb(220, 0, 0, 0));
        int pad = dp(context, 8);
        panel.setPadding(pad, pad, pad, pad);
        final TextView info = new TextView(context);
        info.setTextColor(Color.WHITE);
        info.setText("点击选择控件（共" + nodes.size() + "个）");
        panel.addView(info);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        Button sure = new Button(context);
        sure.setText("选择");
        Button close = new Button(context);
        close.setText("关闭");
        buttons.addView(sure, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(close, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        panel.addView(buttons);
        final FrameLayout.LayoutParams panelParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        layout.addView(panel, panelParams);

        pickView.setOnPickListener(new PickView.OnPickListener() {
            @Override
            public void picked(AccessibilityNodeInfo node, Rect bounds, int screenHeight) {
                info.setText(describe(node, bounds));
                // keep the panel off the picked view
                panelParams.gravity = bounds.centerY() > screenHeight / 2 ? Gravity.TOP : Gravity.BOTTOM;
                panel.setLayoutParams(panelParams);
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AccessibilityNodeInfo node = pickView.getPicked();
                if (node == null) {
                    return;
                }
                String msg = info.getText().toString();
                removeShowing(windowManager);
                listener.result(new ViewBean(node.getViewIdResourceName()), msg);
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeShowing(windowManager);
                listener.result(null, "取消");
            }
        });

        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE;
        params.format = PixelFormat.TRANSLUCENT;
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.START | Gravity.TOP;
        try {
            windowManager.addView(layout, params);
            mShowing = layout;
        } catch (RuntimeException e) {
            listener.result(null, "无法显示悬浮窗");
        }
    }

    private void removeShowing(WindowManager windowManager) {
        if (mShowing != null) {
            try {
                windowManager.removeView(mShowing);
            } catch (RuntimeException ignored) {
                // already removed
            }
            mShowing = null;
        }
    }

    private static void collect(AccessibilityNodeInfo node, FindViewType type, List<AccessibilityNodeInfo> out) {
        Rect bounds = new Rect();
        node.getBoundsInScreen(bounds);
        if (!bounds.isEmpty() && node.isVisibleToUser() && fits(node, type)) {
            out.add(node);
        }
        int count = node.getChildCount();
        for (int i = 0; i < count; i++) {
            AccessibilityNodeInfo child = node.getChild(i);
            if (child != null) {
                collect(child, type, out);
            }
        }
    }

    private static boolean fits(AccessibilityNodeInfo node, FindViewType type) {
        if (type == FindViewType.ALL) {
            return true;
        }
        if (TextUtils.isEmpty(node.getViewIdResourceName())) {
            return false;
        }
        CharSequence cls = node.getClassName();
        String name = cls == null ? "" : cls.toString();
        switch (type) {
            case HAS_CHECK:
                return node.isCheckable();
            case HAS_INPUT:
                return node.isEditable() || name.endsWith("EditText");
            case HAS_LISTVIEW:
                return node.isScrollable() || name.endsWith("ListView") || name.endsWith("RecyclerView")
                        || name.endsWith("GridView");
            case HAS_ID:
            default:
                return true;
        }
    }

    private static String describe(AccessibilityNodeInfo node, Rect bounds) {
        StringBuilder builder = new StringBuilder();
        String id = node.getViewIdResourceName();
        builder.append("ID：").append(id == null ? "无" : id);
        CharSequence cls = node.getClassName();
        builder.append("\n类名：").append(cls == null ? "" : cls);
        CharSequence text = node.getText();
        if (TextUtils.isEmpty(text)) {
            text = node.getContentDescription();
        }
        builder.append("\n文字：").append(text == null ? "" : text);
        builder.append("\n位置：").append(bounds.toShortString());
        if (node.isCheckable()) {
            builder.append("\n选中：").append(node.isChecked());
        }
        return builder.toString();
    }

    private static int dp(Context context, int value) {
        return Math.round(value * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Draws the outlines of the candidate views and picks the smallest one under a tap.
     */
    private static class PickView extends View {
        interface OnPickListener {
            void picked(AccessibilityNodeInfo node, Rect bounds, int screenHeight);
        }

        private final List<AccessibilityNodeInfo> mNodes;
        private final List<Rect> mBounds = new ArrayList<>();
        private final Paint mOutline = new Paint();
        private final Paint mPicked = new Paint();
        private final int[] mLocation = new int[2];
        private AccessibilityNodeInfo mPickedNode;
        private Rect mPickedBounds;
        private OnPickListener mListener;

        PickView(Context context, List<AccessibilityNodeInfo> nodes) {
            super(context);
            mNodes = nodes;
            for (AccessibilityNodeInfo node : nodes) {
                Rect rect = new Rect();
                node.getBoundsInScreen(rect);
                mBounds.add(rect);
            }
            mOutline.setStyle(Paint.Style.STROKE);
            mOutline.setStrokeWidth(2f);
            mOutline.setColor(Color.argb(200, 33, 150, 243));
            mPicked.setStyle(Paint.Style.STROKE);
            mPicked.setStrokeWidth(6f);
            mPicked.setColor(Color.RED);
            setBackgroundColor(Color.argb(40, 0, 0, 0));
        }

        void setOnPickListener(OnPickListener listener) {
            mListener = listener;
        }

        AccessibilityNodeInfo getPicked() {
            return mPickedNode;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            getLocationOnScreen(mLocation);
            canvas.save();
            canvas.translate(-mLocation[0], -mLocation[1]);
            for (Rect rect : mBounds) {
                canvas.drawRect(rect, mOutline);
            }
            if (mPickedBounds != null) {
                canvas.drawRect(mPickedBounds, mPicked);
            }
            canvas.restore();
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                int x = (int) event.getRawX();
                int y = (int) event.getRawY();
                int best = -1;
                long bestArea = Long.MAX_VALUE;
                for (int i = 0; i < mBounds.size(); i++) {
                    Rect rect = mBounds.get(i);
                    long area = (long) rect.width() * rect.height();
                    if (rect.contains(x, y) && area < bestArea) {
                        best = i;
                        bestArea = area;
                    }
                }
                if (best >= 0) {
                    mPickedNode = mNodes.get(best);
                    mPickedBounds = mBounds.get(best);
                    invalidate();
                    if (mListener != null) {
                        mListener.picked(mPickedNode, mPickedBounds, getResources().getDisplayMetrics().heightPixels);
                    }
                }
                return true;
            }
            return true;
        }
    }
}
