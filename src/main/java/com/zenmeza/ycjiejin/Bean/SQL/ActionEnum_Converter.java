package com.zenmeza.ycjiejin.Bean.SQL;

import com.zenmeza.ycjiejin.BallSDK.ActionEnum;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * Stores a BindBean's floating-ball action (BallSDK.ActionEnum) by its constant name.
 */
public class ActionEnum_Converter implements PropertyConverter<ActionEnum, String> {

    @Override
    public ActionEnum convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        }
        return ActionEnum.valueOf(databaseValue);
    }

    @Override
    public String convertToDatabaseValue(ActionEnum entityProperty) {
        if (entityProperty == null) {
            return null;
        }
        return entityProperty.name();
    }
}
