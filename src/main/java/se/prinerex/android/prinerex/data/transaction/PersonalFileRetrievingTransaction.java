/*
 * Fetches the files of the personal file type from the organization-contained database. The class
 * holds no fields, so the Parcel form is empty and the Parcel constructor reads nothing. transact
 * passes a single DAO query to the provider's provide call and returns its list as is. Every
 * instance of this exact class is equal to every other, and all share one hash code.
 */
package se.prinerex.android.prinerex.data.transaction;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import se.prinerex.android.prinerex.data.IDataRetrievingTransaction;
import se.prinerex.android.prinerex.data.IDatabaseProvider;
import se.prinerex.android.prinerex.data.IOrganizationContainedDatabaseAction;
import se.prinerex.android.prinerex.data.OrganizationContainedDatabase;
import se.prinerex.android.prinerex.data.dao.FileDAO;
import se.prinerex.android.prinerex.data.model.File;

/**
 * Fetches all personal files from the device's database.
 */
public class PersonalFileRetrievingTransaction implements IDataRetrievingTransaction<File>
{
    // Creator =================================================================================

    public static final Parcelable.Creator<PersonalFileRetrievingTransaction> CREATOR =
            new Parcelable.Creator<PersonalFileRetrievingTransaction>()
    {
        @Override
        public PersonalFileRetrievingTransaction createFromParcel(Parcel parcel)
        {
            // Builds the instance from the Parcel; because writeToParcel writes nothing, the
            // constructor must read nothing, or later data in the Parcel would be consumed.
            return new PersonalFileRetrievingTransaction(parcel);
        }

        @Override
        public PersonalFileRetrievingTransaction[] newArray(int size)
        {
            // Only allocates the array; every slot starts as null.
            return new PersonalFileRetrievingTransaction[size];
        }
    };

    // Constructors ============================================================================

    public PersonalFileRetrievingTransaction(Parcel parcel)
    {

    }

    /**
     * Creates a new transaction that can retrieve all personal files from the device's database.
     */
    public PersonalFileRetrievingTransaction()
    {
        // Nothing to do here.
    }

    // Transaction =============================================================================

    @Override
    public List<File> transact(IDatabaseProvider databaseProvider) throws Exception
    {
        // Reading goes through provide, and the list it yields is returned unchanged to the
        // caller.
        List<File> files = databaseProvider.provide(new IOrganizationContainedDatabaseAction<List<File>>()
        {
            @Override
            public List<File> perform(OrganizationContainedDatabase database) throws Exception
            {
                // The filter is the FILE_TYPE_PERSONAL constant, the same one
                // PersonalFilesPersistingTransaction stamps onto the files it stores.
                FileDAO fileDAO = database.getFileDAO();
                // Type 3 denotes personal files.
                return fileDAO.getFilesOfType(File.FILE_TYPE_PERSONAL);
            }
        });

        return files;
    }

    // Parcelable ==============================================================================

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // No data
    }

    @Override
    public int describeContents()
    {
        // No file descriptors are written, so 0 is returned.
        return 0;
    }

    // Overrides ===============================================================================

    @Override
    public boolean equals(Object o)
    {
        if (o == this)
        {
            return true;
        }

        if (o == null)
        {
            return false;
        }

        // Compares exact classes, so a subclass instance is never equal to this one.
        if (!this.getClass().equals(o.getClass()))
        {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode()
    {
        // Every instance returns the class hash, which keeps hashCode consistent with equals
        // because all instances are equal.
        return this.getClass().hashCode();
    }

    @Override
    public String toString()
    {
        // Fixed text, since the class has no state to show.
        return "Personal file retrieving transaction";
    }
}
