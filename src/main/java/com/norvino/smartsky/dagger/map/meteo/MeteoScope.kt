/*
 * Dagger scope for bindings created once per meteo subcomponent instance.
 */
package com.norvino.smartsky.dagger.map.meteo

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class MeteoScope
