package com.zenmeza.ycjiejin.Util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

/**
 * Time texts and ids.
 * <p>
 * Ids are made of the time to the millisecond and a three-digit counter ("yyyyMMddHHmmssSSS" +
 * "000".."999"), so they are unique within the process, grow with time and are safe in file
 * names. Action ids start with "action", shortcut ids with "auto".
 * Times of day are "HH:mm:ss", weekdays "0" (Sunday) to "6" (Saturday), as the trigger editor
 * stores them.
 */
public class TimeUtils {

    private static long sLastMillis = -1;
    private static int sCounter = 0;

    public static synchronized String createID() {
        long now = System.currentTimeMillis();
        if (now <= sLastMillis) {
            sCounter++;
            if (sCounter > 999) {
                // More than 1000 ids in one millisecond: move on to the next millisecond.
                sLastMillis++;
                sCounter = 0;
            }
            now = sLastMillis;
        } else {
            sLastMillis = now;
            sCounter = 0;
        }
        return format("yyyyMMddHHmmssSSS", new Date(now)) + String.format(Locale.US, "%03d", sCounter);
    }

    public static String createActionID() {
        return "action" + createID();
    }

    public static String createAutoID() {
        return "auto" + createID();
    }

    public static String createSessionID() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /**
     * Order number for a WeChat payment (at most 32 characters).
     */
    public static String createWxPayID() {
        return "wx" + createID();
    }

    /**
     * Order number for an Alipay payment.
     */
    public static String createZfbPayID() {
        return "zfb" + createID();
    }

    /**
     * Today's date, "yyyy-MM-dd".
     */
    public static String createDay() {
        return format("yyyy-MM-dd", new Date());
    }

    /**
     * Today's date, "yyyyMMdd".
     */
    public static String day() {
        return format("yyyyMMdd", new Date());
    }

    /**
     * Now, "yyyy-MM-dd HH:mm:ss".
     */
    public static String getCurrentTime() {
        return format("yyyy-MM-dd HH:mm:ss", new Date());
    }

    /**
     * Time of day, "HH:mm:ss".
     */
    public static String getCurrentHour() {
        return format("HH:mm:ss", new Date());
    }

    /**
     * Time of day in the form the timed trigger stores, "HH:mm:ss".
     */
    public static String getAlarmTime() {
        return format("HH:mm:ss", new Date());
    }

    /**
     * Today's date as the key of the daily counters (points earned, pushes sent), "yyyyMMdd".
     */
    public static String getAlarmTimeDay() {
        return format("yyyyMMdd", new Date());
    }

    /**
     * Today's weekday as one digit, "0" for Sunday to "6" for Saturday.
     */
    public static String getWeekDay() {
        return String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1);
    }

    /**
     * Milliseconds since the epoch for a time text. "HH:mm:ss" and "HH:mm" mean that time today;
     * "yyyy-MM-dd HH:mm:ss" is read as it stands. Text that is none of these gives 0.
     */
    public static long changeStringToLong(String time) {
        if (TextUtils.isEmpty(time)) {
            return 0;
        }
        String text = time.trim();
        try {
            if (text.contains("-")) {
                return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(text).getTime();
            }
            String[] parts = text.split(":");
            if (parts.length < 2 || parts.length > 3) {
                return 0;
            }
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(parts[0].trim()));
            calendar.set(Calendar.MINUTE, Integer.parseInt(parts[1].trim()));
            calendar.set(Calendar.SECOND, parts.length == 3 ? Integer.parseInt(parts[2].trim()) : 0);
            calendar.set(Calendar.MILLISECOND, 0);
            return calendar.getTimeInMillis();
        } catch (ParseException | NumberFormatException e) {
            return 0;
        }
    }

    private static String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.US).format(date);
    }
}
