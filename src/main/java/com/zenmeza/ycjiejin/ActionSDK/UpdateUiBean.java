package com.zenmeza.ycjiejin.ActionSDK;

import com.zenmeza.ycjiejin.ActionSDK.Bean.DetailBean;
import com.zenmeza.ycjiejin.ActionSDK.Enum.ActionEnum;

/**
 * Carries an action type together with its detail data as one value. Both fields can be changed
 * after construction.
 */
public class UpdateUiBean {
    private ActionEnum mActionEnum;
    private DetailBean mDetailBean;

    public UpdateUiBean(ActionEnum actionEnum, DetailBean detailBean) {
        mActionEnum = actionEnum;
        mDetailBean = detailBean;
    }

    public ActionEnum getActionEnum() {
        return mActionEnum;
    }

    public void setActionEnum(ActionEnum actionEnum) {
        mActionEnum = actionEnum;
    }

    public DetailBean getDetailBean() {
        return mDetailBean;
    }

    public void setDetailBean(DetailBean detailBean) {
        mDetailBean = detailBean;
    }
}
