/*
 * Inflates the profiles_gate_layout layout and exposes its inner ConstraintLayout and a Flow
 * helper under a NestedScrollView root. inflate verifies three required children in order and
 * throws NullPointerException naming the first one missing.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

public final class ProfilesGateLayoutBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout constraintLayoutRoot;

  @NonNull
  public final Flow profilesFlow;

  private ProfilesGateLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout constraintLayoutRoot, @NonNull Flow profilesFlow) {
    this.rootView = rootView;
    this.constraintLayoutRoot = constraintLayoutRoot;
    this.profilesFlow = profilesFlow;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Returns the same instance as getRoot.
   */
  @NonNull
  public NestedScrollView getRootScrollView() {
    return rootView;
  }

  @NonNull
  public static ProfilesGateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    View root = inflater.inflate(R.layout.profiles_gate_layout, parent, false);
    int id;
    // A break leaves id set to the ID that failed, which the error path below reports; checking
    // stops at the first missing view.
    missingId: {
      id = R.id.constraintLayoutRoot;
      ConstraintLayout constraintLayoutRoot = ViewBindings.findChildViewById(root, id);
      if (constraintLayoutRoot == null) {
        break missingId;
      }

      id = R.id.profilesFlow;
      Flow profilesFlow = ViewBindings.findChildViewById(root, id);
      if (profilesFlow == null) {
        break missingId;
      }

      // textView2 must exist for inflate to succeed, though the binding keeps no reference to it,
      // so removing it from the layout breaks inflation.
      id = R.id.textView2;
      NetflixTextView textView2 = ViewBindings.findChildViewById(root, id);
      if (textView2 == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a NestedScrollView.
      return new ProfilesGateLayoutBinding((NestedScrollView) root, constraintLayoutRoot,
          profilesFlow);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
