/*
 * Renders NotamItem entries in a list: the delegate claims any NotamItem, inflates item_notam, and
 * its Holder fills one card with the title, aim, coloured tags, schedule and collapsible body
 * text. Tags whose colour never changes are tinted once, when a holder is created. Everything that
 * depends on the notam is set again in bind, because holders are reused for different items.
 * Expansion state lives in NotamItem.isExpanded, and a tap on the text only passes the item and
 * its position to the constructor callback. The text changes only if that state is toggled and the
 * row is bound again.
 */
package com.norvino.smartsky.ui.adapters.delegates

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.TextAppearanceSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import butterknife.BindView

import com.norvino.smartsky.R
import com.norvino.smartsky.extensions.textFormatted
import com.norvino.smartsky.extensions.title
import com.norvino.smartsky.extensions.isPermanent
import com.norvino.smartsky.extensions.android.getColorCompat
import com.norvino.smartsky.extensions.android.setTintCompat
import com.norvino.smartsky.models.FlightRules
import com.norvino.smartsky.models.notam.Notam
import com.norvino.smartsky.models.notam.NotamPurpose
import com.norvino.smartsky.models.notam.NotamSphere
import com.norvino.smartsky.ui.adapters.base.BaseAdapterDelegate
import com.norvino.smartsky.ui.adapters.base.BaseViewHolder
import com.norvino.smartsky.ui.adapters.items.NotamItem
import com.norvino.smartsky.ui.custom.EllipsizeTextView
import com.norvino.smartsky.utils.TimeUtils

import java.text.SimpleDateFormat
import java.util.Locale

