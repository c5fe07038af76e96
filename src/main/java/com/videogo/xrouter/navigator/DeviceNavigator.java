/*
 * Declares the routes of the device group (settings, naming, storage, upgrade, transfer, sharing
 * and detector pages) as methods whose annotation gives a path under "/device/" and whose
 * parameter annotations give the extra keys. Several page names also exist under "/adddevice/",
 * but the different GROUP prefix makes them separate paths that are registered and resolved
 * independently. Two routes ask for a result, using the literal request codes 115 and 2.
 */
package com.videogo.xrouter.navigator;

import android.os.Parcelable;

import com.oblatix.xrouter.annotation.Extra;
import com.oblatix.xrouter.annotation.Route;

public interface DeviceNavigator {

    String GROUP = "/device/";
    String _DeviceOfflineTipsActivity = GROUP + "DeviceOfflineTipsActivity";
    String _DeviceSettingActivity = GROUP + "DeviceSettingActivity";
    String _DeviceSmsDecryptActivity = GROUP + "DeviceSmsDecryptActivity";
    String _LineConnectgIntroduceActivity = GROUP + "LineConnectgIntroduceActivity";
    String _CameraSettingActivity = GROUP + "CameraSettingActivity";
    String _ConfigDeviceNameActivity = GROUP + "ConfigDeviceNameActivity";
    String _ModifyDeviceNameActivity = GROUP + "ModifyDeviceNameActivity";
    String _NoVideoDeviceInfoActivity = GROUP + "NoVideoDeviceInfoActivity";
    String _QRCodeCardActivity = GROUP + "QRCodeCardActivity";
    String _CameraGroupActivity = GROUP + "CameraGroupActivity";
    String _InputPINActivity = GROUP + "InputPINActivity";
    String _SharedDeviceSettingActivity = GROUP + "SharedDeviceSettingActivity";
    String _AddProbeActivity = GROUP + "AddProbeActivity";
    String _AirDetectorSettingActivity = GROUP + "AirDetectorSettingActivity";
    String _DeviceStorageActivity = GROUP + "DeviceStorageActivity";
    String _DeviceTransfterActivity = GROUP + "DeviceTransfterActivity";
    /**
     * The constant name and the page part differ here, so the path is
     * "/device/UpgradeOneDeviceActivity".
     */
    String _DeviceUpgradeActivity = GROUP + "UpgradeOneDeviceActivity";
    String _CloudManageActivity = GROUP + "CloudManageActivity";
    String _DeviceLeaveMessageActivity = GROUP + "DeviceLeaveMessageActivity";
    String _DetectorBindCameraActivity = GROUP + "DetectorBindCameraActivity";

    @Route(path = _DeviceOfflineTipsActivity)
    void toDeviceOfflineTipsActivity(@Extra("com.intelbras.EXTRA_DEVICE_ID") String deviceId);

    @Route(path = _DeviceSettingActivity)
    void toDeviceSettingActivity(@Extra("com.intelbras.EXTRA_DEVICE_ID") String deviceId);

    /**
     * This overload adds the channel number, while the one-argument form on the same path omits
     * that extra.
     */
    @Route(path = _DeviceSettingActivity)
    void toDeviceSettingActivity(@Extra("com.intelbras.EXTRA_DEVICE_ID") String deviceId, @Extra("com.intelbras.EXTRA_CHANNEL_NO") int mChannelNo);

    @Route(path = _DeviceSmsDecryptActivity)
    void toDeviceSmsDecryptActivity(@Extra("com.intelbras.EXTRA_DEVICE_ID") String deviceId);

    @Route(path = _LineConnectgIntroduceActivity)
    void toLineConnectgIntroduceActivity();

    @Route(path = _NoVideoDeviceInfoActivity)
    void toNoVideoDeviceInfoActivity(@Extra("com.intelbras.EXTRA_DEVICE_ID") String deviceId);

