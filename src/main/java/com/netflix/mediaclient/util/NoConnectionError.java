package com.netflix.mediaclient.util;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Loads an image as the background of a view (the SDK screens' blurred backdrop).
 */
public final class NoConnectionError extends CustomViewTarget<View, Drawable> {

    private NoConnectionError(View view) {
        super(view);
    }

    public static NoConnectionError valueOf(View view) {
        return new NoConnectionError(view);
    }

    @Override
    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        view.setBackground(resource);
    }

    @Override
    protected void onResourceCleared(Drawable placeholder) {
        view.setBackground(placeholder);
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
    }
}
