/*
 * A callback that receives an installation task each time that task's data changes.
 */
package com.norvino.smartsky.models.loading

import com.norvino.smartsky.models.loading.download.InstallationTask

interface ServiceListener {
    fun dataChanged(task: InstallationTask)
}
