/*
 * Binds the seek bar row holder: the constructor finds the title, the value text under the state
 * id and the seek bar under the progress id, and unbind sets the three fields to null.
 */
package com.norvino.smartsky.ui.adapters.delegates;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.norvino.smartsky.R;

/**
 * Binds the views of SeekBarItemDelegate.Holder. Every lookup is required and throws if the view is
 * missing or has another type.
 */
public final class SeekBarItemDelegate$Holder_ViewBinding implements Unbinder {
  private SeekBarItemDelegate.Holder target;

  public SeekBarItemDelegate$Holder_ViewBinding(SeekBarItemDelegate.Holder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.value = Utils.findRequiredViewAsType(source, R.id.state, "field 'value'", TextView.class);
    // The view under progress must be a SeekBar, or the lookup throws.
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'seekBar'", SeekBar.class);
  }

  @Override
  public void unbind() {
    SeekBarItemDelegate.Holder target = this.target;
    // Only the first unbind succeeds; after it, the null target makes any further call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.value = null;
    target.seekBar = null;
  }
}
