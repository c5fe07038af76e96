/*
 * Mirrors one device of the cloud's device JSON, filled by Gson through field names, and adds a
 * few readings over the raw values. Most support and state fields stay raw ints or strings.
 * status, supportV17 and supportBatteryManage become booleans by comparing with 1, and model
 * becomes a DeviceModel that decides isIpcDevice and the detail picture. Setters change the object
 * in place, and DeviceManager hands out the objects it stores, so a setter on one taken from that
 * cache changes the cache. Parcelling writes the whole object, nested cameras and status included,
 * as one Gson string.
 */
package com.videogo.device;

import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.videogo.camera.CameraInfoEx;
import com.videogo.restful.model.devicemgr.DeviceStatus;
import com.videogo.util.LocalInfo;

import java.util.List;

/**
 * A device of the account as the cloud describes it: identity, state and what it supports.
 * The field names are the keys of the cloud's device JSON.
 */
public class DeviceInfoEx implements Parcelable, java.io.Serializable {

    private String deviceSerial;
    private String deviceName;
    private String model;
    /** 1: online */
    private int status;
    private int defence;
    private int belongNo;
    private int netType;
    private int deviceSleepStatus;
    private int supportV17;
    private int supportUploadCloudFile;
    private int supportDefence;
    private int supportRelationCamera;
    private int supportRelatedStorage;
    private int supportAddDelDetector;
    private int supportChannelNum;
    private int supportBatteryManage;
    /**
     * A string rather than an int flag like its neighbours; it is returned exactly as received.
     */
    private String supportModifyDetectorguard;
    private int supportTalk;
    private int supportSensibilityAdjust;
    private String supportResolution;
    private int supportCloudVersion;
    private int supportPirsetting;
    private int humanIntelligentDetection;
    private int cloudServiceStatus;
    private int cloudType;
    private int device4GStatus;
    private int roamingStatus;
    /**
     * Null when the JSON has no wifiInfo object, and getWifiInfo passes that null on.
     */
    private WifiInfo wifiInfo;
    private DeviceStatus deviceExtStatus;
    /**
     * The cameras listed inside the device JSON; getRelatedCamera searches only this list.
     */
    private List<CameraInfoEx> relatedCameras;

    /** How the device is connected to the network. */
    public static class WifiInfo implements java.io.Serializable {
        private String netType;

        /** "wire", "4G" or "wifi" */
        public String getNetType() {
            return netType;
        }
    }

    public String getDeviceID() {
        return deviceSerial;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getModel() {
        return model;
    }

    public DeviceModel getEnumModel() {
        // Matches model against DeviceModel names ignoring case, so "a1s" gives A1S; a null or
        // unknown model gives OTHER.
        return DeviceModel.getDeviceModel(model);
    }

    public boolean isOnline() {
        return status == 1;
    }

    public void setDeviceStatus(int status) {
        this.status = status;
    }

    public int getDefence() {
        return defence;
    }

    public void setDefence(int defence) {
        this.defence = defence;
    }

    public int getBelongNo() {
        return belongNo;
    }

    public int getNetType() {
        return netType;
    }

    public int getDeviceSleepStatus() {
        return deviceSleepStatus;
    }

    public boolean isSupportV17() {
        // Any value other than 1, including a missing key (0), reads as false; isOnline and
        // isBatteryDevice follow the same rule.
        return supportV17 == 1;
    }

    public int getSupportUploadCloudFile() {
        return supportUploadCloudFile;
    }

    public int getSupportDefence() {
        return supportDefence;
    }

    public int getSupportRelationCamera() {
        return supportRelationCamera;
    }

    public int getSupportRelatedStorage() {
        return supportRelatedStorage;
    }

    public int getSupportAddDelDetector() {
        return supportAddDelDetector;
    }

    public int getSupportChannelNum() {
        return supportChannelNum;
    }

    public int getSupportBatteryManage() {
        return supportBatteryManage;
    }

    public boolean isBatteryDevice() {
        return supportBatteryManage == 1;
    }

    public boolean isIpcDevice() {
        // True only for the models built with camera true: DOORBELL, DOORBELL_BATTERY,
        // DOORBELL_HIK, DH1 and CAMERA; OTHER gives false.
        return getEnumModel().isCamera();
    }

    public String getSupportModifyDetectorguard() {
        return supportModifyDetectorguard;
    }

    public int getSupportTalk() {
        return supportTalk;
    }

    public int getSupportSensibilityAdjust() {
        return supportSensibilityAdjust;
    }

    public String getSupportResolution() {
        return supportResolution;
    }

    public int getSupportCloudVersion() {
        return supportCloudVersion;
    }

    public int getSupportPirsetting() {
        return supportPirsetting;
    }

    public int getHumanIntelligentDetection() {
        return humanIntelligentDetection;
    }

    public void setHumanIntelligentDetection(int humanIntelligentDetection) {
        this.humanIntelligentDetection = humanIntelligentDetection;
    }

    public int getCloudServiceStatus() {
        return cloudServiceStatus;
    }

    public void setCloudServiceStatus(int cloudServiceStatus) {
        this.cloudServiceStatus = cloudServiceStatus;
    }

    public void setCloudType(int cloudType) {
        this.cloudType = cloudType;
    }

    public int getDevice4GStatus() {
        return device4GStatus;
    }

    public void setDevice4GStatus(int device4GStatus) {
        this.device4GStatus = device4GStatus;
    }

    public int getRoamingStatus() {
        return roamingStatus;
    }

    public void setRoamingStatus(int roamingStatus) {
        this.roamingStatus = roamingStatus;
    }

    public WifiInfo getWifiInfo() {
        return wifiInfo;
    }

    public DeviceStatus getDeviceExtStatus() {
        return deviceExtStatus;
    }

    public void setDeviceExtStatus(DeviceStatus deviceExtStatus) {
        this.deviceExtStatus = deviceExtStatus;
    }

    /** The camera associated with this device on the given channel, or null. */
    public CameraInfoEx getRelatedCamera(int channel) {
        // Returns the first camera whose channel matches. A null list or no match gives null:
        // channel 2, for example, against cameras on channels 1 and 3.
        if (relatedCameras != null) {
            for (CameraInfoEx camera : relatedCameras) {
                if (camera.getChannelNo() == channel) {
                    return camera;
                }
            }
        }
        return null;
    }

    public Drawable getDetailDrawable() {
        // Loads through the app context held by LocalInfo. Camera models get the camera picture,
        // and every other model gets the detail picture.
        return LocalInfo.getInstance().context.getDrawable(getEnumModel().getDetailDrawableResId());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Gson serialises every field reflectively, so the nested WifiInfo, DeviceStatus and
        // CameraInfoEx objects go inside the same string instead of through their own parcel code.
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<DeviceInfoEx> CREATOR = new Creator<DeviceInfoEx>() {
        @Override
        public DeviceInfoEx createFromParcel(Parcel in) {
            // The result is a new object, so setters on it reach neither the instance that was
            // parcelled nor the one DeviceManager holds.
            return new Gson().fromJson(in.readString(), DeviceInfoEx.class);
        }

        @Override
        public DeviceInfoEx[] newArray(int size) {
            return new DeviceInfoEx[size];
        }
    };
}
