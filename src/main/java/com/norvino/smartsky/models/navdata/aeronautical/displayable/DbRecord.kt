/*
 * Pairs a record id with the table that stores that record.
 */
package com.norvino.smartsky.models.navdata.aeronautical.displayable

class DbRecord(
        val id: String,
        val table: DataBaseTable
)
