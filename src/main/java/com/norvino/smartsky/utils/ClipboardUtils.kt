package com.norvino.smartsky.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

object ClipboardUtils {

    private const val CLIP_LABEL = "text"

    /**
     * Puts the text on the clipboard as plain text. Without a context nothing happens.
     */
    @JvmStatic
    fun copy(context: Context?, text: String) {
        val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
        clipboard.setPrimaryClip(ClipData.newPlainText(CLIP_LABEL, text))
    }

    /**
     * The text of the clipboard's first item, or null when there is no context, no clip, or the
     * text is empty.
     */
    @JvmStatic
    fun paste(context: Context?): String? {
        val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return null
        val clip = clipboard.primaryClip ?: return null
        if (clip.itemCount == 0) return null
        val text = clip.getItemAt(0).coerceToText(context).toString()
        return text.ifEmpty { null }
    }
}
