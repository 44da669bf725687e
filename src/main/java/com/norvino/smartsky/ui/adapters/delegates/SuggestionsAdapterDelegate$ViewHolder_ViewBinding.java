/*
 * Binds the suggestion row holder: the constructor finds the icon image view and the icaoName text
 * view in the source view and stores them in the holder, and unbind nulls both fields after
 * dropping the stored target.
 */
package com.norvino.smartsky.ui.adapters.delegates;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.norvino.smartsky.R;

/**
 * Binds the views of SuggestionsAdapterDelegate.ViewHolder. Every lookup is required and throws if the view is
 * missing or has another type.
 */
public final class SuggestionsAdapterDelegate$ViewHolder_ViewBinding implements Unbinder {
  private SuggestionsAdapterDelegate.ViewHolder target;

  public SuggestionsAdapterDelegate$ViewHolder_ViewBinding(SuggestionsAdapterDelegate.ViewHolder target, View source) {
    this.target = target;

    target.iconImageView = Utils.findRequiredViewAsType(source, R.id.iconImageView, "field 'iconImageView'", ImageView.class);
    target.icaoName = Utils.findRequiredViewAsType(source, R.id.icaoName, "field 'icaoName'", TextView.class);
  }

  @Override
  public void unbind() {
    SuggestionsAdapterDelegate.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second unbind fails at the null check above
    // instead of clearing twice.
    this.target = null;

    target.iconImageView = null;
    target.icaoName = null;
  }
}
