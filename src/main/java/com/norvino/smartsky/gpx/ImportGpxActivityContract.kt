package com.norvino.smartsky.gpx

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract

/**
 * Lets the user pick a GPX document to open. The input lists the MIME types to offer; empty offers
 * every file, because GPX files are often typed as plain XML or binary data, and the callers check
 * the file extension themselves. The result is the picked document's Uri, or null on cancel.
 */
class ImportGpxActivityContract : ActivityResultContract<Array<String>, Uri?>() {

    override fun createIntent(context: Context, input: Array<String>): Intent {
        return Intent(Intent.ACTION_OPEN_DOCUMENT)
            .addCategory(Intent.CATEGORY_OPENABLE)
            .setType("*/*")
            .apply { if (input.isNotEmpty()) putExtra(Intent.EXTRA_MIME_TYPES, input) }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Uri? {
        return if (resultCode == Activity.RESULT_OK) intent?.data else null
    }
}
