/*
 * Glide target that applies the loaded drawable as a view's background instead of an image.
 */
package com.netflix.mediaclient.util;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Loads an image as the background of a view (the SDK screens' blurred backdrop).
 */
public final class BackgroundImageTarget extends CustomViewTarget<View, Drawable> {

    private BackgroundImageTarget(View view) {
        super(view);
    }

    public static BackgroundImageTarget create(View view) {
        return new BackgroundImageTarget(view);
    }

    @Override
    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        view.setBackground(resource);
    }

    @Override
    protected void onResourceCleared(Drawable placeholder) {
        // Glide may recycle the cleared drawable, so the view switches to the placeholder and
        // stops using it.
        view.setBackground(placeholder);
    }

    /**
     * A failed load leaves the current background as it is.
     */
    @Override
    public void onLoadFailed(Drawable errorDrawable) {
    }
}
