/*
 * Reads and writes the binary bundle format: a 16-byte header (version int, CRC-32 long, body
 * length int) followed by a body. The body holds the resource count, the string region offset and
 * length, one record per resource, then the string region itself. read checks the header, loads
 * exactly the declared body, verifies its CRC and parses records through a cursor that shares one
 * string ByteBuffer. write sizes every record with getSize, writes the body after the reserved
 * header space and fills the header last, once the CRC is known. The getSize and write methods
 * must agree byte for byte.
 */
package se.prinerex.android.lucalization.data;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.zip.CRC32;

public final class ResourceBundleSerializer
{
  /**
   * Checked against the body length when reading and against header plus body when writing.
   */
  private static final int MAX_BUNDLE_SIZE         = 1024 * 1024 * 10;
  private static final int VERSION                 = 1;
  private static final int METADATA_SIZE           = 16;
  /**
   * Limits the number of extra read calls after a short first read, so a stream that keeps
   * returning zero bytes cannot loop forever.
   */
  private static final int MAX_BUFFER_READ_CYCLE_COUNT = 4096;
  
  private ResourceBundleSerializer()
  {
  }
  
  public static ResourceBundle read(File file) throws Exception
  {
    // The stream is closed by the finally block of the two-argument read.
    FileInputStream is = new FileInputStream(file);
    return ResourceBundleSerializer.read(file.getName(), is);
  }
  
  public static ResourceBundle read(String fileName, InputStream is) throws Exception
  {
    try
    {
      byte[]                   metadata = readMetadata(fileName, is);
      BufferedReadableCursor   cursor   = new BufferedReadableCursor(metadata);
      
      // The version int decides the byte order: if it isn't 1 in the default cursor, the reversed
      // cursor is tried, and every later read uses whichever one matched.
      if (cursor.readInt() != VERSION)
      {
        cursor = new ReversedBufferedReadableCursor(metadata);
        
        if (cursor.readInt() != VERSION)
        {
          throw new IOException("Unable to parse metadata of bundle file: " + fileName);
        }
      }
      
      long   crc        = cursor.readLong();
      int    bufferSize = cursor.readInt();
      byte[] buffer     = null;
      
      // Rejects oversized bodies before allocating the array for them.
      if (bufferSize > MAX_BUNDLE_SIZE)
      {
        throw new IOException("Specified bundle size is bigger than max size: " + MAX_BUNDLE_SIZE + ". Specified size: " + bufferSize + ". Bundle file: " + fileName);
      }
      
      buffer = new byte[bufferSize];
      
      drainStream(fileName, is, buffer);
      
      CRC32 crc32 = new CRC32();
      crc32.update(buffer, 0, bufferSize);
      
      long actualCrc = crc32.getValue();
      
      if (actualCrc != crc)
      {
        throw new IOException("CRC failed for bundle file: " + fileName + ". Expected: " + crc + ". Got: " + actualCrc);
      }
      
      // The body is parsed with the same cursor, so it is read in the byte order that the header
      // check selected.
      cursor.setBuffer(buffer);
      
      ResourceBundle b = readResourceBundle(cursor);
      
      // Any mismatch means records and string region don't exactly tile the body, for example when
      // the string region does not end the body.
      if (cursor.getOffset() != bufferSize)
      {
        throw new IOException("Did not consume the whole buffer when reading bundle file: " + fileName + ". Bundle size: " + bufferSize + ". Cursor offset: " + cursor.getOffset());
      }
      
      return b;
    }
    finally
    {
      if (is != null)
      {
        try
        {
          is.close();
        }
        catch (Exception ignore) {}
      }
    }
  }
  
  /**
   * A short first read is completed one byte at a time; a first read of zero or -1 bytes fails at
   * once.
   */
  private static byte[] readMetadata(String fileName, InputStream is) throws Exception
  {
    byte[] ret  = new byte[METADATA_SIZE];
    int    read = is.read(ret, 0, METADATA_SIZE);
    
    if (read != METADATA_SIZE)
    {
      if ((read < METADATA_SIZE) & (read > 0))
      {
        for (int i = read; i < METADATA_SIZE; ++i)
        {
          int b = is.read();
          
          if (b == -1)
          {
            throw new IOException("Unable to read metadata of bundle file: " + fileName);
          }
          
          ret[i] = (byte)b;
        }
      }
      else
      {
        throw new IOException("Unable to read metadata of bundle file: " + fileName);
      }
    }
    
    return ret;
  }
  
