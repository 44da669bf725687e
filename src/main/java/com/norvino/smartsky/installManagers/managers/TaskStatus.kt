/*
 * Lists the statuses a task can report, from waiting to canceled.
 */
package com.norvino.smartsky.installManagers.managers

enum class TaskStatus {
    WAITING,
    IN_PROGRESS,
    COMPLETE,
    ERROR,
    CANCELED
}
