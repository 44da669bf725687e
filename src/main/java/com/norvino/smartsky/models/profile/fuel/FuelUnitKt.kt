/*
 * Supplies KG as the default fuel unit, callable from Java through FuelUnitKt.
 */
@file:JvmName("FuelUnitKt")

package com.norvino.smartsky.models.profile.fuel

fun getDefaultFuelUnit(): FuelUnit = FuelUnit.KG
