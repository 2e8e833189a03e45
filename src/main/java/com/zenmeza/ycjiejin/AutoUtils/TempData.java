/*
 * Holds the fields of one item being built or edited as static state shared by the whole process.
 * Every reader sees the same values until clearData resets them.
 */
package com.zenmeza.ycjiejin.AutoUtils;

import android.util.Log;

import com.zenmeza.ycjiejin.Bean.SQL.ActionBean;
import com.zenmeza.ycjiejin.Bean.SQL.ExecuteBean;

import java.util.List;

public class TempData {
    public static String mAutoID;
    public static String mAutoName;
    public static String mGroupID;
    public static String mAutoIconString;
    public static int mRepeat;
    public static ExecuteBean mExecuteBean;// 执行
    public static List<ActionBean> mActionList;

    public static void clearData() {
        Log.d("AutoUtils", "resumeAddActivity：" + "clearData");
        mAutoID = null;
        mAutoName = null;
        mGroupID = null;
        mAutoIconString = null;
        // mRepeat goes back to 1 rather than 0, while every other field becomes null.
        mRepeat = 1;
        mExecuteBean = null;
        mActionList = null;
    }
}
