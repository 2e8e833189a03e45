/*
 * Another distinct type with the same single show-button flag and accessors, unrelated by
 * inheritance to the Child variant.
 */
package com.zenmeza.ycjiejin.Bean;

public class ShowButtomViewBeanParent {

    private boolean showButton;

    public ShowButtomViewBeanParent(boolean showButton) {
        this.showButton = showButton;
    }

    public boolean isShowButton() {
        return showButton;
    }

    public void setShowButton(boolean showButton) {
        this.showButton = showButton;
    }
}
