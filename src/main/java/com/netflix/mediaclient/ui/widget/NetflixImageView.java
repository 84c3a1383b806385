/*
 * AppCompatImageView with only the two-argument constructor; MenuActivity builds it in code with
 * null attributes and loads avatars into it with Glide.
 */
package com.netflix.mediaclient.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/** Image view of the SDK's screens. */
public class NetflixImageView extends AppCompatImageView {
  public NetflixImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }
}
