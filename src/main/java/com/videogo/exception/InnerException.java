package com.videogo.exception;

/**
 * An error inside the app's own layers.
 */
public class InnerException extends BaseException {

    public InnerException() {
        super();
    }

    public InnerException(String msg, int errorCode) {
        super(msg, errorCode);
    }
}
