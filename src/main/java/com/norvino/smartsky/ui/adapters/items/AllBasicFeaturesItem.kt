/*
 * Fixed list row; its item id is always the constant 0.
 */
package com.norvino.smartsky.ui.adapters.items

import com.norvino.smartsky.R

class AllBasicFeaturesItem : ListItem {

    private val text = R.string.all_basic_features

    override fun getItemId(): Any = 0

}
