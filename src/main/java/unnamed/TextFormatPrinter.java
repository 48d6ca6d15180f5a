/*
 * appendMessage sorts a message's declared methods by prefix, then walks the getters in name order
 * and hands each value it prints to appendField. appendField expands lists, maps, map entries and
 * nested messages, calling back into appendMessage with two more spaces of indent. Field names go
 * from camelCase to snake_case, and unknown fields are printed last by number. The output starts
 * with a newline, because every field line is prefixed by one.
 */
package unnamed;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Renders messages in a protocol-buffer-like text form, one field per line, indented by nesting
 * depth. Fields are discovered through the message's declared getter, hazzer and setter methods.
 */
public abstract class TextFormatPrinter {
    /**
     * Source of indentation: 80 blanks, filled once in the static block below.
     */
    public static final char[] SPACES = new char[80];

    static {
        Arrays.fill(SPACES, ' ');
    }

    public static void appendIndent(int indent, StringBuilder out) {
        int i = indent;
        // Copies at most 80 spaces per pass, so any depth works: indent 170 appends 80, 80, then
        // 10, and zero or a negative indent appends nothing.
        while (i > 0) {
            final int take = Math.min(i, SPACES.length);
            out.append(SPACES, 0, take);
            i -= take;
        }
    }

    /** Appends one field; lists and maps are expanded into one entry per element. */
    public static void appendField(StringBuilder out, int indent, String name, Object value) {
        // Lists and maps repeat the same field name once per element, and an empty collection
        // prints nothing.
        if (value instanceof List) {
            for (Object item : (List<?>) value) {
                appendField(out, indent, name, item);
            }
        } else if (value instanceof Map) {
            for (Object entry : ((Map<?, ?>) value).entrySet()) {
                appendField(out, indent, name, entry);
            }
        } else {
            out.append('\n');
            appendIndent(indent, out);

            if (!name.isEmpty()) {
                // Convert camelCase to snake_case.
                StringBuilder b = new StringBuilder();
                // userId becomes user_id, and a leading capital is only lowercased, so Name
                // becomes name; numeric names of unknown fields have no capitals and pass
                // unchanged.
                b.append(Character.toLowerCase(name.charAt(0)));
                for (int i = 1; i < name.length(); i++) {
                    char c = name.charAt(i);
                    if (Character.isUpperCase(c)) {
                        b.append("_");
                    }
                    b.append(Character.toLowerCase(c));
                }
                name = b.toString();
            }
            out.append(name);
            if (value instanceof String) {
                out.append(": \"");
                // Strings are turned into bytes with CharsetHolder.CHARSET and escaped like byte
                // strings, so both print the same way.
                out.append(ByteStringEscaper.escape(
                        new ByteSlice(((String) value).getBytes(CharsetHolder.CHARSET))));
                out.append('\"');
            } else if (value instanceof ByteString2) {
                out.append(": \"");
                out.append(ByteStringEscaper.escape((ByteString2) value));
                out.append('\"');
            } else if (value instanceof ProtoMessageBase) {
                out.append(" {");
                // Nested messages open a brace, print their fields two spaces deeper and close on
                // a line at the original indent.
                appendMessage((ProtoMessageBase) value, out, indent + 2);
                out.append("\n");
                appendIndent(indent, out);
                out.append("}");
            } else if (value instanceof Map.Entry) {
                // Map entries become a nested block with key and value fields, each expanded by
                // the same rules.
                out.append(" {");
                Map.Entry<?, ?> entry = (Map.Entry<?, ?>) value;
                appendField(out, indent + 2, "key", entry.getKey());
                appendField(out, indent + 2, "value", entry.getValue());
                out.append("\n");
                appendIndent(indent, out);
                out.append("}");
            } else {
                out.append(": ");
                out.append(value);
            }
        }
    }

