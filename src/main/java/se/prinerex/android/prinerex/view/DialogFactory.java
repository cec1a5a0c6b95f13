/*
 * Builds AlertDialog-based dialogs whose title, message and button labels are looked up through a
 * Lucalization by integer id; the error dialog is the exception and takes its message as ready
 * text. The shorter overloads fill in default button ids (L.dialog_ok, or L.dialog_yes and
 * L.dialog_cancel) and a null callback, then delegate to the fullest overload. Each method returns
 * the created dialog without showing it, so the caller still has to call show().
 */
package se.prinerex.android.prinerex.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import se.prinerex.android.lucalization.Lucalization;
import se.prinerex.android.prinerex.L;
import se.prinerex.android.prinerex.util.IQuestionCallback;

public class DialogFactory
{
	private DialogFactory()
	{
		
	}
	
	/**
	 * Single-button dialog with no callback, so tapping the button or cancelling only closes it.
	 */
	public static Dialog createDialog(final Context context,
		final Lucalization lucalization, final int titleId,
		final int messageId)
	{
		return createDialog(context, lucalization, titleId, messageId, null);
	}
	
	/**
	 * Same as the fuller overload, with the button label fixed to L.dialog_ok.
	 */
	public static Dialog createDialog(final Context context,
		final Lucalization lucalization, final int titleId,
		final int messageId, final Runnable callback)
	{
		return createDialog(context, lucalization, titleId, messageId,
			L.dialog_ok, callback);
	}
	
	/** Allows configuring positive button text. */
	public static Dialog createDialog(final Context context,
		final Lucalization lucalization, final int titleId,
		final int messageId, final int positiveButtonId, final Runnable callback)
	{
		// The callback runs both for the positive button and on cancel (back press or touching
		// outside), so the caller gets one completion signal however the dialog is closed.
		final AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(lucalization.s(titleId));
		builder.setMessage(lucalization.s(messageId));
		builder.setPositiveButton(lucalization.s(positiveButtonId),
			new DialogInterface.OnClickListener()
			{
				@Override
				public void onClick(DialogInterface dialog, int which)
				{
					// A null callback is allowed, and the button then only closes the dialog.
					if (callback != null)
						callback.run();
				}
			});
		
		builder.setOnCancelListener(new DialogInterface.OnCancelListener()
		{
			@Override
			public void onCancel(DialogInterface dialog)
			{
				if (callback != null)
					callback.run();
			}
		});
		
		// create() builds the dialog but does not show it.
		return builder.create();
	}
	
	public static Dialog createQuestionDialog(final Context context,
		final Lucalization lucalization, final int titleId,
		final int messageId, final IQuestionCallback callback)
	{
		// Uses the yes and cancel labels by default.
		return createQuestionDialog(context, lucalization, titleId, messageId,
			L.dialog_yes, L.dialog_cancel, callback);
	}
	
	/** Allows configuring positive/negative button text. */
	public static Dialog createQuestionDialog(final Context context,
		final Lucalization lucalization, final int titleId,
		final int messageId, final int positiveButtonId,
		final int negativeButtonId, final IQuestionCallback callback)
	{
		// Every way of closing maps to a boolean: true only for the positive button, while the
		// negative button and cancel both report false.
		final AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(lucalization.s(titleId));
		builder.setMessage(lucalization.s(messageId));
		builder.setPositiveButton(lucalization.s(positiveButtonId),
			new DialogInterface.OnClickListener()
			{
				@Override
				public void onClick(DialogInterface dialog, int which)
				{
					if (callback != null)
						callback.answeredQuestion(true);
				}
			});
		builder.setNegativeButton(lucalization.s(negativeButtonId),
			new DialogInterface.OnClickListener()
			{
				@Override
				public void onClick(DialogInterface dialog, int which)
				{
					if (callback != null)
						callback.answeredQuestion(false);
				}
			});
		
		// Cancelling counts as a "no", so callers never handle a third outcome.
		builder.setOnCancelListener(new DialogInterface.OnCancelListener()
		{
			@Override
			public void onCancel(DialogInterface dialog)
			{
				if (callback != null)
					callback.answeredQuestion(false);
			}
		});
		
		return builder.create();
	}
	
	public static Dialog createSelectionDialog(final Context context,
		final Lucalization lucalization, final int titleId,
		final CharSequence[] content, final DialogInterface.OnClickListener callback)
	{
		final AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(lucalization.s(titleId));
		// The dialog is dismissed before the callback runs, and which is the index into content,
		// e.g. 0 for the first item; callback may be null.
		builder.setItems(content, new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				dialog.dismiss();
				
				if (callback != null)
					callback.onClick(dialog, which);
			}
		});
		
		return builder.create();
	}
	
	/**
	 * The message is used as given rather than looked up, while the title and OK label are still
	 * localized.
	 */
	public static Dialog createErrorDialog(final Context context,
		final Lucalization lucalization, final CharSequence message)
	{
		final AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(lucalization.s(L.dialog_error_title));
		builder.setMessage(message);
		// The button only closes the dialog, and no callback is offered.
		builder.setPositiveButton(lucalization.s(L.dialog_ok),
			new DialogInterface.OnClickListener()
			{
				@Override
				public void onClick(DialogInterface dialog, int which)
				{
					// Nothing.
				}
			});
		
		return builder.create();
	}
}
