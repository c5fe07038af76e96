/*
 * Declares web, map and mall routes under "/web/". The generic web page resolves to
 * "/web/CommonWebActivity", even though its constant is named _WebActivity.
 */
package com.videogo.xrouter.navigator;

import com.oblatix.xrouter.annotation.Extra;
import com.oblatix.xrouter.annotation.Route;

public interface WebNavigator {

    String GROUP = "/web/";
    String _WebActivity = GROUP + "CommonWebActivity";
    String _MapActivity = GROUP + "MapActivity";
    String _WlbSimSettingWebActivity = GROUP + "WlbSimSettingWebActivity";
    String _MallErrorActivity = GROUP + "MallErrorActivity";
    String _MallTabActivity = GROUP + "MallTabActivity";

    @Route(path = _WebActivity)
    void toWebViewActivity(@Extra("com.intelbras.EXTRA_URL") String url);

    /**
     * This full form sends post data, a back-navigation flag and a title besides the URL, while
     * the one-argument form on the same path sends only the URL.
     */
    @Route(path = _WebActivity)
    void toWebViewActivity(@Extra("com.intelbras.EXTRA_URL") String url
            ,@Extra("com.intelbras.EXTRA_POST_DATA") String post_data
            ,@Extra("com.intelbras.EXTRA_WEBVIEW_GOBACK") boolean flag
            ,@Extra("com.intelbras.EXTRA_TITLE") String title);

    /**
     * Coordinates go as two separate double extras, latitude first and longitude second.
     */
    @Route(path = _MapActivity)
    void toMapActivity(@Extra("com.intelbras.EXTRA_LATITUDE") double latitude, @Extra("com.intelbras.EXTRA_LONGITUDE") double longitude);

    /**
     * The URL goes under the same key that toWebViewActivity uses, and the device ID is added
     * alongside it.
     */
    @Route(path = _WlbSimSettingWebActivity)
    void toWlbSimSettingWebActivity(@Extra("com.intelbras.EXTRA_DEVICE_ID") String deviceId, @Extra("com.intelbras.EXTRA_URL") String url);

    @Route(path = _MallErrorActivity)
    void toMallErrorActivity();

    @Route(path = _MallTabActivity)
    void toMallTabActivity();
}
