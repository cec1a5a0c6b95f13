/*
 * Writes a bundle built from a JSON text to the binary lucalization form and reads it back,
 * checking every resource field by field against a bundle built from the same JSON. A second test
 * hand-builds a big-endian file with one string and its CRC32, and a third changes one byte of a
 * written file and expects the checksum error. Resource comparison recurses into the resources
 * held by plural conditions.
 */
package se.prinerex.android.lucalization.data;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.squareup.moshi.Moshi;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.zip.CRC32;

/**
 * The binary form that LucalizationService writes of a downloaded JSON bundle, read back as the
 * app reads it at start: every kind of resource as it came from the JSON, a file in the other
 * byte order, and a file whose payload no longer matches its checksum.
 */
public class ResourceBundleSerializerTest {

    /**
     * String, format, pluralized strings (the value as first argument; and with ending-with and
     * ending-in-range conditions that carry exclusions), date formats by style and by pattern,
     * and references forward and backward. Offsets and lengths count bytes, each value with its
     * byte order mark.
     */
    private static final String JSON = "{\"bundle_version\": 2, \"highest_linear_index\": 7, \"total_utf16_buffer_length\": 104, \"resources\": ["
            + "{\"key\": \"save\", \"linear_index\": 1, \"type\": \"string\", \"utf16_offset\": 0, \"utf16_length\": 10, \"value\": \"Save\"},"
            + "{\"key\": \"of\", \"linear_index\": 2, \"type\": \"format_string\", \"utf16_offset\": 10, \"utf16_length\": 18, \"value\": \"@1 of @2\", \"format_argument_count\": 2},"
            + "{\"key\": \"first\", \"linear_index\": 0, \"type\": \"reference\", \"reference_linear_index\": 2},"
            + "{\"key\": \"days\", \"linear_index\": 3, \"type\": \"pluralized_string\", \"first_format_argument_is_condition_value\": true, \"conditions\": ["
            + "  {\"condition\": {\"type\": \"exact_value\", \"value\": 1}, \"value\": {\"type\": \"format_string\", \"utf16_offset\": 28, \"utf16_length\": 14, \"value\": \"@1 day\", \"format_argument_count\": 1}},"
            + "  {\"condition\": {\"type\": \"default\"}, \"value\": {\"type\": \"format_string\", \"utf16_offset\": 42, \"utf16_length\": 16, \"value\": \"@1 days\", \"format_argument_count\": 1}}]},"
            + "{\"key\": \"clock\", \"linear_index\": 4, \"type\": \"date_format\", \"time_type\": \"short\", \"date_type\": \"none\"},"
            + "{\"key\": \"month\", \"linear_index\": 5, \"type\": \"date_format\", \"utf16_offset\": 58, \"utf16_length\": 20, \"format\": \"MMMM yyyy\"},"
            + "{\"key\": \"again\", \"linear_index\": 6, \"type\": \"reference\", \"reference_linear_index\": 1},"
            + "{\"key\": \"forms\", \"linear_index\": 7, \"type\": \"pluralized_string\", \"conditions\": ["
            + "  {\"condition\": {\"type\": \"ending_with\", \"value\": 1, \"exclusion_type\": \"ending_with\", \"excluding_value\": 11}, \"value\": {\"type\": \"string\", \"utf16_offset\": 78, \"utf16_length\": 8, \"value\": \"one\"}},"
            + "  {\"condition\": {\"type\": \"ending_in_range\", \"from_value\": 2, \"to_value\": 4, \"exclusion_type\": \"range\", \"excluding_from_value\": 12, \"excluding_to_value\": 14}, \"value\": {\"type\": \"string\", \"utf16_offset\": 86, \"utf16_length\": 8, \"value\": \"few\"}},"
            + "  {\"condition\": {\"type\": \"default\"}, \"value\": {\"type\": \"string\", \"utf16_offset\": 94, \"utf16_length\": 10, \"value\": \"many\"}}]}"
            + "]}";

    /**
     * Builds a new bundle on each call, so the expected bundle is never the same object that was
     * written.
     */
    private static ResourceBundle fromJSON() throws IOException {
        return new Moshi.Builder().build().adapter(ResourceBundleJSON.class).fromJson(JSON).toResourceBundle(7);
    }

    /**
     * The name is only a label for the stream's contents.
     */
    private static ResourceBundle read(byte[] file) throws Exception {
        return ResourceBundleSerializer.read("test.lucalization", new ByteArrayInputStream(file));
    }

    @Test
    public void everyKindOfResourceReadsBackAsTheJSONGaveIt() throws Exception {
        // Offsets count bytes of UTF-16 with a mark: "Save" with its mark is 5 units, 10 bytes at
        // offset 0, so "@1 of @2" starts at 10 and the last value ends at 94 + 10 = 104, the total
        // buffer length.
        byte[] file = ResourceBundleSerializer.write(fromJSON());
        ResourceBundle read = read(file);

        ResourceBundle expected = fromJSON();
        // The read bundle is compared with one prepared for direct usage, so both are in the state
        // the app uses.
        expected.prepareForDirectUsage();
        assertEquals(expected.getResources().length, read.getResources().length);
        for (int i = 0; i < expected.getResources().length; i++)
            assertResource("resource " + i, expected.getResource(i), read.getResource(i));

        // Index 0 is a reference to index 2, which comes later in the JSON, so reading it must
        // give that format's text.
        assertEquals("\uFEFF@1 of @2", read.getResource(0).getValue().toString());
        // Index 6 refers back to index 1.
        assertEquals("\uFEFFSave", read.getResource(6).getValue().toString());
        PluralizationCondition[] forms = read.getResource(7).getConditions();
        // 21 ends with 1 and not with 11, so the first condition matches it.
        assertTrue(forms[0].matches(21));
        // 111 ends with 11, so the exclusion rejects the first condition and only the default
        // matches.
        assertTrue(!forms[0].matches(111) && forms[2].matches(111));
        // 23 ends in 3, inside 2 to 4; 13 ends in 13, inside the excluded 12 to 14.
        assertTrue(forms[1].matches(23) && !forms[1].matches(13));
    }

