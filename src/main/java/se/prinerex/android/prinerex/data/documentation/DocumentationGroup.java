/*
 * Pairs a group name with its documentations, replacing a null name with "" and a null list with
 * an empty list so equals and hashCode can dereference both without checks. Two groups are equal
 * when their names match and their lists are equal by List.equals, element by element in order.
 */
package se.prinerex.android.prinerex.data.documentation;

import java.util.Collections;
import java.util.List;

import se.prinerex.android.prinerex.data.model.Documentation;

/**
 * Object that holds a group of documentations that has been filed under a common group, along with
 * its name. Also holds equality logic.
 */
public class DocumentationGroup {

    private final String name;
    private final List<Documentation> documentations;

    public DocumentationGroup(String name, List<Documentation> documentations) {
        this.name = name == null ? "" : name;
        this.documentations = documentations != null ? documentations : Collections.emptyList();
    }

    public String getName() {
        return name;
    }

    public List<Documentation> getDocumentations() {
        return documentations;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        DocumentationGroup that = (DocumentationGroup) obj;
        // Because List.equals is order-sensitive, groups holding the same documentations in a
        // different order are not equal.
        return this.name.equals(that.name) && this.documentations.equals(that.documentations);
    }

    @Override
    public int hashCode() {
        int result = name.hashCode();
        result = 31 * result + documentations.hashCode();
        return result;
    }
}
