/*
 * Turns off the shifting mode of a BottomNavigationView through reflection by setting the menu
 * view's private mShiftingMode field to false. It then marks each item as non-shifting and
 * re-applies its checked state. If the field is missing or cannot be set, the exception is
 * swallowed, the loop is skipped and the bar keeps its default look.
 */
package com.zenmeza.ycjiejin.UI.Activity;

import android.support.design.internal.BottomNavigationItemView;
import android.support.design.internal.BottomNavigationMenuView;
import android.support.design.widget.BottomNavigationView;

import java.lang.reflect.Field;

public class MainActivityHelper {

    public static void disableShiftMode(BottomNavigationView navigationView) {
        // Assumes the first child is a BottomNavigationMenuView; any other type throws
        // ClassCastException, which the catch below does not handle.
        BottomNavigationMenuView menuView = (BottomNavigationMenuView) navigationView.getChildAt(0);
        try {
            //通过反射得到私有变量mShiftingMode,修改其值为false
            Field shifitingMode = menuView.getClass().getDeclaredField("mShiftingMode");
            shifitingMode.setAccessible(true);
            shifitingMode.setBoolean(menuView, false);
            shifitingMode.setAccessible(false);
            for (int i = 0; i < menuView.getChildCount(); i++) {

                BottomNavigationItemView item = (BottomNavigationItemView) menuView.getChildAt(i);
                //去除默认动画
                item.setShifting(false);
                //设置数据
                item.setChecked(item.getItemData().isChecked());
            }
        } catch (NoSuchFieldException | IllegalAccessException e) {
        }
    }
}
