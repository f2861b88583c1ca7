/*
 * Gives typed access to the views of the dialog_common layout: a message text, a cancel button and
 * an OK button each paired with its own label text, and the area holding the buttons. Callers get
 * an instance either from inflate, which builds the view tree, or from bind on a root inflated
 * elsewhere. Both routes end in bind, which must find every listed child before it returns
 * anything. The instance holds these references and no other state.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydatia.classic.free.R;

public final class DialogCommonBinding implements ViewBinding {
  /**
   * The root of the inflated layout, handed out by getRoot. bind casts the root to
   * ConstraintLayout, so a layout with another root type fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout dgBtnArea;

  /**
   * Each button is a ConstraintLayout container, and its label text is held separately in
   * dgCancelBtnNm or dgOkBtnNm.
   */
  @NonNull
  public final ConstraintLayout dgCancelBtn;

  @NonNull
  public final TextView dgCancelBtnNm;

  @NonNull
  public final TextView dgMsg;

  @NonNull
  public final ConstraintLayout dgOkBtn;

  @NonNull
  public final TextView dgOkBtnNm;

  private DialogCommonBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout dgBtnArea, @NonNull ConstraintLayout dgCancelBtn,
      @NonNull TextView dgCancelBtnNm, @NonNull TextView dgMsg, @NonNull ConstraintLayout dgOkBtn,
      @NonNull TextView dgOkBtnNm) {
    this.rootView = rootView;
    this.dgBtnArea = dgBtnArea;
    this.dgCancelBtn = dgCancelBtn;
    this.dgCancelBtnNm = dgCancelBtnNm;
    this.dgMsg = dgMsg;
    this.dgOkBtn = dgOkBtn;
    this.dgOkBtnNm = dgOkBtnNm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so the root gets layout parameters. Attaching is
   * done afterwards by hand, so when attachToParent is true the parent must be non-null because
   * addView is called on it.
   */
  @NonNull
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the six children in field order and stops at the first one that is absent. If both
   * dg_msg and dg_ok_btn were missing, the exception would name only dg_msg.
   */
  @NonNull
  public static DialogCommonBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its ID.
    int id;
    missingId: {
      id = R.id.dg_btn_area;
      LinearLayout dgBtnArea = ViewBindings.findChildViewById(rootView, id);
      if (dgBtnArea == null) {
        break missingId;
      }

      id = R.id.dg_cancel_btn;
      ConstraintLayout dgCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (dgCancelBtn == null) {
        break missingId;
      }

      id = R.id.dg_cancel_btn_nm;
      TextView dgCancelBtnNm = ViewBindings.findChildViewById(rootView, id);
      if (dgCancelBtnNm == null) {
        break missingId;
      }

      id = R.id.dg_msg;
      TextView dgMsg = ViewBindings.findChildViewById(rootView, id);
      if (dgMsg == null) {
        break missingId;
      }

      id = R.id.dg_ok_btn;
      ConstraintLayout dgOkBtn = ViewBindings.findChildViewById(rootView, id);
      if (dgOkBtn == null) {
        break missingId;
      }

      id = R.id.dg_ok_btn_nm;
      TextView dgOkBtnNm = ViewBindings.findChildViewById(rootView, id);
      if (dgOkBtnNm == null) {
        break missingId;
      }

      return new DialogCommonBinding((ConstraintLayout) rootView, dgBtnArea, dgCancelBtn,
          dgCancelBtnNm, dgMsg, dgOkBtn, dgOkBtnNm);
    }
    // id still holds the ID of the lookup that failed, and getResourceName turns it into the
    // readable resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
