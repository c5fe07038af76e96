/*
 * Declares login-related routes under "/user/": plain login, login with options, hardware
 * signature check and fingerprint login.
 */
package com.videogo.xrouter.navigator;

import android.content.Intent;

import com.oblatix.xrouter.annotation.Extra;
import com.oblatix.xrouter.annotation.Route;

public interface UserNavigator {

    String GROUP = "/user/";
    String _LoginActivity = GROUP + "LoginActivity";
    String _VerifyHardwareSignatresActivity = GROUP + "VerifyHardwareSignatresActivity";
    String _FingerprintLoginActivity = GROUP + "FingerprintLoginActivity";

    // only to Login Page
    @Route(path = _LoginActivity)
    void toUserLoginActivity();

    /**
     * This targets the same page and sends the same four extras as the four-argument
     * toUserLoginActivity. It adds FLAG_ACTIVITY_NEW_TASK so it can start outside an activity,
     * while the other uses FLAG_ACTIVITY_CLEAR_TOP alone.
     */
    @Route(flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, path = _LoginActivity)
    void toNewUserLoginActivity(@Extra("com.intelbras.EXTRA_AUTO_LOGIN") boolean autoLogin, @Extra("com.intelbras.EXTRA_KEEP_PAGE") boolean keepPage, @Extra("com.intelbras.EXTRA_FLAG") boolean cleanUser, @Extra("com.intelbrasEXTRA_USER_PWD") String userPwd);

    @Route(flags = Intent.FLAG_ACTIVITY_CLEAR_TOP, path = _LoginActivity)
    void toUserLoginActivity(@Extra("com.intelbras.EXTRA_AUTO_LOGIN") boolean autoLogin, @Extra("com.intelbras.EXTRA_KEEP_PAGE") boolean keepPage, @Extra("com.intelbras.EXTRA_FLAG") boolean cleanUser, @Extra("com.intelbrasEXTRA_USER_PWD") String userPwd);

    @Route(path = _VerifyHardwareSignatresActivity)
    void toVerifyHardwareSignatresActivity();

    /**
     * The flag is sent under the same generic flag key that the login routes use for cleanUser.
     */
    @Route(path = _FingerprintLoginActivity)
    void toFingerprintLoginActivity(@Extra("com.intelbras.EXTRA_FLAG") boolean flag);
}
