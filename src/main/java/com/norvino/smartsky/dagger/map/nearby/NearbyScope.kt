/*
 * Dagger scope for bindings created once per nearby subcomponent instance.
 */
package com.norvino.smartsky.dagger.map.nearby

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class NearbyScope
