package com.videogo.pre.http.bean.device;

import java.util.List;

/**
 * The socket's on/off history for a date range.
 */
public class SocketLogInfoResponse {

    private List<SocketLogItem> data;

    public List<SocketLogItem> getData() {
        return data;
    }
}
