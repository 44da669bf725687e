/*
 * Twenty special-handling constants with NONE first, which gives NONE ordinal 0.
 */
package com.norvino.smartsky.models.profile

enum class SpecialHandling {
    NONE, ALTRV, ATFMX, FFR, FLTCLK, HAZMAT,
    HEAD, HOSP, HUM, MARSA, MEDEVAC, NONRVSM,
    SAR, STATE, PKR, K, SH_08, SH_09, SH_23, SH_24
}
