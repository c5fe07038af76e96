/*
 * Declares the main group's routes (loading, logout, main tab, empty page and several device
 * pages), each method bound to a "/main/" path. The main tab routes add Android's
 * FLAG_ACTIVITY_NEW_TASK and FLAG_ACTIVITY_CLEAR_TOP. These flags let the page start from a
 * non-activity context and close any pages above an existing main tab in its task.
 */
package com.videogo.xrouter.navigator;

import android.content.Intent;
import android.os.Parcelable;

import com.oblatix.xrouter.annotation.Extra;
import com.oblatix.xrouter.annotation.Route;

public interface MainNavigator {

    String GROUP = "/main/";
    String _LoadingActivity = GROUP + "LoadingActivity";
    String _MainTabActivity = GROUP + "MainTabActivity";
    String _NonVideoDeviceInfoActivity = GROUP + "NonVideoDeviceInfoActivity";
    String _RouterConfigWifiActivity = GROUP + "RouterConfigWifiActivity";
    String _ActivityService = GROUP + "ActivityService";
    String _LogoutActivity = GROUP + "_LogoutActivity";
    String _EmptyActivity = GROUP + "EmptyActivity";

    // C3A sensitivity setting page
    String _C3A_SENSITIVITY = GROUP + "c3a/sensitivity";
    String _ShakeActivity = GROUP + "_ShakeActivity";

    @Route(path = _LoadingActivity)
    void toLoadingActivity();

    @Route(path = _LogoutActivity)
    void toLogoutActivity();

    @Route(flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, path = _MainTabActivity)
    void toMainTabActivity();

    /**
     * This overload shares its path and flags with the no-argument form and adds only the tab
     * extra.
     */
    @Route(flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, path = _MainTabActivity)
    void toMainTabActivity(@Extra("com.intelbrasEXTRA_MAIN_TAB") String tab);

    @Route(path = _NonVideoDeviceInfoActivity)
    void toNonVideoDeviceInfoActivity(@Extra("com.intelbras.EXTRA_DEVICE_ID") String deviceId);

    @Route(path = _RouterConfigWifiActivity)
    void toRouterConfigWifiActivity(@Extra("com.intelbras.EXTRA_DEVICECONFIGPRAMA") Parcelable params);

    @Route(path = _EmptyActivity)
    void toEmptyActivity();

    /**
     * The target path is "/main/c3a/sensitivity", a nested page part rather than a page class
     * name.
     */
    @Route(path = _C3A_SENSITIVITY)
    void toC3aAlarmSensitivitySettingActivity(@Extra("com.intelbras.EXTRA_DEVICE_ID") String deviceId);

}
