package com.norvino.smartsky.ui.custom.notam;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.norvino.smartsky.R;

/**
 * Binds the views of NotamLabel. Every lookup is required and throws if the view is
 * missing or has another type.
 */
public final class NotamLabel_ViewBinding implements Unbinder {
  private NotamLabel target;

  public NotamLabel_ViewBinding(NotamLabel target) {
    this(target, target);
  }

  public NotamLabel_ViewBinding(NotamLabel target, View source) {
    this.target = target;

    target.notamTextView = Utils.findRequiredViewAsType(source, R.id.notamTextView, "field 'notamTextView'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ViewGroup.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.refreshButton = Utils.findRequiredViewAsType(source, R.id.refreshButton, "field 'refreshButton'", ImageButton.class);
  }

  @Override
  public void unbind() {
    NotamLabel target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.notamTextView = null;
    target.container = null;
    target.progressBar = null;
    target.refreshButton = null;
  }
}
