/*
 * Builds a DocumentationTemplateStructure from a flat template list, pending documentations and an
 * optional holder whose JSON describes groups. Without a holder the flat all-templates form is
 * returned; with one, the JSON is walked with a Moshi JsonReader, each group entry's ID is matched
 * against the given templates by local ID, and pending documentations are assigned to groups by
 * group name. A non-array top level, a group without a name, or any exception during parsing turns
 * into the same all-templates result, so callers get a structure rather than a parse exception.
 */
package se.prinerex.android.prinerex.data.documentation;

import com.squareup.moshi.JsonReader;

import java.util.ArrayList;
import java.util.List;

import okio.Buffer;

import se.prinerex.android.prinerex.data.model.Documentation;
import se.prinerex.android.prinerex.data.model.DocumentationTemplate;
import se.prinerex.android.prinerex.data.model.DocumentationTemplateStructureHolder;

public class DocumentationTemplateStructureFactory
{
    private DocumentationTemplateStructureFactory()
    {
        // Cannot be instantiated
    }

    public static DocumentationTemplateStructure createStructure(List<DocumentationTemplate> templates, List<Documentation> pendingDocumentations)
    {
        // A null holder selects the all-templates form.
        return createStructure(templates, pendingDocumentations, null);
    }
    
    public static DocumentationTemplateStructure createStructure(List<DocumentationTemplate> templates, List<Documentation> pendingDocumentations, DocumentationTemplateStructureHolder structureHolder)
    {
        if (structureHolder == null)
            return DocumentationTemplateStructure.createWithAllTemplates(templates, pendingDocumentations);
    
        DocumentationTemplateStructure result;
        try
        {
            // Expected shape, e.g. [{"name":"A","templates":[{"id":5,"completionState":1}]}]; keys
            // other than name and templates in a group, and other than id and completionState in
            // an entry, are skipped.
            String groupedStructure = structureHolder.getDocumentationStructureJSON();

            // The okio Buffer supplies the UTF-8 bytes as the source that JsonReader.of reads
            // from.
            JsonReader jsonReader = JsonReader.of(new Buffer().writeUtf8(groupedStructure));
            if (jsonReader.peek() != JsonReader.Token.BEGIN_ARRAY)
            {
                // Expected an array at the top level -> fallback to showing all
                jsonReader.skipValue();
                return DocumentationTemplateStructure.createWithAllTemplates(templates, pendingDocumentations);
            }
        
            jsonReader.beginArray();
        
            List<DocumentationTemplateGroup> templateGroups = new ArrayList<>(16);
            while (jsonReader.hasNext())
            {
                jsonReader.beginObject();
            
                String groupName = null;
                List<DocumentationTemplateGroupEntry> groupEntries = new ArrayList<>(8);
                List<Documentation> pendingDocumentationsInGroup = new ArrayList<>(8);
            
                // Loops while the next token is a property name, so it stops at the closing brace
                // that endObject consumes below; a repeated name key keeps the last value.
                while (jsonReader.peek() == JsonReader.Token.NAME)
                {
                    String name = jsonReader.nextName();
                
                    if ("name".equals(name))
                    {
                        groupName = jsonReader.nextString();
                    }
                    else if ("templates".equals(name))
                    {
                        jsonReader.beginArray();
                    
                        while (jsonReader.hasNext())
                        {
                            jsonReader.beginObject();
                        
                            // An entry without an id looks up local ID 0, and one without
                            // completionState counts as incomplete.
                            long templateID = 0;
                            int completionState = DocumentationTemplate.COMPLETION_STATE_INCOMPLETE;
                        
                            while (jsonReader.peek() == JsonReader.Token.NAME)
                            {
                                String groupProperty = jsonReader.nextName();
                            
                                if ("id".equals(groupProperty))
                                {
                                    templateID = jsonReader.nextLong();
                                }
                                else if ("completionState".equals(groupProperty))
                                {
                                    completionState = jsonReader.nextInt();
                                }
                                else
                                {
                                    jsonReader.skipValue();
                                }
                            }
                        
                            // Entries whose ID matches none of the given templates are dropped, so
                            // a group can hold fewer entries than the JSON lists, or none at all.
                            DocumentationTemplate documentationTemplate = findByID(templates, templateID);
                            if (documentationTemplate != null)
                                groupEntries.add(new DocumentationTemplateGroupEntry(documentationTemplate, completionState));
                        
                            jsonReader.endObject();
                        }
                    
                        jsonReader.endArray();
                    }
                    else
                    {
                        jsonReader.skipValue();
                    }
                }
            
                // Returning here also discards the groups already built for earlier array
                // elements.
                if (groupName == null)
                {
                    // We don't expect that anything is missing -> fallback to showing all templates
                    return DocumentationTemplateStructure.createWithAllTemplates(templates, pendingDocumentations);
                }
            
                // Find group specific pending documentations
                for (Documentation documentation : pendingDocumentations)
                {
                    // Matching is by exact group name; documentations whose group name matches no
                    // group land in none, and two groups with the same name each receive the same
                    // documentations.
                    if (groupName.equals(documentation.getGroupName()))
                        pendingDocumentationsInGroup.add(documentation);
                }
            
                DocumentationTemplateGroup templateGroup = new DocumentationTemplateGroup(groupName, groupEntries, pendingDocumentationsInGroup);
                templateGroups.add(templateGroup);
            
                jsonReader.endObject();
            }
        
            jsonReader.endArray();
        
            // An empty top-level array gives no groups and so type none, not the all-templates
            // form.
            result = DocumentationTemplateStructure.createWithTemplateGroups(templateGroups);
        }
        catch (Exception ex)
        {
            // Malformed JSON, an unexpected token type, or a null list met while iterating all end
            // here with the flat structure.
            result = DocumentationTemplateStructure.createWithAllTemplates(templates, pendingDocumentations);
        }

        return result;
    }

    /**
     * Linear scan returning the first template whose local ID equals the given one, or null when
     * none does.
     */
    private static DocumentationTemplate findByID(List<DocumentationTemplate> templates, long localTemplateID)
    {
        DocumentationTemplate result = null;
        for (DocumentationTemplate template : templates)
        {
            if (template.getLocalID() == localTemplateID)
            {
                result = template;
                break;
            }
        }

        return result;
    }
}
