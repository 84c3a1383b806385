package com.netflix.mediaclient.service;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.netflix.cl.Logger;
import com.netflix.cl.model.ErrorDetails;
import com.netflix.cl.model.event.discrete.game.ErrorOccurred;
import com.netflix.cl.model.game.ErrorType;
import com.netflix.mediaclient.android.app.Status;
import com.netflix.mediaclient.service.c.ClientAgentApi;
import com.netflix.mediaclient.util.ThreadUtils;
import com.netflix.nfgsdk.internal.PlatformClientContext;

import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Base class for service agents.
 *
 */
public abstract class BaseAgent implements Agent {
  private boolean initCalled; // = false; by default
  private Status status;
  private InitCallback initCallback;
  private long initStartTime;
  /**
   * One entry per declared dependency, all FALSE until markDependencyReady(String) marks it TRUE. A name
   * declared twice becomes a single key, and with no dependencies the map stays empty.
   */
  private Map<String, Boolean> dependencyReadyMap = new HashMap<String, Boolean>();
  /**
   * Holds listeners registered before any status is set. setStatus notifies and then clears them.
   */
  private List<AgentReadyListener> pendingListeners = Collections.synchronizedList(new ArrayList<>());
  /**
   * new Handler() binds to the Looper of the thread that constructs the agent, so every callback
   * posted below runs on that thread. That thread must have a Looper.
   */
  protected final Handler handler = new Handler();
  protected final String packageName;

  private String[] dependencyNames;

  public PlatformClientContext clientContext;
  public Context appContext;

  public ServiceProvider serviceProvider;

  /**
   * Constructor.
   *
   * @param context Client context, can not be null.
   * @param dependencies Names of the service agents this agent depends on, can be null.
   */
  public BaseAgent(PlatformClientContext context, String[] dependencies) {
    // Rejected up front because appContext and packageName are both derived from the context.
    if (context == null) {
      throw new IllegalArgumentException("Client context can not be null!");
    }
    clientContext = context;
    appContext = context.getAppContext();
    dependencyNames = dependencies;
    packageName = context.getAppContext().getPackageName();

    // With null dependencies the map stays empty, so checkAllDependenciesReady reports ready at
    // once.
    if (dependencies  != null) {
      for(String name : dependencies ) {
        dependencyReadyMap.put(name, Boolean.FALSE);
      }
    }
  }

  private void notifyInitCallback(Status status) {
    initCallback.onInitComplete(this, status);
  }

  private void notifyReady(AgentReadyListener listener) {
    listener.onReady(this);
  }

  private void notifyReadyAfterStatus(AgentReadyListener listener) {
    listener.onReady(this);
  }

  private synchronized boolean isFailed() {
    return status != null && status.isError();
  }

  /**
   * Any Throwable from onInit, Errors included, is turned into an init error status. The init
   * callback and waiting listeners are therefore still notified instead of the agent staying with
   * no status.
   */
  private void runInit() {
    initStartTime = System.currentTimeMillis(); // save init start time for later logging...
    try {
      onInit();
    } catch (Throwable throwable) {
      Status initializationError = com.netflix.mediaclient.android.app.CommonStatus.INIT_FAILURE;
      Logger.INSTANCE.logEvent(new ErrorOccurred(ErrorType.drm, new ErrorDetails(
          String.valueOf(initializationError.getStatusCode().getValue()),
          initializationError.getStatusCode().name(),
          null,
          Log.getStackTraceString(throwable),
          null)));
      setStatus(initializationError);
    }
  }

  protected abstract void onInit() throws KeyManagementException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException;

  /**
   * Sends event to network agent.
   *
   * @param event The event we send to NetworkAgent.
   */
  protected final void sendToNetworkAgent(com.netflix.mediaclient.c.DataRequest event) {
    ClientAgentApi networkAgent = serviceProvider.getAgent(ClientAgentApi.class);
    if (networkAgent == null) {
      throw new IllegalStateException("NetworkAgent not found!");
    }
    networkAgent.sendRequest(event);
  }

  /**
   * Call to init Service Agent.
   *
   * Init runs in the background; the {@link InitCallback} is notified once the agent status is set.
   *
   * @param initCallback Implementation of {@link InitCallback} interface.
   */
  public synchronized final void init(InitCallback initCallback) {
    ThreadUtils.assertMainThread();
    if (initCalled) {
      // init was already called, this should never happen
      new IllegalStateException(getClass().getSimpleName() + " init already called!");
    } else {
      this.initCalled = true;
      // Stored before runInit is scheduled so that setStatus, which posts to it, finds it set.
      this.initCallback = initCallback;
      new com.netflix.mediaclient.android.app.BackgroundExecutor().execute(this::runInit);
    }
  }

