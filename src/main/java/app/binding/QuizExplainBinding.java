/*
 * Gives typed access to the activity_quiz_explain layout: an ad container, a linear layout, a
 * scroll view and three text views, tvTitle, tvQuiz and tvEx. inflate creates the tree and passes
 * it to bind, which finds all six children or throws. bind can also be given a root inflated
 * elsewhere, as long as that root is a ConstraintLayout. The object keeps only these references.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydatia.classic.free.R;

public final class QuizExplainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final LinearLayout layoutLinear;

  /**
   * This is android.widget.ScrollView, not the NestedScrollView used in the detail layout. The
   * view declared under scrollView in this layout must be assignable to this type.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvEx;

  @NonNull
  public final TextView tvQuiz;

  @NonNull
  public final TextView tvTitle;

  private QuizExplainBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull LinearLayout layoutLinear,
      @NonNull ScrollView scrollView, @NonNull TextView tvEx, @NonNull TextView tvQuiz,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.layoutLinear = layoutLinear;
    this.scrollView = scrollView;
    this.tvEx = tvEx;
    this.tvQuiz = tvQuiz;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuizExplainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuizExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflater from attaching the root. The attach step below adds it
    // only on request, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_quiz_explain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches in field order: ad_view_container, layoutLinear, scrollView, tvEx, tvQuiz, tvTitle.
   * If tvEx is the first missing view, tvQuiz and tvTitle are never looked up.
   */
  @NonNull
  public static QuizExplainBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its ID.
    int id;
    missingId: {
      id = R.id.ad_view_container;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      // The ID is spelled layoutLinear here, while the detail layout uses layout_Linear. Each
      // binding resolves its own R field.
      id = R.id.layoutLinear;
      LinearLayout layoutLinear = ViewBindings.findChildViewById(rootView, id);
      if (layoutLinear == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvEx;
      TextView tvEx = ViewBindings.findChildViewById(rootView, id);
      if (tvEx == null) {
        break missingId;
      }

      id = R.id.tvQuiz;
      TextView tvQuiz = ViewBindings.findChildViewById(rootView, id);
      if (tvQuiz == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new QuizExplainBinding((ConstraintLayout) rootView, adViewContainer, layoutLinear,
          scrollView, tvEx, tvQuiz, tvTitle);
    }
    // Reports the resource name of the first ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
