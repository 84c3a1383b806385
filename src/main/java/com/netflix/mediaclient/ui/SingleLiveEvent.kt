/*
 * LiveData that hands each new value to an observer at most once. setValue sets pendingDelivery,
 * and the wrapper added in observe clears it with compareAndSet before passing the value on.
 * Values that were already delivered are not replayed.
 */
package com.netflix.mediaclient.ui

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

class SingleLiveEvent<T> : MutableLiveData<T>() {
    private val pendingDelivery = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(
            owner, { t ->
                if (pendingDelivery.compareAndSet(true, false)) {
                    observer.onChanged(t)
                }
            }
        )
    }

    override fun setValue(value: T?) {
        // postValue also ends in setValue on the main thread, so posted values set the flag too.
        pendingDelivery.set(true)
        super.setValue(value)
    }

    /**
     * Used when you don't want to pass dummy data
     */
    @MainThread
    fun call() {
        // Sends a delivery that carries null.
        value = null
    }
}
