/*
 * Holds, in one of three forms, which documentation templates to show: nothing (type none), one
 * flat list of templates plus pending documentations (type all), or a list of template groups
 * (type grouped). The int type decides which of the three list fields are set; the others stay
 * null, and the methods switch on type before touching a list. Instances come from the two static
 * factory methods, the no-argument constructor or a Parcel, and writeToParcel and the Parcel
 * constructor share the same type-first layout. Equality and hashing look only at the lists that
 * belong to the current type.
 */
package se.prinerex.android.prinerex.data.documentation;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import se.prinerex.android.prinerex.data.DataHelper;
import se.prinerex.android.prinerex.data.model.Documentation;
import se.prinerex.android.prinerex.data.model.DocumentationTemplate;
import se.prinerex.android.prinerex.util.CollectionUtilities;

public class DocumentationTemplateStructure implements Parcelable
{
    public static final int TEMPLATE_STRUCTURE_TYPE_NONE = 0;

    public static final int TEMPLATE_STRUCTURE_TYPE_ALL = 1;

    public static final int TEMPLATE_STRUCTURE_TYPE_GROUPED = 2;

    /**
     * Discriminator for the list fields; a parcel may carry a value other than the three
     * constants, which every switch here handles like type none.
     */
    private final int type;
    
    /**
     * Only set for type all; createWithAllTemplates replaces a null list with an empty one, so the
     * size, toArray and hashCode calls for that type can rely on it.
     */
    private final List<DocumentationTemplate> templates;

    private final List<Documentation> pendingDocumentations;

    /**
     * Only set for type grouped; null for the other types.
     */
    private final List<DocumentationTemplateGroup> templateGroups;

    public DocumentationTemplateStructure(Parcel in)
    {
        type = in.readInt();
        
        // The read order must mirror writeToParcel: type first, then for type all the template
        // array followed by the pending documentation array, for type grouped one group array, and
        // nothing more for other types.
        switch (type)
        {
            case TEMPLATE_STRUCTURE_TYPE_ALL:
                ClassLoader classLoader = DocumentationTemplateStructure.class.getClassLoader();
                Parcelable[] templateParcels = in.readParcelableArray(classLoader);
                DocumentationTemplate[] templateArray = new DocumentationTemplate[templateParcels.length];
                // readParcelableArray yields a Parcelable[], so the elements are copied into a
                // typed array before wrapping; Arrays.asList gives a fixed-size list backed by
                // that array.
                System.arraycopy(templateParcels, 0, templateArray, 0, templateParcels.length);
                templates = Arrays.asList(templateArray);
    
                Parcelable[] documentationParcels = in.readParcelableArray(classLoader);
                Documentation[] documentationArray = new Documentation[documentationParcels.length];
                System.arraycopy(documentationParcels, 0, documentationArray, 0, documentationParcels.length);
                pendingDocumentations = Arrays.asList(documentationArray);
                templateGroups = null;
                break;
    
            case TEMPLATE_STRUCTURE_TYPE_GROUPED:
                Parcelable[] groupParcels = in.readParcelableArray(DocumentationTemplateStructure.class.getClassLoader());
                DocumentationTemplateGroup[] groupArray = new DocumentationTemplateGroup[groupParcels.length];
                System.arraycopy(groupParcels, 0, groupArray, 0, groupParcels.length);
                templateGroups = Arrays.asList(groupArray);
                templates = null;
                pendingDocumentations = null;
                break;
    
            // Type none and any unknown value read from the parcel end with all three lists null.
            default:
                templates = null;
                pendingDocumentations = null;
                templateGroups = null;
                break;
        }
    }

    public DocumentationTemplateStructure()
    {
        type = TEMPLATE_STRUCTURE_TYPE_NONE;
    
        templates = null;
        pendingDocumentations = null;
        templateGroups = null;
    }

    private DocumentationTemplateStructure(int type, List<DocumentationTemplate> templates, List<Documentation> pendingDocumentations, List<DocumentationTemplateGroup> templateGroups)
    {
        this.type = type;
        
        this.templates = templates;
        this.pendingDocumentations = pendingDocumentations;
        this.templateGroups = templateGroups;
    }

    public int getType()
    {
        return type;
    }

    public List<DocumentationTemplate> getTemplates()
    {
        return templates;
    }

    public List<Documentation> getPendingDocumentations()
    {
        return pendingDocumentations;
    }

    public List<DocumentationTemplateGroup> getTemplateGroups()
    {
        return templateGroups;
    }

    /**
     * For type all only the template list counts, so a structure holding pending documentations
     * but no templates still reports empty; for type grouped it is non-empty as soon as one group
     * is non-empty; any other type is empty.
     */
    public boolean isEmpty()
    {
        boolean empty = true;
        
        switch (type)
        {
            case TEMPLATE_STRUCTURE_TYPE_ALL:
                // Example: createWithAllTemplates with an empty template list and one pending
                // documentation yields type all, and this line sets empty to true.
                empty = !CollectionUtilities.hasContent(templates);
                break;

            case TEMPLATE_STRUCTURE_TYPE_GROUPED:
                if (templateGroups != null)
                {
                    for (DocumentationTemplateGroup templateGroup : templateGroups)
                    {
                        if (!templateGroup.isEmpty())
                        {
                            empty = false;
                            break;
                        }
                    }
                }
                break;
        }

        return empty;
    }

