/*
 * Enumerates airspace classifications as plain constants, so any lookup by name must match a
 * constant exactly.
 */
package com.norvino.smartsky.models.navdata.aeronautical.properties

enum class AirspaceType {
    FIR,
    UIR,
    MDP,
    VMDP,
    KDP,
    SECTOR,
    MET,
    TMA,
    CTA,
    CTB,
    CTC,
    CTR,
    ATZ,
    RESTRICTED,
    DANGEROUS,
    PROHIBITED,
    WARNING,
    ALERT,
    TRAINING,
    NOTAM
}
