/*
 * Adds a step to a game-access result chain. On success it logs the response and passes it by
 * reflection to a single-argument method on `target`, from a class resolved at runtime through
 * `Request.values`. It then forwards the response to `next`. On error it only logs and forwards,
 * and `target` is never touched. If the reflective call throws, `next` is not notified and the
 * underlying cause propagates unchecked.
 */
package com.netflix.nfgsdk.internal.f;

import android.graphics.Color;
import android.media.AudioTrack;
import android.view.KeyEvent;

import com.netflix.mediaclient.android.app.Status;
import com.netflix.mediaclient.service.webclient.model.leafs.game.GamingAccessResponse;

class ChainedGameAccessCallback implements GameAccessCallback {
    /**
     * May be null, which ends the chain at this callback.
     */
    GameAccessCallback next;
    /**
     * Receives the reflective call made on success.
     */
    Object target;

    public ChainedGameAccessCallback(GameAccessCallback gameAccessCallback, Object obj) {
        this.next = gameAccessCallback;
        this.target = obj;
    }

    @Override // com.netflix.nfgsdk.internal.f.GameAccessCallback
    public void onCheckGameAccessSuccess(GamingAccessResponse gamingAccessResponse) {
        try {
            com.netflix.mediaclient.NetflixLog.info("nf_gameSession", "onCheckGameAccessSuccess " + gamingAccessResponse);
            Object receiver = this.target;
            try {
                Object[] args = {gamingAccessResponse};
                // The class name arguments are computed from platform values and resolved at
                // runtime.
                int i = 235 - (byte) KeyEvent.getModifierMetaStateMask();
                int i1 = -16777173 - Color.rgb(0, 0, 0);
                float maxVolume = AudioTrack.getMaxVolume();
                ((Class) com.netflix.mediaclient.e.Request.values(i, i1,
                        (char) (20755 - (maxVolume > 0.0f ? 1 : maxVolume == 0.0f ? 0 : -1))))
                        .getMethod("JSONException", GamingAccessResponse.class).invoke(receiver, args);
            } catch (Throwable e) {
                // Reflection wraps the target's exception in an `InvocationTargetException`, so
                // the cause is rethrown to surface the real failure. A throwable without a cause
                // is rethrown as is.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            GameAccessCallback gameAccessCallback = this.next;
            if (gameAccessCallback != null) {
                gameAccessCallback.onCheckGameAccessSuccess(gamingAccessResponse);
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override // com.netflix.nfgsdk.internal.f.GameAccessCallback
    public void onCheckGameAccessError(Status status) {
        com.netflix.mediaclient.NetflixLog.info("nf_gameSession", "onCheckGameAccessError statusCode=" + status);
        GameAccessCallback gameAccessCallback = this.next;
        if (gameAccessCallback != null) {
            gameAccessCallback.onCheckGameAccessError(status);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
