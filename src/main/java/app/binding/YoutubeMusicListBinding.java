/*
 * Gives typed access to the activity_youtube_music_list layout: an ad container, a progress bar
 * and the RecyclerView rvYoutube. inflate builds the tree and hands it to bind, which requires all
 * three children and a ConstraintLayout root. The binding stores only these references.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydatia.classic.free.R;

public final class YoutubeMusicListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  /**
   * Bound to the ID pBar, not to an ID named after the field.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvYoutube;

  private YoutubeMusicListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvYoutube) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.progressBar = progressBar;
    this.rvYoutube = rvYoutube;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoutubeMusicListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoutubeMusicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. The root is attached below when attachToParent
    // is true, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_youtube_music_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up ad_view_container, pBar and rv_youtube in that order. If pBar is absent, rv_youtube
   * is never checked and the message names pBar.
   */
  @NonNull
  public static YoutubeMusicListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its ID.
    int id;
    missingId: {
      id = R.id.ad_view_container;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      // Stored in the progressBar field despite the shorter ID name.
      id = R.id.pBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_youtube;
      RecyclerView rvYoutube = ViewBindings.findChildViewById(rootView, id);
      if (rvYoutube == null) {
        break missingId;
      }

      return new YoutubeMusicListBinding((ConstraintLayout) rootView, adViewContainer, progressBar,
          rvYoutube);
    }
    // Converts the failed ID to its resource name so the exception shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
