/*
 * Link text, its color and the action run when clicked.
 */
package com.norvino.smartsky.ui.adapters.items

class ExternalLink(
	val text: String,
	val color: Int,
	val onClickEvent: () -> Unit
)
