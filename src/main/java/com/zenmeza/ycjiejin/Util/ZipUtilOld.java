package com.zenmeza.ycjiejin.Util;

/**
 * Holds the flag that tells a running backup to stop. HomeMainActivity sets and clears it before
 * it writes a backup, so each backup starts with the flag cleared.
 */
public class ZipUtilOld {

    private static volatile boolean sStopZip = false;

    public static void setStopZipFlag(boolean stop) {
        sStopZip = stop;
    }
}
