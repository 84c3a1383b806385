/*
 * Binds the flag image of the widget_country_flag_picker layout after inflating that layout into a
 * caller-supplied parent; the binding's root is that parent, not a separate view.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netflix.mediaclient.ui.widget.NetflixImageView;
import com.netflix.nfgsdk.R;

public final class WidgetCountryFlagPickerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final NetflixImageView flagImage;

  private WidgetCountryFlagPickerBinding(@NonNull View rootView,
      @NonNull NetflixImageView flagImage) {
    this.rootView = rootView;
    this.flagImage = flagImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent must be non-null because the layout is added to it; calling inflate again on the same
   * parent adds a second copy of the layout.
   */
  @NonNull
  public static WidgetCountryFlagPickerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout is attached directly to the parent, which becomes the root.
    inflater.inflate(R.layout.widget_country_flag_picker, parent);

    int id;
    missingId: {
      id = R.id.flagImage;
      NetflixImageView flagImage = ViewBindings.findChildViewById(parent, id);
      if (flagImage == null) {
        break missingId;
      }

      return new WidgetCountryFlagPickerBinding(parent, flagImage);
    }
    // Resources come from parent, since no separate inflated root exists here.
    String missingId = parent.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
