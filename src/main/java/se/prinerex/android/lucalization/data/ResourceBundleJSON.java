/*
 * Turns a parsed bundle description into runtime ResourceBundle objects. getFlattenedResources
 * lists every resource, including the values nested inside pluralized strings, and getStringBuffer
 * uses that list to fill one shared byte array. toResourceBundle places each top-level resource at
 * its linear index and backs it with that shared buffer. toDirectUsageResourceBundle builds
 * resources without the shared buffer and copies references directly. Both derived results are
 * cached on first use and reused afterwards.
 */
package se.prinerex.android.lucalization.data;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ResourceBundleJSON
{
  private int bundle_version;
  private int highest_linear_index;
  private int total_utf16_buffer_length;
  private int read_utf16_buffer_length_hint;
  private List<ResourceJSON> resources;
  
  /**
   * Caches filled lazily by getFlattenedResources and getStringBuffer; marked transient so Java
   * serialization leaves them out.
   */
  private transient List<ResourceJSON> _flattenedResources;
  private transient byte[] _stringBuffer;
  
  public int getVersion()
  {
    return this.bundle_version;
  }
  
  public int getHighestLinearIndex()
  {
    return this.highest_linear_index;
  }
  
  public int getTotalBufferLength()
  {
    return this.total_utf16_buffer_length;
  }
  
  public int getReadBufferLengthHint()
  {
    return this.read_utf16_buffer_length_hint;
  }
  
  public List<ResourceJSON> getResources()
  {
    // Replaces an absent list with an immutable empty one, so callers can iterate without a null
    // check.
    if (this.resources == null)
    {
      this.resources = Collections.emptyList();
    }
    
    return this.resources;
  }
  
  public List<ResourceJSON> getFlattenedResources()
  {
    if (this._flattenedResources == null)
    {
      List<ResourceJSON>  all         = this.getResources();
      // Capacity guess of 20% extra for nested condition values; the ArrayList still grows if
      // there are more.
      int                 maxPossible = (int)(all.size() * 1.2);
      
      List<ResourceJSON> flattened = new ArrayList<ResourceJSON>(maxPossible);
      
      flattened.addAll(all);
      
      // Condition values are appended after all top-level entries, so top-level resources keep
      // their list positions at the front.
      for (ResourceJSON r : all)
      {
        if (r.isType("pluralized_string"))
        {
          List<PluralizationConditionJSON> conditions = r.getConditions();
          for (PluralizationConditionJSON c : conditions)
          {
            flattened.add(c.getValue());
          }
        }
      }
      
      this._flattenedResources = flattened;
    }
    
    return this._flattenedResources;
  }
  
  public byte[] getStringBuffer()
  {
    if (this._stringBuffer == null)
    {
      // Sized from the declared total; any offset plus encoded length past that bound makes
      // arraycopy throw.
      byte[] buffer = new byte[this.total_utf16_buffer_length];
      
      for (ResourceJSON r : this.getFlattenedResources())
      {
        if (r.hasBufferMetadata() == false)
        {
          continue;
        }
        
        // Each entry takes 2 marker bytes plus 2 bytes per UTF-16 unit: "Hi" at offset 10 fills
        // bytes 10 to 15.
        byte[] stringBytes = r.getBufferedValue().getBytes(Charset.forName("UTF-16BE"));
        int    offset      = r.getBufferOffset();
        
        // BOM 
        buffer[offset    ] = (byte)0xfe;
        buffer[offset + 1] = (byte)0xff;
        System.arraycopy(stringBytes, 0, buffer, offset + 2, stringBytes.length);
      }
      
      this._stringBuffer = buffer;
    }
    
    return this._stringBuffer;
  }
  
  public ResourceBundle toResourceBundle(int minResourceBufferSize)
  {
    ByteBuffer stringBuffer = ByteBuffer.wrap(this.getStringBuffer());
    
    // One slot per linear index, never fewer than minResourceBufferSize + 1: highest index 7 with
    // minimum 3 gives 8 slots.
    Resource[] ret = new Resource[Math.max(this.highest_linear_index + 1, minResourceBufferSize + 1)];
    
    for (ResourceJSON r : this.getResources())
    {
      ret[r.getLinearIndex()] = r.toResource(stringBuffer);
    }
    
    return new ResourceBundle(ret, stringBuffer);
  }
  
  public ResourceBundle toDirectUsageResourceBundle(int minResourceBufferSize)
  {
    Resource[] ret = new Resource[Math.max(this.highest_linear_index + 1, minResourceBufferSize + 1)];
    
    for (ResourceJSON r : this.getResources())
    {
      Resource jsonResource = r.toResource(null); // Built without a shared string buffer.
      
      // A reference (type 5) reuses the object already stored at the target index, so the target
      // must appear earlier in the list to be non-null.
      if ((jsonResource != null) && (jsonResource.getType() == 5))
      {
        ret[r.getLinearIndex()] = ret[jsonResource.getReferencedLinearIndex()];
        continue;
      }
      
      ret[r.getLinearIndex()] = jsonResource;
    }
    
    return new ResourceBundle(ret, null);
  }
}