    @Override
    public int describeContents()
    {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // The type is written first so the Parcel constructor knows how many arrays follow.
        dest.writeInt(type);

        switch (type)
        {
            case TEMPLATE_STRUCTURE_TYPE_ALL:
                // Templates precede pending documentations; the Parcel constructor reads them in
                // this order.
                dest.writeParcelableArray(templates.toArray(new DocumentationTemplate[templates.size()]), flags);
                dest.writeParcelableArray(pendingDocumentations.toArray(new Documentation[pendingDocumentations.size()]), flags);
                break;

            case TEMPLATE_STRUCTURE_TYPE_GROUPED:
                dest.writeParcelableArray(templateGroups.toArray(new DocumentationTemplateGroup[templateGroups.size()]), flags);
                break;
        }
    }

    public static final Creator<DocumentationTemplateStructure> CREATOR = new Creator<DocumentationTemplateStructure>()
    {
        @Override
        public DocumentationTemplateStructure createFromParcel(Parcel in)
        {
            return new DocumentationTemplateStructure(in);
        }

        @Override
        public DocumentationTemplateStructure[] newArray(int size)
        {
            return new DocumentationTemplateStructure[size];
        }
    };

    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder();

        sb.append("Documentation template structure; type: ").append(type);

        // Only the size of the current type's own list is shown; other types print the type alone.
        switch (type)
        {
            case TEMPLATE_STRUCTURE_TYPE_ALL:
                sb.append(", templateCount: ").append(templates.size());
                break;

            case TEMPLATE_STRUCTURE_TYPE_GROUPED:
                sb.append(", groupCount: ").append(templateGroups.size());
                break;
        }
        
        return sb.toString();
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
    
        DocumentationTemplateStructure that = (DocumentationTemplateStructure) o;
    
        if (type != that.type)
            return false;
    
        // With equal types only that type's lists are compared; type none or an unknown type
        // compares equal on the type alone, matching hashCode, which returns the bare type for
        // them.
        switch (type)
        {
            case TEMPLATE_STRUCTURE_TYPE_ALL:
                // The flat lists go through DataHelper.deepEquals, while grouped lists use
                // List.equals and so each group's own equals.
                return DataHelper.deepEquals(templates, that.templates) && DataHelper.deepEquals(pendingDocumentations, that.pendingDocumentations);
    
            case TEMPLATE_STRUCTURE_TYPE_GROUPED:
                return templateGroups.equals(that.templateGroups);
        }
        
        return true;
    }

    @Override
    public int hashCode()
    {
        int result;
        
        switch (type)
        {
            case TEMPLATE_STRUCTURE_TYPE_ALL:
                result = type;
                result = 31 * result + templates.hashCode();
                result = 31 * result + pendingDocumentations.hashCode();
                break;

            case TEMPLATE_STRUCTURE_TYPE_GROUPED:
                // Example: for type grouped the result is 31 * 2 + templateGroups.hashCode(), that
                // is 62 plus the list hash.
                result = type;
                result = 31 * result + templateGroups.hashCode();
                break;
            
            default:
                result = type;
                break;
        }
        
        return result;
    }

    /**
     * Gives type none only when neither list has content per CollectionUtilities.hasContent;
     * otherwise both lists are kept as given, a null one as an empty list.
     */
    public static DocumentationTemplateStructure createWithAllTemplates(List<DocumentationTemplate> templates, List<Documentation> pendingDocumentations)
    {
        DocumentationTemplateStructure structure;
        if (!CollectionUtilities.hasContent(templates) && !CollectionUtilities.hasContent(pendingDocumentations))
            structure = new DocumentationTemplateStructure();
        else
            structure = new DocumentationTemplateStructure(TEMPLATE_STRUCTURE_TYPE_ALL,
                templates == null ? Collections.<DocumentationTemplate>emptyList() : templates,
                pendingDocumentations == null ? Collections.<Documentation>emptyList() : pendingDocumentations, null);
        
        return structure;
    }

    public static DocumentationTemplateStructure createWithTemplateGroups(List<DocumentationTemplateGroup> templateGroups)
    {
        DocumentationTemplateStructure structure;
        // An empty or null group list yields type none, so a parsed but empty group array ends as
        // none rather than grouped.
        if (!CollectionUtilities.hasContent(templateGroups))
            structure = new DocumentationTemplateStructure();
        else
            structure = new DocumentationTemplateStructure(TEMPLATE_STRUCTURE_TYPE_GROUPED, null, null, templateGroups);
        
        return structure;
    }
    
}
