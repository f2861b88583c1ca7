/*
 * Gives typed access to two LinearLayout controls and two score TextViews inside a
 * ConstraintLayout root. Instances come only from bind, which looks up home, retry, tv_best_score
 * and tv_now_score in that order. It either builds the binding or throws, naming the first id it
 * could not find, and getRoot returns the root that was passed to bind.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydatia.classic.free.R;

public final class GameResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout home;

  @NonNull
  public final LinearLayout retry;

  @NonNull
  public final TextView tvBestScore;

  @NonNull
  public final TextView tvNowScore;

  private GameResultBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout home,
      @NonNull LinearLayout retry, @NonNull TextView tvBestScore, @NonNull TextView tvNowScore) {
    this.rootView = rootView;
    this.home = home;
    this.retry = retry;
    this.tvBestScore = tvBestScore;
    this.tvNowScore = tvNowScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameResultBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return and lands on the throw, with id left at the
    // lookup that failed.
    missingId: {
      id = R.id.home;
      // ViewBindings.findChildViewById searches inside rootView's children, so an id set on
      // rootView itself would not be matched here.
      LinearLayout home = ViewBindings.findChildViewById(rootView, id);
      if (home == null) {
        break missingId;
      }

      id = R.id.retry;
      LinearLayout retry = ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }

      id = R.id.tv_best_score;
      TextView tvBestScore = ViewBindings.findChildViewById(rootView, id);
      if (tvBestScore == null) {
        break missingId;
      }

      id = R.id.tv_now_score;
      TextView tvNowScore = ViewBindings.findChildViewById(rootView, id);
      if (tvNowScore == null) {
        break missingId;
      }

      return new GameResultBinding((ConstraintLayout) rootView, home, retry, tvBestScore,
          tvNowScore);
    }
    // getResourceName gives the package:type/entry form of the id; if home was found but retry was
    // not, the message ends in id/retry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
