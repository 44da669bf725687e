/*
 * Fills the Holder's view fields by resource id as soon as the object is constructed. Each lookup
 * uses ButterKnife's required-view helpers, which throw if the id is missing or the view has the
 * wrong type. As a result, all seven fields are set once the constructor returns. unbind only
 * drops the stored holder reference and leaves the fields as they are.
 */
package com.norvino.smartsky.ui.adapters.delegates

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import butterknife.Unbinder
import butterknife.internal.Utils

import com.norvino.smartsky.R
import com.norvino.smartsky.ui.custom.RoundedCornersLayout
import android.view.ViewGroup

class `ItemMapAdapterDelegate$Holder_ViewBinding`(target: ItemMapAdapterDelegate.Holder, source: View) : Unbinder {
  private var target: ItemMapAdapterDelegate.Holder? = null

  init {
    this.target = target
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'",
        TextView::class.java)
    target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'",
        TextView::class.java)
    target.mapPreviewContainer = Utils.findRequiredViewAsType(source, R.id.mapPreviewContainer,
        "field 'mapPreviewContainer'", ViewGroup::class.java)
    target.mapImagePreview = Utils.findRequiredViewAsType(source, R.id.mapImagePreview,
        "field 'mapImagePreview'", ImageView::class.java)
    target.roundedCornersLayout = Utils.findRequiredViewAsType(source, R.id.roundedCornersLayout,
        "field 'roundedCornersLayout'", RoundedCornersLayout::class.java)
    target.checkboxImage = Utils.findRequiredViewAsType(source, R.id.checkboxImage,
        "field 'checkboxImage'", ImageView::class.java)
    // tintView is declared as a plain View, so no type check is needed.
    target.tintView = Utils.findRequiredView(source, R.id.tintView, "field 'tintView'")
  }

  override fun unbind() {
    // A second call finds the reference already null and throws.
    this.target ?: throw IllegalStateException("Bindings already cleared.")
    this.target = null
  }
}
