/*
 * Reads values in sequence from a byte array, advancing one shared offset, in the little-endian
 * layout that BufferedWritableCursor writes. Nullable boxed values start with a presence byte, and
 * strings start with an int length followed by bytes in Utilities.CHARSET. Fixed-size reads call
 * ensureSize first, so a short buffer raises PersistenceException before the offset moves.
 * setBuffer and setOffset let one cursor be reused, but setBuffer leaves the offset where it was,
 * so callers must reset it themselves.
 */
package se.prinerex.android.persistence;

public final class BufferedReadableCursor implements IReadableCursor
{
    /**
     * Index of the next byte to read; starts at 0.
     */
    private int offset;
    private byte[] byteBuffer;
    
    public BufferedReadableCursor(byte[] byteBuffer)
    {
        super();
        
        this.byteBuffer = byteBuffer;
    }
    
    public void setBuffer(byte[] byteBuffer)
    {
        this.byteBuffer = byteBuffer;
    }
    
    public byte[] getBuffer()
    {
        return byteBuffer;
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
    public byte readByte() throws Exception
    {
        ensureSize(1);
        
        return byteBuffer[offset++];
    }
    
    @Override
    public void readBytes(byte[] buffer) throws Exception
    {
        readBytes(buffer, 0, buffer.length);
    }
    
    @Override
    public void readBytes(byte[] buffer, int offset, int length) throws Exception
    {
        ensureSize(length);
        
        System.arraycopy(byteBuffer, this.offset, buffer, offset, length);
        
        this.offset += length;
    }
    
    @Override
    public boolean readBoolean() throws Exception
    {
        // Only a byte of exactly 1 reads as true; 0, 2 or any other value reads as false.
        return readByte() == 1 ? true : false;
    }
    
    @Override
    public int readInt() throws Exception
    {
        ensureSize(4);
        
        // Least significant byte first, so bytes 0x01 0x02 0x00 0x00 give 513.
        int result = (byteBuffer[offset + 0] & 0xFF) | ((byteBuffer[offset + 1] & 0xFF) << 8) | ((byteBuffer[offset + 2] & 0xFF) << 16) | ((byteBuffer[offset + 3] & 0xFF) << 24);
        
        offset += 4;
        
        return result;
    }
    
    @Override
    public long readLong() throws Exception
    {
        ensureSize(8);
        
        long result = (byteBuffer[offset + 0] & 0xFFL) | ((byteBuffer[offset + 1] & 0xFFL) << 8) | ((byteBuffer[offset + 2] & 0xFFL) << 16) | ((byteBuffer[offset + 3] & 0xFFL) << 24) |
                      ((byteBuffer[offset + 4] & 0xFFL) << 32) | ((byteBuffer[offset + 5] & 0xFFL) << 40) | ((byteBuffer[offset + 6] & 0xFFL) << 48) | ((byteBuffer[offset + 7] & 0xFFL) << 56);
        
        offset += 8;
        
        return result;
    }
    
    @Override
    public float readFloat() throws Exception
    {
        return Float.intBitsToFloat(readInt());
    }
    
    @Override
    public double readDouble() throws Exception
    {
        return Double.longBitsToDouble(readLong());
    }
    
    @Override
    public Boolean readBooleanObject() throws Exception
    {
        // A presence byte other than 1 yields null and consumes only that one byte; otherwise the
        // value follows it.
        if(readBoolean() == false)
        {
            return null;
        }
        
        return readBoolean();
    }
    
    @Override
    public Byte readByteObject() throws Exception
    {
        if(readBoolean() == false)
        {
            return null;
        }
        
        return readByte();
    }
    
    @Override
    public Integer readIntegerObject() throws Exception
    {
        if(readBoolean() == false)
        {
            return null;
        }
        
        return readInt();
    }
    
    @Override
    public Long readLongObject() throws Exception
    {
        if(readBoolean() == false)
        {
            return null;
        }
        
        return readLong();
    }
    
    @Override
    public Float readFloatObject() throws Exception
    {
        if(readBoolean() == false)
        {
            return null;
        }
        
        return readFloat();
    }
    
    @Override
    public Double readDoubleObject() throws Exception
    {
        if(readBoolean() == false)
        {
            return null;
        }
        
        return readDouble();
    }
    
    @Override
    public String readString() throws Exception
    {
        // A length of 0 reads as null, so an empty string written by writeString also reads back
        // as null.
        int length = readInt();
        
        if(length == 0)
        {
            return null;
        }
        
        // Decodes a byte count, not a character count, using Utilities.CHARSET.
        String result = new String(byteBuffer, offset, length, Utilities.CHARSET);
        
        offset += length;
        
        return result;
    }
    
    /**
     * Checks that length more bytes remain past the offset; for example, offset 6 with length 4
     * fails on an 8-byte buffer.
     */
    private void ensureSize(int length) throws Exception
    {
        if(((offset + length) > byteBuffer.length))
        {
            throw new PersistenceException("Offset will surpass read buffer length! offset: " + offset + ", desired byte count: " + length + ", buffer length: " + byteBuffer.length);
        }
    }
}
