/*
 * Tracks the most recently started activity so that a subclass's showAdIfAvailable can show its ad
 * there. The showing flag, set by subclasses around the ad, freezes the tracked activity. This
 * class only stores the loading flag.
 */
package me.dranovio.akads.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Base of the app open ad managers. Registered as activity-lifecycle callbacks by its subclasses,
 * it keeps the activity in front, on which the ad is shown, and the showing and loading flags.
 */
public abstract class AppOpenAdManager implements Application.ActivityLifecycleCallbacks {
    @Nullable
    private Activity curActivity;
    /**
     * While true, an activity started on top of A, such as the ad's own, leaves A as the current
     * activity.
     */
    private boolean showingAd = false;
    private boolean loadingAd = false;

    public abstract void showAdIfAvailable();

    @Nullable
    public Activity getCurActivity() {
        return curActivity;
    }

    public boolean isShowingAd() {
        return showingAd;
    }

    public void setShowingAd(boolean showingAd) {
        this.showingAd = showingAd;
    }

    public boolean isLoadingAd() {
        return loadingAd;
    }

    public void setLoadingAd(boolean loadingAd) {
        this.loadingAd = loadingAd;
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {}

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // While an ad shows, the activity it was shown on stays the current one.
        if (!showingAd) curActivity = activity;
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {}

    @Override
    public void onActivityPaused(@NonNull Activity activity) {}

    @Override
    public void onActivityStopped(@NonNull Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {}

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // Cleared only for the tracked activity, so a destroyed screen is not held; the
        // destruction of any other activity leaves it in place.
        if (curActivity == activity) curActivity = null;
    }
}
