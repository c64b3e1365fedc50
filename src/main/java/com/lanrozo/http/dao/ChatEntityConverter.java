/*
 * Lets greenDAO store a List of ChatEntity in one string column by converting it to and from JSON
 * with Gson. The TypeToken keeps the element type, which erasure would otherwise drop.
 */
package com.lanrozo.http.dao;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.lanrozo.bean.live.ChatEntity;

import org.greenrobot.greendao.converter.PropertyConverter;

import java.util.List;

public class ChatEntityConverter implements PropertyConverter<List<ChatEntity>, String> {

    @Override
    public List<ChatEntity> convertToEntityProperty(String databaseValue) {
        return new Gson().fromJson(databaseValue, new TypeToken<List<ChatEntity>>(){}.getType());
    }

    @Override
    public String convertToDatabaseValue(List<ChatEntity> entityProperty) {
        return new Gson().toJson(entityProperty);
    }
}