class NotamAdapterDelegate(
        val expandNotamTextClickListener: (NotamItem, Int) -> Unit
) : BaseAdapterDelegate<NotamItem>() {

    /**
     * Shared by every holder of this delegate. Dates are always shown in UTC whatever the device
     * zone, as day, abbreviated month name in the default locale, year, then hours and minutes
     * with a literal UTC suffix.
     */
    private val scheduleDateFormat = SimpleDateFormat("dd MMM y HH:mm 'UTC'", Locale.getDefault()).apply {
        timeZone = TimeUtils.utcTimeZone
    }

    override fun onCreateViewHolder(parent: ViewGroup): BaseViewHolder<NotamItem> {
        return Holder(parent, R.layout.item_notam)
    }

    override fun isForViewType(item: Any): Boolean {
        return item is NotamItem
    }

    inner class Holder(parent: ViewGroup, itemLayoutId: Int) : BaseViewHolder<NotamItem>(parent, itemLayoutId) {
        @BindView(R.id.sphereTag)
        lateinit var sphereTag: TextView

        @BindView(R.id.purposeTag)
        lateinit var purposeTag: TextView

        @BindView(R.id.ifrTag)
        lateinit var ifrTag: TextView

        @BindView(R.id.vfrTag)
        lateinit var vfrTag: TextView

        @BindView(R.id.notamTitle)
        lateinit var notamTitle: TextView

        @BindView(R.id.notamAim)
        lateinit var notamAim: TextView

        @BindView(R.id.notamSchedule)
        lateinit var notamSchedule: TextView

        @BindView(R.id.notamText)
        lateinit var notamText: EllipsizeTextView

        /**
         * Only the tags with fixed colours are tinted here; the sphere tag is tinted per item in
         * setSphereTag. A view without a background is simply not tinted.
         */
        init {
            vfrTag.background?.let {
                val vfrColor = context.getColorCompat(R.color.vfrTagColor)
                it.setTintCompat(vfrColor)
            }

            ifrTag.background?.let {
                val ifrColor = context.getColorCompat(R.color.ifrTagColor)
                it.setTintCompat(ifrColor)
            }

            purposeTag.background?.let {
                val flightPurposeColor = context.getColorCompat(R.color.defaultTagColor)
                it.setTintCompat(flightPurposeColor)
            }
        }

        override fun bind(item: NotamItem) {
            val notam = item.notam

            // The listener is replaced on every bind so that it captures the current item, while
            // adapterPosition is read at click time. A collapsed text that fits without an
            // ellipsis ignores taps, since there is nothing more to show. Expanded text always
            // reports the tap so it can be collapsed.
            notamText.setOnClickListener { _ ->
                if (item.isExpanded || notamText.isEllipsized) {
                    expandNotamTextClickListener.invoke(item, adapterPosition)
                }
            }

            notamTitle.text = notam.title

            setAim(notam.aim)

            setSphereTag(notam.sphere)

            setFlightRulesTag(notam.traffic)

            setPurposeTag(notam.purpose)

            setTextState(item)

            setSchedule(notam)
        }


        /**
         * Warning takes priority over airport/heliport for the colour, so a list holding both gets
         * warningTagColor. The label joins the first letter of each enum name in list order, so
         * [WARNING, AIRPORT_HELIPORT] gives "WA".
         */
        private fun setSphereTag(sphere: List<NotamSphere>?) {
            if (sphere.isNullOrEmpty()) {
                sphereTag.visibility = View.GONE
            } else {
                val sphereTagColor = when {
                    sphere.contains(NotamSphere.WARNING) -> context.getColorCompat(R.color.warningTagColor)
                    sphere.contains(NotamSphere.AIRPORT_HELIPORT) -> context.getColorCompat(R.color.airportTagColor)
                    else -> context.getColorCompat(R.color.defaultTagColor)
                }
                sphereTag.background?.setTintCompat(sphereTagColor)
                sphereTag.text = sphere.joinToString("") { it.name.first().toString() }
                sphereTag.visibility = View.VISIBLE
            }
        }

        /**
         * INVISIBLE rather than GONE keeps the aim's space in the layout, so the rows stay aligned
         * when the aim is missing.
         */
        private fun setAim(aim: String?) {
            if (aim == null) {
                notamAim.visibility = View.INVISIBLE
            } else {
                notamAim.text = aim
                notamAim.visibility = View.VISIBLE
            }
        }

        private fun setFlightRulesTag(traffic: List<FlightRules>?) {
            // Both tags are hidden first so a reused holder does not keep the previous item's
            // tags. IFR shows the IFR tag and any other value shows the VFR tag, while a null or
            // empty list leaves both hidden.
            ifrTag.visibility = View.GONE
            vfrTag.visibility = View.GONE
            if (traffic != null) {
                traffic.forEach {
                    if (it == FlightRules.IFR) {
                        ifrTag.visibility = View.VISIBLE
                    } else {
                        vfrTag.visibility = View.VISIBLE
                    }
                }
            }
        }

        /**
         * Uses the same first-letter label as the sphere tag, but its colour was already fixed in
         * init.
         */
        private fun setPurposeTag(purpose: List<NotamPurpose>?) {
            if (purpose.isNullOrEmpty()) {
                purposeTag.visibility = View.GONE
            } else {
                purposeTag.text = purpose.joinToString("") { it.name.first().toString() }
                purposeTag.visibility = View.VISIBLE
            }
        }

        private fun setTextState(item: NotamItem) {
            if (item.isExpanded)
                setExpanded(notamText, item)
            else
                setCollapsed(notamText, item)
        }


        /**
         * Collapsed text is limited to three lines. EllipsizeTextView is given "…" followed by the
         * styled view-more label, and the spaces padding the label fall inside the styled span.
         */
        private fun setCollapsed(notamText: EllipsizeTextView, item: NotamItem) {
            val viewMoreActionText = " ${resources.getString(R.string.text_view_more_action)}   "

            val ellipsis = "…"

            val viewMoreSpannableString = SpannableString(viewMoreActionText).apply {
                setSpan(
                        TextAppearanceSpan(context, R.style.ViewMoreTextStyle),
                        0, length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            val viewMoreEllipsize = SpannableStringBuilder(ellipsis).append(viewMoreSpannableString)

            notamText.text = item.notam.textFormatted

            notamText.setEllipsizeText(viewMoreEllipsize, 0)

            notamText.maxLines = 3
        }

        /**
         * The styled view-less label goes on its own line after the full text. maxLines is lifted
         * here because the holder may still carry the three-line limit from a collapsed item.
         */
        private fun setExpanded(notamText: EllipsizeTextView, item: NotamItem) {
            val viewLessActionText = "\n${resources.getString(R.string.text_view_less_action)}"

            val viewLessSpannableString = SpannableString(viewLessActionText).apply {
                setSpan(
                        TextAppearanceSpan(context, R.style.ViewMoreTextStyle),
                        0, length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            notamText.text =
                    SpannableStringBuilder(item.notam.textFormatted).append(viewLessSpannableString)

            notamText.maxLines = Int.MAX_VALUE
        }

        /**
         * The schedule always has a From line. A permanent notam then adds Permanent even if it
         * has an end date. Otherwise an end date adds a To line, with an estimated marker when
         * notam.estimated is set. A non-permanent notam with no end date gets no second line.
         */
        private fun setSchedule(notam: Notam) {
            itemView.context?.let {
                val sb = StringBuilder().apply {
                    append(it.getString(R.string.from)).append(": ").append(scheduleDateFormat.format(notam.startDate))
                    val endDate = notam.endDate
                    if (notam.isPermanent) {
                        append("\n").append(it.getString(R.string.permanent))
                    } else if (endDate != null) {
                        val actuality = if (notam.estimated) " ${it.getString(R.string.estimated)}" else ""
                        append("\n").append(it.getString(R.string.to)).append(": ").append(scheduleDateFormat.format(endDate)).append(actuality)
                    }

                    // The reglament, if present, is always appended last as its own line.
                    notam.reglament?.let { reglament -> append("\n").append(it.getString(R.string.reglament)).append(": ").append(reglament) }
                }

                notamSchedule.text = sb
            }

        }
    }
}
