/*
 * Describes how File data is cached and fetched: it returns the File-qualified cache from the
 * constructor, a refresh rate of getMinutesInMilliseconds(1), a personal files request, and true
 * for isOrganizationContained.
 */
package se.prinerex.android.prinerex.provider.specification;

import javax.inject.Inject;

import se.prinerex.android.prinerex.data.model.File;
import se.prinerex.android.prinerex.provider.IDataProviderSpecification;
import se.prinerex.android.prinerex.qualifier.DataClass;
import se.prinerex.android.prinerex.remote.IRemoteCache;
import se.prinerex.android.prinerex.remote.IRequest;
import se.prinerex.android.prinerex.remote.IRequestFactory;
import se.prinerex.android.prinerex.util.DateUtilities;

public class PersonalFileDataProviderSpecification implements IDataProviderSpecification<File> {

    private final IRemoteCache cache;

    @Inject
    public PersonalFileDataProviderSpecification(@DataClass(File.class) IRemoteCache cache) {
        this.cache = cache;
    }

    @Override
    public Class<File> getDataClass() {
        return File.class;
    }

    @Override
    public IRemoteCache getCache() {
        return cache;
    }

    @Override
    public long getDataRefreshRate() {
        // Passes 1, a smaller argument than the 3 used by the job order, job site ledger and
        // competence specifications, so this data's refresh interval is shorter than theirs.
        return DateUtilities.getMinutesInMilliseconds(1);
    }

    @Override
    public IRequest createRequest(IRequestFactory requestManager) {
        return requestManager.createPersonalFilesRequest();
    }

    @Override
    public boolean isOrganizationContained() {
        return true;
    }

    @Override
    public void prepare() {}
}
