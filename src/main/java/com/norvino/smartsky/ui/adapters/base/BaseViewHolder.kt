/*
 * RecyclerView holder base that binds its annotated view fields with ButterKnife as soon as it is
 * constructed. A secondary constructor inflates a layout resource against the parent without
 * attaching it.
 */
package com.norvino.smartsky.ui.adapters.base

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

import butterknife.ButterKnife

/**
 * A standard RecyclerView.ViewHolder that automatically binds
 * annotated view fields with ButterKnife.
 *
 * @param T model class type
 */
abstract class BaseViewHolder<T : Any?>(itemView: View) :
    RecyclerView.ViewHolder(itemView) {


    protected open fun onViewDetachedFromWindow() {}

    protected val context: Context
        get() = itemView.context

    protected val resources: Resources
        get() = itemView.resources

    init {
        ButterKnife.bind(this, itemView)
    }

    /**
     * Passing false for attachToRoot lets the parent's layout params apply while leaving it to
     * RecyclerView to add the view.
     */
    constructor(parent: ViewGroup, @LayoutRes layoutRes: Int) : this(
        LayoutInflater.from(parent.context).inflate(
            layoutRes,
            parent,
            false
        )
    )

    abstract fun bind(itemModel: T)
}
