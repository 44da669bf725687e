/*
 * Returns the receiver when non-null, otherwise throws RequiredFieldException naming the field.
 */
@file:JvmName("RequiredFieldExceptionKt")

package com.norvino.smartsky.database.sqlite.aeronautical

fun <T : Any> T?.requireField(fieldName: String): T {
    return this ?: throw RequiredFieldException(fieldName)
}
