/*
 * Uses Android activity lifecycle callbacks to report when the app goes from having no started
 * activities to having some, and back again. Started activities are kept as a set of hash codes:
 * when the set goes from empty to non-empty, each ActivityObserver listener gets
 * onFirstActivityStarted, and when it empties again, each gets onLastActivityStopped. A separate
 * counter of started SdkBaseActivity instances sends onStart to Controller listeners when it rises
 * from zero and onStop when it falls back to zero. The same counter answers isEnabled. A created
 * count goes up on create and down on destroy, independently of the started set, and trackActivity
 * takes the same path as a lifecycle start.
 */
package com.netflix.mediaclient.android.app;

import android.app.Activity;
import android.os.Bundle;

import com.netflix.mediaclient.ui.NetflixActivityStateManager;
import com.netflix.mediaclient.ui.SdkBaseActivity;
import com.netflix.nfgsdk.a.Controller;
import com.netflix.nfgsdk.internal.PlatformClientContext;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

public final class ActivityTracker extends SimpleActivityLifecycleCallbacks implements ActivityObserver, Controller
{
    public ActivityTracker(PlatformClientContext context)
    {
        sdkActivityCount            = new AtomicInteger();
        startedActivityHashes       = new HashSet<Integer>();

        listeners                   = Collections.synchronizedList(new ArrayList<ActivityObserver.Listener>());
        nfgsdkListeners             = Collections.synchronizedList(new ArrayList<Controller.Listener>());

        // Starts at one, so with one activity created and not yet destroyed, getCreatedCount
        // returns 2.
        createdCount                = new AtomicInteger(1);
    }

    @Override
    public final int getCreatedCount()
    {
        return createdCount.get();
    }

    @Override
    public final void addListener(ActivityObserver.Listener listener)
    {
        // Duplicates are found by equals, so a listener added twice is still notified only once
        // per event.
        if (!listeners.contains(listener))
            listeners.add(listener);
    }

    @Override
    public final void setListener(Controller.Listener notifyListener)
    {
        if (!nfgsdkListeners.contains(notifyListener))
            nfgsdkListeners.add(notifyListener);
    }

    @Override
    public final boolean isEnabled()
    {
        // True only from the first start of an SdkBaseActivity until the matching stop of the last
        // one.
        return sdkActivityCount.get() > 0;
    }

    @Override
    public final boolean hasStartedActivities()
    {
        return startedActivityHashes.size() > 0;
    }

    @Override
    public final boolean isIdle()
    {
        return !hasStartedActivities();
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState)
    {
        createdCount.incrementAndGet();
    }

    @Override
    public final void onActivityDestroyed(Activity activity)
    {
        createdCount.decrementAndGet();
    }

    @Override
    public final void onActivityPaused(Activity activity)
    {
        super.onActivityPaused(activity);
    }

    @Override
    public final void onActivityResumed(Activity activity)
    {
        super.onActivityResumed(activity);
    }

    @Override
    public final void onActivityStarted(Activity activity)
    {
        // Activities are keyed by their hashCode value. A second start of a tracked instance, such
        // as trackActivity after the lifecycle callback, returns here before it changes either
        // count or reaches the state manager.
        if (startedActivityHashes.contains(activity.hashCode()))
        {
            return;
        }

        if (activity instanceof SdkBaseActivity)
        {
            // Read before the increment so that onStart fires only when the count goes from 0 to
            // 1.
            final boolean sdkActivityAlreadyStarted = sdkActivityCount.get() > 0;

            sdkActivityCount.incrementAndGet();

            if (!sdkActivityAlreadyStarted)
                for (Controller.Listener notifyListener : nfgsdkListeners)
                {
                    notifyListener.onStart();
                }
        }

        // Sampled before the add, so listeners fire only when the set was empty beforehand.
        final boolean firstActivityStarted = startedActivityHashes.size() <= 0;

        final int  hashCode    = activity.hashCode();
        startedActivityHashes.add(hashCode);

        if (firstActivityStarted)
        {
            final boolean nowStarted = startedActivityHashes.size() > 0;

            if (nowStarted)
                for (ActivityObserver.Listener listener : listeners)
                    listener.onFirstActivityStarted(this);
        }

        NetflixActivityStateManager.INSTANCE.onAnyActivityStart(activity);
    }

    @Override
    public final void onActivityStopped(Activity activity)
    {
        // This block must run before the hash is removed below, because its contains check needs
        // the stopped activity still in the set.
        if (activity instanceof SdkBaseActivity)
        {
            // nfgsdk listeners are notified only when the SDK count goes from 1 to 0. A stop of an
            // instance that was never counted as started leaves the count alone.
            boolean lastSdkActivityStopped = startedActivityHashes.contains(activity.hashCode())
                    && sdkActivityCount.decrementAndGet() == 0;

            if (lastSdkActivityStopped)
                for (Controller.Listener notifyListener : nfgsdkListeners)
                {
                    notifyListener.onStop();
                }
        }

        // Sampled before the remove. Stopping an activity that is not in the set leaves the set as
        // it was, so it can only fire listeners if it emptied the set.
        final boolean hadStartedActivities = startedActivityHashes.size() > 0;

        final int  hashCode    = activity.hashCode();
        startedActivityHashes.remove(hashCode);

        if (hadStartedActivities)
        {
            final boolean stillHasStartedActivities = startedActivityHashes.size() > 0;

            if (!stillHasStartedActivities)
                for (ActivityObserver.Listener listener : listeners)
                    {
                        listener.onLastActivityStopped(this);
                    }
        }
    }

    public final void trackActivity(Activity activity)
    {
        // Routing manual tracking through the start callback applies the same duplicate check and
        // listener rules to it.
        onActivityStarted(activity);
    }

    private final AtomicInteger                             createdCount;

    /**
     * Holds hash codes of activities that are started and not yet stopped, in a plain HashSet.
     */
    private final Set<Integer>                              startedActivityHashes;
    private final AtomicInteger                             sdkActivityCount;

    private final List<ActivityObserver.Listener>            listeners;
    private final List<Controller.Listener> nfgsdkListeners;

}
