package se.prinerex.android.persistence;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Naming policy annotation.
 */
@Retention(RetentionPolicy.CLASS)
@Target(value = { ElementType.METHOD })
public @interface Naming {
  /**
   * Set to {@code true} if the name of the getter contains the word {@code has}.
   *
   * @return {@code false}
   */
  boolean has() default false;

  /**
   * Set to {@code true} if the name of the getter is not to be changed before used.
   *
   * @return {@code false}
   */
  boolean asIs() default false;
}
