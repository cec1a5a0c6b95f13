/*
 * Describes one localization resource through string fields and converts it into a Resource
 * through toResource, which picks a Resource constructor from the type string. Text for plain,
 * format and date-format resources comes from getBufferView. It either slices a shared byte buffer
 * at the stored offset and length or, when no buffer is given, encodes the value on the spot as
 * UTF-16BE. Pluralized resources pass the same buffer to each condition, and styles are converted
 * one by one through ResourceStyleJSON. Apart from getConditions replacing a null list, no method
 * here assigns a field.
 */
package se.prinerex.android.lucalization.data;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.List;

public final class ResourceJSON
{
    /**
     * Type names that isType and toResource compare against the type field; toResource throws for
     * any other value.
     */
    public static final String TYPE_STRING = "string", TYPE_FORMAT_STRING = "format_string", TYPE_PLURALIZED_STRING = "pluralized_string",
                               TYPE_DATE_FORMAT = "date_format", TYPE_REFERENCE = "reference";
    
    /**
     * Names accepted for time_type and date_type, which getDateFormatType maps to byte codes.
     */
    public static final String DATE_FORMAT_TYPE_NONE = "none", DATE_FORMAT_TYPE_SHORT = "short", DATE_FORMAT_TYPE_MEDIUM = "medium",
                               DATE_FORMAT_TYPE_LONG = "long", DATE_FORMAT_TYPE_FULL = "full";
    private String key;
    private int linear_index;
    private String type;
    
    /**
     * Boxed so that a missing value can be told apart from zero; hasBufferMetadata is true only
     * when both are set.
     */
    private Integer utf16_offset, utf16_length;
    private String value, format;
    
    private int format_argument_count;
    private List<PluralizationConditionJSON> conditions;
    
    private String time_type, date_type;
    
    private String reference_key;
    private int reference_linear_index;
    
    /**
     * Boxed so that a missing value lets toResource fall back to
     * first_format_argument_is_condition_value.
     */
    private Boolean condition_value_format_argument_should_use_number_format;
    private boolean first_format_argument_is_condition_value;
    
    private List<ResourceStyleJSON> styles;
    
    public ResourceJSON()
    {
        super();
    }
    
    public String getKey()
    {
        return key;
    }
    
    public int getLinearIndex()
    {
        return linear_index;
    }
    
    /**
     * Compares the argument with the stored type, so a null argument or a null stored type both
     * give false.
     */
    public boolean isType(String type)
    {
        if(type == null)
        {
            return false;
        }
        
        return type.equals(this.type);
    }
    
    public boolean isStringType()
    {
        return isType(TYPE_STRING) || isType(TYPE_FORMAT_STRING);
    }
    
    public String getType()
    {
        return type;
    }
    
    public boolean hasBufferMetadata()
    {
        return (utf16_offset != null && utf16_length != null);
    }
    
    /**
     * Returns 0 when no offset is stored; hasBufferMetadata tells that case apart from a real
     * offset of 0.
     */
    public int getBufferOffset()
    {
        return utf16_offset != null ? utf16_offset : 0;
    }
    
    public int getLength()
    {
        return utf16_length != null ? utf16_length : 0;
    }
    
    public String getValue()
    {
        return value;
    }
    
    public int getFormatArgumentCount()
    {
        return format_argument_count;
    }
    
    /**
     * Replaces a null list with the shared immutable empty list and keeps it, so callers can
     * iterate without a null check but cannot add to the result.
     */
    public List<PluralizationConditionJSON> getConditions()
    {
        if(conditions == null)
        {
            conditions = Collections.emptyList();
        }
        
        return conditions;
    }
    
    public boolean hasExplicitFormat()
    {
        return format != null;
    }
    
    public String getFormat()
    {
        return format;
    }
    
    /**
     * Text that getBufferView encodes when no buffer is given: the value for plain and format
     * strings, and the format pattern for every other type, such as a date format with an explicit
     * format.
     */
    public String getBufferedValue()
    {
        return isStringType() ? value : format;
    }
    
    /**
     * True only when both are set; toResource does not check this and maps a missing one to code
     * 0.
     */
    public boolean hasDateFormatTypes()
    {
        return time_type != null && date_type != null;
    }
    
    public String getTimeFormatType()
    {
        return time_type;
    }
    
    public String getDateFormatType()
    {
        return date_type;
    }
    
