/*
 * Binds the games_menu_view layout: inflate builds the view tree, looks up the avatar and header
 * children by id, and returns a binding only when both exist. The labeled block lets each failed
 * lookup jump to one error path. That path reports the resource name of the last id tried.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.netflix.mediaclient.ui.widget.NetflixImageView;
import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

/** View binding for the {@code games_menu_view} layout: the games menu bubble. */
public final class GamesMenuViewBinding {
  @NonNull private final LinearLayout rootView;

  /** The round avatar. */
  @NonNull public final NetflixImageView avatar;

  /** The welcome header beside the avatar. */
  @NonNull public final NetflixTextView header;

  private GamesMenuViewBinding(
      @NonNull LinearLayout rootView,
      @NonNull NetflixImageView avatar,
      @NonNull NetflixTextView header) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.header = header;
  }

  /** The root view. */
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** Inflates the layout unattached; the caller adds the root to its view. */
  @NonNull
  public static GamesMenuViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null as parent with attachToRoot false means no parent layout params are applied at
    // inflation time.
    View root = inflater.inflate(R.layout.games_menu_view, null, false);
    int id;
    missingId:
    {
      id = R.id.avatar;
      NetflixImageView avatar = ViewBindings.findChildViewById(root, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.header;
      NetflixTextView header = ViewBindings.findChildViewById(root, id);
      if (header == null) {
        break missingId;
      }

      // The cast relies on the layout's root being a LinearLayout; any other root type throws
      // ClassCastException here.
      return new GamesMenuViewBinding((LinearLayout) root, avatar, header);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
