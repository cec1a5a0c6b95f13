/*
 * Local replacement of the app's backend, for runs and tests on this machine (not the real
 * service). This file: a small JSON reader and writer over Map, List, String, Long, Double,
 * Boolean and null. Keys that start with "_" are server-only and are never written.
 */
package stub.backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A recursive-descent reader walks one text with a single shared cursor, and a recursive writer
 * appends nested values to one builder. parse reads one value, skips trailing whitespace and
 * rejects any leftover text, so the exception message gives the cursor position where reading
 * stopped. Objects come back as insertion-ordered maps, so writing a parsed object keeps its key
 * order. A number made only of an optional minus and digits becomes a Long, and any other number a
 * Double.
 */
final class Json {
    private final String text;
    private int position;

    private Json(final String text) {
        this.text = text;
    }

    static Object parse(final String text) {
        final Json json = new Json(text);
        final Object value = json.value();
        json.skipSpace();
        if (json.position != text.length()) {
            throw json.failure();
        }
        return value;
    }

    static String write(final Object value) {
        final StringBuilder builder = new StringBuilder();
        write(builder, value);
        return builder.toString();
    }

    @SuppressWarnings("unchecked")
    private static void write(final StringBuilder builder, final Object value) {
        if (value == null) {
            builder.append("null");
        } else if (value instanceof String) {
            quote(builder, (String) value);
        } else if (value instanceof Number || value instanceof Boolean) {
            builder.append(value);
        } else if (value instanceof Map) {
            builder.append('{');
            String separator = "";
            for (final Map.Entry<String, Object> entry : ((Map<String, Object>) value).entrySet()) {
                if (!entry.getKey().startsWith("_")) {
                    quote(builder.append(separator), entry.getKey());
                    write(builder.append(':'), entry.getValue());
                    separator = ",";
                }
            }
            builder.append('}');
        } else if (value instanceof List) {
            builder.append('[');
            String separator = "";
            for (final Object item : (List<Object>) value) {
                write(builder.append(separator), item);
                separator = ",";
            }
            builder.append(']');
        } else {
            throw new IllegalArgumentException("Not a JSON value: " + value.getClass());
        }
    }

    private static void quote(final StringBuilder builder, final String value) {
        builder.append('"');
        for (int i = 0; i < value.length(); i++) {
            final char c = value.charAt(i);
            if (c == '"' || c == '\\') {
                builder.append('\\').append(c);
            } else if (c < 0x20) {
                builder.append(String.format("\\u%04x", (int) c));
            } else {
                builder.append(c);
            }
        }
        builder.append('"');
    }

    private Object value() {
        skipSpace();
        if (position >= text.length()) {
            throw failure();
        }
        final char c = text.charAt(position);
        if (c == '{') {
            position++;
            final Map<String, Object> map = new LinkedHashMap<>();
            if (!consume('}')) {
                do {
                    skipSpace();
                    final String key = string();
                    expect(':');
                    map.put(key, value());
                } while (consume(','));
                expect('}');
            }
            return map;
        }
        if (c == '[') {
            position++;
            final List<Object> list = new ArrayList<>();
            if (!consume(']')) {
                do {
                    list.add(value());
                } while (consume(','));
                expect(']');
            }
            return list;
        }
        if (c == '"') {
            return string();
        }
        for (final String word : new String[] { "true", "false", "null" }) {
            if (text.startsWith(word, position)) {
                position += word.length();
                return word.equals("null") ? null : Boolean.valueOf(word);
            }
        }
        final int start = position;
        while (position < text.length() && "+-0123456789.eE".indexOf(text.charAt(position)) >= 0) {
            position++;
        }
        final String number = text.substring(start, position);
        try {
            return number.matches("-?\\d+") ? (Object) Long.valueOf(number) : (Object) Double.valueOf(number);
        } catch (final NumberFormatException e) {
            throw failure();
        }
    }

    private String string() {
        if (position >= text.length() || text.charAt(position) != '"') {
            throw failure();
        }
        position++;
        final StringBuilder builder = new StringBuilder();
        while (true) {
            if (position >= text.length()) {
                throw failure();
            }
            final char c = text.charAt(position++);
            if (c == '"') {
                return builder.toString();
            }
            if (c != '\\') {
                builder.append(c);
                continue;
            }
            final char escaped = text.charAt(position++);
            if (escaped == 'u') {
                builder.append((char) Integer.parseInt(text.substring(position, position + 4), 16));
                position += 4;
            } else {
                final int index = "nrtbf".indexOf(escaped);
                builder.append(index < 0 ? escaped : "\n\r\t\b\f".charAt(index));
            }
        }
    }

    private void skipSpace() {
        while (position < text.length() && Character.isWhitespace(text.charAt(position))) {
            position++;
        }
    }

    private boolean consume(final char c) {
        skipSpace();
        if (position < text.length() && text.charAt(position) == c) {
            position++;
            return true;
        }
        return false;
    }

    private void expect(final char c) {
        if (!consume(c)) {
            throw failure();
        }
    }

    private IllegalArgumentException failure() {
        return new IllegalArgumentException("Malformed JSON at " + position);
    }
}
