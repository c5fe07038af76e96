package com.videogo.report;

import com.google.gson.GsonBuilder;
import com.videogo.restful.annotation.Serializable;

/** A statistics report: its text is the JSON of its fields, each under its @Serializable name. */
public class ReportInfo {

    @Override
    public String toString() {
        return new GsonBuilder().setFieldNamingStrategy(f -> {
            Serializable key = f.getAnnotation(Serializable.class);
            return key == null ? f.getName() : key.name();
        }).create().toJson(this);
    }
}
