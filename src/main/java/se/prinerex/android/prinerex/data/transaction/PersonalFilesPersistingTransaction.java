/*
 * Replaces every personal file in the organization-contained database with the held list, after
 * marking each file as personal and owned by the held user ID. The list and the user ID are the
 * only state, written to a Parcel in that order (list, then long) and read back in the same order.
 * Inside one action passed to the provider's transact call, all personal files are deleted first,
 * then each held File object is changed in place, then the list is inserted. equals and hashCode
 * are not overridden, so instances compare by identity.
 */
package se.prinerex.android.prinerex.data.transaction;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import se.prinerex.android.prinerex.data.IDataPersistingTransaction;
import se.prinerex.android.prinerex.data.IDatabaseProvider;
import se.prinerex.android.prinerex.data.IOrganizationContainedDatabaseAction;
import se.prinerex.android.prinerex.data.OrganizationContainedDatabase;
import se.prinerex.android.prinerex.data.dao.FileDAO;
import se.prinerex.android.prinerex.data.model.File;

/**
 * Persists all personal files to the organization-contained database.
 */
public class PersonalFilesPersistingTransaction implements IDataPersistingTransaction
{
    // Fields ===================================================================================

    /** The files to persist. */
    private final List<File> files;
    
    /** The ID of this user. */
    private final long userID;

    // Creator ==================================================================================

    public static final Parcelable.Creator<PersonalFilesPersistingTransaction> CREATOR =
            new Parcelable.Creator<PersonalFilesPersistingTransaction>()
            {
                @Override
                public PersonalFilesPersistingTransaction createFromParcel(Parcel parcel)
                {
                    return new PersonalFilesPersistingTransaction(parcel);
                }

                @Override
                public PersonalFilesPersistingTransaction[] newArray(int size)
                {
                    return new PersonalFilesPersistingTransaction[size];
                }
            };

    // Constructors ==============================================================================

    public PersonalFilesPersistingTransaction(Parcel parcel)
    {
        super();

        // readList fills a new ArrayList, so a list rebuilt from a Parcel can be modified; the
        // File class loader is used to resolve the File class of each element.
        List<File> parcelFiles = new ArrayList<File>();
        parcel.readList(parcelFiles, File.class.getClassLoader());
        this.files = parcelFiles;
        // Read after the list because writeToParcel writes the long after the list; swapping
        // either side would misread both values.
        this.userID = parcel.readLong();
    }

    /**
     * Creates a new transaction that can replace the current personal files with the specified files to the organization-contained database.
     *
     * @param files the personal files to persist
     * @param userID the ID of the user owning the files
     */
    public PersonalFilesPersistingTransaction(List<File> files, long userID)
    {
        super();

        // Null becomes an empty list, and transact then still deletes every personal file, leaving
        // none stored.
        this.files = files == null
                ? Collections.<File> emptyList()
                : files;
        
        // Any value is accepted; transact writes it onto every file.
        this.userID = userID;
    }

    // Transaction ==============================================================================

    @Override
    public void transact(IDatabaseProvider databaseProvider) throws Exception
    {
        databaseProvider.transact(new IOrganizationContainedDatabaseAction<Void>()
        {
            @Override
            public Void perform(OrganizationContainedDatabase database) throws Exception
            {
                // Type 3 denotes personal files.
                FileDAO fileDAO = database.getFileDAO();
                // Deletion filters on file type only, so the personal files of all users are
                // removed, not just those of userID.
                fileDAO.deleteFilesOfType(File.FILE_TYPE_PERSONAL);

                // Changes the caller's File objects in place. For example, a file that had some
                // other type and user 0 ends up with FILE_TYPE_PERSONAL and user 42 when userID is
                // 42.
                for(File file : files)
                {
                	file.setType(File.FILE_TYPE_PERSONAL);
                	file.setUserID(userID);
                }
                
                // Inserted only after the loop, so every stored row carries the personal type and
                // the held user ID.
                fileDAO.insert(files);
                
                return null;
            }
        });
    }

    // Parcelable ==============================================================================

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // writeList writes the element type along with each file, which lets readList rebuild them
        // with the File class loader.
        dest.writeList(files);
        // Must stay after the list to match the read order in the Parcel constructor.
        dest.writeLong(userID);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    // Overrides ===============================================================================

    @Override
    public String toString()
    {
        // Fixed text that shows neither the files nor the user ID.
        return "Personal files persisting transaction";
    }
}
