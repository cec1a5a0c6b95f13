package se.prinerex.android.persistence;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * <b>An annotation for classes used as Persistent Data.</b>
 */
@Retention(RetentionPolicy.SOURCE)
@Target(value = { ElementType.TYPE })
public @interface PersistentData {

  /** Unique storage name to use. */
  String storageName() default "";

  /** The current version of the object graph */
  int version();

  /** {@code true} if the data class intends to change in the future, {@code false} if the data class might be seen as finalized. */
  boolean migratable() default false;
}