  /**
   * Fills the whole buffer or throws; end of stream before that is an error, not a short result.
   */
  private static void drainStream(String fileName, InputStream is, byte[] buffer) throws Exception
  {
    int read            = is.read(buffer, 0, buffer.length);
    int bufferReadCount = 0;
    
    if (read == -1)
    {
      throw new IOException("Unexpectedly reached end of bundle file: " + fileName);
    }
    
    if (read != buffer.length)
    {
      int idx      = read;
      int leftOver = buffer.length - read;
      
      while (leftOver > 0)
      {
        read = is.read(buffer, idx, leftOver);
        
        if (read == -1)
        {
          throw new IOException("Unexpectedly reached end of bundle file: " + fileName);
        }
        
        idx      += read;
        leftOver -= read;
        
        if (++bufferReadCount >= MAX_BUFFER_READ_CYCLE_COUNT)
        {
          throw new IOException("Exceeded number of allowed buffer read cycles for bundle file: " + fileName);
        }
      }
    }
  }
  
  private static ResourceBundle readResourceBundle(BufferedReadableCursor cursor) throws Exception
  {
    // Body layout: resource count, byte offset of the string region within the body, its length,
    // then the records.
    int  resourceCount = cursor.readInt();
    int  offset        = cursor.readInt();
    int  length        = cursor.readInt();
    
    byte[] data = cursor.getBuffer();
    
    // Every resource occupies at least one byte of the remaining buffer.
    if ((resourceCount < 0) || (resourceCount > data.length - cursor.getOffset()))
    {
      throw new IOException("Invalid resource count in bundle: " + resourceCount);
    }
    
    // Written as offset > data.length - length rather than offset + length > data.length so large
    // values cannot overflow the sum.
    if ((offset < 0) || (length < 0) || (offset > data.length - length))
    {
      throw new IOException("Invalid string buffer bounds in bundle. Offset: " + offset + ". Length: " + length);
    }
    
    Resource[] resourceBuffer = new Resource[resourceCount];
    
    // Zero means no pending link; a forward reference always targets an index above i, hence at
    // least 1, so zero is never a real target.
    short[] linkedResources = new short[resourceCount];
    
    // The view's position marks the start of the string region and its limit the end; entry bounds
    // are read relative to that position.
    ByteBuffer stringBuffer   = ByteBuffer.wrap(cursor.getBuffer(), offset, length);
    
    for (int i = 0; i < resourceCount; ++i)
    {
      byte resourceType = cursor.readByte();
      
      if (resourceType == 5) // reference to another resource
      {
        short referencedIndex = cursor.readShort();
        
        if ((referencedIndex < 0) || (referencedIndex >= resourceCount))
        {
          throw new IOException("Invalid referenced resource index in bundle: " + referencedIndex);
        }
        
        if (referencedIndex > i) // Referenced resource has not been read yet; resolved after the loop.
        {
          linkedResources[i] = referencedIndex;
        }
        else
        {
          // Backward references share the already-built Resource object rather than copying it.
          resourceBuffer[i] = resourceBuffer[referencedIndex];
        }
      }
      else
      {
        Resource resource = readResource(resourceType, cursor, stringBuffer);
        
        resourceBuffer[i] = resource;
      }
    }
    
    // Forward links are resolved in index order, so a target that is itself a forward link is only
    // filled if its own index came first.
    for (int i = 0; i < resourceCount; ++i)
    {
      int referencedLinearIndex = linkedResources[i];
      if (referencedLinearIndex > 0)
      {
        resourceBuffer[i] = resourceBuffer[referencedLinearIndex];
      }
    }
    
    // The records have already been consumed; skipping the string region should leave the cursor
    // at the end of the body.
    cursor.markAsRead(length);
    
    return new ResourceBundle(resourceBuffer, stringBuffer);
  }
  
