/*
 * Holds the same single show-button flag as ShowButtomViewBean, but is a distinct type, not a
 * subclass of it.
 */
package com.zenmeza.ycjiejin.Bean;

public class ShowButtomViewBeanChild {

    private boolean showButton;

    public ShowButtomViewBeanChild(boolean showButton) {
        this.showButton = showButton;
    }

    public boolean isShowButton() {
        return showButton;
    }

    public void setShowButton(boolean showButton) {
        this.showButton = showButton;
    }
}
