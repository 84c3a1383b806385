/*
 * Inflates the login_layout into a FrameLayout and binds a nested login form, a status group and a
 * status message. inflate runs the lookups in order and hands the form's root to
 * LoginFormBinding.bind. Missing views at either level therefore surface as the same kind of
 * NullPointerException carrying the missing ID's name.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

/** View binding for the {@code login_layout} layout. */
public final class LoginLayoutBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;

  @NonNull public final LoginFormBinding loginForm;

  @NonNull public final LinearLayout loginStatusGroup;

  @NonNull public final NetflixTextView loginStatusMessage;

  private LoginLayoutBinding(
      @NonNull FrameLayout rootView,
      @NonNull LoginFormBinding loginForm,
      @NonNull LinearLayout loginStatusGroup,
      @NonNull NetflixTextView loginStatusMessage) {
    this.rootView = rootView;
    this.loginForm = loginForm;
    this.loginStatusGroup = loginStatusGroup;
    this.loginStatusMessage = loginStatusMessage;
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
  public static LoginLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    // attachToRoot is false, so parent only supplies layout parameters; the caller must add
    // getRoot to a hierarchy itself.
    View root = inflater.inflate(R.layout.login_layout, parent, false);
    int id;
    missingId:
    {
      id = R.id.login_form;
      View loginForm = ViewBindings.findChildViewById(root, id);
      if (loginForm == null) {
        break missingId;
      }
      // The nested bind runs before the status views are checked. A missing form child is
      // therefore reported first, even when the status views are absent too.
      LoginFormBinding binding_loginForm = LoginFormBinding.bind(loginForm);

      id = R.id.login_status_group;
      LinearLayout loginStatusGroup = ViewBindings.findChildViewById(root, id);
      if (loginStatusGroup == null) {
        break missingId;
      }

      id = R.id.login_status_message;
      NetflixTextView loginStatusMessage = ViewBindings.findChildViewById(root, id);
      if (loginStatusMessage == null) {
        break missingId;
      }

      // The root cast requires login_layout's top-level view to be a FrameLayout.
      return new LoginLayoutBinding(
          (FrameLayout) root, binding_loginForm, loginStatusGroup, loginStatusMessage);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
