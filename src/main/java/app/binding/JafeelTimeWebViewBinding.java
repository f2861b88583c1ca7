/*
 * Binds the Jafeel time web view screen: a ConstraintLayout holding an ad container, a progress
 * bar and a WebView. inflate creates the tree from the layout and defers to bind. bind finds the
 * three children by ID in the order ad container, progress bar, WebView, and returns a holder of
 * final references to them and the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydatia.classic.free.R;

/**
 * Holds the ad container, progress bar and WebView of R.layout.activity_jafeel_time_web_view.
 */
public final class JafeelTimeWebViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView webView;

  private JafeelTimeWebViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull ProgressBar progressBar,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.progressBar = progressBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JafeelTimeWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only lends layout params during inflation. The root is added to it only when
   * attachToParent is true, and then parent must not be null.
   */
  @NonNull
  public static JafeelTimeWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate with attachToParent false returns the inflated root itself; with true it would
    // return the parent, which bind could not use.
    View root = inflater.inflate(R.layout.activity_jafeel_time_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The three lookups run in a fixed order, and the first null one aborts. A root other than a
   * ConstraintLayout throws ClassCastException.
   */
  @NonNull
  public static JafeelTimeWebViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its ID.
    int id;
    missingId: {
      id = R.id.ad_view_container;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // This ID is spelled webView in camel case, unlike the snake_case IDs above, so the layout
      // must keep that exact spelling for R.id.webView to resolve.
      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new JafeelTimeWebViewBinding((ConstraintLayout) rootView, adViewContainer, progressBar,
          webView);
    }
    // id still holds the failed lookup's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
