/*
 * Declares an exception with no message, used to interrupt a task.
 */
package com.norvino.smartsky.installManagers.managers

class TaskInterruptException : Exception()
