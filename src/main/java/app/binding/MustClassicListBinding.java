/*
 * Gives typed access to the ad container and the RecyclerView of the activity_must_classic_list
 * layout. inflate builds the view tree and delegates to bind, which returns a binding only if both
 * children are found under a ConstraintLayout root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydatia.classic.free.R;

public final class MustClassicListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final RecyclerView rvMustClassic;

  private MustClassicListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull RecyclerView rvMustClassic) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.rvMustClassic = rvMustClassic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MustClassicListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout parameters only. If attachToParent is true, addView is called on
   * the parent, so it must not be null then.
   */
  @NonNull
  public static MustClassicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_must_classic_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up ad_view_container before rvMustClassic. If the container is missing, the RecyclerView
   * is never searched for and the message names ad_view_container.
   */
  @NonNull
  public static MustClassicListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its ID.
    int id;
    missingId: {
      id = R.id.ad_view_container;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      // This ID is camel-case rvMustClassic, unlike the snake-case ad_view_container, and the R
      // field must match it exactly.
      id = R.id.rvMustClassic;
      RecyclerView rvMustClassic = ViewBindings.findChildViewById(rootView, id);
      if (rvMustClassic == null) {
        break missingId;
      }

      return new MustClassicListBinding((ConstraintLayout) rootView, adViewContainer,
          rvMustClassic);
    }
    // Turns the failed ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
