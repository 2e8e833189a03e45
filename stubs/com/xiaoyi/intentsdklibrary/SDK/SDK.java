/*
 * Stand-in for the accessibility and intent engine's run state (com.xiaoyi.intentsdklibrary.SDK):
 * the shared state of the automation that runs now, which the other-version run threads
 * (APP.AutoThread, Thread.AutoThread) keep up to date and read.
 */
package com.xiaoyi.intentsdklibrary.SDK;

public class SDK {
    public static volatile boolean isRunning;
    public static volatile int allActionNum;
    public static volatile int nowActionNum;
    public static volatile String nowAutoID;
    public static volatile int repeatTime;
    public static volatile boolean gotoFlag;
}
