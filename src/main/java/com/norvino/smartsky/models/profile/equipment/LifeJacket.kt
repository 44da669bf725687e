package com.norvino.smartsky.models.profile.equipment

/**
 * Each constant names one feature; a list may hold several.
 */
enum class LifeJacket {
    F,  //        Fluorescent
    L,  //        Lights operational on life jackets
    U,  //        UHF
    V;  //        VHF
}
