/*
 * Pairs one DocumentationTemplate with an int completion state as an IDataObject that can be
 * written to a Parcel. Its ID is the template's ID, and deepEquals behaves exactly like equals,
 * which requires both the state and the template to match. The template is written to the Parcel
 * before the state and read back in that order.
 */
package se.prinerex.android.prinerex.data.documentation;

import android.os.Parcel;
import android.os.Parcelable;

import se.prinerex.android.prinerex.data.IDataObject;
import se.prinerex.android.prinerex.data.model.DocumentationTemplate;

public class DocumentationTemplateGroupEntry implements IDataObject {

    public static final Parcelable.Creator<DocumentationTemplateGroupEntry> CREATOR =
            new Parcelable.Creator<DocumentationTemplateGroupEntry>() {
                @Override
                public DocumentationTemplateGroupEntry createFromParcel(Parcel parcel) {
                    return new DocumentationTemplateGroupEntry(parcel);
                }

                @Override
                public DocumentationTemplateGroupEntry[] newArray(int size) {
                    return new DocumentationTemplateGroupEntry[size];
                }
            };

    private final DocumentationTemplate template;
    /**
     * Stored and compared as given; no range is checked.
     */
    private final int completionState;

    public DocumentationTemplateGroupEntry(Parcel parcel) {
        this.template =
                parcel.readParcelable(DocumentationTemplateGroupEntry.class.getClassLoader());
        // Read after the template to match the order in writeToParcel.
        completionState = parcel.readInt();
    }

    public DocumentationTemplateGroupEntry(DocumentationTemplate template, int completionState) {
        // A non-null template is required because getID, equals and hashCode all dereference it.
        if (template == null) {
            throw new IllegalArgumentException("template cannot be null!");
        }

        this.template = template;
        this.completionState = completionState;
    }

    /**
     * Two entries with the same template but different completion states share an ID yet are not
     * equal.
     */
    @Override
    public long getID() {
        return template.getID();
    }

    public DocumentationTemplate getTemplate() {
        return template;
    }

    public int getCompletionState() {
        return completionState;
    }

    @Override
    public boolean deepEquals(IDataObject other) {
        // Delegates to equals, so a null argument or an object of another class gives false.
        return equals(other);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(template, flags);
        dest.writeInt(completionState);
    }

    @Override
    public int describeContents() {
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

        DocumentationTemplateGroupEntry other = (DocumentationTemplateGroupEntry) obj;
        // The int state is compared first, so the template's equals runs only when the states
        // match.
        return this.completionState == other.completionState && this.template.equals(other.template);
    }

    @Override
    public int hashCode() {
        // For example, a template hash of 10 with completion state 2 gives 31 * 10 + 2 = 312.
        int result = template.hashCode();
        result = 31 * result + completionState;
        return result;
    }
}
