/*
 * Holds shared constants: file-kind names, scan type tags, the command codes that DoAutoBean
 * events carry to start, pause, resume or stop an automation, and variable type names.
 */
package com.zenmeza.ycjiejin.AutoUtils;

public class ActionData {
    public final static String File_Auto="auto";
    public final static String File_Share="share";
    public final static String File_AutoList="autolist";
    public final static String File_All="all";

    public static final String ZXING_TYPE_USER="ZXING_TYPE_USER";
    public static final String ZXING_TYPE_AUTO="ZXING_TYPE_AUTO";

    /**
     * AlarmUtil and BindActionUtil post these codes inside DoAutoBean events.
     */
    public static final int DOAUTO_TYPE_START=101;//开始自动化
    public static final int DOAUTO_TYPE_PAUSE=102;//暂停自动化
    public static final int DOAUTO_TYPE_RESUME=103;//继续自动化
    public static final int DOAUTO_TYPE_STOP=104;//结束自动化

    /**
     * Compared with a variable's type string, so spelling and case must match exactly.
     */
    public static final String VibraryType_INT="int";
    public static final String VibraryType_FLOAT="float";
    public static final String VibraryType_BOOLEAN="boolean";
    public static final String VibraryType_STRING="string";

    /**
     * A mutable static that is visible to the whole process.
     */
    public static String mNowAddAutoID;//当前正在编辑的文件ID
}
