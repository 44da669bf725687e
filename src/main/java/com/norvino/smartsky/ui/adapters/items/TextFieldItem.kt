package com.norvino.smartsky.ui.adapters.items

import androidx.annotation.StringRes

/**
 * value is mutable and nullable, while the listener always receives a non-null String.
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
