/*
 * Binds an answer panel whose root is a LinearLayout to fourteen descendants: two rows of five
 * Buttons (btnA1 to btnA5 and btnB1 to btnB5), two ImageViews, a ConstraintLayout and a TextView.
 * Callers reach the panel only through bind, which resolves all fourteen ids in declaration order
 * and passes them to the private constructor. Every field is therefore non-null once a binding
 * exists. getRoot returns the LinearLayout that was bound; if any id is absent, bind throws and no
 * binding is produced.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydatia.classic.free.R;

public final class QuizAnswerBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, which bind assumes when it casts; getRoot exposes it without a further
   * cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnA1;

  @NonNull
  public final Button btnA2;

  @NonNull
  public final Button btnA3;

  @NonNull
  public final Button btnA4;

  @NonNull
  public final Button btnA5;

  @NonNull
  public final Button btnB1;

  @NonNull
  public final Button btnB2;

  @NonNull
  public final Button btnB3;

  @NonNull
  public final Button btnB4;

  @NonNull
  public final Button btnB5;

  @NonNull
  public final ImageView imgCorrectType03;

  @NonNull
  public final ImageView imgDel;

  /**
   * Found by id like any other child. The lookups for the other fields start from rootView, not
   * from this layout.
   */
  @NonNull
  public final ConstraintLayout layoutType3Answer;

  @NonNull
  public final TextView tvType03Answer;

  private QuizAnswerBinding(@NonNull LinearLayout rootView, @NonNull Button btnA1,
      @NonNull Button btnA2, @NonNull Button btnA3, @NonNull Button btnA4, @NonNull Button btnA5,
      @NonNull Button btnB1, @NonNull Button btnB2, @NonNull Button btnB3, @NonNull Button btnB4,
      @NonNull Button btnB5, @NonNull ImageView imgCorrectType03, @NonNull ImageView imgDel,
      @NonNull ConstraintLayout layoutType3Answer, @NonNull TextView tvType03Answer) {
    this.rootView = rootView;
    this.btnA1 = btnA1;
    this.btnA2 = btnA2;
    this.btnA3 = btnA3;
    this.btnA4 = btnA4;
    this.btnA5 = btnA5;
    this.btnB1 = btnB1;
    this.btnB2 = btnB2;
    this.btnB3 = btnB3;
    this.btnB4 = btnB4;
    this.btnB5 = btnB5;
    this.imgCorrectType03 = imgCorrectType03;
    this.imgDel = imgDel;
    this.layoutType3Answer = layoutType3Answer;
    this.tvType03Answer = tvType03Answer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuizAnswerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run A1 to A5, then B1 to B5, then the images, the layout and the text view. If btnA1
    // to btnA5 exist but btnB1 does not, the break leaves id at R.id.btnB1 and the throw reports
    // it; btnB2 onward are never tried.
    missingId: {
      id = R.id.btnA1;
      // findChildViewById searches below rootView's children and is generic. A view with this id
      // that is not a Button therefore fails with ClassCastException here instead of giving a null
      // result.
      Button btnA1 = ViewBindings.findChildViewById(rootView, id);
      if (btnA1 == null) {
        break missingId;
      }

      id = R.id.btnA2;
      Button btnA2 = ViewBindings.findChildViewById(rootView, id);
      if (btnA2 == null) {
        break missingId;
      }

      id = R.id.btnA3;
      Button btnA3 = ViewBindings.findChildViewById(rootView, id);
      if (btnA3 == null) {
        break missingId;
      }

      id = R.id.btnA4;
      Button btnA4 = ViewBindings.findChildViewById(rootView, id);
      if (btnA4 == null) {
        break missingId;
      }

      id = R.id.btnA5;
      Button btnA5 = ViewBindings.findChildViewById(rootView, id);
      if (btnA5 == null) {
        break missingId;
      }

      id = R.id.btnB1;
      Button btnB1 = ViewBindings.findChildViewById(rootView, id);
      if (btnB1 == null) {
        break missingId;
      }

      id = R.id.btnB2;
      Button btnB2 = ViewBindings.findChildViewById(rootView, id);
      if (btnB2 == null) {
        break missingId;
      }

      id = R.id.btnB3;
      Button btnB3 = ViewBindings.findChildViewById(rootView, id);
      if (btnB3 == null) {
        break missingId;
      }

      id = R.id.btnB4;
      Button btnB4 = ViewBindings.findChildViewById(rootView, id);
      if (btnB4 == null) {
        break missingId;
      }

      id = R.id.btnB5;
      Button btnB5 = ViewBindings.findChildViewById(rootView, id);
      if (btnB5 == null) {
        break missingId;
      }

      id = R.id.imgCorrectType03;
      ImageView imgCorrectType03 = ViewBindings.findChildViewById(rootView, id);
      if (imgCorrectType03 == null) {
        break missingId;
      }

      id = R.id.imgDel;
      ImageView imgDel = ViewBindings.findChildViewById(rootView, id);
      if (imgDel == null) {
        break missingId;
      }

      id = R.id.layoutType3Answer;
      ConstraintLayout layoutType3Answer = ViewBindings.findChildViewById(rootView, id);
      if (layoutType3Answer == null) {
        break missingId;
      }

      id = R.id.tv_type03_answer;
      TextView tvType03Answer = ViewBindings.findChildViewById(rootView, id);
      if (tvType03Answer == null) {
        break missingId;
      }

      // The cast to LinearLayout happens last, so a root of another type shows up as
      // ClassCastException only after all fourteen children were found.
      return new QuizAnswerBinding((LinearLayout) rootView, btnA1, btnA2, btnA3, btnA4, btnA5,
          btnB1, btnB2, btnB3, btnB4, btnB5, imgCorrectType03, imgDel, layoutType3Answer,
          tvType03Answer);
    }
    // The id is mapped back to its name in package:type/entry form so the message identifies the
    // missing view. Only the first failure reaches this point, so fixing one id may reveal the
    // next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
