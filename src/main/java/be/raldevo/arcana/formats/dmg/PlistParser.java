/*
 * Turns the XML text of a property list into plain Java objects by scanning the string with a
 * single cursor, without an XML library. parse skips ahead to the plist element, then value
 * consumes one element per call and recurses into dictionaries and arrays, pulling tags through
 * nextTag and element bodies through text. Both of those advance the shared pos field.
 * Dictionaries become insertion-ordered maps, arrays become lists, data becomes decoded bytes,
 * true and false become Booleans, and the other scalars stay as their unescaped text.
 */
package be.raldevo.arcana.formats.dmg;

import be.raldevo.arcana.exceptions.ArcanaCorruptedException;

import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A parser for the XML property lists embedded in disk images. Only a subset
 * of PLIST is handled: dictionaries, arrays, strings, dates, numbers,
 * booleans and data. On invalid input, an {@link ArcanaCorruptedException}
 * is raised.
 */
final class PlistParser {

    /**
     * Limits the recursion in value, so deeply nested dicts or arrays raise a corrupted-data error
     * instead of overflowing the stack; the root is depth 0, so 65 levels pass.
     */
    private static final int MAX_DEPTH = 64;

    private final String source;
    /**
     * Cursor into source shared by nextTag and text; each call moves it past what it consumed, so
     * the calls must follow document order.
     */
    private int pos;

    private PlistParser(String source) {
        this.source = source;
    }

    /**
     * Parses a property list.
     *
     * @return a map or a list for the dictionaries and arrays, a Boolean, a
     *         String or a byte array for the scalars, or null when the plist
     *         is empty.
     */
    static Object parse(String xml) throws ArcanaCorruptedException {
        PlistParser p = new PlistParser(xml);
        try {
            // the <?xml...?> prologue and the doctype are skipped by
            // nextTag()
            String root = p.nextTag();
            // Tags before the plist element are passed over; startsWith is used because the tag
            // may carry attributes such as a version.
            while (root != null && !root.startsWith("plist")) {
                root = p.nextTag();
            }
            if (root == null) {
                throw new ArcanaCorruptedException("Disk image property list: no <plist> element");
            }
            // The tag right after plist is the root value; a closing tag or the end of the text
            // there means an empty plist.
            String tag = p.nextTag();
            if (tag == null || tag.equals("/plist")) {
                return null;
            }
            return p.value(tag, 0);
        } catch (StringIndexOutOfBoundsException | IllegalArgumentException e) {
            throw new ArcanaCorruptedException("Invalid disk image property list", e);
        }
    }

    /**
     * @return the next tag, without the delimiters and without the surrounding
     *         whitespace ; processing instructions, doctypes and comments are
     *         skipped, null at the end.
     */
    private String nextTag() throws ArcanaCorruptedException {
        while (true) {
            int start = source.indexOf('<', pos);
            if (start < 0) {
                return null;
            }
            // Comments are matched before searching for '>', because a comment body may itself
            // contain '>' characters.
            if (source.startsWith("<!--", start)) {
                int end = source.indexOf("-->", start + 4);
                if (end < 0) {
                    throw new ArcanaCorruptedException("Invalid disk image property list (comment)");
                }
                pos = end + 3;
                continue;
            }
            int end = source.indexOf('>', start);
            if (end < 0) {
                throw new ArcanaCorruptedException("Invalid disk image property list (tag)");
            }
            pos = end + 1;
            // Processing instructions and declarations are skipped up to their first '>'.
            if (source.charAt(start + 1) == '?' || source.charAt(start + 1) == '!') {
                // <?xml ... ?> or <!DOCTYPE ... >
                continue;
            }
            // Trimming normalizes spacing, for example "<dict />" yields "dict /", which value
            // then reduces to "dict".
            return source.substring(start + 1, end).trim();
        }
    }

