/*
 * Wraps one boolean that tells whether a button should be shown. It is given at construction and
 * can be changed through the setter.
 */
package com.zenmeza.ycjiejin.Bean;

public class ShowButtomViewBean {

    private boolean showButton;

    public ShowButtomViewBean(boolean showButton) {
        this.showButton = showButton;
    }

    public boolean isShowButton() {
        return showButton;
    }

    public void setShowButton(boolean showButton) {
        this.showButton = showButton;
    }
}
