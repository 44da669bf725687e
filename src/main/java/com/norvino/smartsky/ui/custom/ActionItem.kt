/*
 * One action: resource IDs for its label and icon, plus a click callback.
 */
package com.norvino.smartsky.ui.custom

class ActionItem (val name:Int, val icon:Int, val clickListener: () ->Unit)
