/*
 * Carries one boolean, judgeSetting, given to the constructor and read back through isJudgeSetting
 * or replaced by its setter.
 */
package com.zenmeza.ycjiejin.Bean;

public class ResumeActivityBean {

    private boolean judgeSetting;

    public ResumeActivityBean(boolean judgeSetting) {
        this.judgeSetting = judgeSetting;
    }

    public boolean isJudgeSetting() {
        return judgeSetting;
    }

    public void setJudgeSetting(boolean judgeSetting) {
        this.judgeSetting = judgeSetting;
    }
}
