/*
 * Thrown when a required field is null, naming that field.
 */
package com.norvino.smartsky.database.sqlite.aeronautical

class RequiredFieldException(fieldName: String) : Exception("Field $fieldName is required")
