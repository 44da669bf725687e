/*
 * Maps a map box to the id of the store product that unlocks it, or null when no product is
 * linked.
 */
@file:JvmName("BuyMapRegionUseCaseKt")

package com.norvino.smartsky.domain.products.map

import com.norvino.smartsky.models.map.MapBox

val MapBox.linkedProductId: String?
    get() {
        // The IFR check runs first, so that one box gets the IFR product even if its district is
        // also listed; the type match ignores case, so "IFR" and "ifr" both count. Any other box
        // is matched by its district uuid, and a box with no district or an unlisted one gets
        // null.
        return if(type.equals("ifr", true) && uuid == "3e6367c3-640e-4e00-b5b5-368b86902550"){
            "russia.mapbox.ifr"
        }else when(district?.districtUuid){
            "8f9c8fd0-dfe7-44c3-8309-71629b2d9a1b" -> "russia.mapbox.central_district"
            "00785b2d-5a33-4f08-97e1-de566e5ab580" -> "russia.mapbox.far_eastern_district"
            "0af43b10-b9bd-442e-8a55-2752ba5580c9" -> "russia.mapbox.southern_district"
            "73bcef9a-cc91-48c1-bfd0-2e2894efc99d" -> "russia.mapbox.privolzhskiy_district"
            "bd49bd31-3870-4a23-ad19-f48d0252d4f6" -> "russia.mapbox.urals_district"
            "32c7fa04-c432-4d76-957a-7a782eceac20" -> "russia.mapbox.northwest_district"
            "5372b39f-2a2a-4007-9e97-47ae82a7474c" -> "russia.mapbox.siberian_district"
            else -> null
        }
    }
