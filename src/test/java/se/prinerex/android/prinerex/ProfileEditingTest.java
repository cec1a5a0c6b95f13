/*
 * Tests the settings screens reached from the profile header: editing the phone, address and
 * picture, clearing a field, and the licences list. The shadow geocoder answers every address
 * lookup with one fixed place, so the stored latitude is known in advance. openSettings and
 * openProfileEditing walk from the profile row to ConfigurationActivity and then to
 * ProfileEditingActivity, asserting each screen's class. account reads the stored profile back
 * through the server API.
 */
package se.prinerex.android.prinerex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.widget.ListView;
import android.widget.PopupWindow;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import se.prinerex.android.prinerex.activity.ConfigurationActivity;
import se.prinerex.android.prinerex.activity.ProfileEditingActivity;
import se.prinerex.android.prinerex.activity.RootActivity;
import se.prinerex.android.prinerex.activity.SoftwareLicensesActivity;
import se.prinerex.android.prinerex.data.profile.IProfile;

/** Settings, reached from the profile tab's header: profile editing, licences. */
@Config(shadows = ProfileEditingTest.DeviceGeocoder.class)
public class ProfileEditingTest extends ProfileTestCase {

    /** The device's geocoding backend, which Robolectric lacks: finds every address at one place. */
    @Implements(Geocoder.class)
    public static class DeviceGeocoder {
        @Implementation
        protected List<Address> getFromLocationName(String name, int maxResults) {
            Address address = new Address(Locale.getDefault());
            address.setAddressLine(0, name);
            address.setLatitude(59.86);
            address.setLongitude(17.64);
            return Collections.singletonList(address);
        }
    }

    private static Activity openSettings() throws Exception {
        RootActivity root = openProfile("anna@example.com", "anna-secret");
        // The header row is the one whose item implements IProfile, and tapping it starts the
        // settings screen.
        tapRow(root, R.id.profile_list_view, item -> item instanceof IProfile);
        Activity settings = next(root);
        assertEquals(ConfigurationActivity.class, settings.getClass());
        return settings;
    }

    private static Activity openProfileEditing() throws Exception {
        Activity settings = openSettings();
        // The profile section's footer opens profile editing.
        settings.findViewById(R.id.configuration_profile_section_footer_text_view).performClick();
        Activity editing = next(settings);
        assertEquals(ProfileEditingActivity.class, editing.getClass());
        return editing;
    }

    private static String account() throws Exception {
        return serverCall("anna@example.com", "anna-secret", "GET", "account", null);
    }

    @Test
    public void editedProfileWithNewPictureIsStored() throws Exception {
        Activity editing = openProfileEditing();
        type(editing, R.id.profile_editing_phone_number_edit_text, "+46 70 999 99 99");
        // Through the shadow geocoder, any typed address resolves to 59.86, 17.64, which is what
        // the stored location is checked against.
        type(editing, R.id.profile_editing_address_auto_complete_text_view, "Kungsgatan 2, Uppsala");

        // Tapping the thumbnail opens a popup, and the entry at position 1 is picked; the activity
        // started for a result is then answered with a file.
        editing.findViewById(R.id.profile_editing_thumbnail_image_view).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((ListView) popup.getContentView()).performItemClick(null, 1, 0);
        // The PNG, given inline as Base64, is written to the cache directory so that the picked
        // Uri points at a real image file.
        File png = new File(editing.getCacheDir(), "me.png");
        Files.write(png.toPath(), Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAQAAAAECAIAAAAmkwkpAAAAEElEQVR4nGN40KAARwzEcQB8UhgB+mMZ0wAAAABJRU5ErkJggg=="));
        Intent gallery = shadowOf(editing).getNextStartedActivityForResult().intent;
        // The file's Uri comes back as the result's data with RESULT_OK.
        shadowOf(editing).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));

        shadowOf(editing).clickMenuItem(R.id.options_menu_save);
        // The picture is scaled on the image loader's own thread before its upload is queued.
        for (long end = System.currentTimeMillis() + 20000; !editing.isFinishing() && System.currentTimeMillis() < end; ) {
            work();
            Thread.sleep(10);
        }
        // The loop also ends on timeout, so finishing has to be asserted separately.
        assertTrue(editing.isFinishing());
        String stored = account();
        assertTrue(stored, stored.contains("\"phone\":\"+46 70 999 99 99\""));
        // A latitude of 59.86 comes from the shadow geocoder, which shows the typed address was
        // geocoded before it was stored.
        assertTrue(stored, stored.contains("\"location\":{\"street_address\":\"Kungsgatan 2, Uppsala\",\"latitude\":59.86"));
        // Although a PNG was picked, the avatar is stored under the uploads path with a .jpg name.
        assertTrue(stored, stored.matches(".*\"avatar\":\"http://[^\"]+/files/uploads/[^\"]+\\.jpg\".*"));
    }

    @Test
    public void clearedFirstNameIsLeftAsTheServerHoldsIt() throws Exception {
        Activity editing = openProfileEditing();
        type(editing, R.id.profile_editing_first_name_edit_text, "");
        // Saving with the first name empty is accepted, and a single work() is enough because no
        // picture has to be scaled.
        shadowOf(editing).clickMenuItem(R.id.options_menu_save);
        work();
        // An empty field is left out of the request, so the server keeps what it holds.
        assertTrue(editing.isFinishing());
        assertTrue(account().contains("\"first_name\":\"Anna\""));
    }

    @Test
    public void softwareLicensesListTheLibraries() throws Exception {
        Activity settings = openSettings();
        settings.findViewById(R.id.configuration_general_section_footer_text_view).performClick();
        Activity licenses = next(settings);
        assertEquals(SoftwareLicensesActivity.class, licenses.getClass());
        String shown = shownText(licenses);
        // Each entry reads library, dash, licence; finding one known entry shows that the list was
        // built.
        assertTrue(shown, shown.contains("Otto – Apache License 2.0"));
    }
}
