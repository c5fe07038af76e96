package com.oblatix.xrouter.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * A navigator method's page: the path's last segment is the simple name of the activity,
 * started with these intent flags and, when not -1, this request code.
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Route {
    String path();

    int flags() default 0;

    int requestCode() default -1;
}
