package com.zenmeza.ycjiejin.Util;

import android.util.Base64;

import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The encoding of the app's requests to its server (HttpUtilXYPro), which the server side undoes.
 * <p>
 * Body: set3DesString(json) is AES-128 in CBC mode with PKCS#5 padding under KEY (its 16 UTF-8
 * bytes), with a fresh random 16-byte IV; the text sent is Base64 (standard alphabet, with
 * padding, no line breaks) of IV followed by the cipher text. The server takes the first 16
 * decoded bytes as IV and decrypts the rest under the same key. Answers come back as plain JSON.
 * <p>
 * Header sign: getSign(cmd, noncestr, timestamp) is the lower-case hex HMAC-SHA256 under KEY of
 * the text cmd + "&" + noncestr + "&" + timestamp (e.g. "1001&abc&1700000000000").
 */
public class AesUtilHttp {

    private static final String KEY = "zmYcJjHttpKey016";
    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static final SecureRandom RANDOM = new SecureRandom();

    public static String set3DesString(String content) {
        try {
            byte[] iv = new byte[16];
            RANDOM.nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY.getBytes(UTF8), "AES"), new IvParameterSpec(iv));
            byte[] encrypted = cipher.doFinal((content == null ? "" : content).getBytes(UTF8));
            byte[] out = new byte[iv.length + encrypted.length];
            System.arraycopy(iv, 0, out, 0, iv.length);
            System.arraycopy(encrypted, 0, out, iv.length, encrypted.length);
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("AES is not available", e);
        }
    }

    /** Undoes set3DesString (the server's side); null when the text is no such encoding. */
    public static String get3DesString(String content) {
        try {
            byte[] in = Base64.decode(content, Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY.getBytes(UTF8), "AES"), new IvParameterSpec(in, 0, 16));
            return new String(cipher.doFinal(in, 16, in.length - 16), UTF8);
        } catch (GeneralSecurityException | RuntimeException e) {
            return null;
        }
    }

    /** The server's check of a request head: the sign getSign gives for the same values. */
    public static boolean checkSign(int cmd, String noncestr, String timestamp, String sign) {
        return getSign(cmd, noncestr, timestamp).equals(sign);
    }

    public static String getSign(int cmd, String noncestr, String timestamp) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(KEY.getBytes(UTF8), "HmacSHA256"));
            byte[] sign = mac.doFinal((cmd + "&" + noncestr + "&" + timestamp).getBytes(UTF8));
            StringBuilder builder = new StringBuilder();
            for (byte b : sign) {
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("HmacSHA256 is not available", e);
        }
    }
}
