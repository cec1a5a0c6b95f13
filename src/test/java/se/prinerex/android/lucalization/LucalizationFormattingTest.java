/*
 * Checks the text that Lucalization gives for resources of the shipped English bundle: a name
 * format, two plural resources and a full date. Each test launches the app and takes the
 * Lucalization from Components, and every comparison drops the U+FEFF marks that the values carry.
 * The styled test first downloads the served languages and switches to Ukrainian, which the class
 * setup serves as the English bundle with an underline added to the name format.
 */
package se.prinerex.android.lucalization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import java.nio.file.Files;
import java.nio.file.Path;
import java.text.DateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import se.prinerex.android.lucalization.data.ILanguage;

import se.prinerex.android.prinerex.AppTestCase;
import se.prinerex.android.prinerex.Components;

/**
 * The words of the shipped English bundle (read from its binary form) as the screens ask for
 * them: format tokens, plural conditions and date formats.
 */
public class LucalizationFormattingTest extends AppTestCase {
    // Indexes of the shipped bundle: "@1 – @2", "@1 outlay"/"@1 outlays" and
    // "@1 entry for @3 from @2"/"@1 entries for @3 from @2", a full date.
    private static final int NAME_FORMAT = 89;
    private static final int OUTLAYS_PLURAL = 98;
    private static final int ENTRIES_PLURAL_FORMAT = 105;
    private static final int FULL_DATE = 527;

    /**
     * Set anew before each test from the launched app's components.
     */
    private Lucalization l;

    /** The server also offers Ukrainian: the English words with the first argument of the name format underlined. */
    @BeforeClass
    public static void serveAStyledFormat() throws Exception {
        // The returned directory is changed here and then served for the whole class, since this
        // runs once before all tests.
        Path languages = bundledLanguages("uk");
        List<String> lines = Files.readAllLines(languages.resolve("en/1.json"));
        // Only the line holding NAME_FORMAT's linear_index is changed; a range style from index 0
        // with length 2 is put before its closing brace, underlining the format's first argument.
        lines.replaceAll(line -> line.contains("\"linear_index\": " + NAME_FORMAT + ",") ? line.replace("}",
                ", \"styles\": [{\"target_type\": \"range\", \"style_type\": \"underlined\", \"index\": 0, \"length\": 2}]}") : line);
        Files.write(languages.resolve("uk/1.json"), lines);
        restartServer(SEED, languages);
    }

    @Before
    public void started() throws Exception {
        launch();
        l = Components.get(Lucalization.class);
    }

    private static String plain(CharSequence text) {
        // Values start with a byte order mark, which would make every expected string differ.
        return text.toString().replace("\uFEFF", "");
    }

    @Test
    public void formatTokensTakeTheirArgumentsByNumber() {
        assertEquals("1001-1 \u2013 Kitchen", plain(l.f(NAME_FORMAT, "1001-1", "Kitchen")));
        // Count 1 picks the singular form; the second argument lands in the last token and the
        // third in the middle one, so the text order differs from the argument order.
        assertEquals("1 entry for Kitchen from Anna", plain(l.pf(ENTRIES_PLURAL_FORMAT, 1, "Anna", "Kitchen")));
    }

    @Test
    public void styledTokenIsReplacedByItsArgument() throws Exception {
        // The served languages appear in the snapshot only after the queued download work has run.
        work();
        for (ILanguage language : l.getSnapshot().getLanguages())
            if (language.getIdentifier().equals("uk"))
                assertTrue(l.changeLanguage(language));
        assertEquals("uk", l.getSelectedLanguageIdentifier());

        // The underline over the first token must not keep the token itself; the output matches
        // the unstyled English one.
        assertEquals("1001-1 \u2013 Kitchen", plain(l.f(NAME_FORMAT, "1001-1", "Kitchen")));
    }

    @Test
    public void pluralConditionsMatchTheAbsoluteValueAndShowTheSignedOne() {
        assertEquals("1 outlay", plain(l.p(OUTLAYS_PLURAL, 1)));
        // -1 picks the same form as 1, because the condition matches the absolute value, yet the
        // text shows the sign.
        assertEquals("-1 outlay", plain(l.p(OUTLAYS_PLURAL, -1)));
        // Zero matches no exact condition and takes the other form.
        assertEquals("0 outlays", plain(l.p(OUTLAYS_PLURAL, 0)));
        assertEquals("12 entries for Kitchen from Anna", plain(l.pf(ENTRIES_PLURAL_FORMAT, 12, "Anna", "Kitchen")));
    }

    @Test
    public void dateFormatFollowsTheSelectedLanguage() {
        Date date = new Date(1741075200000L);
        String expected = DateFormat.getDateInstance(DateFormat.FULL, Locale.ENGLISH).format(date);
        String shown = l.d(FULL_DATE, date);
        assertTrue(shown + " / " + expected, shown.contains("2025"));
        // Only letters are compared, so separators and spacing may differ between Java's own full
        // format and the bundle's.
        assertEquals(expected.replaceAll("[^A-Za-z]", ""), shown.replaceAll("[^A-Za-z]", ""));
    }
}
