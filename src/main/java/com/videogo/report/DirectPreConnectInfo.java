/*
 * A report payload that adds client type 61 and the client version, read from LocalInfo when the
 * object is built, to the ReportInfo fields.
 */
package com.videogo.report;

import com.videogo.restful.annotation.Serializable;
import com.videogo.util.LocalInfo;

/**
 * 直连预览上报信息
 */
public class DirectPreConnectInfo extends ReportInfo {

    @Serializable(name = "clientType")
    public int clientType = 61;

    //客户端版本
    @Serializable(name = "clnver")
    public String clientVersion = LocalInfo.getInstance().clientVersion;
}
