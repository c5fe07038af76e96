package com.videogo.pre.http.bean.device;

/**
 * One switch of a smart socket: when (ms since the epoch) and to what (1: on, 0: off).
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
