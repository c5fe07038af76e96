/*
 * Holds the switch entries of a smart socket's log, which Gson parses from "data".
 */
package com.videogo.pre.http.bean.device;

import com.videogo.pre.http.bean.BaseRespV3;

import java.util.List;

/**
 * A smart socket's on/off history.
 */
public class SocketLogInfoResponse extends BaseRespV3 {

    private List<SocketLogItem> data;

    public List<SocketLogItem> getData() {
        return data;
    }
}
