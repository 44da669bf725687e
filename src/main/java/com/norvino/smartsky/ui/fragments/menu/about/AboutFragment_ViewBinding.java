/*
 * Fills the about fragment's three text fields from a root view and clears them again on unbind,
 * so the fragment holds no views after that.
 */
package com.norvino.smartsky.ui.fragments.menu.about;

import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.norvino.smartsky.R;

/**
 * Binds the views of AboutFragment. Every lookup is required and throws if the view is
 * missing or has another type.
 */
public final class AboutFragment_ViewBinding implements Unbinder {
  private AboutFragment target;

  /**
   * Lookups run in field order; if one is missing, the constructor stops there and the fields
   * before it are already set.
   */
  public AboutFragment_ViewBinding(AboutFragment target, View source) {
    this.target = target;

    target.buildVersion = Utils.findRequiredViewAsType(source, R.id.build_version, "field 'buildVersion'", TextView.class);
    target.buildDate = Utils.findRequiredViewAsType(source, R.id.build_date, "field 'buildDate'", TextView.class);
    target.copyright = Utils.findRequiredViewAsType(source, R.id.copyright, "field 'copyright'", TextView.class);
  }

  @Override
  public void unbind() {
    AboutFragment target = this.target;
    // this.target is cleared before the fields, so a repeat unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buildVersion = null;
    target.buildDate = null;
    target.copyright = null;
  }
}
