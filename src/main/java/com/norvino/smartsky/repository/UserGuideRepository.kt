/*
 * Locates the guide PDF for the fixed current version and the newest versioned guide already
 * present in the user guide directory.
 */
package com.norvino.smartsky.repository

import com.norvino.smartsky.dagger.utils.FileUtils
import com.norvino.smartsky.models.GuideVersion
import java.io.File

class UserGuideRepository(fileUtils: FileUtils) {

    private var userGuideDir = File(fileUtils.getUserGuideDir())
    private var userGuideFile: File? = null
    private val currentVersion = "4.6.16"

    /**
     * The File is created once and cached; whether it exists on disk is not checked.
     */
    fun getActualUserGuide(): File {
        if (userGuideFile == null) {
            userGuideFile = File(userGuideDir, "$currentVersion.pdf")
        }
        return userGuideFile!!
    }

    fun getDownloadedUserGuide(): File? {
        val regex = Regex("\\d+.\\d{1,2}.\\d{1,2}.pdf")
        // listFiles returns null when the directory is missing or cannot be read, which leads to a
        // null result.
        val files = userGuideDir.listFiles { _, name -> regex.matches(name) }
        // Picks the guide whose file name sorts last
        return if (files != null && files.isNotEmpty()) files.asSequence().maxByOrNull { it.name } else null
    }

    fun getSourceGuideVersion(): GuideVersion {
        return GuideVersion(currentVersion, userGuideDir)
    }
}
