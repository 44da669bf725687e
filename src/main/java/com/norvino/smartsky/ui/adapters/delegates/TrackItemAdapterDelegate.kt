/*
 * Adapter delegate that claims Track items and fills each list row from one track. The holder's
 * view fields carry @BindView ids. bind writes both texts and sets all three click listeners on
 * every call, so a recycled row reports the track it now shows.
 */
package com.norvino.smartsky.ui.adapters.delegates

import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView

import butterknife.BindView

import com.norvino.smartsky.R
import com.norvino.smartsky.models.track.Track
import com.norvino.smartsky.models.units.LengthUnit
import com.norvino.smartsky.ui.adapters.base.BaseAdapterDelegate
import com.norvino.smartsky.ui.adapters.base.BaseViewHolder
import com.norvino.smartsky.utils.GeoUtils

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Recorded track: name, recording date and length in nautical miles. A row click selects the
 * track; the two buttons share and delete it.
 */
class TrackItemAdapterDelegate(
    private val onSelect: (Track) -> Unit,
    private val onShare: (Track) -> Unit,
    private val onDelete: (Track) -> Unit
) : BaseAdapterDelegate<Track>() {

    /**
     * One formatter, shared by every row this delegate binds, with its pattern applied in the
     * device's default locale.
     */
    private val dateFormat = SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault())

    override fun isForViewType(item: Any): Boolean = item is Track

    override fun onCreateViewHolder(parent: ViewGroup): BaseViewHolder<Track> = Holder(parent, R.layout.item_track)

    inner class Holder(parent: ViewGroup, layout: Int) : BaseViewHolder<Track>(parent, layout) {

        @BindView(R.id.name) lateinit var name: TextView
        @BindView(R.id.description) lateinit var description: TextView
        @BindView(R.id.share) lateinit var shareButton: ImageButton
        @BindView(R.id.deleteButton) lateinit var deleteButton: ImageButton

        override fun bind(item: Track) {
            name.text = item.name
            // The stored length is converted with LengthUnit.toNauticalMiles and always formatted
            // with LengthUnit.NM, so rows show nautical miles whatever unit the track holds.
            val length = GeoUtils.formatDistance(LengthUnit.toNauticalMiles(item.length), LengthUnit.NM, context)
            // The date and the formatted length are joined by a comma and a space.
            description.text = "${dateFormat.format(item.recordDate)}, $length"
            // The listeners capture this item, so they are replaced on each bind rather than set
            // once when the holder is created.
            itemView.setOnClickListener { onSelect(item) }
            shareButton.setOnClickListener { onShare(item) }
            deleteButton.setOnClickListener { onDelete(item) }
        }
    }
}
