/*
 * Supplies KG_H as the default consumption unit; the JvmName annotation fixes the class name Java
 * callers use.
 */
@file:JvmName("FuelConsumptionUnitKt")

package com.norvino.smartsky.models.profile.fuel

fun getDefaultFuelConsumptionUnit(): FuelConsumptionUnit = FuelConsumptionUnit.KG_H
