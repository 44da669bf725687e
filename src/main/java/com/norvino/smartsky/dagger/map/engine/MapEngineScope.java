/*
 * A javax.inject scope annotation, kept at runtime, for marking bindings and components.
 */
package com.norvino.smartsky.dagger.map.engine;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface MapEngineScope {
}
