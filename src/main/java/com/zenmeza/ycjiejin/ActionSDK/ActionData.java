/*
 * Shared constants for the action package: the run-control codes 101 to 104 (start, pause, resume,
 * stop), storage file-name keys, value-type tags, and two ZXING type tags. It also holds one
 * public static mutable field, mNowAddAutoID.
 */
package com.zenmeza.ycjiejin.ActionSDK;

public class ActionData {

    /** The shortcut open in the editor screen (AddAutoActivity). */
    public static String mNowAddAutoID;

    public final static int DOAUTO_TYPE_START = 101;//开始
    public final static int DOAUTO_TYPE_PAUSE = 102;//暂停
    public final static int DOAUTO_TYPE_RESUME = 103;//继续
    public final static int DOAUTO_TYPE_STOP = 104;//停止

    /**
     * The four File_ constants are plain string keys; no shown code reads them.
     */
    public static final String File_AutoList = "autolist";

    public static final String File_Auto = "auto";

    public static final String File_All = "all";

    public static final String File_Share = "share";

    /**
     * Vibrary的类型
     */

    public static final String VibraryType_STRING = "string";
    public static final String VibraryType_INT = "int";
    public static final String VibraryType_BOOLEAN = "boolean";
    public static final String VibraryType_FLOAT = "float";

    public static final String ZXING_TYPE_AUTO = "ZXING_TYPE_AUTO";

    public static final String ZXING_TYPE_USER = "ZXING_TYPE_USER";

}
