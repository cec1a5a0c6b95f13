/*
 * Launches Android activities and broadcasts through intents: URLs, email, dialer, SMS, files, map
 * navigation, camera capture, image picking and pending intents. Most launchers swallow any
 * exception, such as no app handling the intent, and return nothing. openFile, open and the
 * takePicture overloads report failure as false or null instead. navigate and openWithCertainty
 * chain a first attempt to a fallback and broadcast which path ran.
 */
package se.prinerex.android.prinerex.util;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import se.prinerex.android.prinerex.data.location.ILocation;
import se.prinerex.android.prinerex.data.model.File;
import se.prinerex.android.prinerex.task.file.AmbiguousFile;

public class IntentUtilities
{
   /**
    * Extra key under which notify attaches the File to its broadcasts.
    */
   public static final String FILE_EXTRA_KEY = "file";

   /**
    * Broadcast actions, each prefixed with this class's package name; navigate and
    * openWithCertainty send them.
    */
   public static final String STARTED_NAVIGATING_TO_LOCATION_WITH_GOOGLE_MAPS = IntentUtilities.class.getPackage().getName() + ".STARTED_NAVIGATING_TO_LOCATION_WITH_GOOGLE_MAPS";
   public static final String STARTED_NAVIGATING_TO_LOCATION_WITH_BROWSER = IntentUtilities.class.getPackage().getName() + ".STARTED_NAVIGATING_TO_LOCATION_WITH_BROWSER";
   public static final String OPENED_FILE = IntentUtilities.class.getPackage().getName() + ".OPENED_FILE";
   public static final String FOUND_NO_APPLICATION_FOR_FILE = IntentUtilities.class.getPackage().getName() + ".FOUND_NO_APPLICATION_FOR_FILE";

   private IntentUtilities()
   {
   }

   public static void openURL(Context context, String URL)
   {
      IntentUtilities.openURI(context, URL);
   }

   public static void openURI(Context context, String URI)
   {
      IntentUtilities.openURI(context, Uri.parse(URI));
   }

   public static void openURI(Context context, Uri URI)
   {
      // Any failure, including no activity for the URI, is swallowed silently.
      try
      {
         Intent intent = new Intent(Intent.ACTION_VIEW, URI);
         context.startActivity(intent);
      }
      catch (Exception e)
      {
      }
   }

   public static void composeEmail(Context context, String toRecipient)
   {
      IntentUtilities.composeEmail(context, toRecipient, (String) null);
   }

   public static void composeEmail(Context context, String toRecipient, String subject)
   {
      IntentUtilities.composeEmail(context, toRecipient, subject, (String) null);
   }

   public static void composeEmail(Context context, String toRecipient, String subject, String message)
   {
      IntentUtilities.composeEmail(context, toRecipient, subject, message, null);
   }

   public static void composeEmail(Context context, String toRecipient, String subject, String message, String chooserTitle)
   {
      try
      {
         Intent intent = new Intent(Intent.ACTION_SEND);
         // The message/rfc822 type targets email apps, and EXTRA_EMAIL must be a string array.
         intent.setType("message/rfc822");

         // Each null argument leaves its extra out.
         if (toRecipient != null)
            intent.putExtra(Intent.EXTRA_EMAIL, new String[] { toRecipient });
         if (subject != null)
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
         if (message != null)
            intent.putExtra(Intent.EXTRA_TEXT, message);

         // With a title, the user always picks from a chooser rather than a default app.
         if (chooserTitle == null)
            context.startActivity(intent);
         else
            context.startActivity(Intent.createChooser(intent, chooserTitle));
      }
      catch (Exception e)
      {
      }
   }

   public static void callPhoneNumber(Context context, String phoneNumber)
   {
      try
      {
         // ACTION_DIAL opens the dialer with the number filled in and does not place the call.
         Intent intent = new Intent(Intent.ACTION_DIAL);
         intent.setData(Uri.parse("tel:" + phoneNumber));
         context.startActivity(intent);
      }
      catch (Exception e)
      {
      }
   }

   public static void sendSMS(Context context, String phoneNumber)
   {
      try
      {
         // SENDTO with an smsto: URI targets messaging apps.
         Intent intent = new Intent(Intent.ACTION_SENDTO);
         intent.setData(Uri.parse("smsto:" + phoneNumber));
         context.startActivity(intent);
      }
      catch (Exception e)
      {
      }
   }

   /**
    * Returns false when starting the activity throws, for example when no app handles contentType.
    */
   public static boolean openFile(Context context, Uri uri, String contentType)
   {
      try
      {
         Intent intent = new Intent(Intent.ACTION_VIEW);
         intent.setDataAndType(uri, contentType);
         context.startActivity(intent);
         return true;
      }
      catch (Exception e)
      {
         return false;
      }
   }

