package com.zenmeza.ycjiejin.Bean.SQL;

import com.google.gson.Gson;
import com.zenmeza.ycjiejin.ActionSDK.Bean.ExecuteDetailBean;
import com.zenmeza.ycjiejin.Execute.ExecuteType;

/**
 * The trigger of a shortcut: type is the name of an ActionSDK.ExecuteSDK.GroupExecuteType, json
 * holds its ExecuteDetailBean as JSON. Stored inside AutoBean through ExecuteBean_Converter.
 */
public class ExecuteBean {

    private String type;
    private String name;
    private String detail;
    private String json;
    private boolean enable;

    public ExecuteBean(String type, String name, String detail, String json, boolean enable) {
        this.type = type;
        this.name = name;
        this.detail = detail;
        this.json = json;
        this.enable = enable;
    }

    /**
     * The form that names the type by its ExecuteType constant and passes the detail as a bean;
     * both are kept as text, as in the form above.
     */
    public ExecuteBean(ExecuteType executeType, String name, String detail, ExecuteDetailBean executeDetailBean, boolean enable) {
        this(executeType == null ? null : executeType.toString(), name, detail,
                executeDetailBean == null ? null : new Gson().toJson(executeDetailBean), enable);
    }

    public ExecuteBean() {
    }

    /**
     * The ExecuteType constant named by type, or null when none has that name.
     */
    public ExecuteType getExecuteType() {
        for (ExecuteType executeType : ExecuteType.values()) {
            if (executeType.toString().equals(type)) {
                return executeType;
            }
        }
        return null;
    }

    /**
     * A new bean read from json each call, or null when there is no detail.
     */
    public ExecuteDetailBean getExecuteDetailBean() {
        if (json == null || json.isEmpty()) {
            return null;
        }
        return new Gson().fromJson(json, ExecuteDetailBean.class);
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getJson() {
        return json;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }
}
