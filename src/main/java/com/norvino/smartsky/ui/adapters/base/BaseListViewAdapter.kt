/*
 * Base ListView adapter over a replaceable list, which leaves row creation and binding to a
 * subclass's inner view holder. getView either asks the subclass for a new holder or takes the one
 * held in the recycled view's tag. It then binds the item at that position and returns the
 * holder's view. Each holder stores itself in its view's tag while it is constructed, which is
 * what lets getView cast the tag. The filter ignores its constraint, republishes the current list
 * unchanged and refreshes the views.
 */
package com.norvino.smartsky.ui.adapters.base

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable

import androidx.annotation.LayoutRes

import butterknife.ButterKnife

abstract class BaseListViewAdapter<T>(internal var data: List<T>) : BaseAdapter(), Filterable {

    protected abstract fun createViewHolder(parent: ViewGroup): BaseViewHolder

    override fun getItemId(position: Int) : Long = 0

    override fun getCount() = data.size

    public override fun getItem(position: Int) = data[position]

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val holder: BaseViewHolder
        if (convertView == null) {
            holder = createViewHolder(parent)
        } else {
            holder = convertView.tag as BaseListViewAdapter<T>.BaseViewHolder
        }
        // Binding runs for fresh and recycled holders alike, so a reused row never shows its
        // previous item's values.
        holder.bind(data[position])
        return holder.itemView
    }

    fun setData(data: List<T>) {
        // Only swaps the list reference; callers must call notifyDataSetChanged themselves, as
        // publishResults does.
        this.data = data
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val results = FilterResults()
                results.values = data
                return results
            }

            override fun publishResults(constraint: CharSequence?, filterResults: FilterResults) {
                setData(filterResults.values as List<T>)
                notifyDataSetChanged()
            }
        }
    }

    abstract inner class BaseViewHolder(val itemView: View) {

        init {
            ButterKnife.bind(this, itemView)
            itemView.tag = this
        }

        constructor(parent: ViewGroup, @LayoutRes layoutRes: Int) : this( LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)) {}

        protected val context: Context
            get() = itemView.context

        protected val resources: Resources
            get() = itemView.resources

        abstract fun bind(data: T)
    }
}
