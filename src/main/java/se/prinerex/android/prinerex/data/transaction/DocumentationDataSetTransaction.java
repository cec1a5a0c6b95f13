/*
 * Builds the documentation view for one job order. It loads that order's non-pending documentation
 * entries and returns them either as one flat list (type 1) or, when at least one entry names a
 * group, as groups sorted by name plus a trailing unnamed group for the entries without a group
 * (type 2). Grouping works by nulling out each entry in the loaded list once it has been placed,
 * so whatever stays non-null afterwards is the ungrouped remainder. Only the job order ID is
 * parcelled.
 */
package se.prinerex.android.prinerex.data.transaction;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;

import se.prinerex.android.prinerex.data.IDataTransaction;
import se.prinerex.android.prinerex.data.IDatabaseProvider;
import se.prinerex.android.prinerex.data.IOrganizationContainedDatabaseAction;
import se.prinerex.android.prinerex.data.OrganizationContainedDatabase;
import se.prinerex.android.prinerex.data.documentation.DocumentationDataSet;
import se.prinerex.android.prinerex.data.documentation.DocumentationGroup;
import se.prinerex.android.prinerex.data.model.Documentation;
import se.prinerex.android.prinerex.util.CollectionUtilities;

public class DocumentationDataSetTransaction implements IDataTransaction<DocumentationDataSet> {

    public static final Parcelable.Creator<DocumentationDataSetTransaction> CREATOR =
            new Parcelable.Creator<DocumentationDataSetTransaction>() {
        @Override
        public DocumentationDataSetTransaction createFromParcel(Parcel source) {
            return new DocumentationDataSetTransaction(source);
        }

        @Override
        public DocumentationDataSetTransaction[] newArray(int size) {
            return new DocumentationDataSetTransaction[size];
        }
    };

    private final long jobOrderID;

    public DocumentationDataSetTransaction(final Parcel source) {

        jobOrderID = source.readLong();
    }

    public DocumentationDataSetTransaction(final long jobOrderID) {

        this.jobOrderID = jobOrderID;
    }

    @Override
    public DocumentationDataSet transact(final IDatabaseProvider databaseProvider) throws Exception {

        return databaseProvider.provide(new IOrganizationContainedDatabaseAction<DocumentationDataSet>() {
            @Override
            public DocumentationDataSet perform(OrganizationContainedDatabase database) throws Exception {

                // Loads entries through the retrieving transaction on the same provider rather
                // than through the database passed to this action. The returned list is modified
                // in place below.
                List<Documentation> entries = new DocumentationRetrievingTransaction(jobOrderID).transact(databaseProvider);
                int entryCount = CollectionUtilities.nullSafeSize(entries);
                if (entryCount > 0) {
                    // Collects each distinct non-null group name once, so entries that share a
                    // name collapse into one set element.
                    HashSet<String> groupNameSet = new HashSet<String>(32);
                    for (int i = 0; i < entryCount; i++) {
                        String groupName = entries.get(i).getGroupName();
                        if (groupName == null) {
                            // If group name is null, the entry doesn't belong to any group.
                            // Simply ignore and continue to avoid null pointers later on.
                            continue;
                        }
                        groupNameSet.add(groupName);
                    }

                    if (!groupNameSet.isEmpty()) {
                        // We have groups!
                        ArrayList<DocumentationGroup> groups = new ArrayList<DocumentationGroup>(groupNameSet.size());
                        // HashSet iteration order is arbitrary, so groups are built in any order
                        // and sorted afterwards. Each group pass scans the whole entry list, so
                        // the work is group count times entry count.
                        for (String groupName : groupNameSet) {
                            ArrayList<Documentation> groupEntries = new ArrayList<Documentation>(entryCount);
                            for (int i = 0; i < entryCount; i++) {
                                Documentation entry = entries.get(i);
                                // The null check skips entries that an earlier group has already
                                // claimed and nulled out.
                                if (entry != null && groupName.equals(entry.getGroupName())) {
                                    groupEntries.add(entry);
                                    // Null out the entry in the original list to mark that we already used it.
                                    // The remaining non-null items is the set of not-grouped entries.
                                    entries.set(i, null);
                                }
                            }
                            if (!groupEntries.isEmpty()) {
                                groups.add(new DocumentationGroup(groupName, groupEntries));
                            }
                        }

                        // Orders groups by String.compareTo, which is case-sensitive and compares
                        // UTF-16 code units, so "B" sorts before "a".
                        Comparator<DocumentationGroup> comparator = new Comparator<DocumentationGroup>() {
                            @Override
                            public int compare(DocumentationGroup lhs, DocumentationGroup rhs) {
                                return lhs.getName().compareTo(rhs.getName());
                            }
                        };

                        Collections.sort(groups, comparator);

                        ArrayList<Documentation> notGroupedEntries = new ArrayList<Documentation>(8);
                        for (int i = 0; i < entryCount; i++) {
                            Documentation entry = entries.get(i);
                            // All items not used, i.e. not null,
                            // were not used for any group and is hence a not-grouped entry.
                            if (entry != null) {
                                notGroupedEntries.add(entry);
                            }
                        }

                        // The unnamed group is appended after sorting, so it always comes last.
                        // Example: entries A(group x), B(no group), C(group a), D(group x) give
                        // a:[C], x:[A, D], then "":[B]. The type 2 set carries a null flat list
                        // and the group list's hashCode.
                        if (!notGroupedEntries.isEmpty()) {
                            groups.add(new DocumentationGroup("", notGroupedEntries));
                        }

                        // Type 2: grouped data set
                        return new DocumentationDataSet(2, null, groups, groups.hashCode());
                    }
                }

                // If no entries or no group names, just return as non-grouped (type 1).
                if (entries == null) {
                    // Covers a null loaded list, so the type 1 set always carries a list whose
                    // hashCode can be taken.
                    entries = new ArrayList<Documentation>(0);
                }
                // Reached with no entries, or with entries none of which names a group. In that
                // case the list is untouched, because nulling happens only on the grouped path.
                return new DocumentationDataSet(1, entries, null, entries.hashCode());
            }
        });
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(jobOrderID);
    }

    @Override
    public String toString() {
        return "Documentation data set transaction" +
                "; jobOrderID: " + jobOrderID;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DocumentationDataSetTransaction that = (DocumentationDataSetTransaction) o;

        return jobOrderID == that.jobOrderID;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit ID into 32 bits by XOR of its high and low halves, which is the same
        // value Long.hashCode gives.
        return (int) (jobOrderID ^ (jobOrderID >>> 32));
    }
}
