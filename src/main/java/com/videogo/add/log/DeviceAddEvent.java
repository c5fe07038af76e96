/*
 * Holds one device-add attempt as a log record under the item id "app_device_add". Each field is
 * serialized under its annotation key, and DeviceAddReport copies its values in just before the
 * record is logged.
 */
package com.videogo.add.log;

import com.google.gson.annotations.SerializedName;

public class DeviceAddEvent extends DeviceAddBaseEvent {
    @SerializedName("devSeries")
    String devSeries;
    @SerializedName("devModel")
    String devModel;
    @SerializedName("devVersion")
    String devVersion;
    @SerializedName("startTime")
    long startTime;
    @SerializedName("apLoginStatus")
    int apLoginStatus;
    @SerializedName("apSendWifiInfo")
    int apSendWifiInfo;
    @SerializedName("configMode")
    int configMode;
    @SerializedName("wifiResult")
    int wifiResult;
    @SerializedName("addResult")
    int addResult;
    @SerializedName("bid")
    String bid;

    @SerializedName("hasVerifyCode")
    int hasVerifyCode;
    @SerializedName("bonjour")
    int bonjour;
    @SerializedName("offlineConfig")
    int offlineConfig; //离线配置
    @SerializedName("ssid")
    String ssid;
    @SerializedName("mac")
    String mac;
    @SerializedName("speed")
    String speed;
    @SerializedName("strength")
    String strength;
    @SerializedName("carrier")
    String carrier;
    @SerializedName("isAutoLink")
    int isAutoLink;
    @SerializedName("specialChar")
    int specialChar;
    @SerializedName("keyEquel")
    int keyEquel;
    @SerializedName("wifi5g")
    int wifi5g;
    @SerializedName("emailHelp")
    int emailHelp;
    /**
     * These fields start at -1 instead of the int default of 0, so a record whose value is never
     * assigned reports -1.
     */
    @SerializedName("deviceWifiFound")
    int deviceWifiFound = -1;
    @SerializedName("wifi_levenshtein")
    float wifiLevenshtein = -1;
    @SerializedName("wifi_len")
    int wifiLen = -1;
    // 用户wifi选择
    @SerializedName("wifiUserErr")
    int wifiUserErr = -1;

    /**
     * Fixes the item id for every instance and sets wifi5g and emailHelp to -1. Int fields with no
     * initializer, such as addResult, stay 0 until they are assigned.
     */
    public DeviceAddEvent() {
        super("app_device_add");
        wifi5g = -1;
        emailHelp = -1;
    }

}
