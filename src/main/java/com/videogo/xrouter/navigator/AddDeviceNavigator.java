/*
 * Declares the navigation targets of the add-device flow as annotated interface methods. Each
 * method carries a route path built from the shared GROUP prefix and names the extra key of each
 * argument, so a caller passes typed values instead of building the request itself. The time zone,
 * time and language routes ask for a result and tag it with the request code constants declared
 * here. Overloads on the same path differ only in how many extras they send.
 */
package com.videogo.xrouter.navigator;

import android.os.Parcelable;

import com.oblatix.xrouter.annotation.Extra;
import com.oblatix.xrouter.annotation.Route;
import com.videogo.xrouter.service.AddService;

public interface AddDeviceNavigator {

    /**
     * These request codes are distinct, so one result handler can tell the time zone, time and
     * language pickers apart by code.
     */
    int REQUEST_CODE_TIMEZONE = 1001;
    int REQUEST_CODE_TIME = 1002;
    int REQUEST_CODE_LANGUAGE = 1003;

    /**
     * Every path below is GROUP plus a page part, e.g. "/adddevice/" + "AddService" gives
     * "/adddevice/AddService", and the target must be registered under that exact string.
     */
    String GROUP = "/adddevice/";
    String _AddService = GROUP + "AddService";
    String _ConfigDeviceNameActivity = GROUP + "ConfigDeviceNameActivity";
    String _ShareDeviceActivity = GROUP + "ShareDeviceActivity";
    String _ResetIntroduceActivity = GROUP + "ResetIntroduceActivity";
    String _SeriesNumSearchActivity = GROUP + "SeriesNumSearchActivity";
    String _CaptureActivity = GROUP + "CaptureActivity";
    String _ChooseTimeZoneActivity = GROUP + "ChooseTimeZoneActivity";
    /**
     * These two page parts begin with an underscore, giving "/adddevice/_ChooseTimeActivity", and
     * the registered path has to match that spelling.
     */
    String _ChooseTimeActivity = GROUP + "_ChooseTimeActivity";
    String _ChooseLanguageActivity = GROUP + "_ChooseLanguageActivity";

    String _AddProbeActivity = GROUP + "AddProbeActivity";
    String _LineConnectgIntroduceActivity  = GROUP + "LineConnectgIntroduceActivity";
    String _CatEyeDeviceAddPageActivity  = GROUP + "CatEyeDeviceAddPageActivity";
    String _AutoWifiNetConfigActivity = GROUP + "AutoWifiNetConfigActivity";

    // DeviceOfflineTipsActivity
    String _DeviceOfflineTipsActivity  = GROUP + "DeviceOfflineTipsActivity";

    /**
     * This is the only method here that returns a value: the service registered at _AddService,
     * rather than opening a page.
     */
    @Route(path = _AddService)
    AddService getAddService();

    @Route(path = _ConfigDeviceNameActivity)
    void toConfigDeviceNameActivity(@Extra("com.intelbras.EXTRA_DEVICE_ID") String deviceId);

    @Route(path = _AddProbeActivity)
    void toAddProbeActivity(@Extra("probe_series") String series, @Extra("probe_very_code") String verifyCode
            , @Extra("probe_ex") String ex, @Extra("probe_type") String type, @Extra("a1_device_series") String a1_device_series);

    @Route(path = _ShareDeviceActivity)
    void toShareDeviceActivity(@Extra("com.intelbras.EXTRA_DEVICE_ID") String deviceId);

    @Route(path = _DeviceOfflineTipsActivity)
    void toDeviceOfflineTipsActivity(@Extra("com.intelbras.EXTRA_DEVICE_ID") String deviceId);

    @Route(path = _ResetIntroduceActivity)
    void toResetIntroduceActivity(@Extra("com.intelbras.EXTRA_DEVICE_ID") String deviceId, @Extra("com.intelbras.EXTRA_DEVICE_TYPE") String deviceType);

    /**
     * This overload shares its path with the two-argument form, which sends no setting flag, so in
     * that case the page sees whatever it reads for a missing key.
     */
    @Route(path = _ResetIntroduceActivity)
    void toResetIntroduceActivity(@Extra("com.intelbras.EXTRA_DEVICE_ID") String deviceId, @Extra("com.intelbras.EXTRA_DEVICE_TYPE") String deviceType, @Extra("com.intelbras.EXTRA_IS_FROM_DEVICE_SETTING") boolean isFromDeviceSetting);

    /**
     * Extra keys are matched as exact strings, and this one has no dot after the prefix, unlike
     * the device-ID key, so the receiving page must read that same spelling.
     */
    @Route(path = _SeriesNumSearchActivity)
    void toSeriesNumSearchActivity(@Extra("com.intelbrasEXTRA_TYPE") int type);

    @Route(path = _SeriesNumSearchActivity)
    void toSeriesNumSearchActivity(@Extra("com.intelbrasEXTRA_TYPE") int type, @Extra("com.intelbras.EXTRA_DEVICE_ID") String deviceId, @Extra("com.intelbrasEXTRA_VERIFY_CODE") String verifyCode
            , @Extra("com.intelbras.EXTRA_DEVICE_TYPE") String deviceType, @Extra("com.intelbras.ADD_FROM_QRCODE") boolean isAddFromqrCodeType);

    @Route(path = _CaptureActivity)
    void toCaptureActivity(@Extra("com.intelbras.EXTRA_ENTRY") int entry);

    /**
     * This no-argument overload sends no entry extra at all.
     */
    @Route(path = _CaptureActivity)
    void toCaptureActivity();

    @Route(path = _LineConnectgIntroduceActivity)
    void toLineConnectgIntroduceActivity();

    @Route(path = _CatEyeDeviceAddPageActivity)
    void toCatEyeDeviceAddPageActivity(@Extra("com.intelbrasEXTRA_FROM_OFFLINE") boolean reset);

    @Route(path = _AutoWifiNetConfigActivity)
    void toAutoWifiNetConfigActivity(@Extra("com.intelbras.EXTRA_DEVICECONFIGPRAMA") Parcelable params);

    /**
     * The time zone code is sent under the literal key "tzcoce", and the result comes back tagged
     * REQUEST_CODE_TIMEZONE.
     */
    @Route(path = _ChooseTimeZoneActivity, requestCode = REQUEST_CODE_TIMEZONE)
    void toChooseTimeZoneActivity(@Extra("tzcoce") int tzCode);

    @Route(path = _ChooseTimeActivity, requestCode = REQUEST_CODE_TIME)
    void toChooseTimeActivity(@Extra("com.intelbras.EXTRA_INDEX") int currentTime);

    @Route(path = _ChooseLanguageActivity, requestCode = REQUEST_CODE_LANGUAGE)
    void toChooseLanguageActivity(@Extra("com.intelbras.EXTRA_LANGUAGE") String language);
}
