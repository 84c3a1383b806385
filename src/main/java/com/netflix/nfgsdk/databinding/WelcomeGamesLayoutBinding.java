/*
 * Inflates the welcome_games_layout into a NestedScrollView and checks that six views are present,
 * keeping only the button as a field. inflate throws a NullPointerException naming the first
 * missing ID. A holder therefore exists only when the content layout, image, sign-out button,
 * sub-header and text view are all present too.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netflix.mediaclient.ui.widget.NetflixImageView;
import com.netflix.mediaclient.ui.widget.NetflixTextButton;
import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

/** View binding for the {@code welcome_games_layout} layout. */
public final class WelcomeGamesLayoutBinding implements ViewBinding {
  @NonNull private final NestedScrollView rootView;

  /**
   * The only child exposed. signout, also a NetflixTextButton, is verified but must be found on
   * getRoot if a caller needs it.
   */
  @NonNull public final NetflixTextButton button;

  private WelcomeGamesLayoutBinding(
      @NonNull NestedScrollView rootView, @NonNull NetflixTextButton button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public NestedScrollView getRootView() {
    return rootView;
  }

  @NonNull
  public static WelcomeGamesLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    // attachToRoot is false: the caller must add getRoot to a parent itself.
    View root = inflater.inflate(R.layout.welcome_games_layout, parent, false);
    int id;
    missingId:
    {
      id = R.id.button;
      NetflixTextButton button = ViewBindings.findChildViewById(root, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(root, id);
      if (content == null) {
        break missingId;
      }

      // If the view with this ID is not a NetflixImageView, the assignment throws a
      // ClassCastException instead of the missing-ID error.
      id = R.id.imageView;
      NetflixImageView imageView = ViewBindings.findChildViewById(root, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.signout;
      NetflixTextButton signout = ViewBindings.findChildViewById(root, id);
      if (signout == null) {
        break missingId;
      }

      id = R.id.sub_header;
      NetflixTextView subHeader = ViewBindings.findChildViewById(root, id);
      if (subHeader == null) {
        break missingId;
      }

      id = R.id.textView2;
      NetflixTextView textView = ViewBindings.findChildViewById(root, id);
      if (textView == null) {
        break missingId;
      }

      // Only the root and button reach the constructor; a root that is not a NestedScrollView
      // fails the cast here.
      return new WelcomeGamesLayoutBinding((NestedScrollView) root, button);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
