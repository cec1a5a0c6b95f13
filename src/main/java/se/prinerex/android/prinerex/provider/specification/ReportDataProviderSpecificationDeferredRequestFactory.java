package se.prinerex.android.prinerex.provider.specification;

import android.os.Parcel;
import android.os.Parcelable;

import javax.inject.Inject;

import se.prinerex.android.prinerex.InjectorHolder;
import se.prinerex.android.prinerex.remote.IDeferredRequestFactory;
import se.prinerex.android.prinerex.remote.IRequest;
import se.prinerex.android.prinerex.remote.IRequestFactory;
import se.prinerex.android.prinerex.remote.IRequestTarget;

/**
 * Builds the report provider request once the account request before it has given the remote
 * context its organization. The injected fields are not parcelled; createRequest injects them.
 */
public class ReportDataProviderSpecificationDeferredRequestFactory implements IDeferredRequestFactory {

    @Inject
    ReportDataProviderSpecification specification;

    @Inject
    IRequestFactory requestFactory;

    public ReportDataProviderSpecificationDeferredRequestFactory() {}

    public ReportDataProviderSpecificationDeferredRequestFactory(Parcel in) {}

    @Override
    public IRequest createRequest(final IRequestTarget target) {
        if (specification == null) {
            InjectorHolder.getInstance().getInjector().inject(this);
        }
        return specification.createReportProviderRequest(requestFactory);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {}

    public static final Parcelable.Creator<ReportDataProviderSpecificationDeferredRequestFactory> CREATOR =
            new Parcelable.Creator<ReportDataProviderSpecificationDeferredRequestFactory>() {

                public ReportDataProviderSpecificationDeferredRequestFactory createFromParcel(Parcel source) {
                    return new ReportDataProviderSpecificationDeferredRequestFactory(source);
                }

                public ReportDataProviderSpecificationDeferredRequestFactory[] newArray(int size) {
                    return new ReportDataProviderSpecificationDeferredRequestFactory[size];
                }
            };

    /**
     * The factory holds no state of its own, so all instances are equal; a deferred request that
     * went through a Parcel still matches the one that was enqueued.
     */
    @Override
    public boolean equals(Object o) {
        return o != null && getClass() == o.getClass();
    }

    @Override
    public int hashCode() {
        return getClass().hashCode();
    }
}
