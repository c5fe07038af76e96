/*
 * Tracks the most recently resumed activity through lifecycle callbacks registered in init, and
 * applies a transition to it. Until init has run, or after that activity is destroyed,
 * setActivityTransition does nothing.
 */
package com.videogo.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Sets the transition of the screen in front: the Application hands its lifecycle over in init,
 * so the resumed screen is known.
 */
public class AnimationUtil {
    /**
     * A static reference kept until that activity is destroyed; a paused or stopped one is still
     * held.
     */
    private static Activity resumed;

    public static void init(Application app) {
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity a, Bundle b) {
            }

            public void onActivityStarted(Activity a) {
            }

            public void onActivityResumed(Activity a) {
                resumed = a;
            }

            public void onActivityPaused(Activity a) {
            }

            public void onActivityStopped(Activity a) {
            }

            public void onActivitySaveInstanceState(Activity a, Bundle b) {
            }

            public void onActivityDestroyed(Activity a) {
                // Cleared only when the destroyed activity is the remembered one, so destroying a
                // background activity keeps the current one.
                if (resumed == a) {
                    resumed = null;
                }
            }
        });
    }

    public static void setActivityTransition(int enterAnim, int exitAnim) {
        if (resumed != null) {
            // overridePendingTransition affects the next startActivity or finish of that activity.
            resumed.overridePendingTransition(enterAnim, exitAnim);
        }
    }
}
