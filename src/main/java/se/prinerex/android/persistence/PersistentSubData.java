package se.prinerex.android.persistence;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * <p>
 * <b>An annotation for classes used as Persistent Sub Data.</b>
 * <p>
 */
@Retention(RetentionPolicy.CLASS)
@Target(value = { ElementType.TYPE })
public @interface PersistentSubData {
  /** The current version of the object graph */
  int version();

  /** {@code true} if the annotated class is exposed outside its module. */
  boolean exposedOutsideModule() default false;

  // Raw Class array; defaults to no interfaces.
  Class[] implementedInterfaces() default {};
}
