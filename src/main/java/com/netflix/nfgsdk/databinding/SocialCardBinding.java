/*
 * Inflates the interstitial_social_card layout, whose root is a NestedScrollView, and verifies
 * that five descendants exist: three LinearLayouts plus a title and a subtitle text view. None of
 * the five is kept. The returned holder exposes only the root, so callers must find those views by
 * ID on getRoot themselves.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

/** View binding for the {@code interstitial_social_card} layout. */
public final class SocialCardBinding implements ViewBinding {
  @NonNull private final NestedScrollView rootView;

  private SocialCardBinding(@NonNull NestedScrollView rootView) {
    this.rootView = rootView;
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
  public static SocialCardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    // attachToRoot is false, so nothing is added to parent; it only supplies layout parameters.
    View root = inflater.inflate(R.layout.interstitial_social_card, parent, false);
    int id;
    missingId:
    {
      // Lookups run in the order invite, online, play, subtitle, title, and id holds the one being
      // searched, so a break reports the first missing ID.
      id = R.id.social_card_invite;
      LinearLayout invite = ViewBindings.findChildViewById(root, id);
      if (invite == null) {
        break missingId;
      }

      id = R.id.social_card_online;
      LinearLayout online = ViewBindings.findChildViewById(root, id);
      if (online == null) {
        break missingId;
      }

      id = R.id.social_card_play;
      LinearLayout play = ViewBindings.findChildViewById(root, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.social_card_subtitle;
      NetflixTextView subTitle = ViewBindings.findChildViewById(root, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.social_card_title;
      NetflixTextView title = ViewBindings.findChildViewById(root, id);
      if (title == null) {
        break missingId;
      }

      // Only the cast root is passed on, and the children found above are dropped when this
      // returns.
      return new SocialCardBinding((NestedScrollView) root);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
