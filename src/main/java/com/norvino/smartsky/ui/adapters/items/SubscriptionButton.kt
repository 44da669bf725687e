/*
 * Holds a button label and the callback to run on click.
 */
package com.norvino.smartsky.ui.adapters.items

class SubscriptionButton(val text: String, val onClickEvent: () -> Unit)
