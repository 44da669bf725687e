// Stands in for io.realm.annotations.PrimaryKey (Realm Java): marks the field by which copyToRealmOrUpdate/insertOrUpdate find a stored object.
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PrimaryKey {
}
