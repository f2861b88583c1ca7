/*
 * Gives typed access to the activity_term_detail layout: an ad container, a ScrollView named
 * scroll, and the text views termTitle and termCon. inflate builds the tree and delegates to bind.
 * bind requires all four children and a ConstraintLayout root, and otherwise throws instead of
 * returning a partial binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydatia.classic.free.R;

public final class TermDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  /**
   * A plain android.widget.ScrollView, bound to the ID scroll.
   */
  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextView termCon;

  @NonNull
  public final TextView termTitle;

  private TermDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull ScrollView scroll, @NonNull TextView termCon,
      @NonNull TextView termTitle) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.scroll = scroll;
    this.termCon = termCon;
    this.termTitle = termTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TermDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TermDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root itself. The attach step below does that only on request,
    // and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_term_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ad_view_container, scroll, termCon and termTitle in that order. A layout missing only
   * termTitle still passes the first three lookups before failing on termTitle.
   */
  @NonNull
  public static TermDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its ID.
    int id;
    missingId: {
      id = R.id.ad_view_container;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.termCon;
      TextView termCon = ViewBindings.findChildViewById(rootView, id);
      if (termCon == null) {
        break missingId;
      }

      id = R.id.termTitle;
      TextView termTitle = ViewBindings.findChildViewById(rootView, id);
      if (termTitle == null) {
        break missingId;
      }

      // The root is cast only once every child has been found, so a wrong root type surfaces as a
      // ClassCastException here.
      return new TermDetailBinding((ConstraintLayout) rootView, adViewContainer, scroll, termCon,
          termTitle);
    }
    // Converts the failed ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
