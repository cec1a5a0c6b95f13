/*
 * Packs two 32-bit values into one long, with high in the upper half.
 */
package se.prinerex.android.prinerex.util;

public class BinaryUtilities
{
   private BinaryUtilities()
   {
   }

   public static long getCompoundLong(long high, long low)
   {
      return ((high & 0xFFFFFFFFL) << 32) | (low & 0xFFFFFFFFL);
   }
}
