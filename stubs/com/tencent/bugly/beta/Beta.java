/*
 * Stand-in for the upgrade module of the crash/upgrade SDK (com.tencent.bugly.beta): the update
 * check asks the vendor's server, which can't be had here, so it finds no update.
 */
package com.tencent.bugly.beta;

public class Beta {

    public static void checkUpgrade() {
    }
}
