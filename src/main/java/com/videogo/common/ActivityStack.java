package com.videogo.common;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/** Open screens by class name, so one screen can close another (RootActivity registers each). */
public class ActivityStack {

    private static final ActivityStack INSTANCE = new ActivityStack();

    private final Map<String, WeakReference<Activity>> mActivities = new HashMap<>();

    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    public synchronized void addActivity(String name, Activity activity) {
        mActivities.put(name, new WeakReference<>(activity));
    }

    /** Finishes the registered screen of that class, if it is still open. */
    public synchronized void finishActivity(Class<?> cls) {
        WeakReference<Activity> ref = mActivities.remove(cls.getName());
        Activity activity = ref == null ? null : ref.get();
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }
}
