/*
 * Bundles survival equipment; unlike Equipment, every field here is non-null.
 */
package com.norvino.smartsky.models.profile.equipment

class RescueEquipment (
    val lifeJackets: List<LifeJacket>,
    val radios: List<RescueRadios>,
    val kits: List<RescueKit>,
    val dinghies: DinghiesInfo,
    val remark: String
)
