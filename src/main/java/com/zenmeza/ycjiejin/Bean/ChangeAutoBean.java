/*
 * Carries a single boolean flag, set at construction and changeable through setChange.
 */
package com.zenmeza.ycjiejin.Bean;

public class ChangeAutoBean {
    private boolean isChange;

    public ChangeAutoBean(boolean isChange) {
        this.isChange = isChange;
    }

    public boolean isChange() {
        return isChange;
    }

    public void setChange(boolean change) {
        isChange = change;
    }
}
