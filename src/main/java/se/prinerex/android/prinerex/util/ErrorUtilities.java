/*
 * Shows an error dialog for a failed request or a given message, timed around a LoadingLayout. The
 * response overload picks the text and hands it to the message overload. That overload builds the
 * dialog at once but shows it only after any running load finishes.
 */
package se.prinerex.android.prinerex.util;

import android.app.Dialog;
import android.content.Context;

import se.prinerex.android.lucalization.Lucalization;
import se.prinerex.android.prinerex.remote.IRequestResponse;
import se.prinerex.android.prinerex.view.DialogFactory;
import se.prinerex.android.prinerex.view.loading.ILoadingDescriber;
import se.prinerex.android.prinerex.view.loading.LoadingLayout;
import se.prinerex.android.prinerex.view.loading.LoadingState;

public class ErrorUtilities
{
   private ErrorUtilities()
   {}

   public static void showErrorDialog(Context context, Lucalization lucalization, IRequestResponse requestResponse, LoadingLayout loadingLayout)
   {
      if (context == null || requestResponse == null || loadingLayout == null)
         return;

      ILoadingDescriber describer = loadingLayout.getLoadingDescriber();

      CharSequence errorMessage;
      // The response's own message wins. Otherwise the layout's describer supplies text for
      // NETWORK_ERROR when the error code is NETWORK_ERROR_ERROR_CODE, and for ERROR in every
      // other case.
      if (requestResponse.hasErrorMessage())
         errorMessage = requestResponse.getErrorMessage();
      else
      {
         if (requestResponse.getErrorCode() == IRequestResponse.NETWORK_ERROR_ERROR_CODE)
            errorMessage = describer.describeState(context, lucalization, LoadingState.NETWORK_ERROR);
         else
            errorMessage = describer.describeState(context, lucalization, LoadingState.ERROR);
      }

      ErrorUtilities.showErrorDialog(context, lucalization, errorMessage, loadingLayout);
   }

   public static void showErrorDialog(final Context context, Lucalization lucalization, CharSequence message, LoadingLayout loadingLayout)
   {
      if (context == null || loadingLayout == null)
         return;

      final Dialog errorDialog = DialogFactory.createErrorDialog(context, lucalization, message);
      // Shown at once when idle; while loading, showing is handed to finishedLoading as a
      // runnable.
      if (loadingLayout.isLoading() == false)
      {
         errorDialog.show();
      }
      else
      {
         loadingLayout.finishedLoading(new Runnable()
         {
            @Override
            public void run()
            {
               errorDialog.show();
            }
         });
      }
   }
}
