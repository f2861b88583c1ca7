/*
 * Gives typed access to the two text views of activity_terms, whose root is a RelativeLayout
 * rather than the ConstraintLayout used by the other layouts. inflate creates the tree and passes
 * it to bind, which finds both texts or throws.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydatia.classic.free.R;

public final class TermsBinding implements ViewBinding {
  /**
   * Typed RelativeLayout, and getRoot returns that type too. bind casts the root to it, so a root
   * of any other class fails there.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView termsText1;

  @NonNull
  public final TextView termsText2;

  private TermsBinding(@NonNull RelativeLayout rootView, @NonNull TextView termsText1,
      @NonNull TextView termsText2) {
    this.rootView = rootView;
    this.termsText1 = termsText1;
    this.termsText2 = termsText2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TermsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout parameters only. Passing true for attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.activity_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TermsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its ID.
    int id;
    missingId: {
      // The ID is all lowercase, termstext1, while the field is termsText1. The R field name must
      // match the ID exactly.
      id = R.id.termstext1;
      TextView termsText1 = ViewBindings.findChildViewById(rootView, id);
      if (termsText1 == null) {
        break missingId;
      }

      id = R.id.termstext2;
      TextView termsText2 = ViewBindings.findChildViewById(rootView, id);
      if (termsText2 == null) {
        break missingId;
      }

      return new TermsBinding((RelativeLayout) rootView, termsText1, termsText2);
    }
    // Names the first missing ID, either termstext1 or termstext2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
