/*
 * Null-tolerant helpers for collections and lists: size tests, lookups by equals, wrapping objects
 * or arrays into lists, merging, and order-insensitive comparison. A null collection is mostly
 * treated as empty, and not-found results are NULL_INDEX or null. Wrapping one object, wrapping an
 * array, and wrapOrNull give immutable or fixed-size lists. mutableWrap always builds a new
 * ArrayList, and wrap of a collection copies into one except for null.
 */
package se.prinerex.android.prinerex.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class CollectionUtilities
{
   /**
    * Same value that List.indexOf returns when nothing is found, which replace and get rely on.
    */
   public static final int NULL_INDEX = -1;

   private CollectionUtilities()
   {
   }

   public static boolean hasContent(Collection<?> collection)
   {
      return collection != null && collection.isEmpty() == false;
   }

   public static boolean hasMultipleObjects(Collection<?> collection)
   {
      return CollectionUtilities.nullSafeSize(collection) > 1;
   }

   public static boolean hasOneObject(Collection<?> collection)
   {
      return CollectionUtilities.nullSafeSize(collection) == 1;
   }

   public static int nullSafeSize(Collection<?> collection)
   {
      return collection == null ? 0 : collection.size();
   }

   public static int nullSafeIndexOf(List<?> list, Object object)
   {
      // A null object returns NULL_INDEX without searching, even if the list holds null.
      if (CollectionUtilities.hasContent(list) == false || object == null)
         return NULL_INDEX;

      return list.indexOf(object);
   }

   public static boolean isIndexInBounds(Collection<?> collection, int index)
   {
      if (index < 0)
         return false;

      if (CollectionUtilities.hasContent(collection) == false)
         return false;

      return index < collection.size();
   }

   public static <T> T getOnlyObject(Collection<T> collection)
   {
      if (CollectionUtilities.hasOneObject(collection) == false)
         return null;

      return collection.iterator().next();
   }

   /**
    * Chosen over the Collection overload when the static type is a List, and reads index 0
    * directly.
    */
   public static <T> T getOnlyObject(List<T> list)
   {
      if (CollectionUtilities.hasOneObject(list) == false)
         return null;

      return list.get(0);
   }

   /**
    * Returns the first element that is not equal to object by the element's equals; null when the
    * collection is empty or every element equals it.
    */
   public static <T> T getOtherObject(Collection<T> collection, T object)
   {
      if (CollectionUtilities.hasContent(collection) == false)
         return null;

      for (T t : collection)
      {
         if (t.equals(object) == false)
            return t;
      }

      return null;
   }

   public static <T> void addUniqueObjects(Collection<T> collection, Collection<T> otherCollection)
   {
      if (collection == null || otherCollection == null)
         return;

      // The check runs against the growing collection, so repeats inside otherCollection are added
      // once: [a] with [a, b, b] becomes [a, b].
      for (T object : otherCollection)
      {
         if (collection.contains(object))
            continue;

         collection.add(object);
      }
   }

   public static <T> List<T> asList(Collection<T> collection)
   {
      if (collection == null)
      {
         return Collections.emptyList();
      }

      return new ArrayList<T>(collection);
   }

   public static <T> List<T> wrap(T object)
   {
      if (object == null)
         return Collections.emptyList();

      return Collections.singletonList(object);
   }

   public static <T> List<T> wrapOrNull(T object)
   {
      if (object == null)
         return null;

      return Collections.singletonList(object);
   }

   public static <T> List<T> mutableWrap(T object)
   {
      List<T> list = new ArrayList<T>();
      if (object != null)
         list.add(object);
      return list;
   }

   public static <T> List<T> wrap(T[] array)
   {
      if (array == null)
         return Collections.emptyList();

      // Arrays.asList is fixed-size and backed by the array, so set calls write through to it.
      return Arrays.asList(array);
   }

   public static <T> List<T> mutableWrap(T[] array)
   {
      // Copies the array, keeping null elements; a null array yields an empty ArrayList.
      List<T> list = new ArrayList<T>(ArrayUtilities.nullSafeCount(array));
      if (array != null)
      {
         for (T object : array)
            list.add(object);
      }
      return list;
   }

   public static <T> List<T> wrap(Collection<T> collection)
   {
      if (collection == null)
         return Collections.emptyList();

      return new ArrayList<T>(collection);
   }

   public static <T> T getFirstObject(List<T> list)
   {
      if (CollectionUtilities.hasContent(list) == false)
         return null;

      return list.get(0);
   }

   public static <T> T getLastObject(List<T> list)
   {
      if (CollectionUtilities.hasContent(list) == false)
         return null;

      return list.get(list.size() - 1);
   }

   /**
    * Finds an equal element by equals and stores object in its slot, returning that index;
    * NULL_INDEX when the list is empty or nothing matches.
    */
   public static <T> int replace(List<T> list, T object)
   {
      if (CollectionUtilities.hasContent(list) == false)
         return NULL_INDEX;

      int i = list.indexOf(object);
      if (i == NULL_INDEX)
         return NULL_INDEX;

      list.set(i, object);
      return i;
   }

   /**
    * Returns the instance held in the list that equals object, which may be a different instance
    * from object itself.
    */
   public static <T> T get(List<T> list, T object)
   {
      if (CollectionUtilities.hasContent(list) == false)
         return null;

      int i = list.indexOf(object);
      if (i == NULL_INDEX)
         return null;

      return list.get(i);
   }

   public static void remove(Collection<?> collection, Object object)
   {
      if (CollectionUtilities.hasContent(collection) == false)
         return;

      collection.remove(object);
   }

   /**
    * Keeps order and duplicates: first all of collection1, then all of collection2; a null input
    * adds nothing.
    */
   public static <T> List<T> merge(Collection<? extends T> collection1, Collection<? extends T> collection2)
   {
      List<T> mergedList = new ArrayList<T>(CollectionUtilities.nullSafeSize(collection1) + CollectionUtilities.nullSafeSize(collection2));

      if (collection1 != null)
         mergedList.addAll(collection1);
      if (collection2 != null)
         mergedList.addAll(collection2);
      return mergedList;
   }

   public static <T> boolean equals(Collection<T> collection1, Collection<T> collection2)
   {
      return CollectionUtilities.equals(collection1, collection2, null);
   }

   /**
    * Order is ignored: after a size check, each element of collection1 only needs some match in
    * collection2, tested by predicate when given and otherwise by equals. Matches are not used up,
    * so [a, a, b] and [a, b, b] compare equal. Two nulls compare equal; one null does not.
    */
   public static <T> boolean equals(Collection<? extends T> collection1, Collection<? extends T> collection2, IEqualityPredicate<T> predicate)
   {
      if (collection1 == null)
         return collection2 == null;

      if (collection2 == null)
         return false;

      if (collection1.size() != collection2.size())
         return false;

      for (T e1 : collection1)
      {
         boolean foundEqualObject = false;
         for (T e2 : collection2)
         {
            boolean isEqualObject = predicate != null ? predicate.matches(e1, e2) : e1.equals(e2);
            if (isEqualObject)
            {
               foundEqualObject = true;
               break;
            }
         }

         if (foundEqualObject == false)
            return false;
      }

      return true;
   }
}
