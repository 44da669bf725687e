/*
 * Dagger scope annotation, kept at runtime, that ties bindings to one UserWayPointsComponent
 * instance.
 */
package com.norvino.smartsky.dagger.userwaypoints

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class UserWayPointsScope
