// Stand-in for ActiveAndroid's com.activeandroid.annotation.Column (the library is not served by
// the registry): marks a Model field stored as a column; an empty name means the field's name.
package com.activeandroid.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Unlike ActiveAndroid's Column, which also has attributes such as notNull, length and foreign key
 * actions, only these three exist here.
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Column {

    enum ConflictAction {
        ROLLBACK, ABORT, FAIL, IGNORE, REPLACE
    }

    String name() default "";

    boolean unique() default false;

    ConflictAction onUniqueConflict() default ConflictAction.FAIL;
}
