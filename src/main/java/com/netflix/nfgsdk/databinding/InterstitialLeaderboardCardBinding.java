/*
 * Inflates the interstitial_leaderboard_card layout and keeps only its NestedScrollView root; no
 * child views are exposed as fields. inflate never fails on a missing child, because no lookup
 * result is checked or stored.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netflix.nfgsdk.R;

public final class InterstitialLeaderboardCardBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  private InterstitialLeaderboardCardBinding(@NonNull NestedScrollView rootView) {
    this.rootView = rootView;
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
  public static InterstitialLeaderboardCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    View root = inflater.inflate(R.layout.interstitial_leaderboard_card, parent, false);
    // Optional views; looked up but not required.
    ViewBindings.findChildViewById(root, R.id.handle_card_title);
    ViewBindings.findChildViewById(root, R.id.leaderboard_card_sassycat);
    ViewBindings.findChildViewById(root, R.id.leaderboard_card_souless);
    ViewBindings.findChildViewById(root, R.id.leaderboard_card_sriracha);
    ViewBindings.findChildViewById(root, R.id.leaderboard_card_subtitle);
    ViewBindings.findChildViewById(root, R.id.leaderboard_card_title);
    ViewBindings.findChildViewById(root, R.id.social_card_invite);
    ViewBindings.findChildViewById(root, R.id.social_card_online);
    ViewBindings.findChildViewById(root, R.id.social_card_play);
    // This cast is the only failure path: it throws ClassCastException if the layout root is not a
    // NestedScrollView.
    return new InterstitialLeaderboardCardBinding((NestedScrollView) root);
  }
}
