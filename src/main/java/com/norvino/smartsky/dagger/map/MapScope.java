package com.norvino.smartsky.dagger.map;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * This is a Dagger scope annotation. By annotating the component and the
 * provides methods with a scope annotation, this signals that the component
 * "owns" the instances from the annotated provides methods, and will cache
 * those instances for its lifetime.
 */

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface MapScope {
}
