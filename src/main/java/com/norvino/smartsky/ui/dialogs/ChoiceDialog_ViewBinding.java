package com.norvino.smartsky.ui.dialogs;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.norvino.smartsky.R;

/**
 * Binds the views of ChoiceDialog. Every lookup is required and throws if the view is
 * missing or has another type.
 */
public final class ChoiceDialog_ViewBinding implements Unbinder {
  private ChoiceDialog target;

  public ChoiceDialog_ViewBinding(ChoiceDialog target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.choice_list, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChoiceDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
