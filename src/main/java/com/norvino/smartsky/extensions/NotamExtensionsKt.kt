/*
 * Display helpers for a Notam: a title that joins series, number and year, a permanence flag for
 * estimated notices with no end date, and text with whitespace collapsed.
 */
package com.norvino.smartsky.extensions

import com.norvino.smartsky.models.notam.Notam

val Notam.title: String
    get() = "$series$number/$year"

val Notam.isPermanent: Boolean
    get() = endDate == null && estimated
val Notam.textFormatted: CharSequence
    get() {
        return this.text.trim().replace("(\n)|(\\s+)".toRegex(), " ")
    }
