/*
 * Supplies a Parcelable tag for one response inside a compound request: when that response is an
 * expenses response, it searches the sibling responses for job orders and tags with them. The
 * provider holds no state, so its parcel form is empty: writeToParcel writes nothing and the
 * Parcel constructor reads nothing, which keeps the two in step.
 */
package se.prinerex.android.prinerex.provider.specification;

import android.os.Parcel;
import android.os.Parcelable;

import se.prinerex.android.prinerex.remote.ICompoundRequestTagProvider;
import se.prinerex.android.prinerex.remote.IRequest;
import se.prinerex.android.prinerex.remote.IRequestResponse;
import se.prinerex.android.prinerex.remote.JobOrdersTag;
import se.prinerex.android.prinerex.remote.request.response.ExpensesResponse;
import se.prinerex.android.prinerex.remote.request.response.JobOrdersResponse;

public class DefaultCompoundRequestTagProvider implements ICompoundRequestTagProvider {

    @Override
    public Parcelable provideTag(
            final IRequest[] requests, final IRequestResponse[] responses, final IRequestResponse response) {
        // Only expense responses can get a tag; any other response type falls through to null.
        if (response instanceof ExpensesResponse) {
            JobOrdersResponse jobOrdersResponse = null;

            // Takes the first JobOrdersResponse in responses; the break means later ones are
            // ignored.
            for (IRequestResponse potentialJobOrdersResponse : responses) {
                if (potentialJobOrdersResponse instanceof JobOrdersResponse) {
                    jobOrdersResponse = (JobOrdersResponse) potentialJobOrdersResponse;
                    break;
                }
            }

            // A missing or unsuccessful job orders response yields no tag, so the expense response
            // is left untagged.
            if (jobOrdersResponse != null && jobOrdersResponse.isSuccessful()) {
                return new JobOrdersTag(jobOrdersResponse.getJobOrders());
            }
        }

        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {}

    public static final Parcelable.Creator<DefaultCompoundRequestTagProvider> CREATOR =
            new Parcelable.Creator<DefaultCompoundRequestTagProvider>() {

                public DefaultCompoundRequestTagProvider createFromParcel(Parcel source) {
                    return new DefaultCompoundRequestTagProvider(source);
                }

                public DefaultCompoundRequestTagProvider[] newArray(int size) {
                    return new DefaultCompoundRequestTagProvider[size];
                }
            };

    public DefaultCompoundRequestTagProvider(Parcel in) {}

    public DefaultCompoundRequestTagProvider() {}
}
