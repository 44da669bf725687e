/*
 * Day codes: single weekdays alongside grouped codes such as ANY and WORK_DAY.
 */
package com.norvino.smartsky.models.navdata.aeronautical.properties

enum class DayCode {
    ANY,
    WORK_DAY,
    MON,
    TUE,
    WED,
    THU,
    FRI,
    SAT,
    SUN,
    BEF_HOL,
    HOL
}
