package com.videogo.pre.http.bean.device;

/**
 * One switch of a smart socket: when it happened (milliseconds) and the state it went to (1 on, 0 off).
 */
public class SocketLogItem {

    private long time;
    private int value;

    public long getTime() {
        return time;
    }

    public int getValue() {
        return value;
    }
}
