/*
 * Scope annotation marking bindings kept once per MainComponent instance.
 */
package com.norvino.smartsky.dagger.main

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class MainScope
