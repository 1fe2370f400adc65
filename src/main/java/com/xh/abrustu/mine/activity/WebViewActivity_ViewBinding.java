/*
 * Connects a WebViewActivity's web view, empty view, error text and title text to its fields, and
 * routes clicks on leftImage to the activity's onClick. The two-argument constructor looks up each
 * view by id under the given root and fails if any is missing. unbind reverses every assignment
 * and may run only once, because it clears target and a second call then throws.
 */
package com.xh.abrustu.mine.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  private View view7f0a0480;

  public WebViewActivity_ViewBinding(WebViewActivity target) {
    // The delegated constructor must run first, so this pair of markers wraps no work and the real
    // binding is timed under marker 306.
    this(target, target.getWindow().getDecorView());
    AppMethodBeat.i(303);
    AppMethodBeat.o(303);
  }

  public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
    AppMethodBeat.i(306);
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.emptyView = Utils.findRequiredView(source, R.id.emptyView, "field 'emptyView'");
    target.errorText = Utils.findRequiredViewAsType(source, R.id.errorText, "field 'errorText'", TextView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.leftImage, "method 'onClick'");
    view7f0a0480 = view;
    // The listener is debounced, so repeated taps in quick succession reach target.onClick only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        AppMethodBeat.i(302);
        target.onClick(clickedView);
        AppMethodBeat.o(302);
      }
    });
    AppMethodBeat.o(306);
  }

  @Override
  public void unbind() {
    AppMethodBeat.i(310);
    WebViewActivity target = this.target;
    if (target == null) {
      AppMethodBeat.o(310);
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.webView = null;
    target.emptyView = null;
    target.errorText = null;
    target.titleText = null;

    // The anonymous listener holds the activity, so clearing it stops the leftImage view from
    // keeping the activity alive.
    view7f0a0480.setOnClickListener(null);
    view7f0a0480 = null;
    AppMethodBeat.o(310);
  }
}
