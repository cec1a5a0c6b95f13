/*
 * A Parcelable group that pairs a name with a list of template entries and a list of
 * documentations still pending. It is built either from explicit arguments, which must all be
 * non-null, or from a Parcel. writeToParcel writes the name, the entry array and the documentation
 * array in that order, and the Parcel constructor reads them back in the same order, so the two
 * must change together. Equality checks the name and then both lists through
 * DataHelper.deepEquals, while hashCode combines the hash codes of the name and both lists.
 */
package se.prinerex.android.prinerex.data.documentation;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.List;

import se.prinerex.android.prinerex.data.DataHelper;
import se.prinerex.android.prinerex.data.model.Documentation;
import se.prinerex.android.prinerex.data.model.DocumentationTemplate;

public class DocumentationTemplateGroup implements Parcelable {

    /**
     * Parcelable requires this static CREATOR to rebuild instances; it delegates to the Parcel
     * constructor.
     */
    public static final Creator<DocumentationTemplateGroup> CREATOR = new Creator<DocumentationTemplateGroup>() {
        @Override
        public DocumentationTemplateGroup createFromParcel(Parcel source) {
            return new DocumentationTemplateGroup(source);
        }

        @Override
        public DocumentationTemplateGroup[] newArray(int size) {
            return new DocumentationTemplateGroup[size];
        }
    };

    private final String name;
    private final List<DocumentationTemplateGroupEntry> templates;
    private final List<Documentation> pendingDocumentations;
    private List<DocumentationTemplate> _processedTemplates;

    public DocumentationTemplateGroup(Parcel parcel) {

        name = parcel.readString();

        // The class's own loader resolves the concrete Parcelable classes of the array elements
        // read below.
        ClassLoader classLoader = DocumentationTemplateGroup.class.getClassLoader();

        // readParcelableArray returns a Parcelable[], which cannot be cast to the subtype array,
        // so the elements are copied into a typed array; arraycopy throws ArrayStoreException if
        // an element is of another type.
        Parcelable[] templateParcels = parcel.readParcelableArray(classLoader);
        DocumentationTemplateGroupEntry[] templateGroupEntries =
                new DocumentationTemplateGroupEntry[templateParcels.length];
        System.arraycopy(templateParcels, 0, templateGroupEntries, 0, templateParcels.length);
        // Arrays.asList gives a fixed-size list backed by the array, so adding or removing
        // elements throws.
        templates = Arrays.asList(templateGroupEntries);

        // This second array must come after the entries because writeToParcel writes it second.
        Parcelable[] documentationParcels = parcel.readParcelableArray(classLoader);
        Documentation[] documentations = new Documentation[documentationParcels.length];
        System.arraycopy(documentationParcels, 0, documentations, 0, documentationParcels.length);
        pendingDocumentations = Arrays.asList(documentations);
    }

    public DocumentationTemplateGroup(String name,
                                      List<DocumentationTemplateGroupEntry> templates,
                                      List<Documentation> pendingDocumentations) {

        // Rejecting nulls here lets getTemplateCount, hasPendingDocumentations, equals and
        // hashCode use the fields without null checks.
        if (name == null) {
            throw new IllegalArgumentException("name cannot be null!");
        }

        if (templates == null) {
            throw new IllegalArgumentException("templates cannot be null!");
        }

        if (pendingDocumentations == null) {
            throw new IllegalArgumentException("pendingDocumentations cannot be null");
        }

        this.name = name;
        this.templates = templates;
        this.pendingDocumentations = pendingDocumentations;
    }

    public String getName() {
        return name;
    }

    public int getTemplateCount() {
        return templates.size();
    }

    /**
     * Only template entries count; a group with pending documentations but no entries is still
     * empty.
     */
    public boolean isEmpty() {
        return getTemplateCount() == 0;
    }

    public List<DocumentationTemplateGroupEntry> getTemplates() {
        return templates;
    }

    public boolean hasPendingDocumentations() {
        return !pendingDocumentations.isEmpty();
    }

    public List<Documentation> getPendingDocumentations() {
        return pendingDocumentations;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here, name then entries then documentations, is the order the Parcel
        // constructor reads.
        dest.writeString(name);
        dest.writeParcelableArray(
                templates.toArray(new DocumentationTemplateGroupEntry[templates.size()]), flags);
        dest.writeParcelableArray(
                pendingDocumentations.toArray(new Documentation[pendingDocumentations.size()]),
                flags);
    }

    @Override
    public int describeContents() {
        // 0 means the parcelled content carries no file descriptors.
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        DocumentationTemplateGroup other = (DocumentationTemplateGroup) obj;
        // The name is compared first because it is the cheapest check and lets the list
        // comparisons be skipped.
        if (!name.equals(other.name)) {
            return false;
        }

        if (!DataHelper.deepEquals(templates, other.templates)) {
            return false;
        }

        return DataHelper.deepEquals(pendingDocumentations, other.pendingDocumentations);
    }

    @Override
    public int hashCode() {
        // Combines the three parts as 31 * (31 * nameHash + templatesHash) + pendingHash.
        int result = name.hashCode();
        result = 31 * result + templates.hashCode();
        result = 31 * result + pendingDocumentations.hashCode();
        return result;
    }
}
