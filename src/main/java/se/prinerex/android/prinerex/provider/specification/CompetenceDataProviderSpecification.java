/*
 * Describes to the data provider layer how Competence data is kept and fetched. It returns the
 * Competence-qualified remote cache injected through the constructor, a fixed refresh rate and a
 * request that bundles two fetches. Every other answer is fixed and does not depend on state.
 */
package se.prinerex.android.prinerex.provider.specification;

import javax.inject.Inject;

import se.prinerex.android.prinerex.data.model.Competence;
import se.prinerex.android.prinerex.provider.IDataProviderSpecification;
import se.prinerex.android.prinerex.qualifier.DataClass;
import se.prinerex.android.prinerex.remote.CompoundRequest;
import se.prinerex.android.prinerex.remote.IRemoteCache;
import se.prinerex.android.prinerex.remote.IRequest;
import se.prinerex.android.prinerex.remote.IRequestFactory;
import se.prinerex.android.prinerex.util.DateUtilities;

public class CompetenceDataProviderSpecification implements IDataProviderSpecification<Competence> {

    private final IRemoteCache cache;

    @Inject
    public CompetenceDataProviderSpecification(@DataClass(Competence.class) IRemoteCache cache) {
        this.cache = cache;
    }

    @Override
    public Class<Competence> getDataClass() {
        return Competence.class;
    }

    @Override
    public IRemoteCache getCache() {
        return cache;
    }

    @Override
    public long getDataRefreshRate() {
        return DateUtilities.getMinutesInMilliseconds(3);
    }

    @Override
    public IRequest createRequest(IRequestFactory requestManager) {
        // Wraps two requests in one CompoundRequest, educations first and competences second, so a
        // single Competence refresh triggers both fetches; the array order is the order they are
        // handed to CompoundRequest.
        return new CompoundRequest(new IRequest[]{
                requestManager.createEducationsRequest(),
                requestManager.createCompetencesRequest()});
    }

    @Override
    public boolean isOrganizationContained() {
        return true;
    }

    @Override
    public void prepare() {}
}
