/*
 * Dagger scope for route bindings created once per RouteComponent instance.
 */
package com.norvino.smartsky.dagger.map.route

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class RouteScope
