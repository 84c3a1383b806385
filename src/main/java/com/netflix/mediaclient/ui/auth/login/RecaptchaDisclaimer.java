/*
 * Adds no behavior to its text view parent; the two-argument constructor is the one layout
 * inflation calls, so the view can be declared in XML.
 */
package com.netflix.mediaclient.ui.auth.login;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.mediaclient.ui.widget.NetflixTextView;

/** Disclaimer text shown under the login form. */
public class RecaptchaDisclaimer extends NetflixTextView {
  public RecaptchaDisclaimer(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }
}
