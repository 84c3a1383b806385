/*
 * Plain LinearLayout holding the menu's profile avatars, which MenuActivity clears and refills;
 * its only constructor is the one XML inflation uses.
 */
package com.netflix.mediaclient.ui.menu;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** Row of the account's profiles in the menu screen. */
public class ProfileSelectorView extends LinearLayout {
  public ProfileSelectorView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }
}
