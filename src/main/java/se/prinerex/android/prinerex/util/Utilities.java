/*
 * Android helpers for a Play Services availability check, manifest meta-data lookup for an
 * activity or a receiver, permission results, the clipboard, language flag URIs, and reflective
 * class loading and instantiation. The lookup and reflection helpers swallow exceptions and return
 * an empty Bundle or null instead. Callers therefore check results rather than catch exceptions.
 */
package se.prinerex.android.prinerex.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import se.prinerex.android.lucalization.Lucalization;
import se.prinerex.android.lucalization.data.ILanguage;

public class Utilities {

    /**
     * Request code handed to the Play Services error dialog, so the activity can recognise the
     * result of the resolution the dialog starts.
     */
    public static final int GOOGLE_API_AVAILABILITY_ERROR_REQUEST_CODE = 450;

    private Utilities(){}

    /** Check the device to make sure it has the Google Play Services APK. */
    public static void checkGoogleApiAvailability(final Activity activity){
        final GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
        final int resultCode = apiAvailability.isGooglePlayServicesAvailable(activity);
        if (resultCode == ConnectionResult.SUCCESS) {
            return;
        }

        // Errors the user cannot resolve are ignored with no message. getErrorDialog may return
        // null, hence the null check before show.
        if (apiAvailability.isUserResolvableError(resultCode)) {
            // Show error dialog
            final Dialog errorDialog = apiAvailability.getErrorDialog(activity, resultCode,
                                                                      GOOGLE_API_AVAILABILITY_ERROR_REQUEST_CODE);
            if(errorDialog != null) {
                errorDialog.show();
            }
        }
    }

    /**
     * Never returns null: a failed lookup, such as an unknown component, or absent meta-data
     * yields a new empty Bundle.
     */
    public static Bundle getMetadata(final Activity activity){
        Bundle metadata = null;
        try {
            metadata = retrieveMetadata(
                    activity.getPackageManager().getActivityInfo(activity.getComponentName(),
                                                                 PackageManager.GET_META_DATA));
        } catch(final Exception e){
            // Ignore
        } finally {
            if(metadata == null){
                metadata = new Bundle();
            }
        }

        return metadata;
    }

    public static Bundle getMetadata(final Context context,
                                     final BroadcastReceiver broadcastReceiver){
        Bundle metadata = null;
        try {
            // The receiver's runtime class names the component, so that class must be declared as
            // a receiver for its meta-data to be found.
            metadata = retrieveMetadata(
                    context.getPackageManager().getReceiverInfo(new ComponentName(context, broadcastReceiver.getClass()),
                                                                PackageManager.GET_META_DATA));
        } catch(final Exception e){
            // Ignore
        } finally {
            if(metadata == null){
                metadata = new Bundle();
            }
        }

        return metadata;
    }

    private static Bundle retrieveMetadata(@Nullable final ActivityInfo activityInfo){
        if(activityInfo == null) {
            return new Bundle();
        }

        // Returns the info's own metaData bundle when present, and a fresh empty one otherwise.
        return activityInfo.metaData == null ? new Bundle() : activityInfo.metaData;
    }

    /**
     * Returns true as soon as one entry is granted; null or empty results give false.
     */
    public static boolean areAnyPermissionGranted(final int[] grantResults){
        if(grantResults == null || grantResults.length == 0){
            return false;
        }
        for(int i : grantResults){
            if(i == PackageManager.PERMISSION_GRANTED){
                return true;
            }
        }
        return false;
    }

    public static void setClipboardClip(final Context context,
                                        final String  clipBody){
        final ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", clipBody));
    }

    public static String getLanguageFlagURI(@NonNull final ILanguage iLanguage){
        final String remoteFlagURL = iLanguage.getRemoteFlagURL();
        if(remoteFlagURL == null){
            return "assets://" + Lucalization.getBundledFlagAssetName(iLanguage);
        }else{
            return remoteFlagURL;
        }
    }

    @Nullable
    public static <T> Class<T> getClass(final String        className) {
        try {
            // The cast is unchecked, so T is not verified. Any failure, including a null or
            // unknown name, returns null.
            return (Class<T>) Class.forName(className);
        } catch(final Exception e){
            // Class not found or class name is null
            return null;
        }
    }

    @Nullable
    public static <T> Class<T> getClass(final String        className,
                                        final Class<T>      clazz) {
        try {
            final Class<T> _class = getClass(className);
            // Also rejects a class that is not assignable to clazz, so a name of an unrelated type
            // gives null. A null clazz throws inside the try and also yields null.
            if (_class == null || !clazz.isAssignableFrom(_class)) {
                return null;
            }

            return _class;
        }catch(final Exception e){
            return null;
        }
    }

    @Nullable
    public static <T> T instantiate(final Class<T> clazz) {
        try {
            // Needs an accessible no-argument constructor. Any failure, including an exception
            // thrown by the constructor itself, returns null.
            return clazz.newInstance();
        } catch(final Exception e){
            // Probably an improperly configured constructor (without zero parameters) or a non-accessible constructor (non-public or non-static)
            return null;
        }
    }

    /**
     * Two nulls count as equal; otherwise object1.equals decides.
     */
    public static <T> boolean safeEquals(final T object1, final T object2){
        if(object1 == null){
            return object2 == null;
        }else {
            if(object2 == null) {
                return false;
            }else {
                return object1.equals(object2);
            }
        }
    }
}
