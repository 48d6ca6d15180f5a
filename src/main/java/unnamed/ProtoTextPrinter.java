/*
 * Renders a protobuf-style message as indented text format by reflection. appendMessage finds
 * fields through the message's own declared public no-argument getters, decides which to print,
 * and hands each value to appendField. appendField writes one line per value and recurses back
 * into appendMessage for nested messages, with the indent raised by two. Extensions and then
 * unknown fields follow the regular fields.
 */
package unnamed;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public abstract class ProtoTextPrinter {
  /**
   * A shared run of 80 spaces that appendIndent copies from, so deep indents are written in chunks
   * instead of one character at a time.
   */
  public static final char[] INDENT_SPACES = new char[80];

  static {
    Arrays.fill(INDENT_SPACES, ' ');
  }

  public static void appendField(StringBuilder sb, int indent, String name, Object value) {
    // Lists and maps are flattened into repeated entries under the same name, one per element, so
    // an empty list prints nothing at all.
    if (value instanceof List) {
      for (Object o : (List<?>) value) {
        appendField(sb, indent, name, o);
      }
    } else if (value instanceof Map) {
      for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
        appendField(sb, indent, name, entry);
      }
    } else {
      sb.append('\n');
      appendIndent(indent, sb);
      if (!name.isEmpty()) {
        // camelCase -> snake_case
        StringBuilder nameBuilder = new StringBuilder();
        // Each uppercase letter after the first gets an underscore, so FooBar becomes foo_bar and
        // URL becomes u_r_l.
        nameBuilder.append(Character.toLowerCase(name.charAt(0)));
        for (int index = 1; index < name.length(); index++) {
          char ch = name.charAt(index);
          if (Character.isUpperCase(ch)) {
            nameBuilder.append("_");
          }
          nameBuilder.append(Character.toLowerCase(ch));
        }
        name = nameBuilder.toString();
      }
      sb.append(name);
      if (value instanceof String) {
        sb.append(": \"");
        // Strings are turned into bytes with the shared charset and escaped the same way as byte
        // strings before being quoted.
        sb.append(ByteStringEscaper.escape(new ByteSlice(((String) value).getBytes(CharsetHolder.CHARSET))));
        sb.append('"');
      } else if (value instanceof ByteString2) {
        sb.append(": \"");
        sb.append(ByteStringEscaper.escape((ByteString2) value));
        sb.append('"');
      } else if (value instanceof ProtoMessageBase) {
        sb.append(" {");
        appendMessage((ProtoMessageBase) value, sb, indent + 2);
        sb.append("\n");
        appendIndent(indent, sb);
        sb.append("}");
      } else if (value instanceof Map.Entry) {
        // A map entry prints as a nested block with key and value fields, each indented two more
        // than the block.
        int childIndent = indent + 2;
        sb.append(" {");
        Map.Entry<?, ?> entry = (Map.Entry<?, ?>) value;
        appendField(sb, childIndent, "key", entry.getKey());
        appendField(sb, childIndent, "value", entry.getValue());
        sb.append("\n");
        appendIndent(indent, sb);
        sb.append("}");
      } else {
        sb.append(": ");
        sb.append(value);
      }
    }
  }

  public static void appendIndent(int indent, StringBuilder sb) {
    while (indent > 0) {
      // Spaces are added in slices of at most 80. An indent of 170 writes 80, 80 and then 10, and
      // an indent of zero or below writes nothing.
      int amount = indent <= INDENT_SPACES.length ? indent : INDENT_SPACES.length;
      sb.append(INDENT_SPACES, 0, amount);
      indent -= amount;
    }
  }

  public static void appendMessage(ProtoMessageBase message, StringBuilder sb, int indent) {
    // Setters are recorded by name only, whatever their visibility or parameters, because a getter
    // is printed only when a matching setter exists.
    final HashSet<String> setters = new HashSet<String>();
    final HashMap<String, Method> hasMethods = new HashMap<String, Method>();
    // A TreeMap keeps the getters sorted by name, which fixes the field order in the output, for
    // example getAge before getName.
    final TreeMap<String, Method> getters = new TreeMap<String, Method>();
    for (Method method : message.getClass().getDeclaredMethods()) {
      if (Modifier.isStatic(method.getModifiers())) {
        continue;
      }
      if (method.getName().length() < 3) {
        continue;
      }
      if (method.getName().startsWith("set")) {
        setters.add(method.getName());
        continue;
      }
      if (!Modifier.isPublic(method.getModifiers())
          || method.getParameterTypes().length != 0) {
        continue;
      }
      if (method.getName().startsWith("has")) {
        hasMethods.put(method.getName(), method);
        continue;
      }
      if (method.getName().startsWith("get")) {
        getters.put(method.getName(), method);
      }
    }
  
    for (Map.Entry<String, Method> entry : getters.entrySet()) {
      final String suffix = entry.getKey().substring(3);
      // A getter such as getTagsList that returns List prints as repeated field tags.
      // OrBuilderList views and a bare getList are excluded.
      if (suffix.endsWith("List")
          && !suffix.endsWith("OrBuilderList")
          && !suffix.equals("List")) {
        Method listMethod = entry.getValue();
        if (listMethod != null && listMethod.getReturnType().equals(List.class)) {
          appendField(sb, indent, suffix.substring(0, suffix.length() - "List".length()),
              ProtoMessageBase.invokeGetter(listMethod, message));
          continue;
        }
      }
      // getLabelsMap becomes map field labels, but only when the getter is public, is not
      // deprecated and returns exactly Map.
      if (suffix.endsWith("Map") && !suffix.equals("Map")) {
        Method mapMethod = entry.getValue();
        if (mapMethod != null && mapMethod.getReturnType().equals(Map.class)
            && !mapMethod.isAnnotationPresent(Deprecated.class)
            && Modifier.isPublic(mapMethod.getModifiers())) {
          appendField(sb, indent, suffix.substring(0, suffix.length() - "Map".length()),
              ProtoMessageBase.invokeGetter(mapMethod, message));
          continue;
        }
      }
  
      // Skips getters that have no matching setter. It also skips the Bytes companion of another
      // getter, so getNameBytes is dropped when getName exists and the field prints once.
      if (!setters.contains("set" + suffix)
              || (suffix.endsWith("Bytes") &&
              getters.containsKey("get" + suffix.substring(0, suffix.length() - "Bytes".length())))) {
        continue;
      }
  
      Method getter = entry.getValue();
      Method hasMethod = hasMethods.get("has" + suffix);
      if (getter != null) {
        final Object value = ProtoMessageBase.invokeGetter(getter, message);
        // Without a has-method, fields holding their default value are skipped
        if (hasMethod == null) {
          if (value instanceof Boolean) {
            if (!((Boolean) value)) {
              continue;
            }
          } else if (value instanceof Integer) {
            if (((Integer) value) == 0) {
              continue;
            }
          } else if (value instanceof Float) {
            // Raw bits are compared, so 0.0 is skipped but -0.0 is printed.
            if (Float.floatToRawIntBits((Float) value) == 0) {
              continue;
            }
          } else if (value instanceof Double) {
            if (Double.doubleToRawLongBits((Double) value) == 0) {
              continue;
            }
          } else if (value instanceof String) {
            if (value.equals("")) {
              continue;
            }
          } else if (value instanceof ByteString2) {
            if (value.equals(ByteString2.EMPTY)) {
              continue;
            }
          } else if (value instanceof ProtoMessageBase) {
            // Dispatch code 6 returns the message class's default instance, so only that exact
            // object counts as unset.
            if (value == (ProtoMessageBase) ((ProtoMessageBase) (ProtoMessageBase) value).dynamicMethod(6, null)) {
              continue;
            }
          } else if (value instanceof Enum) {
            if (((Enum<?>) value).ordinal() == 0) {
              continue;
            }
          }
        } else if (!(Boolean) ProtoMessageBase.invokeGetter(hasMethod, message)) {
          continue;
        }
        appendField(sb, indent, suffix, value);
      }
    }
  
    if (message instanceof ExtendableProtoMessage1) {
      final Iterator<Map.Entry<ComparableBase, Object>> iter = ((ExtendableProtoMessage1) message).extensions.iterator();
      while (iter.hasNext()) {
        final Map.Entry<ComparableBase, Object> entry = iter.next();
        final ComparableBase fieldDescriptor = entry.getKey();
        // Extensions print with an empty name, so only the separator and the value follow the
        // indent.
        appendField(sb, indent, "", entry.getValue());
      }
    }
  
    final UnknownFieldSet unknownFields = message.unknownFields;
    if (unknownFields != null) {
      // Only the first count slots of the parallel tags and objects arrays are read; tag 26, for
      // example, prints as field 3.
      for (int index = 0; index < unknownFields.count; index++) {
        final int tag = unknownFields.tags[index];
        // field number is the tag without its 3 wire-type bits
        appendField(sb, indent, String.valueOf(tag >>> 3), unknownFields.objects[index]);
      }
    }
  }
}
