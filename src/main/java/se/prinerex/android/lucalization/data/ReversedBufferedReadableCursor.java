/*
 * Overrides the short, int and long reads to assemble bytes most significant first, while the base
 * class supplies the buffer, the offset and the bounds check. Each read checks for room with
 * ensureSize before touching the array and advances the offset only after the value is built.
 */
package se.prinerex.android.lucalization.data;

// Reads multi-byte values in big-endian order
public final class ReversedBufferedReadableCursor extends BufferedReadableCursor
{
    public ReversedBufferedReadableCursor(byte[] buffer)
    {
        super(buffer);
    }
    
    @Override
    public short readShort() throws Exception
    {
        ensureSize(2);
        
        // Masking with 0xFF stops sign extension; bytes 0x01 0x02 give 258, and 0xFF 0xFE give -2.
        short result = (short)(((buffer[offset + 0 ] & 0xFF) << 8) | ((buffer[offset + 1] & 0xFF)));
        
        offset += 2;
        
        return result;
    }
    
    @Override
    public int readInt() throws Exception
    {
        ensureSize(4);
        
        int result = ((buffer[offset + 0] & 0xFF) << 24) | ((buffer[offset + 1] & 0xFF) << 16) | ((buffer[offset + 2] & 0xFF) << 8) | (buffer[offset + 3] & 0xFF);
        
        offset += 4;
        
        return result;
    }
    
    @Override
    public long readLong() throws Exception
    {
        ensureSize(8);
        
        // The 0xFFL mask widens each byte to long before the shift, because an int shifted by 56
        // would use only the low five bits of the shift distance.
        long result = ((buffer[offset + 0] & 0xFFL) << 56) | ((buffer[offset + 1] & 0xFFL) << 48) | ((buffer[offset + 2] & 0xFFL) << 40) | ((buffer[offset + 3] & 0xFFL) << 32) |
                      ((buffer[offset + 4] & 0xFFL) << 24) | ((buffer[offset + 5] & 0xFFL) << 16) | ((buffer[offset + 6] & 0xFFL) << 8 ) |  (buffer[offset + 7] & 0xFFL);
        
        offset += 8;
        
        return result;
    }
}
