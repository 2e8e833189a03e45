/*
 * Stand-in for the accessibility and intent engine's view bean (com.xiaoyi.intentsdklibrary.Bean):
 * the view the user picked on screen with NoteInfoViewSDK.chose; its id is the full resource name
 * the accessibility service reports (for example "com.example:id/button").
 */
package com.xiaoyi.intentsdklibrary.Bean;

public class ViewBean {
    private final String viewID;

    public ViewBean(String viewID) {
        this.viewID = viewID;
    }

    public String getViewID() {
        return viewID;
    }
}
