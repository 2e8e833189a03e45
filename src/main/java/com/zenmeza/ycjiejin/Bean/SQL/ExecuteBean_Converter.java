package com.zenmeza.ycjiejin.Bean.SQL;

import com.google.gson.Gson;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * Stores an AutoBean's ExecuteBean as JSON text in the EXECUTE_BEAN column.
 */
public class ExecuteBean_Converter implements PropertyConverter<ExecuteBean, String> {

    @Override
    public ExecuteBean convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        }
        return new Gson().fromJson(databaseValue, ExecuteBean.class);
    }

    @Override
    public String convertToDatabaseValue(ExecuteBean entityProperty) {
        if (entityProperty == null) {
            return null;
        }
        return new Gson().toJson(entityProperty);
    }
}
