/*
 * Groups a current-location section's LinearLayout root with its two TextViews. bind looks both up
 * beneath an already inflated root, and only when both exist does it build a fixed holder whose
 * fields callers read without repeated lookups.
 */
package com.netflix.nfgsdk.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netflix.nfgsdk.R;

/** View binding for the current location section. */
public final class CurrentLocationBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final TextView currentLocationLabel;

  @NonNull public final TextView text;

  private CurrentLocationBinding(
      @NonNull LinearLayout rootView,
      @NonNull TextView currentLocationLabel,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.currentLocationLabel = currentLocationLabel;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CurrentLocationBinding bind(@NonNull View rootView) {
    // Holds the ID being searched, so that after a break the exception names the view that was
    // missing.
    int id;
    missingId:
    {
      id = R.id.currentLocationLabel;
      TextView currentLocationLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (currentLocationLabel == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast runs only after both children were found; a root that is not a LinearLayout fails
      // here with a ClassCastException instead of the missing-ID error.
      return new CurrentLocationBinding((LinearLayout) rootView, currentLocationLabel, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
