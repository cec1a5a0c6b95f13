/*
 * Null-tolerant helpers for object arrays: size tests, bounds-checked access, identity and
 * equality searches, in-place reversal, and copies that add one element. A null array mostly acts
 * as an empty one, through nullSafeCount or hasContent. prepend and append instead return null for
 * a null array.
 */
package se.prinerex.android.prinerex.util;

import java.util.Arrays;

public class ArrayUtilities
{
   /**
    * Sentinel for "no index"; indexOfShallow returns it.
    */
   public static final int NULL_INDEX = -1;

   private ArrayUtilities()
   {
   }

   public static boolean hasContent(Object[] array)
   {
      return ArrayUtilities.nullSafeCount(array) > 0;
   }

   public static boolean hasMultipleObjects(Object[] array)
   {
      return ArrayUtilities.nullSafeCount(array) > 1;
   }

   public static boolean hasOneObject(Object[] array)
   {
      return ArrayUtilities.nullSafeCount(array) == 1;
   }

   public static int nullSafeCount(Object[] array)
   {
      return array == null ? 0 : array.length;
   }

   public static int nonNullCount(Object[] array)
   {
      // Example: {a, null, b} counts 2.
      if (ArrayUtilities.hasContent(array) == false)
      {
         return 0;
      }

      int count = 0;
      for (Object object : array)
      {
         if (object != null)
            count++;
      }
      return count;
   }

   /**
    * Returns null for a null or empty array, and also when slot 0 holds null, so a null result
    * alone does not tell which case occurred.
    */
   public static <T> T getFirstObject(T[] array)
   {
      if (ArrayUtilities.hasContent(array) == false)
         return null;

      return array[0];
   }

   public static <T> T getLastObject(T[] array)
   {
      if (ArrayUtilities.hasContent(array) == false)
         return null;

      return array[array.length - 1];
   }

   public static <T> T safeSubscript(T[] array, int index)
   {
      if (ArrayUtilities.isIndexInBounds(array, index) == false)
         return null;

      return array[index];
   }

   /**
    * Clamps into [0, length - 1]: with length 3, -2 becomes 0 and 5 becomes 2. A null or empty
    * array also yields 0, which is not a valid index for it.
    */
   public static int clipIndex(Object[] array, int index)
   {
      if (index < 0)
         return 0;

      int nullSafeCount = ArrayUtilities.nullSafeCount(array);
      if (nullSafeCount == 0)
         return 0;

      if (index >= nullSafeCount)
         return nullSafeCount - 1;

      return index;
   }

   public static boolean isIndexInBounds(Object[] array, int index)
   {
      if (index < 0)
         return false;

      if (ArrayUtilities.hasContent(array) == false)
         return false;

      return index < array.length;
   }

   /**
    * Compares exact runtime classes, so a subclass instance counts as a different type; a null or
    * empty array returns true.
    */
   public static boolean isSingleTyped(Object[] array)
   {
      if (array == null)
         return true;

      Class<?> clazz = null;
      for (Object object : array)
      {
         if (clazz == null)
            clazz = object.getClass();
         else
         {
            if (object.getClass().equals(clazz) == false)
               return false;
         }
      }

      return true;
   }

   public static <T> T[] prepend(T[] array, T object)
   {
      if (array == null)
         return null;

      // Arrays.copyOf keeps the runtime component type, so storing an object not assignable to it
      // throws ArrayStoreException.
      @SuppressWarnings("unchecked")
      T[] newArray = (T[]) Arrays.copyOf(array, array.length + 1);
      // Every element then shifts one slot right: {a, b} plus x becomes {x, a, b}.
      newArray[0] = object;
      for (int i = 0; i < array.length; i++)
         newArray[i + 1] = array[i];

      return newArray;
   }

   public static <T> T[] append(T[] array, T object)
   {
      if (array == null)
         return null;

      @SuppressWarnings("unchecked")
      T[] newArray = (T[]) Arrays.copyOf(array, array.length + 1);
      // The copy already holds the originals in order, so only the new last slot is filled.
      newArray[newArray.length - 1] = object;

      return newArray;
   }

   /**
    * Reverses an array that is already in memory, thus changing all references. This is not a new array.
    *
    * @param array
    *           Array to reverse.
    */
   public static void reverse(Object[] array)
   {
      if (ArrayUtilities.hasMultipleObjects(array) == false)
         return;

      // Swaps mirror pairs up to the midpoint; for length 5, mid is 2, so 0 swaps with 4 and 1
      // with 3 while index 2 stays.
      int mid = array.length / 2;
      int last = array.length - 1;
      for (int i = 0; i < mid; i++)
      {
         Object obj = array[i];
         array[i] = array[last - i];
         array[last - i] = obj;
      }
   }

   /**
    * Check to see if an array is not null and does contain a specific object.
    *
    * @param array
    *           The array to search.
    * @param object
    *           The object to search for.
    */
   public static boolean containsShallow(Object[] array, Object object)
   {
      if (array == null)
         return false;

      for (Object obj : array)
      {
         // Identity comparison, so an equal but distinct object is not found.
         if (obj == object)
            return true;
      }
      return false;
   }

   public static int indexOfShallow(Object[] array, Object object, int fromIndex)
   {
      if (array == null)
         return NULL_INDEX;

      // A fromIndex at or past the end returns NULL_INDEX without searching.
      for (int i = fromIndex; i < array.length; i++)
      {
         Object obj = array[i];
         if (obj == object)
            return i;
      }
      return NULL_INDEX;
   }

   public static <T> boolean contains(T[] array, T object)
   {
      if (array == null)
         return false;

      // A null object returns false even if the array holds nulls, and null slots are skipped so
      // equals is never called on null.
      if (object == null)
         return false;

      for (T item : array)
      {
         if (item == null)
            continue;

         if (item.equals(object))
            return true;
      }

      return false;
   }
}
