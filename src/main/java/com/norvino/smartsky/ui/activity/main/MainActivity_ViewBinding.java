/*
 * Connects MainActivity's four view fields to the views of its layout and clears them again. The
 * one-argument constructor searches the window's decor view, so the activity's content view must
 * already be set, or the first lookup throws. After unbind the fields are null, and the binding
 * cannot be used again.
 */
package com.norvino.smartsky.ui.activity.main;

import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.Toolbar;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.norvino.smartsky.R;

/**
 * Binds the views of MainActivity. Every lookup is required and throws if the view is
 * missing or has another type.
 */
public final class MainActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null here means the bindings have been cleared.
   */
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    // The decor view is the window's root, so it holds every view set through the activity's
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.bottomNavigationView = Utils.findRequiredViewAsType(source, R.id.bottomNavigationView, "field 'bottomNavigationView'", BottomNavigationView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.childContainer = Utils.findRequiredViewAsType(source, R.id.childContainer, "field 'childContainer'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    // A local copy is kept because the field is nulled before the views are cleared.
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomNavigationView = null;
    target.appBarLayout = null;
    target.toolbar = null;
    target.childContainer = null;
  }
}
