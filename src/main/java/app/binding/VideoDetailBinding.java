/*
 * Gives typed access to the activity_video_detail layout: a LinearLayout named layout, the text
 * views shortExDetail and tvInfo, and a WebView. inflate builds the tree and hands it to bind,
 * which requires all four children and a ConstraintLayout root. The binding only holds references,
 * so any WebView configuration or loading is left to the code that uses it.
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

public final class VideoDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView shortExDetail;

  @NonNull
  public final TextView tvInfo;

  /**
   * An android.webkit.WebView that the binding stores but never configures.
   */
  @NonNull
  public final WebView webView;

  private VideoDetailBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout layout,
      @NonNull TextView shortExDetail, @NonNull TextView tvInfo, @NonNull WebView webView) {
    this.rootView = rootView;
    this.layout = layout;
    this.shortExDetail = shortExDetail;
    this.tvInfo = tvInfo;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. The attach step below needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_video_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up layout, short_ex_detail, tv_info and webView in that order. If short_ex_detail is
   * missing, the remaining two are not searched for and the message names short_ex_detail.
   */
  @NonNull
  public static VideoDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its ID.
    int id;
    missingId: {
      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.short_ex_detail;
      TextView shortExDetail = ViewBindings.findChildViewById(rootView, id);
      if (shortExDetail == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all four lookups succeed.
      return new VideoDetailBinding((ConstraintLayout) rootView, layout, shortExDetail, tvInfo,
          webView);
    }
    // id holds the failed lookup's ID, and its resource name forms the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
