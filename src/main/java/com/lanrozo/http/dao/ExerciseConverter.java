/*
 * Stores a List of Exercise in a single greenDAO string column as Gson JSON and parses it back. A
 * new Gson instance is built on each call.
 */
package com.lanrozo.http.dao;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.lanrozo.bean.course.Exercise;

import org.greenrobot.greendao.converter.PropertyConverter;

import java.util.List;

public class ExerciseConverter implements PropertyConverter<List<Exercise>, String> {

    @Override
    public List<Exercise> convertToEntityProperty(String databaseValue) {
        return new Gson().fromJson(databaseValue, new TypeToken<List<Exercise>>(){}.getType());
    }

    @Override
    public String convertToDatabaseValue(List<Exercise> entityProperty) {
        return new Gson().toJson(entityProperty);
    }
}