    @Route(path = _CameraSettingActivity)
    void toCameraSettingActivity(@Extra("com.intelbras.EXTRA_DEVICE_ID") String deviceId, @Extra("com.intelbras.EXTRA_CHANNEL_NO") int channelNo);

    @Route(path = _ConfigDeviceNameActivity)
    void toConfigDeviceNameActivity(@Extra("com.intelbras.EXTRA_DEVICE_ID") String deviceId);

    /**
     * cameraId travels under a camera-ID key here, whereas toSharedDeviceSettingActivity sends its
     * cameraId under the device-ID key, so each page reads the key its own route uses.
     */
    @Route(path = _QRCodeCardActivity)
    void toQRCodeCardActivity(@Extra("com.intelbras.EXTRA_CAMERA_ID") String cameraId, @Extra("com.intelbras.EXTRA_FLAG") int from);

    /**
     * Request code 115 tags the result of the group page and is not used by any other route in
     * this interface.
     */
    @Route(path = _CameraGroupActivity, requestCode = 115)
    void toCameraGroupActivity(@Extra("com.intelbras.EXTRA_DEVICE_ID") String deviceId);

    @Route(path = _InputPINActivity)
    void toInputPINActivity(@Extra("com.intelbras.EXTRA_DEVICE_ID") String deviceId, @Extra("com.intelbras.EXTRA_IS_FROM_ADD_DEVICE") boolean isAddDevice);

    @Route(path = _SharedDeviceSettingActivity)
    void toSharedDeviceSettingActivity(@Extra("com.intelbras.EXTRA_DEVICE_ID") String cameraId, @Extra("com.intelbras.EXTRA_CHANNEL_NO") int channelNo);

    /**
     * The page name matches the add-device route, but the path differs by group, and only this
     * route asks for a result, with request code 2.
     */
    @Route(path = _AddProbeActivity, requestCode = 2)
    void toAddProbeActivity(@Extra("probe_series") String series, @Extra("probe_very_code") String verifyCode
            , @Extra("probe_ex") String ex, @Extra("probe_type") String type, @Extra("a1_device_series") String a1_device_series);

    @Route(path = _AirDetectorSettingActivity)
    void toAirDetectorSettingActivity(@Extra("com.intelbras.EXTRA_DEVICE_ID") String deviceId);

    @Route(path = _DeviceStorageActivity)
    void toDeviceStorageActivity(@Extra("com.intelbras.EXTRA_DEVICE_ID") String deviceId, @Extra("com.intelbras.EXTRA_FORMAT_FROM") boolean isAddFromDevice);

    @Route(path = _DeviceTransfterActivity)
    void toDeviceTransfterActivity(@Extra("com.intelbras.EXTRA_DEVICE_ID") String deviceId);

    /**
     * single and batch go under two distinct keys, so the page can receive both set, both clear or
     * either one alone.
     */
    @Route(path = _DeviceUpgradeActivity)
    void toDeviceUpgradeActivity(@Extra("com.intelbras.EXTRA_DEVICE_ID") String deviceId, @Extra("com.intelbras.EXTRA_DEVICE_UPGRADE") boolean single, @Extra("com.intelbras.EXTRA_DEVICE_UPGRADE_CONGIG") boolean batch);

    @Route(path = _DeviceLeaveMessageActivity)
    void toDeviceLeaveMessageActivity(@Extra("com.intelbras.EXTRA_DEVICE_ID") String deviceId, @Extra("com.intelbras.EXTRA_CHANNEL_NO") int channelNo, @Extra("com.intelbras.EXTRA_INTERACTIVE_MODE") int beginTalkingMode);

    /**
     * The camera list must already be wrapped in a Parcelable before this call, because the
     * parameter accepts only that type.
     */
    @Route(path = _DetectorBindCameraActivity)
    void toDetectorBindCameraActivity(@Extra("com.intelbras.EXTRA_DEVICE_ID") String deviceId, @Extra("com.intelbras.EXTRA_CAMERA_LIST") Parcelable cameraInfos);
}
