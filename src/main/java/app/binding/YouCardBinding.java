/*
 * Binds a CardView root to one ImageView and two TextViews for description and title. bind
 * searches for you_description, you_img and you_title in that order and builds the binding only
 * when all three are present. Otherwise it throws with the first missing name.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydatia.classic.free.R;

public final class YouCardBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as CardView, so card properties are reachable without a cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView youDescription;

  @NonNull
  public final ImageView youImg;

  @NonNull
  public final TextView youTitle;

  private YouCardBinding(@NonNull CardView rootView, @NonNull TextView youDescription,
      @NonNull ImageView youImg, @NonNull TextView youTitle) {
    this.rootView = rootView;
    this.youDescription = youDescription;
    this.youImg = youImg;
    this.youTitle = youTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static YouCardBinding bind(@NonNull View rootView) {
    int id;
    // With you_img missing, the break fires before you_title is tried and the message names
    // you_img.
    missingId: {
      id = R.id.you_description;
      TextView youDescription = ViewBindings.findChildViewById(rootView, id);
      if (youDescription == null) {
        break missingId;
      }

      id = R.id.you_img;
      ImageView youImg = ViewBindings.findChildViewById(rootView, id);
      if (youImg == null) {
        break missingId;
      }

      id = R.id.you_title;
      TextView youTitle = ViewBindings.findChildViewById(rootView, id);
      if (youTitle == null) {
        break missingId;
      }

      // The root must be a CardView, or this cast throws ClassCastException.
      return new YouCardBinding((CardView) rootView, youDescription, youImg, youTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
