/*
 * Listener with empty callbacks, so subclasses override only the events they handle.
 */
package com.netflix.mediaclient.android.app;

public class SimpleActivityListener implements ActivityObserver.Listener
{
    @Override
    public void onFirstActivityStarted(ActivityObserver activityObserver) {

    }

    @Override
    public void onLastActivityStopped(ActivityObserver activityObserver) {

    }
}
