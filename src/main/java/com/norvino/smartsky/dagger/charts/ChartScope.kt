/*
 * Scope annotation marking bindings kept once per ChartsComponent instance.
 */
package com.norvino.smartsky.dagger.charts

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ChartScope
