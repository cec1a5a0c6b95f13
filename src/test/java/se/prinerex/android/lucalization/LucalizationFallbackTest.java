package se.prinerex.android.lucalization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import se.prinerex.android.lucalization.data.ILanguage;
import se.prinerex.android.persistence.IHostingApplication;
import se.prinerex.android.prinerex.AppTestCase;
import se.prinerex.android.prinerex.Components;
import se.prinerex.android.prinerex.L;

/**
 * What Lucalization.setup() loads at the next start when the bundle of the chosen language can no
 * longer be read: the bundled version of that language, else the fallback language.
 */
public class LucalizationFallbackTest extends AppTestCase {

    /** The server offers Swedish version 2 and Ukrainian, each with its own sign-in title. */
    @BeforeClass
    public static void serveNewerAndUnbundledLanguages() throws Exception {
        Path languages = bundledLanguages("uk");
        Files.write(languages.resolve("sv/2.json"), withTitle("sv", "\"Logga in\"", "\"Välkomna\""));
        Files.write(languages.resolve("uk/1.json"), withTitle("en", "\"Sign in\"", "\"Ласкаво\""));
        restartServer(SEED, languages);
    }

    /** The bundled JSON of a language with the sign-in title replaced by one of the same length. */
    private static List<String> withTitle(String language, String title, String replacement) throws Exception {
        List<String> lines = Files.readAllLines(Path.of("src/main/assets/lucalization", language, "1.json"));
        lines.replaceAll(line -> line.contains("\"linear_index\": " + L.authentication_title + ",") ? line.replace(title, replacement) : line);
        return lines;
    }

    /** Downloads the server's languages, then chooses the given one as the sign-in screen's spinner does. */
    private static Lucalization chosen(String identifier) throws Exception {
        launch();
        work();
        Lucalization lucalization = Components.get(Lucalization.class);
        for (ILanguage language : lucalization.getSnapshot().getLanguages())
            if (language.getIdentifier().equals(identifier))
                assertTrue(lucalization.changeLanguage(language));
        assertEquals(identifier, lucalization.getSelectedLanguageIdentifier());
        return lucalization;
    }

    /** A new Lucalization on the stored choice, as the app builds it at its next start. */
    private static Lucalization restarted() {
        Lucalization lucalization = new Lucalization(RuntimeEnvironment.getApplication(), Components.get(Configuration.class),
                Components.get(ILucalizationDataAccessor.class), Components.get(IBundledLanguageIndex.class),
                Components.get(IHostingApplication.class));
        lucalization.setup();
        return lucalization;
    }

    private static File downloaded(String path) {
        return new File(RuntimeEnvironment.getApplication().getFilesDir(), "lucalization/" + path);
    }

    private static String title(Lucalization lucalization) {
        return lucalization.s(L.authentication_title).toString().replace("\uFEFF", "");
    }

    @Test
    public void corruptDownloadOfTheChosenLanguageFallsBackOnItsBundledVersion() throws Exception {
        assertEquals("Välkomna", title(chosen("sv")));
        try (RandomAccessFile file = new RandomAccessFile(downloaded("sv/2.lucalization"), "rw")) {
            file.seek(file.length() - 1);
            int last = file.read();
            file.seek(file.length() - 1);
            file.write(last ^ 0xFF);
        }

        Lucalization lucalization = restarted();
        assertEquals("sv", lucalization.getSelectedLanguageIdentifier());
        assertEquals("Logga in", title(lucalization));
    }

    @Test
    public void missingDownloadOfALanguageThatIsNotBundledFallsBackOnEnglish() throws Exception {
        assertEquals("Ласкаво", title(chosen("uk")));
        assertTrue(downloaded("uk/1.lucalization").delete());

        Lucalization lucalization = restarted();
        assertEquals("en", lucalization.getSelectedLanguageIdentifier());
        assertEquals("Sign in", title(lucalization));
    }
}
