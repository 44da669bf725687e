package com.norvino.smartsky.models.notam

/**
 * Purpose categories of a NOTAM, parcelled by constant name.
 */
enum class NotamPurpose {
    NOTIFICATION,
    BULLETIN,
    OPERATIONS,
    MIXED
}
