package com.netflix.mediaclient.service;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import com.netflix.mediaclient.android.app.Status;
import com.netflix.nfgsdk.internal.PlatformClientContext;

/**
 * Result of a service agent initialization.
 *
 */
public final class InitializationAgentResult {

  Status status;

  /**
   * Static, so one value is shared process-wide. It is null until setClientContext is called.
   */
  private static PlatformClientContext clientContext;

  public InitializationAgentResult(){}

  /**
   * status is required, while agent may be null.
   */
  InitializationAgentResult(Status result, Agent agent) {
    if (result == null) {
      throw new IllegalArgumentException("InitializationAgentResult:: status can not be null!");
    }

    this.status = result;
  }

  public static PlatformClientContext getClientContext() {
    return clientContext;
  }


  static void setClientContext(PlatformClientContext context) {
    clientContext = context;
  }


  /**
   * Returns true if the {@link Activity} behind given {@link Context} is destroyed or finishing, or if no {@link Activity} is found, otherwise false.
   *
   * @param context {@link Context} to check, can be null!
   *
   * @return true if the {@link Activity} behind given {@link Context} is destroyed or finishing, or if no {@link Activity} is found, otherwise false.
   */
  public static boolean isActivityGone(Context context) {
    if (context == null) {
      return true;
    }

    // Context of the Activity
    Activity activity = null;
    Context actualContext = context;
    // Find Activity context
    while (actualContext != null) {
      if (Activity.class.isInstance(actualContext)) {
        activity = Activity.class.cast(actualContext);
        break;
      } else if (actualContext instanceof ContextWrapper) {
        final Context currentContext = actualContext;
        actualContext = ((ContextWrapper) actualContext).getBaseContext();
        if (currentContext == actualContext) {
          // Cut short when the base context is the context itself
          actualContext = null;
        }
      } else {
        actualContext = null;
      }
    }

    // A context chain with no Activity, such as the application context, is reported as gone.
    if (activity == null) {
      // Can not determine is activity gone if no activity is located
      return true;
    }

    // Check activity itself
    if (activity.isFinishing() || activity.isDestroyed()) {
      return true;
    }

    // Activity is present
    return false;
  }
  
}