    // Maps a date format type name to its binary code: none 0, short 1, medium 2, long 3, full 4
    private static byte getDateFormatType(String type)
    {
        if(DATE_FORMAT_TYPE_SHORT.equals(type))
        {
            return 1;
        }
        
        if(DATE_FORMAT_TYPE_MEDIUM.equals(type))
        {
            return 2;
        }
        
        if(DATE_FORMAT_TYPE_LONG.equals(type))
        {
            return 3;
        }
        
        if(DATE_FORMAT_TYPE_FULL.equals(type))
        {
            return 4;
        }
        
        // Null, "none" and any unrecognized name all fall through to 0.
        return 0;
    }
    
    public String getReferenceKey()
    {
        return reference_key;
    }
    
    public int getReferenceLinearIndex()
    {
        return reference_linear_index;
    }
    
    /**
     * The type must be non-null, since it is dereferenced directly. Plain strings, format strings
     * and explicitly formatted dates read their text through getBufferView, so with a non-null
     * buffer their offset and length must be set.
     */
    public Resource toResource(ByteBuffer buffer)
    {
        if(type.equals(TYPE_STRING))
        {
            return new Resource(getBufferView(buffer), parseStyles());
        }
        
        if(type.equals(TYPE_FORMAT_STRING))
        {
            // Narrowed to a byte, so counts above 127 wrap; for example, 130 becomes -126.
            return new Resource(getBufferView(buffer), (byte)format_argument_count, parseStyles());
        }
        
        if(type.equals(TYPE_PLURALIZED_STRING))
        {
            // Converted in list order, each condition getting the same buffer so it can slice its
            // own text from it.
            List<PluralizationConditionJSON> json_conditions = getConditions();
            
            PluralizationCondition[] conditions = new PluralizationCondition[json_conditions.size()];
            
            for(int i = 0, l = conditions.length; i < l; ++i)
            {
                conditions[i] = json_conditions.get(i).toPluralizationCondition(buffer);
            }
            
            // When the number-format flag is absent it takes the value of
            // first_format_argument_is_condition_value; for example, absent with true yields true
            // for both arguments.
            return new Resource(
                conditions,
                first_format_argument_is_condition_value, condition_value_format_argument_should_use_number_format == null ? first_format_argument_is_condition_value : condition_value_format_argument_should_use_number_format
            );
        }
        
        if(type.equals(TYPE_DATE_FORMAT))
        {
            // An explicit format pattern takes priority, and the time and date types are then
            // ignored.
            if(hasExplicitFormat())
            {
                return new Resource((byte)4, getBufferView(buffer));
            }
            
            // Each of time_type and date_type is mapped separately; a null or unknown one becomes
            // 0.
            return new Resource(getDateFormatType(time_type), getDateFormatType(date_type));
        }
        
        if(type.equals(TYPE_REFERENCE))
        {
            // Narrowed to short, so indexes above 32767 wrap to negative values.
            return new Resource((short)getReferenceLinearIndex());
        }
        
        throw new RuntimeException("Unknown resource type: " + type);
    }
    
    private ByteBuffer getBufferView(ByteBuffer buffer)
    {
        if(buffer == null)
        {
            return ByteBuffer.wrap(getBufferedValue().getBytes(Charset.forName("UTF-16BE")));
        }
        
        // Offsets are relative to the buffer's position at call time, not to index 0 of its
        // content.
        int base_offet = buffer.position();
        
        // Unboxing here needs both offset and length to be present.
        int offset = utf16_offset;
        int limit = offset + utf16_length;
        
        // The duplicate shares content with the given buffer but has its own position and limit,
        // so the caller's buffer is left as it was. For example, position 100 with offset 10 and
        // length 5 gives a view from 110 up to 115. The calls go through Buffer so they bind to
        // its position and limit methods rather than the covariant ByteBuffer overrides on newer
        // runtimes.
        ByteBuffer result = buffer.duplicate();
        
        ((Buffer)result).position(base_offet + offset);
        ((Buffer)result).limit(base_offet + limit);
        
        return result;
    }
    
    private ResourceStyle[] parseStyles()
    {
        // Both a null list and an empty list yield null rather than an empty array.
        if(styles == null || styles.isEmpty())
        {
            return null;
        }
        
        ResourceStyle[] result = new ResourceStyle[styles.size()];
        
        for(int i = 0, l = result.length; i < l; ++i)
        {
            result[i] = styles.get(i).toResourceStyle();
        }
        
        return result;
    }
}
