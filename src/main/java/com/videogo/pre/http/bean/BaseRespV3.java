package com.videogo.pre.http.bean;

/**
 * The common part of every cloud answer: the result code (0: success) and its description,
 * and the HTTP status the answer came with.
 */
public class BaseRespV3 {

    public int resultCode;
    public String resultDes;
    /** Set from the HTTP response, not read from its body. */
    public transient int httpCode;

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{httpCode=" + httpCode + ", resultCode=" + resultCode + ", resultDes=" + resultDes + "}";
    }
}
