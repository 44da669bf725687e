/*
 * Boolean setting keyed by type; name and id come from SettingsItem, while the checked state lives
 * here.
 */
package com.norvino.smartsky.ui.adapters.items

data class SwitchSetting(val type: Int, override var isChecked: Boolean) :
    SettingsItem<Boolean>(type), CheckableItem {
    override val name: Int
        get() = super<SettingsItem>.name
    override fun getItemId(): Any = super<SettingsItem>.getItemId()
}
