/*
 * Custom equality test; CollectionUtilities.equals uses it in place of equals.
 */
package se.prinerex.android.prinerex.util;

public interface IEqualityPredicate<T>
{
   boolean matches(T object1, T object2);
}
