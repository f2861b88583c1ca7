/*
 * Exposes five descendants of an inflated ConstraintLayout row as typed final fields, so callers
 * avoid repeated lookups. The constructor is private, which leaves the static bind method as the
 * only way to get an instance. bind finds each child by id in a fixed order, casts the root and
 * passes them all to the constructor, after which getRoot returns that same root. A missing child
 * makes bind throw rather than return a partly filled binding.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydatia.classic.free.R;

public final class ChapterItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgThumb;

  @NonNull
  public final FrameLayout layoutIconFrame;

  @NonNull
  public final TextView tvArtistName;

  @NonNull
  public final TextView tvChapter;

  @NonNull
  public final TextView tvTitle;

  private ChapterItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgThumb,
      @NonNull FrameLayout layoutIconFrame, @NonNull TextView tvArtistName,
      @NonNull TextView tvChapter, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgThumb = imgThumb;
    this.layoutIconFrame = layoutIconFrame;
    this.tvArtistName = tvArtistName;
    this.tvChapter = tvChapter;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChapterItemBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block past the return. id still holds the id just
    // tried, so the exception names only the first missing view: tv_chapter, for example, when the
    // three earlier lookups succeeded.
    missingId: {
      id = R.id.img_thumb;
      ImageView imgThumb = ViewBindings.findChildViewById(rootView, id);
      if (imgThumb == null) {
        break missingId;
      }

      id = R.id.layout_icon_frame;
      FrameLayout layoutIconFrame = ViewBindings.findChildViewById(rootView, id);
      if (layoutIconFrame == null) {
        break missingId;
      }

      id = R.id.tv_artist_name;
      TextView tvArtistName = ViewBindings.findChildViewById(rootView, id);
      if (tvArtistName == null) {
        break missingId;
      }

      id = R.id.tv_chapter;
      TextView tvChapter = ViewBindings.findChildViewById(rootView, id);
      if (tvChapter == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root of another type with all
      // children present fails here with ClassCastException.
      return new ChapterItemBinding((ConstraintLayout) rootView, imgThumb, layoutIconFrame,
          tvArtistName, tvChapter, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