    private Object value(String tag, int depth) throws ArcanaCorruptedException {
        if (depth > MAX_DEPTH) {
            throw new ArcanaCorruptedException("Disk image property list nested too deeply");
        }
        // A self-closing tag such as <array/> gives an empty value without reading further, so the
        // loops below never run.
        boolean empty = tag.endsWith("/");
        if (empty) {
            tag = tag.substring(0, tag.length() - 1).trim();
        }
        switch (tag) {
        case "dict":
            Map<String, Object> dict = new LinkedHashMap<>();
            // Each entry is a key element followed by exactly one value element; a repeated key
            // replaces the earlier value but keeps its first position in the map.
            while (!empty) {
                String key = nextTag();
                if (key == null) {
                    throw new ArcanaCorruptedException("Disk image property list: unterminated <dict>");
                }
                if (key.equals("/dict")) {
                    return dict;
                }
                if (!key.equals("key")) {
                    throw new ArcanaCorruptedException("Disk image property list: <key> expected in <dict>");
                }
                String name = text("key");
                String valueTag = nextTag();
                if (valueTag == null) {
                    throw new ArcanaCorruptedException("Disk image property list: value expected");
                }
                dict.put(name, value(valueTag, depth + 1));
            }
            return dict;
        case "array":
            List<Object> array = new ArrayList<>();
            while (!empty) {
                String valueTag = nextTag();
                if (valueTag == null) {
                    throw new ArcanaCorruptedException("Disk image property list: unterminated <array>");
                }
                if (valueTag.equals("/array")) {
                    return array;
                }
                array.add(value(valueTag, depth + 1));
            }
            return array;
        case "string":
            return empty ? "" : text("string");
        case "date":
            return empty ? "" : text("date");
        case "integer":
        case "real":
            // numbers are kept as their text
            return empty ? "" : text(tag);
        case "true":
        case "false":
            if (!empty) {
                // any text content is skipped
                text(tag);
            }
            return tag.equals("true");
        case "data":
            if (empty) {
                return new byte[0];
            }
            // The MIME decoder ignores the line breaks and indentation that usually wrap Base64
            // inside data elements.
            return Base64.getMimeDecoder().decode(text("data"));
        default:
            throw new ArcanaCorruptedException("Disk image property list: unexpected <" + tag + ">");
        }
    }

    /**
     * @return the text content of the current element, up to its closing tag.
     */
    private String text(String name) throws ArcanaCorruptedException {
        // The body ends at the first matching closing tag after pos, so text elements cannot nest,
        // and the closing tag must be written without spaces.
        String close = "</" + name + ">";
        int end = source.indexOf(close, pos);
        if (end < 0) {
            throw new ArcanaCorruptedException("Disk image property list: unterminated <" + name + ">");
        }
        String text = source.substring(pos, end);
        pos = end + close.length();
        // Unescaping only runs when an ampersand is present, which avoids copying the text in the
        // common case.
        return (text.indexOf('&') < 0) ? text : unescape(text);
    }

    private static String unescape(String text) {
        StringBuilder out = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c != '&') {
                out.append(c);
                continue;
            }
            int semi = text.indexOf(';', i);
            // The semicolon must be within ten characters; in "a & b; c" it is, but the entity "
            // b" is unknown, so the ampersand is kept as written.
            if (semi < 0 || semi - i > 10) {
                // a lone ampersand, kept as is
                out.append(c);
                continue;
            }
            String entity = text.substring(i + 1, semi);
            String repl;
            switch (entity) {
            case "lt":
                repl = "<";
                break;
            case "gt":
                repl = ">";
                break;
            case "amp":
                repl = "&";
                break;
            case "quot":
                repl = "\"";
                break;
            case "apos":
                repl = "'";
                break;
            default:
                if (entity.startsWith("#")) {
                    try {
                        // Numeric references are decoded, e.g. "&#x41;" parses hex 41 = 65 and
                        // "&#65;" parses 65, both giving "A"; a bad number or invalid code point
                        // leaves the text unchanged.
                        int cp = entity.startsWith("#x") || entity.startsWith("#X")
                                ? Integer.parseInt(entity.substring(2), 16)
                                : Integer.parseInt(entity.substring(1));
                        repl = Character.isValidCodePoint(cp) ? new String(Character.toChars(cp)) : null;
                    } catch (NumberFormatException e) {
                        repl = null;
                    }
                } else {
                    repl = null;
                }
            }
            if (repl == null) {
                out.append(c);
                continue;
            }
            out.append(repl);
            // Jumping to the semicolon lets the loop increment resume just after the entity.
            i = semi;
        }
        return out.toString();
    }
}
