/*
 * Declares one back-press callback that answers its caller with a Boolean.
 */
package com.norvino.smartsky.base

interface AndroidBaseRouter {
    fun handleBackPressed(): Boolean
}
