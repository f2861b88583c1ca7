/*
 * Gives typed access to the activity_youtube_deatil layout: the text view detailInfo and a
 * ConstraintLayout named rlYoutube. inflate builds the tree and delegates to bind, which needs
 * both children and a ConstraintLayout root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydatia.classic.free.R;

public final class YoutubeDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView detailInfo;

  /**
   * Typed as ConstraintLayout. If the layout declares another class under rl_youtube, the
   * assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rlYoutube;

  private YoutubeDetailBinding(@NonNull ConstraintLayout rootView, @NonNull TextView detailInfo,
      @NonNull ConstraintLayout rlYoutube) {
    this.rootView = rootView;
    this.detailInfo = detailInfo;
    this.rlYoutube = rlYoutube;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoutubeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoutubeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource is activity_youtube_deatil, and the R field must keep this exact
    // spelling. The root is attached below only on request.
    View root = inflater.inflate(R.layout.activity_youtube_deatil, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks detail_info before rl_youtube. A layout lacking both reports only detail_info.
   */
  @NonNull
  public static YoutubeDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its ID.
    int id;
    missingId: {
      id = R.id.detail_info;
      TextView detailInfo = ViewBindings.findChildViewById(rootView, id);
      if (detailInfo == null) {
        break missingId;
      }

      id = R.id.rl_youtube;
      ConstraintLayout rlYoutube = ViewBindings.findChildViewById(rootView, id);
      if (rlYoutube == null) {
        break missingId;
      }

      return new YoutubeDetailBinding((ConstraintLayout) rootView, detailInfo, rlYoutube);
    }
    // Reports the resource name of the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
