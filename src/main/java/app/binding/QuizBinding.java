/*
 * Binds the quiz screen under its CoordinatorLayout root. inflate builds the tree and passes its
 * root to bind, which finds every required view by ID in a fixed order, from the ad container down
 * to the timer progress bar. The answer area and the game-over panel are first found as plain
 * Views and then wrapped at once by QuizAnswerBinding and GameResultBinding. When every lookup
 * succeeds, the root is cast and stored as both rootView and coordinatorLayout. Otherwise the
 * first missing view ends in a NullPointerException naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydatia.classic.free.R;

/**
 * Holds the views of R.layout.activity_quiz under its CoordinatorLayout root. The answer area and
 * the game-over panel are included layouts, held as their own bindings.
 */
public final class QuizBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  /**
   * A nested binding over the included answer area, built from the view found under answer_layout;
   * the keyboard rows inside it are also held directly as fields here.
   */
  @NonNull
  public final QuizAnswerBinding answerLayout;

  /**
   * This is the same object as rootView, so callers can reach the root by this name as well as
   * through getRoot().
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TextView explainText;

  /**
   * A nested binding over the included game-over panel, built by GameResultBinding.bind from the
   * view found under game_over_layout.
   */
  @NonNull
  public final GameResultBinding gameOverLayout;

  @NonNull
  public final TextView hintText;

  /**
   * Lies inside the answer layout's subtree; this field holds that same view, found by searching
   * from the quiz root.
   */
  @NonNull
  public final LinearLayout keyboardRow1;

  @NonNull
  public final LinearLayout keyboardRow2;

  @NonNull
  public final TextView lifeText;

  @NonNull
  public final LinearLayout questionLayout;

  @NonNull
  public final TextView questionNumberText;

  @NonNull
  public final TextView quizText;

  @NonNull
  public final LinearLayout resultLayout;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final ProgressBar timerProgress;

  private QuizBinding(@NonNull CoordinatorLayout rootView, @NonNull FrameLayout adViewContainer,
      @NonNull QuizAnswerBinding answerLayout, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull TextView explainText, @NonNull GameResultBinding gameOverLayout,
      @NonNull TextView hintText, @NonNull LinearLayout keyboardRow1,
      @NonNull LinearLayout keyboardRow2, @NonNull TextView lifeText,
      @NonNull LinearLayout questionLayout, @NonNull TextView questionNumberText,
      @NonNull TextView quizText, @NonNull LinearLayout resultLayout, @NonNull TextView scoreText,
      @NonNull ProgressBar timerProgress) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.answerLayout = answerLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.explainText = explainText;
    this.gameOverLayout = gameOverLayout;
    this.hintText = hintText;
    this.keyboardRow1 = keyboardRow1;
    this.keyboardRow2 = keyboardRow2;
    this.lifeText = lifeText;
    this.questionLayout = questionLayout;
    this.questionNumberText = questionNumberText;
    this.quizText = quizText;
    this.resultLayout = resultLayout;
    this.scoreText = scoreText;
    this.timerProgress = timerProgress;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuizBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only lends layout params during inflation. The root is added to it only when
   * attachToParent is true, and then parent must not be null.
   */
  @NonNull
  public static QuizBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the returned view is the CoordinatorLayout root that bind casts;
    // addView attaches it afterwards when asked.
    View root = inflater.inflate(R.layout.activity_quiz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * keyboard_row1 and keyboard_row2 sit inside the included answer layout. findChildViewById
   * searches each child's whole subtree, so they are found from this root as well.
   */
  @NonNull
  public static QuizBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its ID.
    int id;
    missingId: {
      id = R.id.ad_view_container;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.answer_layout;
      View answerLayout = ViewBindings.findChildViewById(rootView, id);
      if (answerLayout == null) {
        break missingId;
      }
      // The nested bind runs as soon as the included root is found, before explain_text is looked
      // up, so anything it throws surfaces ahead of later missing views here.
      QuizAnswerBinding binding_answerLayout = QuizAnswerBinding.bind(answerLayout);

      id = R.id.explain_text;
      TextView explainText = ViewBindings.findChildViewById(rootView, id);
      if (explainText == null) {
        break missingId;
      }

      id = R.id.game_over_layout;
      View gameOverLayout = ViewBindings.findChildViewById(rootView, id);
      if (gameOverLayout == null) {
        break missingId;
      }
      // Same pattern as the answer layout: find the included root by ID, then bind it at once so
      // gameOverLayout is a ready binding object.
      GameResultBinding binding_gameOverLayout = GameResultBinding.bind(gameOverLayout);

      id = R.id.hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.keyboard_row1;
      LinearLayout keyboardRow1 = ViewBindings.findChildViewById(rootView, id);
      if (keyboardRow1 == null) {
        break missingId;
      }

      id = R.id.keyboard_row2;
      LinearLayout keyboardRow2 = ViewBindings.findChildViewById(rootView, id);
      if (keyboardRow2 == null) {
        break missingId;
      }

      id = R.id.life_text;
      TextView lifeText = ViewBindings.findChildViewById(rootView, id);
      if (lifeText == null) {
        break missingId;
      }

      // question_layout and result_layout are taken as LinearLayouts; another view class under
      // those IDs fails at assignment with ClassCastException.
      id = R.id.question_layout;
      LinearLayout questionLayout = ViewBindings.findChildViewById(rootView, id);
      if (questionLayout == null) {
        break missingId;
      }

      id = R.id.question_number_text;
      TextView questionNumberText = ViewBindings.findChildViewById(rootView, id);
      if (questionNumberText == null) {
        break missingId;
      }

      id = R.id.quiz_text;
      TextView quizText = ViewBindings.findChildViewById(rootView, id);
      if (quizText == null) {
        break missingId;
      }

      id = R.id.result_layout;
      LinearLayout resultLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultLayout == null) {
        break missingId;
      }

      id = R.id.score_text;
      TextView scoreText = ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      id = R.id.timer_progress;
      // timer_progress is the last lookup, so it is reported only when every other view is
      // present.
      ProgressBar timerProgress = ViewBindings.findChildViewById(rootView, id);
      if (timerProgress == null) {
        break missingId;
      }

      // coordinator_layout is the root itself, which findChildViewById does not search, so it is
      // cast here. Throws ClassCastException if rootView is not a CoordinatorLayout.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      // Arguments follow the field order, alphabetical by name after rootView. Many parameters
      // share the TextView type, so a swapped pair would still compile and bind the wrong views; a
      // new view must take matching positions in the fields, the constructor and this call.
      return new QuizBinding((CoordinatorLayout) rootView, adViewContainer, binding_answerLayout,
          coordinatorLayout, explainText, binding_gameOverLayout, hintText, keyboardRow1,
          keyboardRow2, lifeText, questionLayout, questionNumberText, quizText, resultLayout,
          scoreText, timerProgress);
    }
    // id still holds the failed lookup's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
