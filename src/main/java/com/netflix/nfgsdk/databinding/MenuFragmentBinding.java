/*
 * Inflates the menu_fragment layout, whose root is a NestedScrollView, and collects the menu's
 * rows, buttons, profile selector and nested device info section. inflate requires ten IDs in a
 * fixed order and also looks up centerGuideline without checking the result. It uses
 * DeviceInfoBinding.bind for the aboutDevice section, and only after every required check passes
 * does it build the holder. Nine children end up as public final fields; netflixImageView only has
 * to exist.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netflix.mediaclient.ui.menu.ProfileSelectorView;
import com.netflix.mediaclient.ui.widget.NetflixImageView;
import com.netflix.mediaclient.ui.widget.NetflixTextButton;
import com.netflix.nfgsdk.R;

/** View binding for the {@code menu_fragment} layout. */
public final class MenuFragmentBinding implements ViewBinding {
  @NonNull private final NestedScrollView rootView;

  /**
   * A nested binding rather than a view: the section's own root is reached through
   * aboutDevice.getRoot() and its text views through aboutDevice's fields.
   */
  @NonNull public final DeviceInfoBinding aboutDevice;

  @NonNull public final LinearLayout accountSettings;

  @NonNull public final NetflixImageView closeButton;

  @NonNull public final LinearLayout communityGuidelinesSettings;

  @NonNull public final LinearLayout helpSettings;

  @NonNull public final NetflixTextButton manageGameHandleButton;

  /**
   * A ConstraintLayout inside the scroll root, not the root itself; getRoot and getRootView return
   * the NestedScrollView.
   */
  @NonNull public final ConstraintLayout menu;

  @NonNull public final ProfileSelectorView profileSelector;

  @NonNull public final NetflixTextButton signOutSetting;

  private MenuFragmentBinding(
      @NonNull NestedScrollView rootView,
      @NonNull DeviceInfoBinding aboutDevice,
      @NonNull LinearLayout accountSettings,
      @NonNull NetflixImageView closeButton,
      @NonNull LinearLayout communityGuidelinesSettings,
      @NonNull LinearLayout helpSettings,
      @NonNull NetflixTextButton manageGameHandleButton,
      @NonNull ConstraintLayout menu,
      @NonNull ProfileSelectorView profileSelector,
      @NonNull NetflixTextButton signOutSetting) {
    this.rootView = rootView;
    this.aboutDevice = aboutDevice;
    this.accountSettings = accountSettings;
    this.closeButton = closeButton;
    this.communityGuidelinesSettings = communityGuidelinesSettings;
    this.helpSettings = helpSettings;
    this.manageGameHandleButton = manageGameHandleButton;
    this.menu = menu;
    this.profileSelector = profileSelector;
    this.signOutSetting = signOutSetting;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Same object as getRoot, typed as NestedScrollView so no cast is needed.
   */
  @NonNull
  public NestedScrollView getRootView() {
    return rootView;
  }

  @NonNull
  public static MenuFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    // attachToRoot is false: parent only supplies layout parameters and nothing is added to it
    // here.
    View root = inflater.inflate(R.layout.menu_fragment, parent, false);
    int id;
    missingId:
    {
      id = R.id.aboutDevice;
      View aboutDevice = ViewBindings.findChildViewById(root, id);
      if (aboutDevice == null) {
        break missingId;
      }
      // If the section lacks any of its three text views, DeviceInfoBinding throws its own
      // missing-ID exception from here. account_settings and every later ID are then never
      // checked.
      DeviceInfoBinding binding_aboutDevice = DeviceInfoBinding.bind(aboutDevice);

      id = R.id.account_settings;
      LinearLayout accountSettings = ViewBindings.findChildViewById(root, id);
      if (accountSettings == null) {
        break missingId;
      }

      // The guideline is looked up but not required to be present
      ViewBindings.findChildViewById(root, R.id.centerGuideline);

      id = R.id.closeButton;
      NetflixImageView closeButton = ViewBindings.findChildViewById(root, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.community_guidelines_settings;
      LinearLayout communityGuidelinesSettings = ViewBindings.findChildViewById(root, id);
      if (communityGuidelinesSettings == null) {
        break missingId;
      }

      id = R.id.help_settings;
      LinearLayout helpSettings = ViewBindings.findChildViewById(root, id);
      if (helpSettings == null) {
        break missingId;
      }

      id = R.id.manage_game_handle_button;
      NetflixTextButton manageGameHandleButton = ViewBindings.findChildViewById(root, id);
      if (manageGameHandleButton == null) {
        break missingId;
      }

      id = R.id.menu;
      androidx.constraintlayout.widget.ConstraintLayout menu =
          ViewBindings.findChildViewById(root, id);
      if (menu == null) {
        break missingId;
      }

      // Required for the holder to be built but not kept in a field, so callers find this image on
      // getRoot if they need it.
      id = R.id.netflixImageView;
      NetflixImageView netflixImageView = ViewBindings.findChildViewById(root, id);
      if (netflixImageView == null) {
        break missingId;
      }

      id = R.id.profile_selector;
      ProfileSelectorView profileSelector = ViewBindings.findChildViewById(root, id);
      if (profileSelector == null) {
        break missingId;
      }

      id = R.id.signOutSetting;
      NetflixTextButton signOutSetting = ViewBindings.findChildViewById(root, id);
      if (signOutSetting == null) {
        break missingId;
      }

      // Every argument here was checked non-null above; the cast requires the layout's top-level
      // view to be a NestedScrollView.
      return new MenuFragmentBinding(
          (NestedScrollView) root,
          binding_aboutDevice,
          accountSettings,
          closeButton,
          communityGuidelinesSettings,
          helpSettings,
          manageGameHandleButton,
          menu,
          profileSelector,
          signOutSetting);
    }
    // id still holds the first required ID that was not found; the guideline lookup never assigns
    // it, so it can't be named here.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
