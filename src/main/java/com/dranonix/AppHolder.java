/*
 * Looks up the application on every call, so the context and package name always come from
 * CommonApplication's current instance.
 */
package com.dranonix;

import android.app.Application;
import android.content.Context;

import com.calvofen.by.wallpaper.module_common.CommonApplication;

/**
 * The application that the analytics and ads components run in: the app's CommonApplication, set in
 * its onCreate.
 */
public class AppHolder {

    public static Application get() {
        return CommonApplication.getInstance();
    }

    public static Context getContext() {
        return get();
    }

    public static String getPackageName() {
        return get().getPackageName();
    }
}
