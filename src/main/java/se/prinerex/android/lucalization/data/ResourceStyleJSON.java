/*
 * Converts a style described by strings into a ResourceStyle. The style name picks the style byte:
 * only "underlined" is recognized, and everything else becomes TYPE_NONE. getTargetType maps the
 * target name to its byte code. An index is required, while a length is optional and decides which
 * ResourceStyle constructor is used.
 */
package se.prinerex.android.lucalization.data;

public final class ResourceStyleJSON
{
    public static final String TARGET_TYPE_COMPUTED = "computed",
                               TARGET_TYPE_FIRST_OCCURRENCE_OF_CHARACTER = "first_occurrence_of_character",
                               TARGET_TYPE_FIRST_OCCURRENCE_OF_TEXT = "first_occurrence_of_text",
                               TARGET_TYPE_WORD_INDEX = "word_index",
                               TARGET_TYPE_RANGE = "range",
                               TARGET_TYPE_SUB_TEXT = "sub_text",
                               TARGET_TYPE_FULL = "full";
    
    public static final String TYPE_UNDERLINED = "underlined";
    
    private String target_type;
    private String style_type;
    
    private Integer index, length;
    
    public ResourceStyleJSON()
    {
        super();
    }
    
    public String getTargetType()
    {
        return target_type;
    }
    
    public String getType()
    {
        return style_type;
    }
    
    /**
     * Defaults to 0 when absent, whereas parseStyle reads the field directly and throws instead.
     */
    public int getIndex()
    {
        return index != null ? index : 0;
    }
    
    public int getLength()
    {
        return length != null ? length : 0;
    }
    
    public ResourceStyle toResourceStyle()
    {
        // Any other style name, including null, falls through to TYPE_NONE.
        if(TYPE_UNDERLINED.equals(style_type))
        {
            return parseStyle(ResourceStyle.TYPE_UNDERLINED);
        }
        
        return parseStyle(ResourceStyle.TYPE_NONE);
    }
    
    private ResourceStyle parseStyle(byte type)
    {
        // A missing index is rejected here rather than defaulted to 0 as getIndex does.
        if(index == null)
        {
            throw new RuntimeException("Index is null on style of type: " + style_type);
        }
        
        byte target_type = getTargetType(this.target_type);
        
        // A length of 0 and a missing length both end up as length 0, so isRange is false in both
        // cases.
        if(length != null)
        {
            // Unboxed to int, then narrowed to short, so values above 32767 wrap; for example,
            // 40000 becomes -25536.
            return new ResourceStyle(target_type, type, (short)(int)index, (short)(int)length);
        }
        
        return new ResourceStyle(target_type, type, (short)(int)index);
    }
    
    private static byte getTargetType(String type)
    {
        if(TARGET_TYPE_COMPUTED.equals(type))
        {
            return ResourceStyle.TARGET_TYPE_COMPUTED;
        }
        
        if(TARGET_TYPE_FIRST_OCCURRENCE_OF_CHARACTER.equals(type))
        {
            return ResourceStyle.TARGET_TYPE_FIRST_OCCURRENCE_OF_CHARACTER;
        }
        
        if(TARGET_TYPE_FIRST_OCCURRENCE_OF_TEXT.equals(type))
        {
            return ResourceStyle.TARGET_TYPE_FIRST_OCCURRENCE_OF_TEXT;
        }
        
        if(TARGET_TYPE_WORD_INDEX.equals(type))
        {
            return ResourceStyle.TARGET_TYPE_WORD_INDEX;
        }
        
        if(TARGET_TYPE_RANGE.equals(type))
        {
            return ResourceStyle.TARGET_TYPE_RANGE;
        }
        
        if(TARGET_TYPE_SUB_TEXT.equals(type))
        {
            return ResourceStyle.TARGET_TYPE_SUB_TEXT;
        }
        
        if(TARGET_TYPE_FULL.equals(type))
        {
            return ResourceStyle.TARGET_TYPE_FULL;
        }
        
        // Null and unrecognized names map to TARGET_TYPE_NONE rather than failing.
        return ResourceStyle.TARGET_TYPE_NONE;
    }
}
