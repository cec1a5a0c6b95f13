/*
 * Fetches every project status from the organization-contained database. The class has no fields,
 * so its Parcel form is empty and both constructors set nothing. transact passes one DAO call to
 * the provider's provide call and returns the resulting list unchanged. All instances of this
 * exact class are equal to each other and share one hash code.
 */
package se.prinerex.android.prinerex.data.transaction;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import se.prinerex.android.prinerex.data.IDataRetrievingTransaction;
import se.prinerex.android.prinerex.data.IDatabaseProvider;
import se.prinerex.android.prinerex.data.IOrganizationContainedDatabaseAction;
import se.prinerex.android.prinerex.data.OrganizationContainedDatabase;
import se.prinerex.android.prinerex.data.model.ProjectStatus;

/**
 * Fetches all {@link ProjectStatus project statuses} from the organization-contained database.
 */
public class ProjectStatusRetrievingTransaction implements IDataRetrievingTransaction<ProjectStatus>
{
    // Creator =================================================================================

    public static final Parcelable.Creator<ProjectStatusRetrievingTransaction> CREATOR =
            new Parcelable.Creator<ProjectStatusRetrievingTransaction>()
    {
        @Override
        public ProjectStatusRetrievingTransaction createFromParcel(Parcel parcel)
        {
            // The Parcel constructor reads nothing, matching the empty writeToParcel.
            return new ProjectStatusRetrievingTransaction(parcel);
        }

        @Override
        public ProjectStatusRetrievingTransaction[] newArray(int size)
        {
            // Only allocates the array; every slot starts as null.
            return new ProjectStatusRetrievingTransaction[size];
        }
    };

    // Constructors ============================================================================

    public ProjectStatusRetrievingTransaction(Parcel parcel)
    {
        
    }

    /**
     * Creates a new transaction that can retrieve project statuses from the organization-contained database.
     */
    public ProjectStatusRetrievingTransaction()
    {
        // Nothing to do here.
    }

    // Transaction =============================================================================

    @Override
    public List<ProjectStatus> transact(IDatabaseProvider databaseProvider) throws Exception
    {
        // Reading goes through provide; there is no filter, since the class carries no parameters.
        List<ProjectStatus> projectStatuses = databaseProvider.provide(new IOrganizationContainedDatabaseAction<List<ProjectStatus>>()
        {
            @Override
            public List<ProjectStatus> perform(OrganizationContainedDatabase database) throws Exception
            {
                // Returns whatever list the DAO gives back, without copying it.
                return database.getProjectStatusDAO().getProjectStatuses();
            }
        });

        // The list that provide yields is passed on as is.
        return projectStatuses;
    }

    // Parcelable ==============================================================================

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // No parcelable data to write
    }

    @Override
    public int describeContents()
    {
        // No file descriptors are written, so 0 is returned.
        return 0;
    }

    // Overrides ===============================================================================

    @Override
    public String toString()
    {
        // Fixed text, since the class has no state to show.
        return "Project status retrieving transaction";
    }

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

        // Compares exact classes, so a subclass instance never equals an instance of this class.
        if (!this.getClass().equals(o.getClass()))
        {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode()
    {
        // All instances return the class hash, which keeps hashCode consistent with equals because
        // every instance is equal.
        return this.getClass().hashCode();
    }
}
