package com.zenmeza.ycjiejin.Util;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.TextUtils;

/**
 * Touch feedback (a short vibration, a click sound), the "vibrate" action and the "play music"
 * action.
 * <p>
 * The short feedback vibration follows the user's setting DataUtil.getCloseAllVibrate (on by
 * default, which means no vibration); the vibrate action of a shortcut always vibrates.
 */
public class ClickUtils {

    private static final long FEEDBACK_MS = 40;
    private static MediaPlayer sMediaPlayer;

    /**
     * Feedback when a shortcut is started from outside the app: the system click sound and the
     * short vibration.
     */
    public static void Click(Context context) {
        try {
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            if (audioManager != null) {
                audioManager.playSoundEffect(AudioManager.FX_KEY_CLICK);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        onlyVibrate(context);
    }

    /**
     * A short vibration, unless the user has turned feedback vibration off.
     */
    public static void onlyVibrate(Context context) {
        if (context == null) {
            return;
        }
        try {
            if (DataUtil.getCloseAllVibrate(context)) {
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        vibrate(context, FEEDBACK_MS);
    }

    /**
     * Vibrates for the given number of seconds.
     */
    public static void vibrary(Context context, int seconds) {
        if (seconds <= 0) {
            return;
        }
        vibrate(context, seconds * 1000L);
    }

    /**
     * Plays the sound file at this path, replacing any sound that is still playing.
     */
    public static synchronized void playMusic(Context context, String path) {
        stopPlayMusic();
        if (TextUtils.isEmpty(path)) {
            return;
        }
        try {
            MediaPlayer player = new MediaPlayer();
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            player.setDataSource(path);
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    stopPlayMusic();
                }
            });
            player.prepare();
            player.start();
            sMediaPlayer = player;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static synchronized void stopPlayMusic() {
        if (sMediaPlayer != null) {
            try {
                if (sMediaPlayer.isPlaying()) {
                    sMediaPlayer.stop();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            sMediaPlayer.release();
            sMediaPlayer = null;
        }
    }

    private static void vibrate(Context context, long millis) {
        try {
            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator == null || !vibrator.hasVibrator()) {
                return;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(millis, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                vibrator.vibrate(millis);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
