/* Stand-in for the MitaVio mediation SDK's activity tracker (com.mitavio.sdk.utils.ActLifecycle): it follows the resumed activity. */
package com.mitavio.sdk.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

public class ActLifecycle implements Application.ActivityLifecycleCallbacks {
    private static final ActLifecycle INSTANCE = new ActLifecycle();
    private WeakReference<Activity> current = new WeakReference<>(null);
    private boolean registered;

    public static ActLifecycle getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Activity activity) {
        if (activity == null) {
            return;
        }
        current = new WeakReference<>(activity);
        if (!registered) {
            activity.getApplication().registerActivityLifecycleCallbacks(this);
            registered = true;
        }
    }

    public Activity getActivity() {
        return current.get();
    }

    @Override
    public void onActivityResumed(Activity activity) {
        current = new WeakReference<>(activity);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (current.get() == activity) {
            current = new WeakReference<>(null);
        }
    }
}
