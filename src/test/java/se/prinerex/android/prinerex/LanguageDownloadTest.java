package se.prinerex.android.prinerex;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyPairGenerator;
import java.util.Base64;
import java.util.List;


/**
 * A newer language bundle on the server is fetched by
 * LucalizationService through the language index and the signed download, verified and used; one
 * whose signature does not match the app's key is refused.
 */
public class LanguageDownloadTest extends AppTestCase {

    /** The server offers English version 2, whose sign-in title reads "Welcome" instead of "Sign in". */
    @BeforeClass
    public static void serveANewerEnglishBundle() throws Exception {
        Path languages = bundledLanguages();
        List<String> english = Files.readAllLines(languages.resolve("en/1.json"));
        english.replaceAll(line -> line.contains("\"linear_index\": 55,") ? line.replace("\"Sign in\"", "\"Welcome\"") : line);
        Files.write(languages.resolve("en/2.json"), english);
        restartServer(SEED, languages);
    }

    @Test
    public void newerBundleIsDownloadedVerifiedAndUsed() throws Exception {
        assertTrue(shownText(launch()).startsWith("English\nSign in\n"));
        work();

        assertTrue(downloaded().isFile());
        String shown = shownText(launch());
        assertTrue(shown, shown.contains("Welcome"));
        assertTrue(shown, shown.contains("Forgot password?"));
    }

    @Test
    @Config(application = HoldingAnotherKey.class)
    public void bundleSignedWithAnotherKeyIsRefused() throws Exception {
        launch();
        work();

        assertFalse(downloaded().exists());
        String shown = shownText(launch());
        assertFalse(shown, shown.contains("Welcome"));
        assertTrue(shown, shown.contains("Sign in"));
    }

    private static File downloaded() {
        return new File(RuntimeEnvironment.getApplication().getFilesDir(), "lucalization/en/2.lucalization");
    }

    /** The app as built with a bundle key other than the one the server signs with. */
    public static class HoldingAnotherKey extends Prinerex {
        @Override
        public void onCreate() {
            try {
                KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
                generator.initialize(256);
                System.setProperty("prinerex.lucalization.publicKey",
                        Base64.getEncoder().encodeToString(generator.generateKeyPair().getPublic().getEncoded()));
                super.onCreate();
            } catch (java.security.GeneralSecurityException e) {
                throw new IllegalStateException(e);
            } finally {
                System.clearProperty("prinerex.lucalization.publicKey");
            }
        }
    }
}
