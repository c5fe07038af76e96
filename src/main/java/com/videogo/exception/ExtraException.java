package com.videogo.exception;

/**
 * A request that succeeded on the server but whose answer lacks what was asked for.
 */
public class ExtraException extends BaseException {

    public ExtraException() {
        super();
    }

    public ExtraException(String msg, int errorCode) {
        super(msg, errorCode);
    }
}
