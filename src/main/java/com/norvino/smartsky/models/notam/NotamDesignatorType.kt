package com.norvino.smartsky.models.notam

/**
 * Designator kinds whose name is appended to form NotamSummary ids.
 */
enum class NotamDesignatorType {
    ARP,
    FIR
}
