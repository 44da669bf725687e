/*
 * Builds the contacts list items for a details screen from organisation authority data. Only the
 * first organisation is read. Each present kind of contact data, whether phones, emails, faxes,
 * AFTN addresses, organisation or address, adds a subsection header followed by its text rows. A
 * top Contacts section is put at the front only when at least one row was added.
 */
package com.norvino.smartsky.ui.fragments.map.info.details.presentation

import android.content.Context
import android.content.res.Resources

import com.norvino.smartsky.R
import com.norvino.smartsky.models.listitems.Section
import com.norvino.smartsky.models.navdata.aeronautical.properties.OrganisationAuthority
import com.norvino.smartsky.ui.adapters.items.ListItem

class ContactsUiModelProvider(private val context: Context) {

    private val resources: Resources get() = context.resources

    /**
     * An empty input list, or a first organisation with no usable data, yields an empty list, so
     * no bare Contacts header is shown.
     */
    fun get(organisations: List<OrganisationAuthority>): List<ListItem> {
        if (organisations.isEmpty()) return emptyList()

        val modelItems = mutableListOf<ListItem>()
        val item = organisations.first()

        // Phone
        item.phone?.filterNotNull()
            ?.ifEmpty { null }
            ?.let { phones ->
                modelItems.add(Subsection(R.string.phone))
                phones.forEach {
                    modelItems.add(SimpleTextItem(it))
                }
            }

        // Email
        item.email?.filterNotNull()
            ?.ifEmpty { null }
            ?.let { emails ->
                modelItems.add(Subsection(R.string.email))
                emails.forEach {
                    modelItems.add(SimpleTextItem(it))
                }
            }

        // Fax
        item.fax?.filterNotNull()
            ?.ifEmpty { null }
            ?.let { faxes ->
                modelItems.add(Subsection(R.string.fax))
                faxes.forEach {
                    modelItems.add(SimpleTextItem(it))
                }
            }

        // AFTN
        item.aftn?.filterNotNull()
            ?.takeIf(List<Any>::isNotEmpty)
            ?.let { aftnList ->
                modelItems.add(Subsection(R.string.aftn))
                aftnList.forEach {
                    modelItems.add(SimpleTextItem(it))
                }
            }

        // Organisation authority
        item.administration?.let { administration ->
            modelItems.add(Subsection(R.string.organisation))
            modelItems.add(SimpleTextItem(administration))
        }

        // Address
        item.address?.let { address ->
            modelItems.add(Subsection(R.string.address))
            modelItems.add(SimpleTextItem(address))
        }

        // The Contacts section is inserted at index 0, after the rows are built, so it heads the
        // whole list.
        return when {
            modelItems.isEmpty() -> emptyList()
            else -> modelItems.apply { add(0, Section(R.string.contacts)) }
        }
    }
}
