/*
 * Declares routes into the player pages: live, Dvr, sample and multi-view playback. Each route is
 * keyed by a device identifier, and all but the Dvr route also take a channel number, under the
 * "/playerPage/" group.
 */
package com.videogo.xrouter.navigator;

import com.oblatix.xrouter.annotation.Extra;
import com.oblatix.xrouter.annotation.Route;

public interface PlayerPageNavigator {

    String GROUP = "/playerPage/";
    String _DvrPlayerActivity = GROUP + "DvrPlayerActivity";
    String _LivePlayActivity = GROUP + "LivePlayActivity";
    String _SamplePlayerActivity = GROUP + "SamplePlayerActivity";
    String _MultiRealPlayActivity = GROUP + "MultiRealPlayActivity";
    String _DoorVideoService = GROUP + "DoorVideoService";

    @Route(path = _LivePlayActivity)
    void toLivePlayerActivity(@Extra("com.intelbras.EXTRA_DEVICE_ID") String deviceId
            , @Extra("com.intelbras.EXTRA_CHANNEL_NO") int channelNo
            , @Extra("com.intelbras.EXTRA_LAN_FLAG") boolean isLan
            , @Extra("com.intelbras.EXTRA_EXPERIENCE_FLAG") boolean isExperience);

    /**
     * The group ID comes first here, and the device ID is sent as a second extra.
     */
    @Route(path = _DvrPlayerActivity)
    void toDvrPlayerActivity(@Extra("com.intelbras.EXTRA_GROUP_ID") int groupId
            , @Extra("com.intelbras.EXTRA_DEVICE_ID") String deviceId);

    /**
     * deviceSerial is sent under the same device-ID key that toLivePlayerActivity uses for
     * deviceId.
     */
    @Route(path = _SamplePlayerActivity)
    void toSamplePlayerActivity(@Extra("com.intelbras.EXTRA_DEVICE_ID") String deviceSerial
            , @Extra("com.intelbras.EXTRA_CHANNEL_NO") int channelNo);

    /**
     * This route uses the plain keys "deviceSerial" and "channelNo" instead of the prefixed keys
     * of the other routes, so its page must read those names.
     */
    @Route(path = _MultiRealPlayActivity)
    void toMultiRealPlayActivity(@Extra("deviceSerial") String deviceSerial, @Extra("channelNo") int channelNo);
}
