/*
 * Gives typed access to the eleven required views of the activity_must_classic_detail layout: an
 * ad container, a floating action button, an artist image and name, title and info texts, a nested
 * scroll view, three layout groups and a plain View. inflate creates the tree and hands it to
 * bind, and bind can also be called directly on a root inflated elsewhere. bind returns a binding
 * only when every child exists and the root is a ConstraintLayout. The object stores only these
 * references.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydatia.classic.free.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class MustClassicDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final FloatingActionButton fabYoutube;

  @NonNull
  public final ImageView imgArtist;

  @NonNull
  public final LinearLayout layoutArtistInfo;

  @NonNull
  public final LinearLayout layoutLinear;

  @NonNull
  public final ConstraintLayout layoutTop;

  /**
   * Typed as the androidx NestedScrollView. The lookup result is assigned to this type, so a
   * layout declaring a different class under scrollView fails with a ClassCastException.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvArtistName;

  @NonNull
  public final TextView tvClassicInfo;

  @NonNull
  public final TextView tvClassicTitle;

  /**
   * Typed as plain View, so any view class declared under vi_line satisfies the lookup.
   */
  @NonNull
  public final View viLine;

  private MustClassicDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull FloatingActionButton fabYoutube,
      @NonNull ImageView imgArtist, @NonNull LinearLayout layoutArtistInfo,
      @NonNull LinearLayout layoutLinear, @NonNull ConstraintLayout layoutTop,
      @NonNull NestedScrollView scrollView, @NonNull TextView tvArtistName,
      @NonNull TextView tvClassicInfo, @NonNull TextView tvClassicTitle, @NonNull View viLine) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.fabYoutube = fabYoutube;
    this.imgArtist = imgArtist;
    this.layoutArtistInfo = layoutArtistInfo;
    this.layoutLinear = layoutLinear;
    this.layoutTop = layoutTop;
    this.scrollView = scrollView;
    this.tvArtistName = tvArtistName;
    this.tvClassicInfo = tvClassicInfo;
    this.tvClassicTitle = tvClassicTitle;
    this.viLine = viLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The single-argument form inflates with no parent, so the root gets no layout parameters from a
   * container and is not attached to one.
   */
  @NonNull
  public static MustClassicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout parameters during inflation. When attachToParent is true,
   * addView is called on the parent, so it must not be null in that case.
   */
  @NonNull
  public static MustClassicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_must_classic_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the eleven IDs in field order, and the first missing one ends the search. A layout
   * lacking both img_artist and tv_classic_title reports only img_artist.
   */
  @NonNull
  public static MustClassicDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its ID.
    int id;
    missingId: {
      id = R.id.ad_view_container;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.fab_youtube;
      FloatingActionButton fabYoutube = ViewBindings.findChildViewById(rootView, id);
      if (fabYoutube == null) {
        break missingId;
      }

      id = R.id.img_artist;
      ImageView imgArtist = ViewBindings.findChildViewById(rootView, id);
      if (imgArtist == null) {
        break missingId;
      }

      id = R.id.layout_artist_info;
      LinearLayout layoutArtistInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutArtistInfo == null) {
        break missingId;
      }

      // This ID is layout_Linear with a capital L. R field names are case-sensitive, so
      // layout_linear would not resolve to it.
      id = R.id.layout_Linear;
      LinearLayout layoutLinear = ViewBindings.findChildViewById(rootView, id);
      if (layoutLinear == null) {
        break missingId;
      }

      id = R.id.layout_top;
      ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_artist_name;
      TextView tvArtistName = ViewBindings.findChildViewById(rootView, id);
      if (tvArtistName == null) {
        break missingId;
      }

      id = R.id.tv_classic_info;
      TextView tvClassicInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvClassicInfo == null) {
        break missingId;
      }

      id = R.id.tv_classic_title;
      TextView tvClassicTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvClassicTitle == null) {
        break missingId;
      }

      id = R.id.vi_line;
      View viLine = ViewBindings.findChildViewById(rootView, id);
      if (viLine == null) {
        break missingId;
      }

      // The root is cast only after all children are found. A root that is not a ConstraintLayout
      // therefore fails with a ClassCastException rather than the missing-view message.
      return new MustClassicDetailBinding((ConstraintLayout) rootView, adViewContainer,
          fabYoutube, imgArtist, layoutArtistInfo, layoutLinear, layoutTop, scrollView, tvArtistName,
          tvClassicInfo, tvClassicTitle, viLine);
    }
    // id holds the ID whose lookup returned null. Its resource name makes up the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
