/*
 * Writes values in sequence into a fixed byte array supplied by the caller, advancing an offset,
 * in the little-endian layout that BufferedReadableCursor reads. A nullable boxed value is
 * preceded by a presence byte, 0 for null and 1 when a value follows; a string is preceded by its
 * int byte length. Each primitive write checks for room with ensureSize before storing, so a
 * failing write stores nothing. A boxed write is two writes, so its presence byte can already be
 * stored when the value then does not fit. The array never grows, so callers must size it for
 * everything they write.
 */
package se.prinerex.android.persistence;

public final class BufferedWritableCursor implements IWritableCursor
{
    /**
     * Fixed at construction, so unlike the reader this cursor cannot switch arrays.
     */
    private final byte[] buffer;
    private int offset;
    
    public BufferedWritableCursor(byte[] buffer)
    {
        super();
        
        this.buffer = buffer;
    }
    
    public void setOffset(int offset)
    {
        this.offset = offset;
    }
    
    public int getOffset()
    {
        return offset;
    }
    
    @Override
    public void writeByte(byte value) throws Exception
    {
        ensureSize(1);
        
        buffer[offset] = value;
        
        this.offset += 1;
    }
    
    @Override
    public void writeByte(int value) throws Exception
    {
        // Keeps only the low 8 bits; for example, 0x1FF is stored as 0xFF.
        writeByte((byte)(value & 0xFF));
    }
    
    @Override
    public void writeBytes(byte[] buffer) throws Exception
    {
        // Here the parameter buffer is the source and this.buffer is the destination.
        int length = buffer.length;
        
        ensureSize(length);
        
        System.arraycopy(buffer, 0, this.buffer, offset, length);
        
        offset += length;
    }
    
    @Override
    public void writeBoolean(boolean value) throws Exception
    {
        writeByte(value ? (byte)1 : (byte)0);
    }
    
    @Override
    public void writeInt(int value) throws Exception
    {
        ensureSize(4);
        
        // Least significant byte first, so 513 is written as 0x01 0x02 0x00 0x00.
        buffer[offset + 0] = (byte)(((value >> 0) & 0xFF));
        buffer[offset + 1] = (byte)(((value >> 8) & 0xFF));
        buffer[offset + 2] = (byte)(((value >> 16) & 0xFF));
        buffer[offset + 3] = (byte)(((value >> 24) & 0xFF));
        
        offset += 4;
    }
    
    @Override
    public void writeLong(long value) throws Exception
    {
        ensureSize(8);
        
        buffer[offset + 0] = (byte)(((value >> 0 ) & 0xFF));
        buffer[offset + 1] = (byte)(((value >> 8 ) & 0xFF));
        buffer[offset + 2] = (byte)(((value >> 16) & 0xFF));
        buffer[offset + 3] = (byte)(((value >> 24) & 0xFF));
        buffer[offset + 4] = (byte)(((value >> 32) & 0xFF));
        buffer[offset + 5] = (byte)(((value >> 40) & 0xFF));
        buffer[offset + 6] = (byte)(((value >> 48) & 0xFF));
        buffer[offset + 7] = (byte)(((value >> 56) & 0xFF));
        
        offset += 8;
    }
    
    @Override
    public void writeFloat(float value) throws Exception
    {
        // Stored as its IEEE 754 bit pattern in four bytes, which readFloat turns back into a
        // float through Float.intBitsToFloat.
        writeInt(Float.floatToIntBits(value));
    }
    
    @Override
    public void writeDouble(double value) throws Exception
    {
        writeLong(Double.doubleToLongBits(value));
    }
    
    @Override
    public void writeBooleanObject(Boolean value) throws Exception
    {
        // A null value writes a single 0 byte; a non-null one writes 1 and then the value,
        // matching the reader's presence byte.
        if(value == null)
        {
            writeBoolean(false);
        }
        else
        {
            writeBoolean(true);
            writeBoolean(value);
        }
    }
    
    @Override
    public void writeByteObject(Byte value) throws Exception
    {
        if(value == null)
        {
            writeBoolean(false);
        }
        else
        {
            writeBoolean(true);
            writeByte(value.byteValue());
        }
    }
    
    @Override
    public void writeIntegerObject(Integer value) throws Exception
    {
        if(value == null)
        {
            writeBoolean(false);
        }
        else
        {
            writeBoolean(true);
            writeInt(value);
        }
    }
    
    @Override
    public void writeLongObject(Long value) throws Exception
    {
        if(value == null)
        {
            writeBoolean(false);
        }
        else
        {
            writeBoolean(true);
            writeLong(value);
        }
    }
    
    @Override
    public void writeFloatObject(Float value) throws Exception
    {
        if(value == null)
        {
            writeBoolean(false);
        }
        else
        {
            writeBoolean(true);
            writeFloat(value);
        }
    }
    
    @Override
    public void writeDoubleObject(Double value) throws Exception
    {
        if(value == null)
        {
            writeBoolean(false);
        }
        else
        {
            writeBoolean(true);
            writeDouble(value);
        }
    }
    
    @Override
    public void writeString(String value) throws Exception
    {
        if(value != null)
        {
            // Encodes with Utilities.CHARSET, so the length prefix counts bytes, not characters.
            writeString(value.getBytes(Utilities.CHARSET));
        }
        else
        {
            writeInt(0);
        }
    }
    
    @Override
    public void writeString(byte[] value) throws Exception
    {
        // Null and an empty array both write length 0, which the reader turns into null.
        if(value != null)
        {
            writeInt(value.length);
            writeBytes(value);
        }
        else
        {
            writeInt(0);
        }
    }
    
    /**
     * Throws PersistenceException when fewer than length bytes remain; for example, offset 6 with
     * length 4 fails on an 8-byte array.
     */
    private void ensureSize(int length) throws Exception
    {
        if(((offset + length) > buffer.length))
        {
            throw new PersistenceException("Offset will surpass write buffer length! offset: " + offset + ", desired byte count: " + length + ", buffer length: " + buffer.length);
        }
    }
}
