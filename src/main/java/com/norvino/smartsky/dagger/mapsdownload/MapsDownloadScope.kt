/*
 * Scope annotation that gives one instance per MapsDownloadComponent of each binding it marks.
 */
package com.norvino.smartsky.dagger.mapsdownload

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class MapsDownloadScope
