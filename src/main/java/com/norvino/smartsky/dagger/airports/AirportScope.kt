/*
 * Declares a Dagger scope annotation, kept at runtime, for airport-level bindings.
 */
package com.norvino.smartsky.dagger.airports

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class AirportScope