  /**
   * Type codes: 1 string, 11 styled, 2 formatted, 12 formatted styled, 3/13/14 pluralized, 4 date.
   * Code 0, which write emits for empty slots, and any unknown code read nothing more and return
   * null.
   */
  private static Resource readResource(byte type, BufferedReadableCursor cursor, ByteBuffer stringBuffer) throws Exception
  {
    Resource ret = null;
    
    switch(type)
    {
      case 1: // string
      {
        ByteBuffer b = readStringBufferEntry(cursor, stringBuffer);
        ret = new Resource((byte)1, b);
        break;
      }
      case 11: // styled string
      {
        ResourceStyle[] styles = readResourceStyles(cursor);
        ByteBuffer b = readStringBufferEntry(cursor, stringBuffer);
        ret = new Resource(b, styles);
        break;
      }
      case 2: // formatted string
      {
        byte formatArgCount = cursor.readByte();
        ByteBuffer b = readStringBufferEntry(cursor, stringBuffer);
        ret = new Resource(b, formatArgCount);
        break;
      }
      case 12: // formatted styled string
      {
        ResourceStyle[] styles = readResourceStyles(cursor);
        byte            formatArgCount = cursor.readByte();
        ByteBuffer b = readStringBufferEntry(cursor, stringBuffer);
        ret = new Resource(b, formatArgCount, styles);
        break;
      }
      case 3: // pluralized string
      case 13:
      case 14:
      {
        ret = readPluralizedStringResource(type, cursor, stringBuffer);
        break;
      }
      case 4: // date formatted string
      {
        ret = readDateFormatResource(cursor, stringBuffer);
        break;
      }
    }
    
    return ret;
  }
  
  private static Resource readPluralizedStringResource(byte resourceType, BufferedReadableCursor cursor, ByteBuffer stringBuffer) throws Exception
  {
    // A count byte followed by that many conditions, each carrying its own nested resource record.
    byte numConditions = cursor.readByte();
    
    PluralizationCondition[] conditions    = new PluralizationCondition[numConditions];
    
    for (int i = 0; i < numConditions; ++i)
    {
      PluralizationCondition condition = readPluralizationCondition(cursor, stringBuffer);
      conditions[i] = condition;
    }
    
    // Type 3 sets neither flag, 13 sets only the first-argument flag, 14 sets both.
    boolean isValueFirstFormatArgument = (resourceType != 3);
    boolean shouldUseNumberFormat      = (resourceType == 14);
    
    return new Resource(conditions, isValueFirstFormatArgument, shouldUseNumberFormat);
  }
  
  /**
   * Layout after the type byte: 0 nothing, 1 one int, 2 two ints, 3 an int plus an exclusion, 4
   * two ints plus an exclusion; every case ends with a nested resource.
   */
  private static PluralizationCondition readPluralizationCondition(BufferedReadableCursor cursor, ByteBuffer stringBuffer) throws Exception
  {
    PluralizationCondition ret;
    
    byte type = cursor.readByte();
    
    switch (type)
    {
      case 1: // exact value
      {
        int      exactValue = cursor.readInt();
        Resource res        = readResource(cursor.readByte(), cursor, stringBuffer);
        ret = new PluralizationCondition(type, exactValue, 0, (byte)-1, null, null, res);
        break;
      }
      case 2: // interval
      {
        int      lowerBound = cursor.readInt();
        int      upperBound = cursor.readInt();
        Resource res        = readResource(cursor.readByte(), cursor, stringBuffer);
        ret = new PluralizationCondition(type, lowerBound, upperBound, (byte)-1, null, null, res);
        break;
      }
      case 3: // conditions with an exclusion
      case 4:
      {
        int       intValue = cursor.readInt();
        int       upperBound = (type == 4) ? cursor.readInt() : 0;
        byte      exclusionType = cursor.readByte();
        Integer   exclusionValue = null;
        Integer   exclusionUpperBound  = null;
        
        // Exclusion types 1 and 3 carry one int, 2 and 4 carry two; any other type carries no data
        // and leaves both values null.
        switch (exclusionType)
        {
          case 1:
          case 3:
          {
            exclusionValue = cursor.readInt();
            break;
          }
          case 2:
          case 4:
          {
            exclusionValue = cursor.readInt();
            exclusionUpperBound = cursor.readInt();
            break;
          }
        }
        
        Resource res = readResource(cursor.readByte(), cursor, stringBuffer);
        
        ret = new PluralizationCondition(type, intValue, upperBound, exclusionType, exclusionValue, exclusionUpperBound, res);
        break;
      }
      case 0: // default
      {
        Resource res = readResource(cursor.readByte(), cursor, stringBuffer);
        ret = new PluralizationCondition(res);
        break;
      }
      default:
      {
        throw new IOException("Unknown pluralization condition type: " + type);
      }
    }
    
    return ret;
  }
  
