/*
 * Builds short toasts from the app's toast_default layout with the given text set on its text
 * view. The toast is returned without being shown, so callers must call show.
 */
package se.prinerex.android.prinerex.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import se.prinerex.android.prinerex.R;

public class ToastFactory
{
   private ToastFactory() {}

   public static Toast createToast(Context context, CharSequence text)
   {
      Toast toast = new Toast(context);
      LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

      // Inflated with a null parent because the toast view has no container.
      View toastView = inflater.inflate(R.layout.toast_default, null);
      TextView textView = (TextView) toastView.findViewById(R.id.toast_text_view);
      textView.setText(text);

      toast.setView(toastView);
      toast.setDuration(Toast.LENGTH_SHORT);

      return toast;
   }
}
