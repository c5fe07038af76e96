/*
 * Turns a navigator interface into a Proxy whose method calls start activities. Each call goes to
 * navigate, which reads the method's Route and finds the app's manifest activity whose simple
 * class name equals the path's last segment. It packs the Extra-annotated arguments into a Bundle
 * and starts the activity, for a result when a request code is set and the context is an Activity.
 * Each failure along the way is logged, and the call returns without starting anything.
 */
package com.oblatix.xrouter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;

import com.oblatix.xrouter.annotation.Extra;
import com.oblatix.xrouter.annotation.Route;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * Carries out the navigator interfaces: each {@link Route} method starts the activity of the
 * manifest whose simple name is the last segment of the path, with the {@link Extra} arguments.
 */
public class XRouter {

    private static final String TAG = "XRouter";

    @SuppressWarnings("unchecked")
    public static <T> T navigator(final Context context, Class<T> navigatorInterface) {
        return (T) Proxy.newProxyInstance(navigatorInterface.getClassLoader(), new Class<?>[] {navigatorInterface},
                new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                        // toString, equals and hashCode are answered by the handler object itself
                        // instead of starting a page.
                        if (method.getDeclaringClass() == Object.class) {
                            return method.invoke(this, args);
                        }
                        navigate(context, method, args);
                        // Every navigator call returns null, so navigator methods are meant to
                        // return void or an object type; a primitive return type cannot take the
                        // null.
                        return null;
                    }
                });
    }

    private static void navigate(Context context, Method method, Object[] args) {
        Route route = method.getAnnotation(Route.class);
        if (route == null) {
            Log.w(TAG, method.getName() + " has no route");
            return;
        }
        String path = route.path();
        // With path "/add/MainActivity" the name is "MainActivity"; a path without '/' is used
        // whole, since lastIndexOf returns -1.
        String className = findActivity(context, path.substring(path.lastIndexOf('/') + 1));
        if (className == null) {
            Log.w(TAG, "no page for route " + path);
            return;
        }
        Intent intent = new Intent();
        intent.setClassName(context.getPackageName(), className);
        intent.addFlags(route.flags());
        Bundle extras = new Bundle();
        Annotation[][] annotations = method.getParameterAnnotations();
        // Parameters without Extra are not sent; args is null for a method with no parameters,
        // which the null check covers.
        for (int i = 0; args != null && i < args.length; i++) {
            for (Annotation annotation : annotations[i]) {
                if (annotation instanceof Extra) {
                    putExtra(extras, ((Extra) annotation).value(), args[i]);
                }
            }
        }
        intent.putExtras(extras);
        // Outside an Activity there is no result to receive, so the request code is ignored and a
        // plain startActivity is used.
        if (context instanceof Activity && route.requestCode() != -1) {
            ((Activity) context).startActivityForResult(intent, route.requestCode());
        } else {
            context.startActivity(intent);
        }
    }

    private static String findActivity(Context context, String simpleName) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    PackageManager.GET_ACTIVITIES);
            if (info.activities != null) {
                for (ActivityInfo activity : info.activities) {
                    // Matches on the simple name only, so when two activities in different
                    // packages share it, the first one listed in the manifest wins.
                    if (activity.name.substring(activity.name.lastIndexOf('.') + 1).equals(simpleName)) {
                        return activity.name;
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "package not found", e);
        }
        return null;
    }

    /**
     * Only String, Integer, Boolean, Double and Parcelable values are sent. Values of other types
     * are logged and dropped, and a null value is skipped without a log.
     */
    private static void putExtra(Bundle extras, String key, Object value) {
        if (value instanceof String) {
            extras.putString(key, (String) value);
        } else if (value instanceof Integer) {
            extras.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            extras.putBoolean(key, (Boolean) value);
        } else if (value instanceof Double) {
            extras.putDouble(key, (Double) value);
        } else if (value instanceof Parcelable) {
            extras.putParcelable(key, (Parcelable) value);
        } else if (value != null) {
            Log.w(TAG, "extra " + key + " of type " + value.getClass().getName() + " not sent");
        }
    }
}
