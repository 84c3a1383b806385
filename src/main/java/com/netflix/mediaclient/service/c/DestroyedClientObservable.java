/*
 * Observable that, on each subscription, logs a debug message, hands the observer an
 * already-disposed Disposable and completes at once without emitting an item.
 */
package com.netflix.mediaclient.service.c;

import io.reactivex.Observable;
import io.reactivex.Observer;

import kotlin.Unit;

class DestroyedClientObservable extends Observable<Unit> {
    final ClientAgent outer;

    @Override
    protected void subscribeActual(Observer<? super Unit> observer) {
        com.netflix.mediaclient.NetflixLog.debug("nf_networkAgent", "NetflixApolloClient destroyed");
        observer.onSubscribe(io.reactivex.disposables.Disposables.disposed());
        observer.onComplete();
    }

    DestroyedClientObservable(ClientAgent agent) {
        super();
        this.outer = agent;
    }
}