    public static void appendMessage(ProtoMessageBase message, StringBuilder out, int indent) {
        Set<String> setters = new HashSet<>();
        Map<String, Method> hazzers = new HashMap<>();
        // Sorted by getter name, so fields print alphabetically rather than in declaration order.
        Map<String, Method> getters = new TreeMap<>();
        // Only methods declared on the message's own class are seen; inherited accessors are
        // ignored.
        for (Method method : message.getClass().getDeclaredMethods()) {
            if (Modifier.isStatic(method.getModifiers()) || method.getName().length() < 3) {
                continue;
            }

            // Setters are recorded whatever their visibility or parameters; they only serve to
            // show that a getter belongs to a field.
            if (method.getName().startsWith("set")) {
                setters.add(method.getName());
            } else if (!Modifier.isPublic(method.getModifiers()) || method.getParameterTypes().length != 0) {
                // Skip.
            } else if (method.getName().startsWith("has")) {
                hazzers.put(method.getName(), method);
            } else if (method.getName().startsWith("get")) {
                getters.put(method.getName(), method);
            }
        }

        for (Map.Entry<String, Method> entry : getters.entrySet()) {
            final String name = entry.getKey().substring(3);

            // Handle lists.
            if (name.endsWith("List") && !name.endsWith("OrBuilderList") && !name.equals("List")) {
                // A public no-argument getter ending in List that returns List is printed
                // directly, skipping the setter check; OrBuilderList getters and a bare getList
                // fall through to the checks below.
                Method getter = entry.getValue();
                if (getter != null && getter.getReturnType().equals(List.class)) {
                    appendField(
                            out, indent, StringOps.substringBetween(4, 0, name),
                            ProtoMessageBase.invokeGetter(getter, message));
                    continue;
                }
            }

            // Handle maps.
            if (name.endsWith("Map") && !name.equals("Map")) {
                Method getter = entry.getValue();
                if (getter != null && getter.getReturnType().equals(Map.class)) {
                    if (!getter.isAnnotationPresent(Deprecated.class)
                            && Modifier.isPublic(getter.getModifiers())) {
                        appendField(
                                out, indent, StringOps.substringBetween(3, 0, name),
                                ProtoMessageBase.invokeGetter(getter, message));
                        continue;
                    }
                }
            }

            // Skip getters without a setter and the Bytes variants of string fields.
            if (!setters.contains("set" + name)
                    || (name.endsWith("Bytes") && getters.containsKey("get" + name.substring(0, name.length() - 5)))) {
                // Drops getters without a matching setter, and drops getFooBytes when getFoo also
                // exists, so a string field is not printed twice.
                continue;
            }

            Method getter = entry.getValue();
            Method hazzer = hazzers.get("has" + name);

            // Printed when the hazzer reports it set or, without a hazzer, when not the default value.
            if (getter != null) {
                Object value = ProtoMessageBase.invokeGetter(getter, message);

                boolean show;
                // Without a hazzer, default values stay hidden: false, 0, 0.0f, 0.0, an empty
                // string or ByteString2, the default instance and ordinal 0 enums. Floats and
                // doubles compare raw bits, so -0.0 counts as set, and types not listed here, such
                // as Long, are always shown.
                if (hazzer == null) {
                    show = !(value instanceof Boolean) ? !(value instanceof Integer) ? !(value instanceof Float) ? !(value instanceof Double) ? !(value instanceof String) ? !(value instanceof ByteString2) ? !(value instanceof LazyDefault) ? !(value instanceof Enum) ? true : ((Enum<?>) value).ordinal() != 0 : value != ((LazyDefault) value).getDefaultInstanceForType() : !value.equals(ByteString2.EMPTY) : !value.equals("") : Double.doubleToRawLongBits(((Double) value).doubleValue()) != 0 : Float.floatToRawIntBits(((Float) value).floatValue()) != 0 : ((Integer) value).intValue() != 0 : ((Boolean) value).booleanValue();
                } else {
                    show = ((Boolean) ProtoMessageBase.invokeGetter(hazzer, message)).booleanValue();
                }
                if (show) {
                    appendField(out, indent, name, value);
                }
            }
        }

        // Print unknown fields.
        final UnknownFieldSet unknownFields = message.unknownFields;
        if (unknownFields != null) {
            for (int i = 0; i < unknownFields.count; i++) {
                int tag = unknownFields.tags[i];
                Object value = unknownFields.objects[i];
                // The tag's low three bits are the wire type, so tag 26 prints under field name 3.
                appendField(out, indent, String.valueOf(tag >>> 3), value);
            }
        }
    }
}
