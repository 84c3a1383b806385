package com.netflix.mediaclient.android.app;

import android.app.Activity;

/**
 * Reports activity lifecycle state and notifies listeners when started activities go from none to
 * some, or from some to none.
 */
public interface ActivityObserver
{
    /**
     * Add a listener for first-started and last-stopped activity events
     *
     * @param listener Listener to add
     */
    public void      addListener(Listener listener);

    /**
     * Track an activity as started
     *
     * @param activity Activity to track
     */
    public void      trackActivity(Activity activity);

    /**
     * @return Number of created activities not yet destroyed, counted from one
     */
    public int       getCreatedCount();

    /**
     * Returns true if there are activities currently in a started state.
     * @return True if any tracked activity is started.
     */
    public boolean   hasStartedActivities();

    /**
     * Return true if there are no activities currently in a started state
     * @return True if no tracked activities are started. False if any started tracked activities exist.
     */
    public boolean   isIdle();

    /**
     * Each callback receives the observer that fired it, so the listener can query counts without
     * holding a reference.
     */
    public interface Listener
    {
        /**
         * Notification that the first tracked activity has been started
         */
        public void onFirstActivityStarted(ActivityObserver activityObserver);

        /**
         * Notification that the last tracked activity has been stopped
         */
        public void onLastActivityStopped(ActivityObserver activityObserver);
    }
}
