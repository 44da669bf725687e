/*
 * Pairs an identifier with a single time slice. The entity constructor keeps only the first slice
 * and throws if the entity's slice list is empty.
 */
package com.norvino.smartsky.models.procedures.utility

class AixmItem(
    val identifier: String,
    val timeSlice: AixmTimeSlice
) {
    constructor(entity: AixmItemEntity): this(
        entity.identifier,
        entity.timeSlice.first()
    )
}
