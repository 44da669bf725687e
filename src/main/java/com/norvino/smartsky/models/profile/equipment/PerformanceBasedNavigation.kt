/*
 * Enumerates performance-based navigation capability codes, which Equipment holds as a list.
 */
package com.norvino.smartsky.models.profile.equipment

enum class PerformanceBasedNavigation {
    A1,  //        RNAV 10 (RNP 10)
    B1,
    B2,
    B3,
    B4,
    B5,
    C1,
    C2,
    C3,
    C4,
    D1,
    D2,
    D3,
    D4,
    L1,
    O1,
    O2,
    O3,
    O4,
    S1,
    S2,
    T1,
    T2;
}
