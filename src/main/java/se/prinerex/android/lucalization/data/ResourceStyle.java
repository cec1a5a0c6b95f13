/*
 * Immutable value holding a style kind and a target kind as byte codes, plus an index and an
 * optional length as shorts. The three-argument constructor sets the length to 0, which means no
 * range, so isRange is true only for a positive length.
 */
package se.prinerex.android.lucalization.data;

public final class ResourceStyle
{
    public static final byte TYPE_NONE = 0x00;
    public static final byte TYPE_UNDERLINED = 0x01;
    
    /**
     * Byte codes that ResourceStyleJSON maps its target type names to; it uses TARGET_TYPE_NONE
     * for any name it does not recognize.
     */
    public static final byte TARGET_TYPE_NONE = 0x00;
    public static final byte TARGET_TYPE_COMPUTED = 0x01;
    public static final byte TARGET_TYPE_FIRST_OCCURRENCE_OF_CHARACTER = 0x02;
    public static final byte TARGET_TYPE_FIRST_OCCURRENCE_OF_TEXT = 0x03;
    public static final byte TARGET_TYPE_WORD_INDEX = 0x04;
    public static final byte TARGET_TYPE_RANGE = 0x05;
    public static final byte TARGET_TYPE_SUB_TEXT = 0x06;
    public static final byte TARGET_TYPE_FULL = 0x07;
    
    private final byte targetType, type;
    private final short index, length;
    
    public ResourceStyle(byte targetType, byte type, short index)
    {
        this(targetType, type, index, (short)0);
    }
    
    public ResourceStyle(byte targetType, byte type, short index, short length)
    {
        super();
        
        this.targetType = targetType;
        this.type = type;
        this.index = index;
        this.length = length;
    }
    
    public byte getTargetType()
    {
        return targetType;
    }
    
    public byte getType()
    {
        return type;
    }
    
    public short getIndex()
    {
        return index;
    }
    
    /**
     * A negative length counts as no range, the same as 0.
     */
    public boolean isRange()
    {
        return length > 0;
    }
    
    public short getLength()
    {
        return length;
    }
}
