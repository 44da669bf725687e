/*
 * Opens a chooser to compose an email: it builds a mailto URI from the addresses, subject and
 * body, and shows a toast if starting the chooser throws.
 */
package com.norvino.smartsky.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast

import com.norvino.smartsky.R

import java.io.File

object EmailIntentChooserHelper {

    fun showEmailClientChooser(context: Context,
                               title: String? = null,
                               addresses: List<String>,
                               subject: String? = null,
                               text: String? = null,
                               attachmets: List<File>? = null) {

        val emailIntent = Intent(Intent.ACTION_SENDTO)
        emailIntent.type = "message/rfc822"

        // Recipients are joined with commas and not encoded, while subject and body are
        // URI-encoded. A null subject or text becomes an empty value, and subject "A b" gives
        // subject=A%20b.
        val mailUrl = String.format("mailto:%s?subject=%s&body=%s", addresses.joinToString(","), Uri.encode(subject ?: ""), Uri.encode(text ?: ""))

        emailIntent.data = Uri.parse(mailUrl)

        try {
            context.startActivity(
                    Intent.createChooser(
                            emailIntent,
                            title ?: "Send email"
                    )
            )
        } catch (ex: Exception) {
            // Any exception from startActivity is caught here, including the case where no
            // activity can handle the chooser.
            val err = context.getString(R.string.cant_send_email_intent_error)
            Toast.makeText(context, err, Toast.LENGTH_LONG).show()
        }
    }
}
