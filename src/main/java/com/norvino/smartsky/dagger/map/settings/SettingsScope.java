/*
 * Scope annotation, kept at runtime, that ties bindings marked with it to the lifetime of a
 * SettingsComponent instance.
 */
package com.norvino.smartsky.dagger.map.settings;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface SettingsScope {
}
