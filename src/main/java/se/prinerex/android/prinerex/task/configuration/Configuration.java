/*
 * Qualifier annotation that marks the SharedPreferences binding holding configuration values; it
 * is allowed on fields, parameters and methods and kept at runtime.
 */
package se.prinerex.android.prinerex.task.configuration;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.inject.Qualifier;

@Qualifier
@Target({ ElementType.FIELD, ElementType.PARAMETER, ElementType.METHOD })
@Retention(RetentionPolicy.RUNTIME)
public @interface Configuration {
}
