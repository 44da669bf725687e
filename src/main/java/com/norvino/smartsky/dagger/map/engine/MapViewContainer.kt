/*
 * Qualifier that tags the map fragment's root ViewGroup binding.
 */
package com.norvino.smartsky.dagger.map.engine

import javax.inject.Qualifier

import kotlin.annotation.AnnotationRetention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class MapViewContainer
