package com.norvino.smartsky.models.profile.equipment

/**
 * Digit suffixes such as E1–E3, J1–J7, M1–M3 and P1–P3 split one letter into variants. Declaration
 * order fixes ordinals and values() order.
 */
enum class AircraftNavaid {
    N,
    S,  //        Standard letter code
    A,
    B,
    C,  //        LORAN C
    D,  //        DME
    E1,
    E2,
    E3,
    F,  //        ADF
    G,  //        GNSS
    H,
    I,
    J1, //        CPDLC (ATN VDL Mode 2)
    J2, //        CPDLC (FANS 1/A HFDL)
    J3, //        CPDLC (FANS 1/A VDL Mode A)
    J4, //        CPDLC (FANS 1/A VDL Mode 2)
    J5, //        CPDLC (FANS 1/A SATCOM - INMARSAT)
    J6, //        CPDLC (FANS 1/A SATCOM - MTSAT)
    J7, //        CPDLC (FANS 1/A SATCOM - Iridium)
    K,  //        MLS
    L,  //        ILS
    M1, //        ATC RTF SATCOM (INMARSAT)
    M2, //        ATC RTF SATCOM (MTSAT)
    M3, //        ATC RTF (Iridium)
    O, //        VOR
    R, //        P-RNAV
    T, //        TACAN
    U, //        UHF RTF
    V, //        VHF RTF
    W, //        Significant RVSM
    X, //        MNPS / Std. vertical separation MNPS
    Y,
    Z,
    P1,
    P2,
    P3,
}