  /**
   * Returns true if init was already called on this service agent.
   *
   * @return true if init was already called, otherwise false.
   */
  @Override
  public final boolean isInitCalled() {
    return initCalled;
  }

  /**
   * Returns true if service agent is initiated, and no errors occurred during init process. Otherwise, false.
   *
   * @return true if service agent is initiated, and no errors occurred during init process. Otherwise, false.
   */
  @Override
  public final synchronized boolean isAgentReady() {
    return status != null && status.isSuccess();
  }

  /**
   * Returns true when all dependencies of this service agent are ready.
   */
  private synchronized boolean checkAllDependenciesReady() {

    // An empty array is treated the same as null: no dependencies, so the agent is ready.
    if (dependencyNames != null && dependencyNames.length > 0) {
      for (Boolean val : dependencyReadyMap.values()) {
        // A missing (null) value counts as not ready, the same as FALSE.
        if (val == null || !val) {
          // not ready
          return false;
        }
      }

      return true; // all dependencies are initiated, we can start our agent!
    }

    return true; // if we don't have any dependencies...
  }

  /**
   * Call to get notified when service agent is ready.
   *
   * We will post result on the {@link android.os.Handler} of this service agent.
   *
   * @param listener Implementation of {@link AgentReadyListener} interface.
   */
  @Override
  public final synchronized void addReadyListener(final AgentReadyListener listener) {
    // Agents that already have a status get the listener posted right away. Otherwise it waits in
    // pendingListeners until setStatus runs.
    if (isAgentReady()) {
      handler.post(() -> BaseAgent.this.notifyReady(listener));
    } else if (isFailed()) {
      handler.post(listener::onFailed);
    } else {
      pendingListeners.add(listener);
    }
  }

  @Override
  public final synchronized boolean markDependencyReady(String depName) {

    boolean ok = false;
    // Only names listed in dependencyNames are accepted, matched case-sensitively. A name equal to
    // this agent's own getAgentName(), ignoring case, is refused. Every refused name throws.
    if (depName != null && !depName.equalsIgnoreCase(getAgentName()) && dependencyNames != null) {
      for (String next : dependencyNames) {
        if (depName.equals(next)) {
          ok = true;
          break;
        }
      }
    }

    if (ok) {
      // Marking the same dependency again just leaves it TRUE.
      dependencyReadyMap.put(depName, Boolean.TRUE);
    } else {
      throw new IllegalArgumentException(depName + " is not dependency of service agent: " + getClass().getSimpleName());
    }

    // returns true when all dependencies are ready
    return checkAllDependenciesReady();
  }

  @Override
  public final String[] getDependencies() {
    return dependencyNames;
  }

  /**
   * Sets service agent status.
   *
   * All pending listeners enqueued through {@link #addReadyListener(AgentReadyListener)} are
   * notified whether the service agent is ready or failed.
   *
   * @param status Service agent status.
   */
  public synchronized final void setStatus(Status status) {
    // Assigned first so that isAgentReady() and isFailed() below see the new status.
    this.status = status;
    if (initCallback != null) {
      // notify that service agent init is done
      handler.post(() -> BaseAgent.this.notifyInitCallback(status));
    }

    // notify all pending listeners about the agent state
    for (AgentReadyListener l : pendingListeners) {
      // A status that is neither ready nor failed throws here. By then the init callback is
      // already posted and pendingListeners has not yet been cleared.
      if (isAgentReady()) {
        handler.post(() -> BaseAgent.this.notifyReadyAfterStatus(l));
      } else if (isFailed()) {
        handler.post(l::onFailed);
      } else {
        throw new IllegalArgumentException("Invalid state!");
      }
    }
    // Cleared so that a later setStatus call does not notify the same listeners again.
    pendingListeners.clear();
  }

  public final Handler getHandler() {
    return handler;
  }

  public final Context getAppContext() {
    return appContext;
  }

  @Override
  public final PlatformClientContext getClientContext() {
    return clientContext;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public com.netflix.nfgsdk.internal.graphql.a.GraphQLClient getGraphQlClient() {
    // Throws rather than returning null when no agent of that class is registered.
    ClientAgentApi networkAgent = serviceProvider.getAgent(ClientAgentApi.class);
    if (networkAgent == null) {
      throw new IllegalStateException("Network agent null - GraphQlRepository");
    }
    return networkAgent.getGraphQlClient();
  }

  /**
   * Set service provider reference. Intended for internal usage only.
   *
   * @param sp the service provider
   */
  public void setServiceProvider(ServiceProvider sp) {
    serviceProvider = sp;
  }
}
