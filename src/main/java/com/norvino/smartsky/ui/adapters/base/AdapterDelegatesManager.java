package com.norvino.smartsky.ui.adapters.base;

import androidx.annotation.NonNull;

/**
 * The delegates manager the lists create: it takes items of any type, so it is made without type
 * arguments and fits any BaseDelegationAdapter.
 */
public class AdapterDelegatesManager extends TypedAdapterDelegatesManager<Object> {

    /**
     * Returns this manager, so delegates can be added in a chain. The order of the calls sets the
     * view types: the first delegate added gets view type 0.
     */
    @NonNull
    public AdapterDelegatesManager addDelegate(@NonNull AdapterDelegate<?, ?> delegate) {
        add(delegate);
        return this;
    }
}
