/*
 * Fills the eight view fields of the NOTAM row holder from the row's source view, and clears them
 * again in unbind. The constructor must run first. unbind reads the stored target, drops it, then
 * nulls each field, so the holder no longer keeps the views.
 */
package com.norvino.smartsky.ui.adapters.delegates;

import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.norvino.smartsky.R;
import com.norvino.smartsky.ui.custom.EllipsizeTextView;

/**
 * Binds the views of NotamAdapterDelegate.Holder. Every lookup is required and throws if the view is
 * missing or has another type.
 */
public final class NotamAdapterDelegate$Holder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; null once unbind has run.
   */
  private NotamAdapterDelegate.Holder target;

  public NotamAdapterDelegate$Holder_ViewBinding(NotamAdapterDelegate.Holder target, View source) {
    this.target = target;

    target.sphereTag = Utils.findRequiredViewAsType(source, R.id.sphereTag, "field 'sphereTag'", TextView.class);
    target.purposeTag = Utils.findRequiredViewAsType(source, R.id.purposeTag, "field 'purposeTag'", TextView.class);
    target.ifrTag = Utils.findRequiredViewAsType(source, R.id.ifrTag, "field 'ifrTag'", TextView.class);
    target.vfrTag = Utils.findRequiredViewAsType(source, R.id.vfrTag, "field 'vfrTag'", TextView.class);
    target.notamTitle = Utils.findRequiredViewAsType(source, R.id.notamTitle, "field 'notamTitle'", TextView.class);
    target.notamAim = Utils.findRequiredViewAsType(source, R.id.notamAim, "field 'notamAim'", TextView.class);
    target.notamSchedule = Utils.findRequiredViewAsType(source, R.id.notamSchedule, "field 'notamSchedule'", TextView.class);
    // notamText is looked up as EllipsizeTextView, so a layout that puts a plain TextView under
    // notamText fails here with an exception.
    target.notamText = Utils.findRequiredViewAsType(source, R.id.notamText, "field 'notamText'", EllipsizeTextView.class);
  }

  @Override
  public void unbind() {
    NotamAdapterDelegate.Holder target = this.target;
    // Calling unbind a second time finds the target already cleared and throws instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sphereTag = null;
    target.purposeTag = null;
    target.ifrTag = null;
    target.vfrTag = null;
    target.notamTitle = null;
    target.notamAim = null;
    target.notamSchedule = null;
    target.notamText = null;
  }
}
