/*
 * Attaches a boolean value to methods; CLASS retention keeps it in class files but out of runtime
 * reflection.
 */
package se.prinerex.android.persistence;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD})
public @interface DefaultBoolean
{
    public boolean value();
}
