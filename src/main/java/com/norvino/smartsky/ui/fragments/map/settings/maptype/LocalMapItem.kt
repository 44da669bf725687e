/*
 * Declares an empty class with no members or behavior.
 */
package com.norvino.smartsky.ui.fragments.map.settings.maptype

class LocalMapItem
