/*
 * Marker injection qualifier, kept at runtime and placed on fields, parameters or methods, that
 * selects the binding marked Organization.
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
public @interface Organization {

}
