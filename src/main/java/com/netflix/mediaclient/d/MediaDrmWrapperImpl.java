/*
 * A MediaDrmWrapper that also satisfies CloseableMediaDrmApi and differs only in how release ends
 * the underlying MediaDrm.
 */
package com.netflix.mediaclient.d;

import android.media.UnsupportedSchemeException;

import com.netflix.mediaclient.d.c.CloseableMediaDrmApi;

import java.util.UUID;

public final class MediaDrmWrapperImpl extends MediaDrmWrapper implements CloseableMediaDrmApi {
    MediaDrmWrapperImpl(UUID uuid) throws UnsupportedSchemeException {
        super(uuid);
    }

    // Closes the MediaDrm instead of releasing it.
    public final void release() {
        this.mediaDrm.close();
    }
}
