/*
 * Binds the procedures kit fragment's toolbar, list and its two route buttons, add and delete,
 * from a root view, and clears the four fields on unbind.
 */
package com.norvino.smartsky.ui.fragments.route.procedure;

import android.view.View;
import android.widget.Button;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.norvino.smartsky.R;

/**
 * Binds the views of ProceduresKitFragment. Every lookup is required and throws if the view is
 * missing or has another type.
 */
public final class ProceduresKitFragment_ViewBinding implements Unbinder {
  private ProceduresKitFragment target;

  /**
   * If one of the later lookups throws, the fields set before it stay set, since each assignment
   * happens as soon as its view is found.
   */
  public ProceduresKitFragment_ViewBinding(ProceduresKitFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Both buttons are checked as Button, so a layout that changes either to another widget type
    // fails at bind time.
    target.addToRouteButton = Utils.findRequiredViewAsType(source, R.id.addToRouteButton, "field 'addToRouteButton'", Button.class);
    target.deleteFromRouteButton = Utils.findRequiredViewAsType(source, R.id.deleteFromRouteButton, "field 'deleteFromRouteButton'", Button.class);
  }

  @Override
  public void unbind() {
    ProceduresKitFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.addToRouteButton = null;
    target.deleteFromRouteButton = null;
  }
}
