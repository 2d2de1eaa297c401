/*
 * Tracks the most recently resumed activity through the Application's lifecycle callbacks. It
 * holds the activity through a weak reference so that the tracker does not keep it alive. Only the
 * resumed and destroyed events change state; every other lifecycle event is ignored.
 */
package util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

// The host app registers it on its Application.
public class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * A single shared tracker; activities resumed before it is registered stay unknown to it.
     */
    private static final ActivityTracker INSTANCE = new ActivityTracker();

    /**
     * Null before any resume and after the tracked activity is destroyed; get can also return null
     * once the activity is collected.
     */
    private WeakReference<Activity> current;

    public static ActivityTracker getInstance() {
        return INSTANCE;
    }

    // The last resumed activity, until it is destroyed.
    public Activity getCurrentActivity() {
        return current == null ? null : current.get();
    }

    @Override
    public void onActivityResumed(Activity activity) {
        current = new WeakReference<>(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Compares by identity, so destroying an older activity while a newer one is current
        // leaves the newer one tracked.
        if (getCurrentActivity() == activity) {
            current = null;
        }
    }

    @Override public void onActivityCreated(Activity activity, Bundle state) {}
    @Override public void onActivityStarted(Activity activity) {}
    @Override public void onActivityPaused(Activity activity) {}
    @Override public void onActivityStopped(Activity activity) {}
    @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) {}
}
