/*
 * Holds the parameters of a device network-setup flow and carries them between Android screens as
 * Intent extras, and also as a Parceler field-serialized object. The Intent constructor reads each
 * value from a fixed key with a default, and toIntent writes the same values back under the same
 * key strings, so the two must change together. Several getters derive capabilities from the
 * nested DeviceConfigInfo rather than from flags, and fall back to false or 0 when it is null.
 * Some fields have no Intent key and survive only inside the object or its Parcel.
 */
package com.videogo.pre.model.device;

import android.content.Intent;

import com.videogo.util.LogUtil;

import org.parceler.Parcel;
import org.parceler.Parcels;

/**
 * FIELD serialization makes Parceler copy the fields themselves rather than going through getters
 * and setters, which is why the public no-argument constructor must stay.
 */
@Parcel(Parcel.Serialization.FIELD)
public class DeviceConfigPrama {

    private static final String TAG = "DeviceConfigPrama";

    public static final String FROM_PAGE = "from_page";
    public static final int FROM_PAGE_SERIES_NUM_SEARCH_ACTIVITY = 1;// '序列号搜索'进来，非常规程序

    String deviceId;
    String verifycode;
    String wifiMac;
    String wiwiSSid;
    String wifiPassword;
    String deviceMac;//设备MAC地址
    String deviceType;//设备类型
    String deviceVersion;//设备版本
    boolean isSupportWifi;//是否支持wifi配网
    boolean isSupportAp;//是否支持AP配网
    boolean isSupportLine;//是否支持有线配网
    boolean isSupportSoudWave;//是否支持声波配网
    boolean isDebugSendSadp;//是否发送sadp来辅助多种配网方式
    /**
     * Capability data for the device; isSupportAp, isSupportSoudWave, getSupportApMode and
     * getSupportQrAdd read from it and treat null as unsupported or mode 0.
     */
    DeviceConfigInfo deviceConfigration;
    boolean isFromDeviceSetting;//是否从设备设置进来
    boolean isFromAddDevice;//是否是从添加设备进入
    boolean addFromQRcode;//是否为二维码添加设备
    boolean manualVerifyCode;//是否有输入验证码
    /**
     * chimeType, wifiMac, deviceMac, addFromQRcode, mWifiStrength, mWifiSpeed and foceLineConnect
     * have no Intent key, so toIntent and the Intent constructor do not carry them.
     */
    int chimeType = 0;

    int fromPage;//从哪进入的配网流程
    int configMode;//配网方式，AP, LINE, WIFI 等
    int mWifiStrength;
    int mWifiSpeed;

    /**
     * 强制有线连接
     */
    boolean foceLineConnect = false;

    public boolean isFoceLineConnect() {
        return foceLineConnect;
    }

    public DeviceConfigPrama() {

    }

