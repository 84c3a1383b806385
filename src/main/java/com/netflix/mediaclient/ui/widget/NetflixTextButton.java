/*
 * AppCompatButton subclass that adds nothing; its only constructor is the two-argument one that
 * layout inflation calls with the XML attributes.
 */
package com.netflix.mediaclient.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

/** Button of the SDK's screens. */
public class NetflixTextButton extends AppCompatButton {
  public NetflixTextButton(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }
}
