/*
 * Marks methods with an annotation of SOURCE retention, which the compiler discards, so it never
 * reaches class files.
 */
package se.prinerex.android.persistence;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.METHOD})
public @interface AccessibleUnit
{
}
