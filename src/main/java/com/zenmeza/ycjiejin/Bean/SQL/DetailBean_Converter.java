package com.zenmeza.ycjiejin.Bean.SQL;

import com.google.gson.Gson;
import com.zenmeza.ycjiejin.ActionSDK.Bean.DetailBean;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * Stores a BindBean's DetailBean as JSON text in one TEXT column.
 */
public class DetailBean_Converter implements PropertyConverter<DetailBean, String> {

    @Override
    public DetailBean convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        }
        return new Gson().fromJson(databaseValue, DetailBean.class);
    }

    @Override
    public String convertToDatabaseValue(DetailBean entityProperty) {
        if (entityProperty == null) {
            return null;
        }
        return new Gson().toJson(entityProperty);
    }
}
