/*
 * Scope annotation that gives one instance per MenuComponent of each binding it marks.
 */
package com.norvino.smartsky.dagger.menu

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class MenuScope
