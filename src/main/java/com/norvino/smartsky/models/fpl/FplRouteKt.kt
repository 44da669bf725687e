/*
 * Builds a new FplRoute by passing this route's items to the constructor, which rebuilds the
 * elements and legs, then copies the descriptive fields; flightMode is not carried over. The item
 * objects themselves are shared, and name is read through its getter, so a default name becomes an
 * explicit one.
 */
@file:JvmName("FplRouteKt")

package com.norvino.smartsky.models.fpl

import java.util.UUID

fun FplRoute.copy(): FplRoute {
  val copy = FplRoute(uuid, items)

  copy.name = name
  copy.description = description
  copy.estimatedTimeDeparture = estimatedTimeDeparture
  copy.fuelMax = fuelMax
  copy.fuelConsumption = fuelConsumption
  copy.isCompany = isCompany
  copy.isDeleted = isDeleted
  copy.updatedAt = updatedAt

  return copy
}

/**
 * Unlike copy, the result gets a fresh uuid and has isCompany cleared.
 */
fun FplRoute.copyModifiedCompany(): FplRoute {
  val copy = FplRoute(UUID.randomUUID().toString(), items)

  copy.name = name
  copy.description = description
  copy.estimatedTimeDeparture = estimatedTimeDeparture
  copy.fuelMax = fuelMax
  copy.fuelConsumption = fuelConsumption
  copy.isCompany = false
  copy.isDeleted = isDeleted
  copy.updatedAt = updatedAt

  return copy
}
