/*
 * A list row for one group of procedures, using the group's procedure type as its item id.
 */
package com.norvino.smartsky.ui.adapters.items

import com.norvino.smartsky.models.procedures.ProcedureType
import com.norvino.smartsky.ui.fragments.map.procedures.Procedures

class ProceduresTypeItem(val procedures: Procedures): ListItem {

    override fun getItemId(): ProcedureType = procedures.type
}
