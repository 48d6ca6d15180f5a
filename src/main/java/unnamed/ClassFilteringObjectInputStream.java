/*
 * Limits Java deserialization to allow-listed classes. resolveClass reduces an array descriptor
 * name to its element type. It then tests that name against allowed prefixes, then allowed exact
 * names. Only a match is passed to the standard resolver.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;

public final class ClassFilteringObjectInputStream extends ObjectInputStream {
    public ClassFilteringObjectInputStream(InputStream in) throws IOException {
        super(in);
    }

    @Override
    public final Class resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
        int position;
        String name = desc.getName();
        // 91 is the code of '['; position is the index just past the last '[', so 0 means the name
        // is not an array.
        if ((position = name.lastIndexOf(91) + 1) != 0) {
            String signature;
            char letter = name.charAt(position);
            // For an object array such as "[[Lpkg.Type;" the element name after the 'L' is cut out
            // by CommonUtils.substringBetween.
            if (letter == 'L') {
                name = CommonUtils.substringBetween(1, position + 1, name);
            } else {
                // A primitive element code maps to its keyword, e.g. "[I" gives position 1,
                // signature "I" and name "int", and "[[D" gives "double".
                switch (signature = name.substring(position)) {
                    case "B": {
                        name = "byte";
                        break;
                    }
                    case "C": {
                        name = "char";
                        break;
                    }
                    case "D": {
                        name = "double";
                        break;
                    }
                    case "F": {
                        name = "float";
                        break;
                    }
                    case "I": {
                        name = "int";
                        break;
                    }
                    case "J": {
                        name = "long";
                        break;
                    }
                    case "S": {
                        name = "short";
                        break;
                    }
                    case "Z": {
                        name = "boolean";
                        break;
                    }
                    default: {
                        // An unknown element code is logged and resolveClass returns null without
                        // consulting either allow-list.
                        Logger5.log(ExceptionFactory.concat("Unsupported array class signature '", name, "'"));
                        return null;
                    }
                }
            }
        }
        // Prefixes are tried before exact names; for arrays the check uses the element name while
        // super still resolves the full array descriptor.
        for (Object prefix : DeserializationAllowList.allowedPrefixes) {
            if (!name.startsWith((String)prefix)) continue;
            return super.resolveClass(desc);
        }
        if (DeserializationAllowList.allowedNames.contains(name)) {
            return super.resolveClass(desc);
        }
        throw null;
    }
}
