/*
 * Dagger scope annotation for bindings kept once per NavDataDownloadComponent instance.
 */
package com.norvino.smartsky.dagger.navdatadownload

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class NavDataDownloadScope
