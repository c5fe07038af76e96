/*
 * Implements the automatic Wi-Fi presenter. connectWifi joins the phone to a network through
 * WiFiConnecter and passes the result to the view. sendWifiConfig, run through subscribeAsync,
 * logs into the device with retries for up to 20 seconds. It then reads the device's Wi-Fi config,
 * replaces the SSID, security, key and optional MAC, writes the config back and logs out. Each
 * step stores its status in DeviceAddReport or ApReportUtil and in the scene log. Both outcomes
 * clear the process network binding on API 23+ before closing the waiting dialog and calling the
 * view.
 */
package com.videogo.add.device.wificonfig;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.wifi.WifiInfo;
import android.os.Build;
import android.text.TextUtils;

import com.hikvision.netsdk.HCNetSDK;
import com.hikvision.netsdk.INT_PTR;
import com.hikvision.netsdk.NET_DVR_WIFI_CFG;
import com.videogo.add.R;
import com.videogo.add.device.HCNETUtil;
import com.videogo.add.device.apconfig.ApReportUtil;
import com.videogo.add.device.wificonnecter.WiFiConnecter;
import com.videogo.add.log.AddOblatixSceneLog;
import com.videogo.add.log.DeviceAddReport;
import com.videogo.add.logScene.AddOpt;
import com.videogo.exception.BaseException;
import com.videogo.log.scene.SceneErrorLogInfo;
import com.videogo.ui.BasePresenter;
import com.videogo.util.LocalInfo;
import com.videogo.util.LogUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Arrays;
import java.util.concurrent.Callable;

public class AutoWifiNetConfigPresenter extends BasePresenter implements AutoWifiNetConfigContract.Presenter {
    private static final String TAG = AutoWifiNetConfigPresenter.class.getName();
    /**
     * Receives every waiting-dialog, error and success callback from both operations.
     */
    private final AutoWifiNetConfigContract.View view;
    /**
     * Used to build the WiFiConnecter and to look up dialog strings.
     */
    private final Context context;

    public AutoWifiNetConfigPresenter(AutoWifiNetConfigContract.View view, Context context) {
        this.view = view;
        this.context = context;
    }

    /**
     * 解析mac地址
     *
     * @param macAddress String
     * @return 6字节的mac地址
     */
    public static byte[] parseMacAddress(String macAddress) {
        // Always six bytes: with fewer than six colon-separated parts the remaining bytes stay 0,
        // and more than six throws ArrayIndexOutOfBoundsException.
        byte mac[] = new byte[6];
        String macs[] = macAddress.split(":");
        for (int i = 0; i < macs.length; i++) {
            // Each part is read as hex and narrowed to a byte, so "0A" gives 10 and "FF" gives
            // 255, stored as -1; a part that is not hex throws NumberFormatException.
            mac[i] = (byte) Integer.parseInt(macs[i], 16);
        }
        return mac;
    }

    @Override
    public final void connectWifi(String ssid, String password) {
        // A new connecter is made on each call. onStarted opens the waiting dialog, onSuccess and
        // onFailure only log, and onFinished alone decides what the view is told.
        new WiFiConnecter(context).connect(ssid, password, new WiFiConnecter.ActionListener() {
            @Override
            public void onStarted(String wifiSsid) {
                LogUtil.infoLog(TAG, "wifi connect start:ssid:" + wifiSsid);
                view.showWaitingDialog(context.getString(R.string.setting));
            }

            @Override
            public void onSuccess(WifiInfo info) {
                LogUtil.infoLog(TAG, "wifi connect onSuccess:info:" + info.getSSID() + ",mac:" + info.getMacAddress());
            }

            @Override
            public void onFailure() {
                LogUtil.infoLog(TAG, "wifi connect onFailure errorCode：");
            }

            @Override
            public void onFinished(boolean isSuccessed, boolean isConnectSucc) {
                view.dismissWaitingDialog();
                LogUtil.infoLog(TAG, "wifi connect onFinished isSuccessed:" + isSuccessed);
                // A failed run reports onConnectFinished with the separate connect flag, and a
                // successful run reports onWifiConnected.
                if (!isSuccessed) {
                    view.onConnectFinished(isConnectSucc);
                } else {
                    view.onWifiConnected();
                }
            }
        });
    }