    /**
     * An absent extra takes its default: null for strings, 0 for ints, true for isSupportLine,
     * isSupportWifi and isDebugSendSadp, and false for the other booleans. For example, an Intent
     * carrying only a device id gives line and Wi-Fi support true, AP support false and configMode
     * 0.
     */
    public DeviceConfigPrama(Intent data) {
        deviceId = data.getStringExtra("com.intelbras.EXTRA_DEVICE_ID");
        verifycode = data.getStringExtra("com.intelbrasEXTRA_VERIFY_CODE");
        wiwiSSid = data.getStringExtra("com.intelbras.EXTRA_WIFI_SSID");
        wifiPassword = data.getStringExtra("com.intelbras.EXTRA_WIFI_PWD");
        deviceType = data.getStringExtra("com.intelbras.EXTRA_DEVICE_TYPE");
        isSupportLine = data.getBooleanExtra("com.intelbras.EXTRA_SUPPORT_NET_WORK", true);
        isSupportWifi = data.getBooleanExtra("com.intelbras.EXTRA_SUPPORT_WIFI", true);
        isSupportSoudWave = data.getBooleanExtra("com.intelbras.EXTRA_DEVICE_CONFIG_SUPPORT_VOICE_WAVE", false);
        isDebugSendSadp = data.getBooleanExtra("com.intelbras.EXTRA_DEVICE_CONFIG_SUPPORT_SMART", true);
        deviceConfigration = (DeviceConfigInfo) Parcels.unwrap(data.getParcelableExtra("com.intelbras.EXTRA_DEVICE_CONFIG_INFO"));
        // isFromAddDevice is filled from the ADD_FROM_QRCODE key, and toIntent writes it back
        // under that same key, so the addFromQRcode field is not involved.
        isFromAddDevice = data.getBooleanExtra("com.intelbras.ADD_FROM_QRCODE", false);
        configMode = data.getIntExtra("com.intelbras.EXTRA_CONFIG_TYPE", 0);
        isSupportAp = data.getBooleanExtra("com.intelbras.EXTRA_SUPPORT_AP", false);
        fromPage = data.getIntExtra("com.intelbrasEXTRA_FROM_PAGE", 0);
        deviceVersion = data.getStringExtra("com.intelbras.EXTRA_DEVICE_VERSION");
        isFromDeviceSetting = data.getBooleanExtra("com.intelbras.EXTRA_IS_FROM_DEVICE_SETTING", false);
        manualVerifyCode = data.getBooleanExtra("com.intelbras.MANUAL_VERIFY_CODE", false);
        // Only identifiers and flags are logged; the Wi-Fi password and verify code are left out
        // of the message.
        LogUtil.debugLog(TAG, "serialNo = " + deviceId + ",wifiSSID = " + wiwiSSid + ",isSupportNetWork " + isSupportLine
                + ",isSupportWifi " + isSupportWifi + ",isFromDeviceSetting = " + isFromDeviceSetting + ",deviceType=" + deviceType);
    }

    /**
     * Fills and returns the caller's Intent, so calls can be chained. It writes the raw
     * isSupportAp and isSupportSoudWave fields, not the values derived by their getters, and uses
     * exactly the keys the Intent constructor reads.
     */
    public Intent toIntent(Intent data) {
        data.putExtra("com.intelbras.EXTRA_DEVICE_ID", deviceId);
        data.putExtra("com.intelbrasEXTRA_VERIFY_CODE", verifycode);
        data.putExtra("com.intelbras.EXTRA_WIFI_SSID", wiwiSSid);
        data.putExtra("com.intelbras.EXTRA_WIFI_PWD", wifiPassword);
        data.putExtra("com.intelbras.EXTRA_DEVICE_TYPE", deviceType);
        data.putExtra("com.intelbras.EXTRA_SUPPORT_NET_WORK", isSupportLine);
        data.putExtra("com.intelbras.EXTRA_SUPPORT_WIFI", isSupportWifi);
        data.putExtra("com.intelbras.EXTRA_DEVICE_CONFIG_SUPPORT_VOICE_WAVE", isSupportSoudWave);
        data.putExtra("com.intelbras.EXTRA_DEVICE_CONFIG_SUPPORT_SMART", isDebugSendSadp);
        // The config object is wrapped with Parceler so the constructor can restore it with
        // Parcels.unwrap under the same key.
        data.putExtra("com.intelbras.EXTRA_DEVICE_CONFIG_INFO", Parcels.wrap(deviceConfigration));
        data.putExtra("com.intelbras.ADD_FROM_QRCODE", isFromAddDevice);
        data.putExtra("com.intelbras.EXTRA_CONFIG_TYPE", configMode);
        data.putExtra("com.intelbras.EXTRA_SUPPORT_AP", isSupportAp);
        data.putExtra("com.intelbrasEXTRA_FROM_PAGE", fromPage);
        data.putExtra("com.intelbras.EXTRA_DEVICE_VERSION", deviceVersion);
        data.putExtra("com.intelbras.EXTRA_IS_FROM_DEVICE_SETTING", isFromDeviceSetting);
        data.putExtra("com.intelbras.MANUAL_VERIFY_CODE", manualVerifyCode);
        return data;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public boolean isAddFromQRcode() {
        return addFromQRcode;
    }

    public void setAddFromQRcode(boolean addFromQRcode) {
        this.addFromQRcode = addFromQRcode;
    }

    public String getDeviceMac() {
        return deviceMac;
    }

    public void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }

    public String getVerifycode() {
        return verifycode;
    }

