/*
 * Declares two routes under "/square/": one opens the square page with no extras, and the other
 * opens playback with an RTSP URL, square ID and title.
 */
package com.videogo.xrouter.navigator;

import com.oblatix.xrouter.annotation.Extra;
import com.oblatix.xrouter.annotation.Route;

public interface SquareNavigator {

    String GROUP = "/square/";
    String _SquareActivity = GROUP + "SquareActivity";
    String _SquarePlayActivity = GROUP + "SquarePlayActivity";

    @Route(path = _SquareActivity)
    void toSquareActivity();

    @Route(path = _SquarePlayActivity)
    void toSquarePlayActivity(@Extra("com.intelbras.EXTRA_RTSP_URL") String rtspUrl, @Extra("com.intelbras.EXTRA_SQUARE_ID") String squareId,  @Extra("com.intelbras.EXTRA_TITLE") String mCameraName);

}
