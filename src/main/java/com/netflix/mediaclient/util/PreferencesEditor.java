/*
 * Queues removals on one SharedPreferences.Editor opened at construction for the "nfxpref" store.
 * removeString and removeFlag both call the same remove, so the entry's type never matters, and
 * apply writes every queued removal at once without waiting for disk.
 */
package com.netflix.mediaclient.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A batch of removals from the SDK's "nfxpref" preferences (the store PreferenceUtils reads and
 * writes); nothing changes until apply() applies the batch.
 */
public final class PreferencesEditor {
    private final SharedPreferences.Editor editor;

    public PreferencesEditor(Context context) {
        editor = context.getSharedPreferences("nfxpref", Context.MODE_PRIVATE).edit();
    }

    /** Removes a string entry. */
    public void removeString(String key) {
        editor.remove(key);
    }

    /** Removes a flag entry. */
    public void removeFlag(String key) {
        editor.remove(key);
    }

    /** Applies the removals. */
    public void apply() {
        editor.apply();
    }
}
