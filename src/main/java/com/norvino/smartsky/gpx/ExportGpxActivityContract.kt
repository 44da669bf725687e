package com.norvino.smartsky.gpx

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract

/**
 * Asks the system to create a GPX document; the input is the suggested file name. The result is
 * the new document's Uri, or null when the user cancels.
 */
class ExportGpxActivityContract : ActivityResultContract<String, Uri?>() {

    override fun createIntent(context: Context, input: String): Intent {
        return Intent(Intent.ACTION_CREATE_DOCUMENT)
            .addCategory(Intent.CATEGORY_OPENABLE)
            .setType(GPX_MIME_TYPE)
            .putExtra(Intent.EXTRA_TITLE, input)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Uri? {
        return if (resultCode == Activity.RESULT_OK) intent?.data else null
    }

    companion object {
        const val GPX_MIME_TYPE = "application/gpx+xml"
    }
}