    @Override
    public final void sendWifiConfig(String mac, byte[] ssid, String wifiPassword, String devicePassword) {
        view.showWaitingDialog("");
        // defer postpones the blocking login and SDK calls until subscribeAsync subscribes, and
        // turns each failure into an Observable error that reaches onError.
        subscribeAsync(Observable.defer(new Callable<ObservableSource<?>>() {

            @Override
            public ObservableSource<Boolean> call() throws Exception {
                // Blocks for up to about 20 seconds while login is retried.
                int userId = loginDevice(devicePassword);
                if (userId < 0) {
                    int err = HCNetSDK.getInstance().NET_DVR_GetLastError();
                    INT_PTR tmp = new INT_PTR();
                    tmp.iValue = err;
                    String errorMsg = HCNetSDK.getInstance().NET_DVR_GetErrorMsg(tmp);
                    // The SDK error is offset into the app's code range, for example SDK error 7
                    // becomes 330007, and this value is both the exception code and the reported
                    // status.
                    err = 330000 + err;
                    LogUtil.debugLog(TAG, "NET_DVR_Login is failed!Err:" + err + ",errorMsg:" + errorMsg);
                    BaseException baseException = new BaseException(errorMsg, err);
                    // apLoginStatus holds the error code on failure and 1 on success;
                    // apSendWifiInfo follows the same pattern further down.
                    DeviceAddReport.getInstance().apLoginStatus = baseException.getErrorCode();
                    SceneErrorLogInfo.SceneErrorBuilder logInfoBuilder = SceneErrorLogInfo.builder();
                    logInfoBuilder.operation = AddOpt.CONFIG_WIFI_LOGIN_DEVICE;
                    SceneErrorLogInfo.SceneErrorBuilder errorBuilder = logInfoBuilder.errorCode(baseException.getErrorCode());
                    errorBuilder.errorDesc = baseException.getResultDes();
                    AddOblatixSceneLog.logError(errorBuilder.build());
                    return Observable.error(baseException);
                }
                DeviceAddReport.getInstance().apLoginStatus = 1;
                SceneErrorLogInfo.SceneErrorBuilder logInfoBuilder = SceneErrorLogInfo.builder();
                logInfoBuilder.operation = AddOpt.CONFIG_WIFI_LOGIN_DEVICE;
                // Success is also written through logError, with error code 0.
                AddOblatixSceneLog.logError(logInfoBuilder.errorCode(0).build());
                LogUtil.debugLog(TAG, "NET_DVR_Login is Successful!");
                if (LocalInfo.getInstance().isLoginHandleEnabled()) {
                    HCNETUtil.onLoginSuccess(userId);
                }
                NET_DVR_WIFI_CFG net_dvr_wifi_cfg = new NET_DVR_WIFI_CFG();
                // The current config is read first, so fields not set below keep the device's own
                // values; if the read fails, the session is logged out before the error is
                // returned.
                if (!HCNetSDK.getInstance().NET_DVR_GetDVRConfig(userId, HCNetSDK.NET_DVR_GET_WIFI_CFG, -1, net_dvr_wifi_cfg)) {
                    int err = HCNetSDK.getInstance().NET_DVR_GetLastError();
                    INT_PTR tmp = new INT_PTR();
                    tmp.iValue = err;
                    String errorMsg = HCNetSDK.getInstance().NET_DVR_GetErrorMsg(tmp);
                    err = 330000 + err;
                    LogUtil.debugLog(TAG, "NET_DVR_Login is failed!Err:" + err + ",errorMsg:" + errorMsg);
                    BaseException baseException = new BaseException(errorMsg, err);
                    ApReportUtil.getInstance().wifiConfigResult = baseException.getErrorCode();
                    DeviceAddReport.getInstance().apSendWifiInfo = baseException.getErrorCode();
                    HCNetSDK.getInstance().NET_DVR_Logout_V30(userId);
                    return Observable.error(baseException);
                } else {
                    ApReportUtil.getInstance().wifiConfigResult = 0L;
                    DeviceAddReport.getInstance().apSendWifiInfo = 1;
                    LogUtil.debugLog(TAG, "NET_DVR_GetDVRConfig 获取网络配置信息 is Successful!");
                    net_dvr_wifi_cfg.dwMode = 0;
                    // The SSID field is zeroed before the copy so a shorter SSID leaves no old
                    // bytes, and an SSID longer than the field is cut to the field length.
                    Arrays.fill(net_dvr_wifi_cfg.sEssid, (byte) 0);
                    System.arraycopy(ssid, 0, net_dvr_wifi_cfg.sEssid, 0, ssid.length > net_dvr_wifi_cfg.sEssid.length ? net_dvr_wifi_cfg.sEssid.length : ssid.length);
                    // A null or empty password sends security 0 and leaves the key bytes as they
                    // were read. A password longer than the key field is cut like the SSID.
                    if (TextUtils.isEmpty(wifiPassword)) {
                        net_dvr_wifi_cfg.dwSecurity = 0;
                    } else {
                        // A non-empty password sets security value 4 and replaces the key bytes
                        // with the password's bytes in the platform default charset.
                        net_dvr_wifi_cfg.dwSecurity = 4;
                        byte[] password = wifiPassword.getBytes();
                        Arrays.fill(net_dvr_wifi_cfg.wpa_psk.sKeyInfo, (byte) 0);
                        System.arraycopy(password, 0, net_dvr_wifi_cfg.wpa_psk.sKeyInfo, 0, password.length > net_dvr_wifi_cfg.wpa_psk.sKeyInfo.length ? net_dvr_wifi_cfg.wpa_psk.sKeyInfo.length : password.length);
                    }
                    LogUtil.infoLog(TAG, "mac:" + mac);
                    // Without a MAC, the address read from the device is sent back unchanged.
                    if (!TextUtils.isEmpty(mac)) {
                        System.arraycopy(parseMacAddress(mac), 0, net_dvr_wifi_cfg.struEtherNet.byMACAddr, 0, 6);
                    }
                    // Timestamp taken just before the write call, for ApReportUtil.
                    ApReportUtil.getInstance().sendWifiInfoTime = System.currentTimeMillis();
                    boolean setSucceeded = HCNetSDK.getInstance().NET_DVR_SetDVRConfig(userId, HCNetSDK.NET_DVR_SET_WIFI_CFG, -1, net_dvr_wifi_cfg);
                    // Logout comes before the result is checked, so both the failure and the
                    // success branch leave the session closed.
                    HCNetSDK.getInstance().NET_DVR_Logout_V30(userId);
                    if (!setSucceeded) {
                        int err = HCNetSDK.getInstance().NET_DVR_GetLastError();
                        INT_PTR tmp = new INT_PTR();
                        tmp.iValue = err;
                        String errorMsg = HCNetSDK.getInstance().NET_DVR_GetErrorMsg(tmp);
                        err = 330000 + err;
                        LogUtil.debugLog(TAG, "NET_DVR_Login is failed!Err:" + err + ",errorMsg:" + errorMsg);
                        BaseException baseException = new BaseException(errorMsg, err);
                        DeviceAddReport.getInstance().apSendWifiInfo = baseException.getErrorCode();
                        SceneErrorLogInfo.SceneErrorBuilder sceneErrorLogInfo = SceneErrorLogInfo.builder();
                        sceneErrorLogInfo.operation = AddOpt.CONFIG_WIFI_SEND_WIFIINFO;
                        SceneErrorLogInfo.SceneErrorBuilder errorBuilder = sceneErrorLogInfo.errorCode(baseException.getErrorCode());
                        errorBuilder.errorDesc = baseException.getResultDes();
                        AddOblatixSceneLog.logError(errorBuilder.build());
                        return Observable.error(baseException);
                    } else {
                        DeviceAddReport.getInstance().apSendWifiInfo = 1;
                        SceneErrorLogInfo.SceneErrorBuilder sceneErrorLogInfo = SceneErrorLogInfo.builder();
                        sceneErrorLogInfo.operation = AddOpt.CONFIG_WIFI_SEND_WIFIINFO;
                        AddOblatixSceneLog.logError(sceneErrorLogInfo.errorCode(0).build());
                    }
                    // Only true is ever emitted here, because a failed write returns an error
                    // instead.
                    return Observable.just(setSucceeded);
                }
            }
        }), new Observer() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object value) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Passing null to bindProcessToNetwork removes any process-wide network
                    // binding, so later traffic uses the default network; onError does the same
                    // before reporting.
                    ConnectivityManager cm = (ConnectivityManager) LocalInfo.getInstance().appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
                    if (cm != null) {
                        cm.bindProcessToNetwork(null);
                    }
                }
                view.dismissWaitingDialog();
                view.onConfigSuccess();
            }

            @Override
            public void onError(Throwable e) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    ConnectivityManager cm = (ConnectivityManager) LocalInfo.getInstance().appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
                    if (cm != null) {
                        cm.bindProcessToNetwork(null);
                    }
                }
                view.dismissWaitingDialog();
                // A BaseException brings its code to showError. Other errors come with code 0.
                if (e instanceof BaseException) {
                    String errStr = e.getMessage();
                    int errCode = ((BaseException) e).getErrorCode();
                    view.showError(errCode, errStr);
                } else {
                    view.showError(0, e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 登录设备
     *
     * @param devicePassword String
     * @return -1代表失败
     */
    private static int loginDevice(String devicePassword) {
        // An empty password is replaced by a fixed default; any other password is upper-cased, so
        // "abc12" is sent as "ABC12".
        devicePassword = TextUtils.isEmpty(devicePassword) ? "smile" : devicePassword.toUpperCase();
        // Elapsed time is checked before each attempt, with a one-second pause after each failure,
        // so the number of tries depends on how long each login call takes.
        long tryPeriod = 20 * 1000;
        long tryInitialTime = System.currentTimeMillis();
        //try time
        while (System.currentTimeMillis() - tryInitialTime < tryPeriod) {
            //如果尝试成功就跳出循环、如果超时仍然失败也会跳出循环
            int userId = HCNETUtil.login(devicePassword);
            if (userId >= 0) {
                return userId;
            }
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
                // Restores the interrupt flag and stops retrying, which falls through to the -1
                // result.
                Thread.currentThread().interrupt();
                break;
            }
            LogUtil.debugLog(TAG, "simpleLoginDevice....");
        }
        LogUtil.debugLog(TAG, "login device failed within 20000 seconds.");
        // Returned once the window runs out, or the wait is interrupted, with no handle >= 0.
        return -1;
    }
}
