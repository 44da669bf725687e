/*
 * Binds BrowserFragment's webView and progressBar to views looked up by id in a layout, and clears
 * them again on unbind. The constructor throws if either view is missing or of the wrong type.
 * unbind works once; a second call throws IllegalStateException because target is already null.
 */
package com.norvino.smartsky.ui.fragments.bai;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvino.smartsky.R;

public class BrowserFragment_ViewBinding implements Unbinder {
  private BrowserFragment target;

  public BrowserFragment_ViewBinding(BrowserFragment target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.browser_web_view, "field 'webView'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.browser_progress, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    BrowserFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.progressBar = null;
  }
}
