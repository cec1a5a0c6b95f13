package se.prinerex.android.persistence;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * <p>
 * <b>An annotation for property methods which are introduced with a specific data version.</b>
 * <p>
 */
@Retention(RetentionPolicy.CLASS)
@Target(value = { ElementType.METHOD })
public @interface IntroducedInVersion {
  // The data version in which the annotated property first appears.
  int value();
}
