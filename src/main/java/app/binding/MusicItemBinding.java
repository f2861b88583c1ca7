/*
 * Holds typed references to five views inside a ConstraintLayout root: an ImageView, three
 * TextViews and a FrameLayout. The private constructor only stores what bind hands it, so every
 * field stays non-null for the life of the binding. bind supplies the views by searching the tree
 * by id and throws when one is absent.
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

public final class MusicItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView info;

  @NonNull
  public final FrameLayout layoutIconFrame;

  @NonNull
  public final TextView mainMusic;

  @NonNull
  public final TextView name;

  private MusicItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView img,
      @NonNull TextView info, @NonNull FrameLayout layoutIconFrame, @NonNull TextView mainMusic,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.img = img;
    this.info = info;
    this.layoutIconFrame = layoutIconFrame;
    this.mainMusic = mainMusic;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MusicItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is a single exit for all five failures. Any break jumps to the throw
    // below, with id set to the lookup that returned null.
    missingId: {
      id = R.id.img;
      // If rootView is not a ViewGroup, findChildViewById finds nothing, so bind fails on img, the
      // first id tried.
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.layout_icon_frame;
      FrameLayout layoutIconFrame = ViewBindings.findChildViewById(rootView, id);
      if (layoutIconFrame == null) {
        break missingId;
      }

      id = R.id.main_music;
      TextView mainMusic = ViewBindings.findChildViewById(rootView, id);
      if (mainMusic == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new MusicItemBinding((ConstraintLayout) rootView, img, info, layoutIconFrame, mainMusic,
          name);
    }
    // The numeric id is turned back into its resource name so the message says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