   public static void navigate(Context context, ILocation location)
   {
      Uri uri = IntentUtilities.getNavigationURI(location);

      try
      {
         // Tries the explicit Maps activity first; if that throws, the same URL opens through
         // openURI instead, and the broadcast tells which route was taken.
         IntentUtilities.navigateWithGoogleMapsApplication(context, uri);
         context.sendBroadcast(new Intent(IntentUtilities.STARTED_NAVIGATING_TO_LOCATION_WITH_GOOGLE_MAPS));
      }
      catch (Exception e)
      {
         IntentUtilities.openURI(context, uri);
         context.sendBroadcast(new Intent(IntentUtilities.STARTED_NAVIGATING_TO_LOCATION_WITH_BROWSER));
      }
   }

   private static void navigateWithGoogleMapsApplication(Context context, Uri uri) throws Exception
   {
      final Intent intent = new Intent(android.content.Intent.ACTION_VIEW, uri);
      // An explicit component, so the call fails rather than offering other apps.
      intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
      context.startActivity(intent);
   }

   public static Uri getNavigationURI(ILocation location)
   {
      // location.encode() supplies the destination (daddr) parameter as is.
      return Uri.parse("http://maps.google.com/maps?daddr=" + location.encode());
   }

   public static void openWithCertainty(Context context, File file)
   {
      // OPENED_FILE is broadcast before the attempt. If no app opens the file,
      // FOUND_NO_APPLICATION_FOR_FILE follows and the file's URL is opened instead.
      IntentUtilities.notify(context, IntentUtilities.OPENED_FILE, file);

      boolean success = IntentUtilities.open(context, file);
      if (success == false)
      {
         IntentUtilities.notify(context, IntentUtilities.FOUND_NO_APPLICATION_FOR_FILE, file);
         IntentUtilities.openURL(context, file.getURL());
      }
   }

   public static boolean open(Context context, File file)
   {
      return IntentUtilities.openFile(context, file.getURI(), file.getContentType());
   }

   private static void notify(Context context, String action, File file)
   {
      Intent intent = new Intent(action);
      intent.putExtra(IntentUtilities.FILE_EXTRA_KEY, file);
      context.sendBroadcast(intent);
   }

   public static Uri takePicture(Activity activity, int requestCode)
   {
      try
      {
         // Creates a temporary JPEG file for the camera to write into; any failure here returns
         // null.
         return IntentUtilities.takePicture(activity, requestCode, AmbiguousFile.generateTempJPEGFile(activity));
      }
      catch (Exception e)
      {
         return null;
      }
   }

   public static Uri takePicture(Activity activity, int requestCode, java.io.File file)
   {
      try
      {
         return IntentUtilities.takePicture(activity, requestCode, IntentUtilities.createPictureUri(activity, file));
      }
      catch (Exception e)
      {
         return null;
      }
   }

   public static Uri createPictureUri(Context context, java.io.File file)
   {
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N)
      {
         return Uri.fromFile(file);
      }
      else
      {
         return FileProvider.getUriForFile(context, "se.prinerex.android.prinerex.provider", file);
      }
   }

   public static Uri takePicture(Activity activity, int requestCode, Uri uri)
   {
      try
      {
         Intent intent = IntentUtilities.createPictureTakingIntent(uri);
         activity.startActivityForResult(intent, requestCode);
         // The URI is returned so the caller can read the photo once the result for requestCode
         // arrives.
         return uri;
      }
      catch (Exception e)
      {
         return null;
      }
   }

   public static Intent createPictureTakingIntent(Uri uri)
   {
      Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
      // EXTRA_OUTPUT makes the camera write the full image to uri.
      intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
      return intent;
   }

   public static void pickImage(Activity activity, int requestCode)
   {
      try
      {
         Intent intent = IntentUtilities.createImagePickingIntent();
         activity.startActivityForResult(intent, requestCode);
      }
      catch (Exception e)
      {
      }
   }

   public static Intent createImagePickingIntent()
   {
      Intent intent = new Intent(Intent.ACTION_PICK);
      intent.setType("image/*");
      // EXTRA_LOCAL_ONLY asks for images already on the device.
      intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
      return intent;
   }

   public static void trigger(Context context, PendingIntent pendingIntent)
   {
      try
      {
         // A cancelled PendingIntent throws CanceledException, which is swallowed here.
         pendingIntent.send();
      }
      catch (Exception e)
      {
      }
   }
}
