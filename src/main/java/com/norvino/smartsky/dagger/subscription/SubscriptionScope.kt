/*
 * Dagger scope annotation for bindings kept once per SubscriptionComponent instance.
 */
package com.norvino.smartsky.dagger.subscription

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class SubscriptionScope
