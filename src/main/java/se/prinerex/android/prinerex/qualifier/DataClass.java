/*
 * Runtime-retained injection qualifier for fields, parameters and methods whose Class value tells
 * apart several bindings of the same type.
 */
package se.prinerex.android.prinerex.qualifier;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.inject.Qualifier;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.PARAMETER, ElementType.METHOD})
@Qualifier
public @interface DataClass {

    public abstract Class<?> value();


}
