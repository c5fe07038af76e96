package com.oblatix.main;

import android.app.Application;

import com.videogo.util.AnimationUtil;
import com.videogo.util.LocalInfo;

/**
 * Sets up LocalInfo (app context, and through it the server and session settings).
 */
public class OblatixApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        LocalInfo.getInstance().init(this);
        AnimationUtil.init(this);
    }
}
