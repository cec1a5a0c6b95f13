/*
 * Describes checking in to or out of a job site with localized text. The flag given to the
 * constructor picks one of two key sets. Within each set, the LoadingState picks the progress
 * message, the unknown-error text or the no-connection text.
 */
package se.prinerex.android.prinerex.view;

import android.content.Context;

import se.prinerex.android.lucalization.Lucalization;
import se.prinerex.android.prinerex.L;
import se.prinerex.android.prinerex.view.loading.ILoadingDescriber;
import se.prinerex.android.prinerex.view.loading.LoadingState;

public class JobSiteStatusChangingLoadingDescriber implements ILoadingDescriber
{
	/**
	 * True selects the check-in strings and false the check-out strings. The choice is fixed for
	 * the describer's lifetime.
	 */
	private final boolean checkingIn;

	public JobSiteStatusChangingLoadingDescriber(final boolean checkingIn)
	{
		this.checkingIn = checkingIn;
	}

	@Override
	public CharSequence describeState(final Context context, final Lucalization lucalization, final LoadingState loadingState)
	{
		if (checkingIn)
		{
			switch (loadingState)
			{
				case LOADING:
					return lucalization.s(L.jobSiteLedger_checkingIn_message);
				case ERROR:
					return lucalization.s(L.jobSiteLedger_checkingIn_error_unknown);
				case NETWORK_ERROR:
					return lucalization.s(L.jobSiteLedger_checkingIn_error_noConnection);
			}
		}
		else
		{
			// Mirrors the check-in switch using the checkingOut keys.
			switch (loadingState)
			{
				case LOADING:
					return lucalization.s(L.jobSiteLedger_checkingOut_message);
				case ERROR:
					return lucalization.s(L.jobSiteLedger_checkingOut_error_unknown);
				case NETWORK_ERROR:
					return lucalization.s(L.jobSiteLedger_checkingOut_error_noConnection);
			}
		}

		// Either branch reaches this when the state is none of the three listed, giving no text; a
		// null state throws NullPointerException in whichever switch runs.
		return null;
	}
}