  /**
   * A boolean flag, then either a string entry (explicit format) or two style bytes for time and
   * date.
   */
  private static Resource readDateFormatResource(BufferedReadableCursor cursor, ByteBuffer stringBuffer) throws Exception
  {
    boolean isExplicit = cursor.readBoolean();
    
    if (isExplicit)
    {
      ByteBuffer formatBuffer = readStringBufferEntry(cursor, stringBuffer);
      return new Resource((byte)4, formatBuffer);
    }
    else
    {
      byte timeStyle = cursor.readByte();
      byte dateStyle = cursor.readByte();
      
      return new Resource(timeStyle, dateStyle);
    }
  }
  
  /**
   * Reads a start and end relative to the string region and returns a view onto them, without
   * moving the shared buffer's position: region at 100, start 4, end 20 gives position 104 and
   * limit 120.
   */
  private static ByteBuffer readStringBufferEntry(BufferedReadableCursor cursor, ByteBuffer stringBuffer) throws Exception
  {
    int offset = stringBuffer.position();
    int len    = cursor.readInt();
    int totLen = cursor.readInt();
    
    if ((len < 0) || (totLen < len) || (totLen > stringBuffer.limit() - offset))
    {
      throw new IOException("Invalid string entry bounds in bundle. Position: " + len + ". Limit: " + totLen);
    }
    
    // The duplicate shares content but has its own bounds; the casts make the calls bind to
    // Buffer's methods, which also exist on older runtimes.
    ByteBuffer ret = stringBuffer.duplicate();
    ((Buffer)ret).position(offset + len);
    ((Buffer)ret).limit(offset + totLen);
    return ret;
  }
  
  /**
   * Each style is 6 bytes (two bytes, two shorts); a count of zero yields null rather than an
   * empty array.
   */
  private static ResourceStyle[] readResourceStyles(BufferedReadableCursor cursor) throws Exception
  {
    ResourceStyle[] ret      = null;
    byte            stylesNr = cursor.readByte();
    
    if (stylesNr != 0)
    {
      ret = new ResourceStyle[stylesNr];
      
      for (int i = 0; i < stylesNr; ++i)
      {
        byte  targetType = cursor.readByte();
        byte  type       = cursor.readByte();
        short index      = cursor.readShort();
        short length     = cursor.readShort();
        
        ret[i] = new ResourceStyle(targetType, type, index, length);
      }
    }
    
    return ret;
  }
  
