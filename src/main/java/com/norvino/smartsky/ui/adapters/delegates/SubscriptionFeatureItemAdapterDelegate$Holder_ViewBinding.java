/*
 * Connects the subscription feature row holder to its name text view and icon image view. The
 * constructor finds both under the row's root by id, checks their classes and stores them in the
 * holder. unbind clears them and throws if called a second time.
 */
package com.norvino.smartsky.ui.adapters.delegates;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvino.smartsky.R;

public final class SubscriptionFeatureItemAdapterDelegate$Holder_ViewBinding implements Unbinder {
    private SubscriptionFeatureItemAdapterDelegate.Holder target;

    public SubscriptionFeatureItemAdapterDelegate$Holder_ViewBinding(
            SubscriptionFeatureItemAdapterDelegate.Holder target,
            View source) {
        // The holder is kept so unbind can later reach its fields.
        this.target = target;
        target.featureName = Utils.findRequiredViewAsType(
                source,
                R.id.featureName,
                "field 'featureName'",
                TextView.class);
        target.featureIcon = Utils.findRequiredViewAsType(
                source,
                R.id.featureIcon,
                "field 'featureIcon'",
                ImageView.class);
    }

    @Override
    public void unbind() {
        SubscriptionFeatureItemAdapterDelegate.Holder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.featureName = null;
        target.featureIcon = null;
    }
}
