package com.videogo.exception;

/**
 * An error answered by the cloud server (e.g. 99997: unknown session).
 */
public class VideoGoNetSDKException extends BaseException {

    public VideoGoNetSDKException() {
        super();
    }

    public VideoGoNetSDKException(String msg, int errorCode) {
        super(msg, errorCode);
    }
}
