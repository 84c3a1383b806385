/*
 * Inflates the profile_item_handle_name layout under a ConstraintLayout root and binds four
 * children: the name, the handle name, the handle name container and the lock icon. inflate looks
 * the IDs up in a fixed order and stops at the first one missing, throwing a NullPointerException
 * that names it. Otherwise every field of the returned holder is non-null.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netflix.mediaclient.ui.widget.NetflixImageView;
import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

/** View binding for the {@code profile_item_handle_name} layout. */
public final class ProfileItemHandleNameBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final NetflixTextView handleName;

  @NonNull public final LinearLayout handleNameContainer;

  @NonNull public final NetflixTextView name;

  @NonNull public final NetflixImageView profileIconLock;

  private ProfileItemHandleNameBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull NetflixTextView handleName,
      @NonNull LinearLayout handleNameContainer,
      @NonNull NetflixTextView name,
      @NonNull NetflixImageView profileIconLock) {
    this.rootView = rootView;
    this.handleName = handleName;
    this.handleNameContainer = handleNameContainer;
    this.name = name;
    this.profileIconLock = profileIconLock;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Same object as getRoot, typed as ConstraintLayout.
   */
  @NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static ProfileItemHandleNameBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    // attachToRoot is false; parent only provides layout parameters and the caller adds the view.
    View root = inflater.inflate(R.layout.profile_item_handle_name, parent, false);
    // Tracks the ID under search. If handle_name and handle_name_container exist but name does
    // not, id is still R.id.name when the block is left, so the message names it and
    // profile_icon_lock is never searched.
    int id;
    missingId:
    {
      id = R.id.handle_name;
      NetflixTextView handleName = ViewBindings.findChildViewById(root, id);
      if (handleName == null) {
        break missingId;
      }

      id = R.id.handle_name_container;
      LinearLayout handleNameContainer = ViewBindings.findChildViewById(root, id);
      if (handleNameContainer == null) {
        break missingId;
      }

      id = R.id.name;
      NetflixTextView name = ViewBindings.findChildViewById(root, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.profile_icon_lock;
      NetflixImageView profileIconLock = ViewBindings.findChildViewById(root, id);
      if (profileIconLock == null) {
        break missingId;
      }

      // The cast requires the inflated layout's top-level view to be a ConstraintLayout.
      return new ProfileItemHandleNameBinding((ConstraintLayout) root, handleName, handleNameContainer, name, profileIconLock);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
