package com.norvino.smartsky.dagger.map.selection

import javax.inject.Scope

/**
 * Bindings with this scope are cached per RouteSelectionComponent; scope annotations need RUNTIME
 * retention.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class RouteSelectionScope
