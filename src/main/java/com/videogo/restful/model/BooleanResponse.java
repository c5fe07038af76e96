package com.videogo.restful.model;

import com.google.gson.JsonObject;

/**
 * Reads an answer as a yes/no result: an answer that came without an error code is a success.
 */
public class BooleanResponse {
    public Object parse(JsonObject answer) {
        return Boolean.TRUE;
    }
}