  public static byte[] write(ResourceBundle bundle) throws Exception
  {
    // Starts with the 12 bytes of the three body ints; two unstyled strings and one empty slot
    // give 12 + 9 + 9 + 1 = 31.
    int resourcesSize = 4 + 4 + 4;
    
    for (Resource r : bundle.getResources())
    {
      resourcesSize += getSize(r);
    }
    
    int stringBufferSize = bundle.getStringBuffer().limit();
    
    int totalSize = resourcesSize + stringBufferSize;
    
    int bufferSize = totalSize + METADATA_SIZE;
    
    if (bufferSize > MAX_BUNDLE_SIZE)
    {
      throw new IOException("Buffer size will exceed the maximum allowed size. Desired size: " + bufferSize + ". Max size: " + MAX_BUNDLE_SIZE);
    }
    
    byte[] buffer = new byte[bufferSize];
    
    BufferedWritableCursor cursor  = new BufferedWritableCursor(buffer);
    // Leaves the first 16 bytes for the header, which can only be written once the CRC of the body
    // is known.
    cursor.setOffset(METADATA_SIZE);
    
    Resource[] bundleResources = bundle.getResources();
    
    cursor.writeInt(bundleResources.length);
    // Because resourcesSize counts the three body ints, it equals the string region's offset
    // within the body, as readResourceBundle expects.
    cursor.writeInt(resourcesSize);
    cursor.writeInt(stringBufferSize);
    
    for (Resource r : bundleResources)
    {
      if (r == null)
      {
        // A lone zero byte, which readResource turns back into a null slot.
        cursor.writeByte((byte)0);
      }
      else
      {
        write(r, cursor);
      }
    }

    cursor.writeBuffer(bundle.getStringBuffer());
    
    // Catches any disagreement between getSize and the bytes the write methods actually emitted.
    if (cursor.getOffset() != bufferSize)
    {
      throw new IOException("Did not consume the whole buffer when encoding data. Buffer size: " + bufferSize + ". Cursor offset: " + cursor.getOffset());
    }
    
    CRC32 crc32 = new CRC32();
    // The CRC covers the body only, matching what read checks after draining totalSize bytes.
    crc32.update(buffer, METADATA_SIZE, totalSize);
    
    cursor.setOffset(0);
    
    cursor.writeInt(VERSION);
    cursor.writeLong(crc32.getValue());
    // Version, CRC and length take 4 + 8 + 4 = 16 bytes, exactly METADATA_SIZE.
    cursor.writeInt(totalSize);
    
    return buffer;
  }
  
  /**
   * Mirrors write: 1 type byte for null; 9 for a string (type plus two ints); 10 for a formatted
   * string (adds the argument count); 3 for a reference (type plus short).
   */
  private static int getSize(Resource r)
  {
    int ret = 1;
    
    if (r == null)
    {
      return ret;
    }
    
    switch (r.getType())
    {
      case 4:
      {
        // Explicit: type, flag and two ints, 10 bytes; otherwise type, flag, time and date bytes,
        // 4 bytes.
        ret = r.hasExplicitFormat() ? 10 : 4;
        break;
      }
      case 3:
      {
        PluralizationCondition[] conditions = r.getConditions();
        // One byte for the condition count, after the type byte.
        ret += 1;
        for (PluralizationCondition c : conditions)
        {
          ret += getSize(c);
        }
        break;
      }
      case 1:
      {
        ret = 9;
        break;
      }
      case 2:
      {
        ret = 10;
        break;
      }
      case 5:
      {
        ret = 3;
        break;
      }
    }
    
    if (r.hasStyles())
    {
      ++ret;
      ret += r.getStyles().length * 6;
    }
    
    return ret;
  }
  
  /**
   * Type byte plus the condition's ints plus its exclusion, then the nested resource: an
   * exact-value condition around a plain string is 5 + 9 = 14 bytes.
   */
  private static int getSize(PluralizationCondition c)
  {
    int ret = 1;
    
    switch(c.getType())
    {
      case 0:
      {
        ret = 1;
        break;
      }
      case 1:
      {
        ret = 5;
        break;
      }
      case 4:
      {
        ret += 8 + getExclusionSize(c);
        break;
      }
      case 2:
      {
        ret = 9;
        break;
      }
      case 3:
      {
        ret += 4 + getExclusionSize(c);
        break;
      }
    }
    
    return ret + getSize(c.getResource());
  }
  
  /**
   * One exclusion type byte, plus 4 or 8 bytes for its values.
   */
  private static int getExclusionSize(PluralizationCondition c)
  {
    int ret = 1;
    
    switch(c.getExclusionType())
    {
      case 1:
      case 3:
      {
        ret = 5;
        break;
      }
      case 2:
      case 4:
      {
        ret = 9;
        break;
      }
    }
    
    return ret;
  }
  
