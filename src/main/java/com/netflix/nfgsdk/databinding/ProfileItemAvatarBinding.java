/*
 * Offers two ways to get a holder for the profile_item_avatar FrameLayout and its single
 * NetflixImageView: inflate creates the view tree, while bind wraps one that already exists. Both
 * run the same avatar check and build the same message, so they fail alike when the avatar is
 * missing.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netflix.mediaclient.ui.widget.NetflixImageView;
import com.netflix.nfgsdk.R;

/** View binding for the {@code profile_item_avatar} layout. */
public final class ProfileItemAvatarBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;

  @NonNull public final NetflixImageView avatar;

  private ProfileItemAvatarBinding(@NonNull FrameLayout rootView, @NonNull NetflixImageView avatar) {
    this.rootView = rootView;
    this.avatar = avatar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public FrameLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static ProfileItemAvatarBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    // attachToRoot is false, so the caller decides where the new FrameLayout is added.
    View root = inflater.inflate(R.layout.profile_item_avatar, parent, false);
    int id;
    missingId:
    {
      id = R.id.avatar;
      NetflixImageView avatar = ViewBindings.findChildViewById(root, id);
      if (avatar == null) {
        break missingId;
      }

      // The inflated layout's top-level view must be a FrameLayout, or this cast throws.
      return new ProfileItemAvatarBinding((FrameLayout) root, avatar);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /** Binds an already inflated profile_item_avatar, such as an include of it. */
  @NonNull
  public static ProfileItemAvatarBinding bind(@NonNull View rootView) {
    // With only one required view there is no labeled block; the ID is checked and reported
    // directly.
    int id = R.id.avatar;
    NetflixImageView avatar = ViewBindings.findChildViewById(rootView, id);
    if (avatar == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires rootView to be the layout's FrameLayout root, not the avatar image or some
    // outer wrapper.
    return new ProfileItemAvatarBinding((FrameLayout) rootView, avatar);
  }
}
