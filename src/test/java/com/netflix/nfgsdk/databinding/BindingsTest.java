/*
 * Inflates each generated view binding of the library under the library theme and checks a view
 * the binding looks up, so a renamed id or changed view class in a layout fails here. Most
 * bindings are inflated with a null parent. The last binding is given a parent and must return
 * that same parent as its root.
 */
package com.netflix.nfgsdk.databinding;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import com.netflix.nfgsdk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {
  /** Each binding throws when its layout lacks a view it needs or holds one of another class. */
  @Test
  public void everyBindingInflatesItsLayoutAndFindsItsViews() {
    // The application context is wrapped in Theme_GamesSdk so the layouts are inflated under the
    // library's theme rather than whatever theme the test application has.
    LayoutInflater inflater = LayoutInflater.from(
        new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_GamesSdk));

    assertNotNull(GamesMenuViewBinding.inflate(inflater).avatar);
    // This binding is reached through bind on a view inflated directly, which exercises its view
    // lookup apart from any inflate method.
    assertNotNull(CurrentLocationBinding.bind(inflater.inflate(R.layout.current_location, null)).text);
    assertNotNull(DialogCountrySelectorTakeoverBinding.inflate(inflater, null).recyclerView);
    IdentityFragmentBinding identity = IdentityFragmentBinding.inflate(inflater, null);
    // profileAvatar is itself a binding for a nested layout, so reaching its avatar shows that the
    // nested binding was built too.
    assertNotNull(identity.profileAvatar.avatar);
    assertNotNull(identity.loadingView);
    assertNotNull(InterstitialLeaderboardCardBinding.inflate(inflater, null).getRoot());
    LoginLayoutBinding login = LoginLayoutBinding.inflate(inflater, null);
    assertNotNull(login.loginForm.loginPassword);
    // The country picker fills itself from widget_country_flag_picker.
    assertNotNull(login.loginForm.countryPicker.findViewById(R.id.flagImage));
    MenuFragmentBinding menu = MenuFragmentBinding.inflate(inflater, null);
    assertNotNull(menu.aboutDevice.deviceEsn);
    assertNotNull(menu.profileSelector);
    assertNotNull(ProfileItemAvatarBinding.inflate(inflater, null).avatar);
    assertNotNull(ProfileItemHandleNameBinding.inflate(inflater, null).profileIconLock);
    assertNotNull(ProfilesGateLayoutBinding.inflate(inflater, null).profilesFlow);
    assertNotNull(SocialCardBinding.inflate(inflater, null).getRoot());
    assertNotNull(WelcomeGamesLayoutBinding.inflate(inflater, null).button);
    // The parent is built on the inflater's themed context, so that the widget inflates under the
    // same theme as the others.
    android.widget.FrameLayout parent = new android.widget.FrameLayout(inflater.getContext());
    assertSame(parent, WidgetCountryFlagPickerBinding.inflate(inflater, parent).getRoot());
  }
}