  /**
   * Styles raise the written code from 1 to 11 or from 2 to 12, so readResource knows to read the
   * style list first.
   */
  private static void write(Resource r, BufferedWritableCursor cursor) throws Exception
  {
    switch(r.getType())
    {
      case 5:
      {
        cursor.writeByte((byte)5);
        cursor.writeShort(r.getReferencedLinearIndex());
        break;
      }
      case 1:
      {
        if (r.hasStyles())
        {
          cursor.writeByte((byte)11);
          write(r.getStyles(), cursor);
        }
        else
        {
          cursor.writeByte((byte)1);
        }
        
        cursor.writeInt(r.getValueBufferPosition());
        cursor.writeInt(r.getValueBufferLimit());
        break;
      }
      case 2:
      {
        if (r.hasStyles())
        {
          cursor.writeByte((byte)12);
          write(r.getStyles(), cursor);
        }
        else
        {
          cursor.writeByte((byte)2);
        }
        
        cursor.writeByte(r.getFormatArgumentCount());

        cursor.writeInt(r.getValueBufferPosition());
        cursor.writeInt(r.getValueBufferLimit());
        
        break;
      }
      case 3:
      {
        // Folds the two condition flags into one type code, the inverse of
        // readPluralizedStringResource.
        byte mostSpecificType = 3;
        
        if (r.isConditionValueFirstFormatArgument())
        {
          if (r.shouldConditionValueUseNumberFormat())
          {
            mostSpecificType = 14;
          }
          else
          {
            mostSpecificType = 13;
          }
        }
        
        cursor.writeByte(mostSpecificType);
        
        PluralizationCondition[] conditions = r.getConditions();
        
        cursor.writeByte(conditions.length);
        
        for (PluralizationCondition c : conditions)
        {
          write(c, cursor);
        }
        break;
      }
      case 4:
      {
        cursor.writeByte((byte)4);
        
        boolean explicit = r.hasExplicitFormat();
        
        cursor.writeBoolean(explicit);
        
        if (explicit)
        {
          cursor.writeInt(r.getValueBufferPosition());
          cursor.writeInt(r.getValueBufferLimit());
        }
        else
        {
          cursor.writeByte(r.getTimeType());
          cursor.writeByte(r.getDateType());
        }
      }
    }
  }
  
  /**
   * Writes the type byte and the type's ints, then the nested resource, in the order
   * readPluralizationCondition reads them.
   */
  private static void write(PluralizationCondition c, BufferedWritableCursor cursor) throws Exception
  {
    byte type = c.getType();
    
    cursor.writeByte(type);
    
    switch(type)
    {
      case 1:
      {
        cursor.writeInt(c.getValue());
        break;
      }
      case 4:
      case 3:
      {
        cursor.writeInt(c.getValue());
        if (type == 4)
        {
          cursor.writeInt(c.getUpperBoundValue());
        }
        
        byte exclusionType = c.getExclusionType();
        
        cursor.writeByte(exclusionType);
        
        switch(exclusionType)
        {
          case 1:
          case 3:
          {
            cursor.writeInt(c.getExcludedValue());
            break;
          }
          case 2:
          case 4:
          {
            cursor.writeInt(c.getExcludedValue());
            cursor.writeInt(c.getExcludedUpperBoundValue());
            break;
          }
        }
        break;
      }
      case 2:
      {
        cursor.writeInt(c.getValue());
        cursor.writeInt(c.getUpperBoundValue());
        break;
      }
    }
    
    write(c.getResource(), cursor);
  }
  
  private static void write(ResourceStyle[] styles, BufferedWritableCursor cursor) throws Exception
  {
    // Null and empty style arrays are both written as a zero count, which readResourceStyles reads
    // back as null.
    if ((styles == null) || (styles.length == 0))
    {
      cursor.writeByte(0);
      return;
    }
    
    cursor.writeByte(styles.length);
    
    for (ResourceStyle s : styles)
    {
      cursor.writeByte(s.getTargetType());
      cursor.writeByte(s.getType());
      cursor.writeShort(s.getIndex());
      cursor.writeShort(s.getLength());
    }
  }
}
