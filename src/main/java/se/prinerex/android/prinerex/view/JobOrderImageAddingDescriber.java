/*
 * Describes uploading images to a job order. The stored image count goes to the plural lookup, so
 * each message can agree in number with how many images are sent.
 */
package se.prinerex.android.prinerex.view;

import android.content.Context;

import se.prinerex.android.lucalization.Lucalization;
import se.prinerex.android.prinerex.L;
import se.prinerex.android.prinerex.view.loading.ILoadingDescriber;
import se.prinerex.android.prinerex.view.loading.LoadingState;

public class JobOrderImageAddingDescriber implements ILoadingDescriber
{
	/**
	 * Quantity handed to lucalization.p for plural selection. It is fixed per instance, so a
	 * different count needs a new describer.
	 */
	private final int imageCount;

	public JobOrderImageAddingDescriber(final int imageCount)
	{
		this.imageCount = imageCount;
	}

	/**
	 * Defaults to a count of one image.
	 */
	public JobOrderImageAddingDescriber()
	{
		this(1);
	}

	@Override
	public CharSequence describeState(final Context context, final Lucalization lucalization, final LoadingState loadingState)
	{
		switch (loadingState)
		{
			case LOADING:
				// All three states use plural keys with the same count, so progress and error
				// texts stay consistent.
				return lucalization.p(L.jobOrderImageAdding_uploading_message_plural, imageCount);
			case ERROR:
				return lucalization.p(L.jobOrderImageAdding_uploading_error_unknown_plural, imageCount);
			case NETWORK_ERROR:
				return lucalization.p(L.jobOrderImageAdding_uploading_error_noConnection_plural, imageCount);
		}

		return null;
	}
}
