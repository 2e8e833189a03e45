package com.zenmeza.ycjiejin.Bean.SQL;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.greendao.converter.PropertyConverter;

import java.util.List;

/**
 * Stores an AutoBean's steps (ActionBeans, each with its DetailBean) as a JSON array in the
 * ACTION_LIST column.
 */
public class ActionBean_Converter implements PropertyConverter<List<ActionBean>, String> {

    @Override
    public List<ActionBean> convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        }
        return new Gson().fromJson(databaseValue, new TypeToken<List<ActionBean>>() {
        }.getType());
    }

    @Override
    public String convertToDatabaseValue(List<ActionBean> entityProperty) {
        if (entityProperty == null) {
            return null;
        }
        return new Gson().toJson(entityProperty);
    }
}