    public void setVerifycode(String verifycode) {
        this.verifycode = verifycode;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getWifiMac() {
        return wifiMac;
    }

    public void setWifiMac(String wifiMac) {
        this.wifiMac = wifiMac;
    }

    public String getWiwiSSid() {
        return wiwiSSid;
    }

    public void setWiwiSSid(String wiwiSSid) {
        this.wiwiSSid = wiwiSSid;
    }

    public String getWifiPassword() {
        return wifiPassword;
    }

    public void setWifiPassword(String wifiPassword) {
        this.wifiPassword = wifiPassword;
    }

    public boolean isSupportWifi() {
        return isSupportWifi;
    }

    public void setSupportWifi(boolean supportWifi) {
        isSupportWifi = supportWifi;
    }

    public boolean isSupportLine() {
        return isSupportLine;
    }

    public void setSupportLine(boolean supportLine) {
        isSupportLine = supportLine;
    }

    public boolean isSupportAp() {
        // AP support is either the explicit flag or an AP mode of 2 from the config. For example,
        // with the flag false, a config mode of 2 gives true and a mode of 1 gives false. With no
        // config the mode is 0, so only the flag counts.
        return isSupportAp || getSupportApMode() == 2;
    }

    public void setSupportAp(boolean supportAp) {
        isSupportAp = supportAp;
    }

    public boolean isSupportSoudWave() {
        // Reads only the nested config, so the isSupportSoudWave field filled from the Intent does
        // not affect this result.
        return deviceConfigration != null && deviceConfigration.isSupportNewSoundWave();
    }

    public boolean isFromDeviceSetting() {
        return isFromDeviceSetting;
    }

    public void setFromDeviceSetting(boolean fromDeviceSetting) {
        isFromDeviceSetting = fromDeviceSetting;
    }

    public boolean isFromAddDevice() {
        return isFromAddDevice;
    }

    public void setFromAddDevice(boolean fromAddDevice) {
        isFromAddDevice = fromAddDevice;
    }

    public DeviceConfigInfo getDeviceConfigration() {
        return deviceConfigration;
    }

    public void setDeviceConfigration(DeviceConfigInfo deviceConfigration) {
        this.deviceConfigration = deviceConfigration;
    }

    public String getDeviceVersion() {
        return deviceVersion;
    }

    public void setDeviceVersion(String deviceVersion) {
        this.deviceVersion = deviceVersion;
    }

    public boolean isDebugSendSadp() {
        return isDebugSendSadp;
    }

    public void setDebugSendSadp(boolean sendSadp) {
        this.isDebugSendSadp = sendSadp;
    }

    public int getSupportApMode() {
        // Without a config, the AP mode reads as 0, which isSupportAp treats as not matching mode
        // 2.
        if (null == deviceConfigration) {
            return 0;
        }
        return deviceConfigration.getSupportApMode();
    }

    public int getChimeType() {
        return chimeType;
    }

    public void setChimeType(int chimeType) {
        this.chimeType = chimeType;
    }

    // 极简二维码扫码配置
    public int getSupportQrAdd() {
        // Gives 0 when no config is present, and otherwise passes through the config's QR-code
        // value.
        if (deviceConfigration != null) {
            return deviceConfigration.getSupportQrCode();
        }
        return 0;
    }

    public int getFromPage() {
        return fromPage;
    }

    public void setFromPage(int fromPage) {
        this.fromPage = fromPage;
    }

    public boolean isManualVerifyCode() {
        return manualVerifyCode;
    }

    public void setManualVerifyCode(boolean manualVerifyCode) {
        this.manualVerifyCode = manualVerifyCode;
    }

    public int getConfigMode() {
        return configMode;
    }

    public void setConfigMode(int configMode) {
        this.configMode = configMode;
    }

    public int getmWifiStrength() {
        return mWifiStrength;
    }

    public void setmWifiStrength(int mWifiStrength) {
        this.mWifiStrength = mWifiStrength;
    }

    public int getmWifiSpeed() {
        return mWifiSpeed;
    }

    public void setmWifiSpeed(int mWifiSpeed) {
        this.mWifiSpeed = mWifiSpeed;
    }

    public void setFoceLineConnect(boolean foceLineConnect) {
        this.foceLineConnect = foceLineConnect;
    }
}
