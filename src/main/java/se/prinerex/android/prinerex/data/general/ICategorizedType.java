package se.prinerex.android.prinerex.data.general;

import se.prinerex.android.prinerex.data.IDataObject;

/**
 * A data object grouped by an integer category and tied to an organization ID, carrying a name and
 * a reporting description.
 */
public interface ICategorizedType extends IDataObject {


    /**
     * The category of this type.
     *
     * @return The category of this type.
     */
    int getCategory();


    /**
     * The organization ID of this type.
     *
     * @return The organization ID of this type.
     */
    long getOrganizationID();


    /**
     * The name of this type.
     *
     * @return The name of this type.
     */
    String getName();


    /**
     * The reporting description of this type.
     *
     * @return The reporting description of this type.
     */
    String getReportingDescription();

}
