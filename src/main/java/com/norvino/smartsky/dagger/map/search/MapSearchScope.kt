/*
 * Scope annotation that gives one instance per MapSearchComponent of each binding it marks.
 */
package com.norvino.smartsky.dagger.map.search

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class MapSearchScope
