/*
 * Binds a RelativeLayout root to its thumbnail ImageView and its title TextView. bind finds
 * img_thumb, then tv_title, and returns a binding holding both, or throws naming the first of them
 * that is missing.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydatia.classic.free.R;

public final class ThumbTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgThumb;

  @NonNull
  public final TextView tvTitle;

  private ThumbTitleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgThumb,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgThumb = imgThumb;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThumbTitleBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block skips the return; id then still holds whichever of the two lookups
    // returned null.
    missingId: {
      id = R.id.img_thumb;
      ImageView imgThumb = ViewBindings.findChildViewById(rootView, id);
      if (imgThumb == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after both children are found.
      return new ThumbTitleBinding((RelativeLayout) rootView, imgThumb, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
