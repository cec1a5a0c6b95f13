/*
 * Holds documentations either as one flat list or as named DocumentationGroup lists, with type
 * telling which of the two is meant. Equality and hashing ignore the lists and compare only the
 * type and a content hash the caller supplies, so two sets with the same type and hash are equal
 * even if their lists differ.
 */
package se.prinerex.android.prinerex.data.documentation;

import java.util.List;

import se.prinerex.android.prinerex.data.model.Documentation;
import se.prinerex.android.prinerex.util.CollectionUtilities;

/**
 * Object that holds a collection of documentations, either as a single list of
 * documentations or as named groups of documentations. Also holds equality logic.
 */
public class DocumentationDataSet {

    public static final int TYPE_UNGROUPED = 1;
    public static final int TYPE_GROUPED = 2;

    /**
     * TYPE_UNGROUPED or TYPE_GROUPED; decides which list isEmpty inspects.
     */
    private final int type;
    private final List<Documentation> documentations;
    private final List<DocumentationGroup> documentationGroups;
    private final int contentHashCode;

    public DocumentationDataSet(int type, List<Documentation> documentations,
                                List<DocumentationGroup> documentationGroups, int contentHashCode) {
        this.type = type;
        this.documentations = documentations;
        this.documentationGroups = documentationGroups;
        this.contentHashCode = contentHashCode;
    }

    public int getType() {
        return type;
    }

    public List<Documentation> getDocumentations() {
        return documentations;
    }

    public List<DocumentationGroup> getDocumentationGroups() {
        return documentationGroups;
    }

    /**
     * Only the list that matches type is checked, so a grouped set with a filled flat list still
     * counts as empty; any other type value matches no case and reports empty.
     */
    public boolean isEmpty() {
        boolean isEmpty = true;

        switch (type) {
            case TYPE_UNGROUPED:
                isEmpty = !CollectionUtilities.hasContent(documentations);
                break;

            case TYPE_GROUPED:
                isEmpty = !CollectionUtilities.hasContent(documentationGroups);
                break;
        }

        return isEmpty;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        DocumentationDataSet that = (DocumentationDataSet) obj;
        // Lists are not compared; contentHashCode stands in for the content.
        return this.type == that.type && this.contentHashCode == that.contentHashCode;
    }

    @Override
    public int hashCode() {
        // For example, type 2 with contentHashCode 5 gives 31 * 2 + 5 = 67.
        int result = type;
        result = 31 * result + contentHashCode;
        return result;
    }
}
