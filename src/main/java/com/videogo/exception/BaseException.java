package com.videogo.exception;

/**
 * An error with the server's (or the SDK's) error code and its description.
 */
public class BaseException extends Exception {

    private int errorCode;
    private String resultDes;

    public BaseException() {
        super();
    }

    public BaseException(String msg, int errorCode) {
        super(msg + " (" + errorCode + ")");
        this.resultDes = msg;
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getResultDes() {
        return resultDes;
    }
}
