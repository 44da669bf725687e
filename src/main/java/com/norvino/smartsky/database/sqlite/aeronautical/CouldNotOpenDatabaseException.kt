/*
 * Wraps a failure to open a named database and keeps its cause.
 */
package com.norvino.smartsky.database.sqlite.aeronautical

class CouldNotOpenDatabaseException(databaseName: String, cause: Throwable) :
    Exception("Could not open database: $databaseName", cause)
