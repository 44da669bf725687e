package com.norvino.smartsky.models.profile.equipment

/**
 * N marks no equipment, so a list holding N alongside other codes contradicts itself; nothing here
 * rejects that combination.
 */
enum class Surveillance {
    N,  //        No surveillance equipment carried or serviceable
    A,
    C,
    E,  //        Transponder mode S and extended squitter (ADS)
    H,
    I,  //        Transponder - Mode S with identification only
    L,  //        Transponder - Mode S and extended squitter (ADS) with elementary and enhanced capabilities
    P,
    S,  //        Transponder - Mode S
    X,  //        Transponder - Mode S without altitude encoding capability
    B1,
    B2,
    U1,
    U2,
    V1,
    V2,
    D1, //        ADS-C with FANS 1/A capabilities
    G1; //        ADS-C with ATN capabilities
}
