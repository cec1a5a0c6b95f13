/*
 * A method annotation carrying one string; with class retention it is recorded in class files.
 */
package se.prinerex.android.persistence;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(value = { ElementType.METHOD })
public @interface DefaultString {
  String value();
}
