/*
 * Connects HelpFragment to its layout. The constructor looks up three views by id and stores them
 * in the fragment's fields, then attaches click handlers to three more views that call the
 * fragment's methods. The phone and email views also get long-click handlers that pass the clicked
 * view on as a TextView. The clickable views are kept in fields so that unbind can detach their
 * listeners and drop every reference; after that the binding can't be used again.
 */
package com.norvino.smartsky.ui.fragments.menu.guide;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvino.smartsky.R;

public final class HelpFragment_ViewBinding implements Unbinder {
  private HelpFragment target;

  private View view7f0a03be;

  private View view7f0a0286;

  private View view7f0a0150;

  public HelpFragment_ViewBinding(final HelpFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing from source or the view has another
    // type, and the quoted text names the field in that error.
    target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
    target.downloadButton = Utils.findRequiredViewAsType(source, R.id.downloadButton, "field 'downloadButton'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.user_guide_item, "method 'onUserGuidItemClick$app_release'");
    view7f0a03be = view;
    // DebouncingOnClickListener drops extra clicks that land before the main thread has moved past
    // the current one, so a quick double tap calls the guide handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserGuidItemClick$app_release();
      }
    });
    view = Utils.findRequiredView(source, R.id.phone, "method 'onPhoneClick$app_release' and method 'onPhoneLongClick$app_release'");
    view7f0a0286 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam turns the clicked View into a TextView. If the phone view is some other type,
        // it fails with the listener and method names in the message.
        target.onPhoneClick$app_release(Utils.castParam(p0, "doClick", 0, "onPhoneClick$app_release", 0, TextView.class));
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        target.onPhoneLongClick$app_release(Utils.castParam(p0, "onLongClick", 0, "onPhoneLongClick$app_release", 0, TextView.class));
        // Returning true marks the long press as handled, so Android does not also deliver a
        // normal click for the same press.
        return true;
      }
    });
    view = Utils.findRequiredView(source, R.id.email, "method 'onEmailClick$app_release' and method 'onEmailLongClick$app_release'");
    view7f0a0150 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEmailClick$app_release(Utils.castParam(p0, "doClick", 0, "onEmailClick$app_release", 0, TextView.class));
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        target.onEmailLongClick$app_release(Utils.castParam(p0, "onLongClick", 0, "onEmailLongClick$app_release", 0, TextView.class));
        return true;
      }
    });
  }

  @Override
  public void unbind() {
    HelpFragment target = this.target;
    // Clearing target before anything else makes a second unbind throw instead of nulling the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.state = null;
    target.progressBar = null;
    target.downloadButton = null;

    // The listeners are anonymous classes that capture the fragment. Removing them stops the views
    // from keeping the fragment reachable after unbind.
    view7f0a03be.setOnClickListener(null);
    view7f0a03be = null;
    view7f0a0286.setOnClickListener(null);
    view7f0a0286.setOnLongClickListener(null);
    view7f0a0286 = null;
    view7f0a0150.setOnClickListener(null);
    view7f0a0150.setOnLongClickListener(null);
    view7f0a0150 = null;
  }
}
