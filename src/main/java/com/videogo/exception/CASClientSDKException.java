package com.videogo.exception;

/**
 * An error from the device command channel.
 */
public class CASClientSDKException extends BaseException {

    public CASClientSDKException() {
        super();
    }

    public CASClientSDKException(String msg, int errorCode) {
        super(msg, errorCode);
    }
}
