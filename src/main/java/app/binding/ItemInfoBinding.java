/*
 * Binds a ConstraintLayout root to three children held in public final fields: one FrameLayout and
 * two TextViews. bind is the only factory; it resolves layout_icon_frame, mInfo and mTitle in that
 * order and stops at the first one that is absent.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydatia.classic.free.R;

public final class ItemInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout layoutIconFrame;

  @NonNull
  public final TextView mInfo;

  @NonNull
  public final TextView mTitle;

  private ItemInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout layoutIconFrame, @NonNull TextView mInfo, @NonNull TextView mTitle) {
    this.rootView = rootView;
    this.layoutIconFrame = layoutIconFrame;
    this.mInfo = mInfo;
    this.mTitle = mTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInfoBinding bind(@NonNull View rootView) {
    int id;
    // Only the first absent id is reported. With mInfo missing, mTitle is never looked up and the
    // message ends with id/mInfo.
    missingId: {
      id = R.id.layout_icon_frame;
      FrameLayout layoutIconFrame = ViewBindings.findChildViewById(rootView, id);
      if (layoutIconFrame == null) {
        break missingId;
      }

      id = R.id.mInfo;
      TextView mInfo = ViewBindings.findChildViewById(rootView, id);
      if (mInfo == null) {
        break missingId;
      }

      id = R.id.mTitle;
      TextView mTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTitle == null) {
        break missingId;
      }

      // Because the cast comes after the lookups, a root that is not a ConstraintLayout is caught
      // only once all three children exist.
      return new ItemInfoBinding((ConstraintLayout) rootView, layoutIconFrame, mInfo, mTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
