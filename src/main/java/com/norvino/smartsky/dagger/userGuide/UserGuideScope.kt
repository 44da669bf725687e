/*
 * Dagger scope annotation, kept at runtime, that ties bindings to the user guide subcomponent's
 * lifetime.
 */
package com.norvino.smartsky.dagger.userGuide

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class UserGuideScope
