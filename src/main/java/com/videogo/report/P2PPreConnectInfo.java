/*
 * A report payload for P2P preview performance. The constructor takes a one-time snapshot of
 * client, network, operator and device data from the app's singletons, and each field is
 * serialized under its annotated name.
 */
package com.videogo.report;

import android.app.Application;
import android.os.Build;

import com.videogo.device.DeviceInfoEx;
import com.videogo.device.DeviceManager;
import com.videogo.main.AppManager;
import com.videogo.restful.annotation.Serializable;
import com.videogo.util.ConnectionDetector;
import com.videogo.util.LocalInfo;

/**
 * 预览性能监控
 */
public class P2PPreConnectInfo extends ReportInfo {

    private static final String TAG = "P2PPreConnectInfo";

    @Serializable(name = "clientType")
    public int clientType = 61;

    //设备网络类型
    @Serializable(name = "dnt0")
    public int deviceNetType = -1;

    //网络详细信息
    @Serializable(name = "netType")
    public String networkDetail = "0";

    //客户端网络类型
    @Serializable(name = "cnt")
    public int netType;

    //客户端版本
    @Serializable(name = "clnver")
    public String clientVersion;

    //客户端唯一标识
    @Serializable(name = "clnid")
    public String clientId;

    //操作系统版本
    @Serializable(name = "sysver")
    public String systemVersion;

    //客户端网络标志
    @Serializable(name = "net")
    public int networkFlag;

    //运营商类型
    @Serializable(name = "operatorsType")
    public int ispType;

    /**
     * deviceId is used only to look up the device's network type, and the other fields come from
     * the client at construction time.
     */
    public P2PPreConnectInfo(String deviceId) {
        LocalInfo localInfo = LocalInfo.getInstance();
        Application context = localInfo.application;
        netType = AppManager.getInstance().getNetType();
        clientVersion = localInfo.clientVersion;
        clientId = localInfo.getClientId();
        systemVersion = Build.VERSION.RELEASE;

        // A connection type of 3 sets the flag to 0, and any other type sets it to 1. When the
        // flag is 0, the network detail stays "0" and ConnectionDetector.getNetworkDetail is not
        // called.
        networkFlag = (ConnectionDetector.getConnectionType(context) == 3) ? 0 : 1;
        networkDetail = (0 == networkFlag) ? "0" : ConnectionDetector.getNetworkDetail(context);
        ispType = AppManager.getInstance().getISPType(true);

        // If the device is not found, deviceNetType keeps its initial value of -1.
        DeviceInfoEx deviceInfo = DeviceManager.getInstance().getDeviceInfoExById(deviceId);
        if (deviceInfo != null) {
            deviceNetType = deviceInfo.getNetType();
        }
    }

}
