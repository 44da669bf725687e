/*
 * Binds the single features RecyclerView of a subscription page fragment from its root view and
 * releases it on unbind. A missing id or a view that is not a RecyclerView throws at bind time,
 * and unbind throws if the binding was already cleared.
 */
package com.norvino.smartsky.ui.dialogs.subscription;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvino.smartsky.R;

public final class SubscriptionPageFragment_ViewBinding implements Unbinder {
  private SubscriptionPageFragment target;

  public SubscriptionPageFragment_ViewBinding(SubscriptionPageFragment target, View source) {
    this.target = target;

    target.featuresRecyclerView = Utils.findRequiredViewAsType(source, R.id.featuresRecyclerView, "field 'featuresRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SubscriptionPageFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling the stored target first makes a repeated unbind fail the check above.
    this.target = null;

    target.featuresRecyclerView = null;
  }
}
