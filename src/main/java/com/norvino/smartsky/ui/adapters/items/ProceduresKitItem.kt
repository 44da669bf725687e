/*
 * A list row for one procedure time slice, identified by that slice's name.
 */
package com.norvino.smartsky.ui.adapters.items

import com.norvino.smartsky.models.procedures.ProcedureTimeSlice

class ProceduresKitItem(val procedureTimeSlice: ProcedureTimeSlice) : ListItem {
    override fun getItemId(): Any = procedureTimeSlice.name
}
