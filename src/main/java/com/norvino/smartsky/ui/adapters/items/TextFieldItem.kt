package com.norvino.smartsky.ui.adapters.items

import androidx.annotation.StringRes

/**
 * value is mutable and nullable. The listener receives the typed text, or null for a click.
 */
@Suppress("SameParameterValue")
class TextFieldItem(
    @StringRes val title: Int,
    var value: String?,
    val isRequired: Boolean = false,
    val unit: String? = null,
    val errorText: String? = null,
    val listener: ((String?) -> Unit)
)
