/*
 * Marks a task as cancelled by the user when it is passed to setCancel.
 */
package com.norvino.smartsky.services.download

class TaskCancelException(message: String) : Exception(message)
