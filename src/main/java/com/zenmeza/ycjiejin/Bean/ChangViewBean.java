package com.zenmeza.ycjiejin.Bean;

/**
 * EventBus notice that a floating view's look was reset; viewName names the view.
 */
public class ChangViewBean {
    private String viewName;

    public ChangViewBean(String viewName) {
        this.viewName = viewName;
    }

}
