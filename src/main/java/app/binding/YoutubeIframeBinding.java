/*
 * Gives typed access to the activity_youtube_iframe layout: the text view detailInfo, a
 * LinearLayout named layout, and a WebView. inflate creates the tree and passes it to bind, which
 * finds all three children or throws. The binding configures nothing and only exposes the
 * references.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydatia.classic.free.R;

public final class YoutubeIframeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView detailInfo;

  @NonNull
  public final LinearLayout layout;

  /**
   * An android.webkit.WebView held as found. Settings and content are left to the caller.
   */
  @NonNull
  public final WebView webView;

  private YoutubeIframeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView detailInfo,
      @NonNull LinearLayout layout, @NonNull WebView webView) {
    this.rootView = rootView;
    this.detailInfo = detailInfo;
    this.layout = layout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoutubeIframeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoutubeIframeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, using the parent for layout parameters. attachToParent set to
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_youtube_iframe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches detail_info, layout and webView in order. These IDs also appear in other layouts, but
   * each lookup is confined to this root.
   */
  @NonNull
  public static YoutubeIframeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its ID.
    int id;
    missingId: {
      id = R.id.detail_info;
      TextView detailInfo = ViewBindings.findChildViewById(rootView, id);
      if (detailInfo == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after every child has been found.
      return new YoutubeIframeBinding((ConstraintLayout) rootView, detailInfo, layout, webView);
    }
    // id is the last ID tried, which is the one that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