    @Test
    public void fileInTheOtherByteOrderIsRead() throws Exception {
        // The mark and two characters are 3 UTF-16 units, so the text is 6 bytes, big-endian like
        // every ByteBuffer by default.
        byte[] text = "\uFEFFHi".getBytes("UTF-16BE");
        // The payload is 12 + 9 + 6 = 27 bytes, and the fields below fill it exactly, so its
        // backing array holds nothing beyond them.
        ByteBuffer payload = ByteBuffer.allocate(12 + 9 + text.length);
        payload.putInt(1).putInt(12 + 9).putInt(text.length);
        payload.put((byte) 1).putInt(0).putInt(text.length);
        payload.put(text);
        CRC32 crc = new CRC32();
        // The checksum covers the payload only, not the 16-byte header written below.
        crc.update(payload.array());
        ByteBuffer file = ByteBuffer.allocate(16 + payload.capacity());
        // The header is an int, a long and an int: 4 + 8 + 4 = 16 bytes, giving a 43-byte file.
        file.putInt(1).putLong(crc.getValue()).putInt(payload.capacity()).put(payload.array());

        ResourceBundle read = read(file.array());
        assertEquals(1, read.getResources().length);
        assertEquals("\uFEFFHi", read.getResource(0).getValue().toString());
    }

    @Test
    public void changedPayloadFailsItsChecksum() throws Exception {
        byte[] file = ResourceBundleSerializer.write(fromJSON());
        // XOR with 0x20 flips one bit in a byte three from the end, inside the data that follows
        // the header.
        file[file.length - 3] ^= 0x20;
        try {
            read(file);
            fail("a changed bundle was read");
        } catch (IOException e) {
            // The message must start with the checksum error, so a parse failure of another kind
            // cannot pass.
            assertTrue(e.getMessage(), e.getMessage().startsWith("CRC failed"));
        }
    }

    /**
     * Both null passes; one null fails, so a missing resource is reported with its place.
     */
    private static void assertResource(String where, Resource expected, Resource actual) {
        if (expected == null) {
            assertNull(where, actual);
            return;
        }
        assertNotNull(where, actual);
        assertEquals(where, expected.getType(), actual.getType());
        assertEquals(where, expected.hasStyles(), actual.hasStyles());
        // Each type is compared only on the fields it uses; an unknown type fails instead of
        // passing unchecked.
        switch (expected.getType()) {
            case Resource.TYPE_STRING:
                assertEquals(where, expected.getValue().toString(), actual.getValue().toString());
                break;
            case Resource.TYPE_FORMAT_STRING:
                assertEquals(where, expected.getValue().toString(), actual.getValue().toString());
                assertEquals(where, expected.getFormatArgumentCount(), actual.getFormatArgumentCount());
                break;
            case Resource.TYPE_DATE_FORMAT:
                assertEquals(where, expected.hasExplicitFormat(), actual.hasExplicitFormat());
                if (expected.hasExplicitFormat())
                    assertEquals(where, expected.getFormat().toString(), actual.getFormat().toString());
                assertEquals(where, expected.getTimeType(), actual.getTimeType());
                assertEquals(where, expected.getDateType(), actual.getDateType());
                break;
            case Resource.TYPE_PLURALIZED_STRING:
                assertEquals(where, expected.isConditionValueFirstFormatArgument(), actual.isConditionValueFirstFormatArgument());
                assertEquals(where, expected.shouldConditionValueUseNumberFormat(), actual.shouldConditionValueUseNumberFormat());
                PluralizationCondition[] e = expected.getConditions(), a = actual.getConditions();
                assertEquals(where, e.length, a.length);
                for (int i = 0; i < e.length; i++) {
                    String condition = where + " condition " + i;
                    // The six numbers of a condition are compared as one array, so a mismatch
                    // shows all of them at once.
                    assertArrayEquals(condition, new int[] { e[i].getType(), e[i].getValue(), e[i].getUpperBoundValue(),
                                    e[i].getExclusionType(), e[i].getExcludedValue(), e[i].getExcludedUpperBoundValue() },
                            new int[] { a[i].getType(), a[i].getValue(), a[i].getUpperBoundValue(),
                                    a[i].getExclusionType(), a[i].getExcludedValue(), a[i].getExcludedUpperBoundValue() });
                    // Recurses into the condition's value, with its place added to the label.
                    assertResource(condition, e[i].getResource(), a[i].getResource());
                }
                break;
            default:
                fail(where + " has type " + expected.getType());
        }
    }
}
