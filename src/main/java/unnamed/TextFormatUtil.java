/*
 * String helpers: a null-or-empty test and a lenient template formatter. The formatter converts
 * every argument to text, even when toString throws, and substitutes the texts into the template
 * in order. Arguments left over are appended at the end.
 */
package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class TextFormatUtil {
    public static boolean isNullOrEmpty(String string) {
        return string == null || string.isEmpty();
    }

    public static String formatTemplate(String template, Object... args) {
        String availableSubstitute;
        int i;
        int argIndex = 0;
        while (true) {
            int length = args.length;
            i = length;
            if (argIndex >= i) {
                break;
            }
            // A null argument becomes the text "null".
            if (args[argIndex] == null) {
                availableSubstitute = "null";
            } else {
                try {
                    availableSubstitute = args[argIndex].toString();
                } catch (Exception exception) {
                    String objectToString = ExceptionFactory.concat(args[argIndex].getClass().getName(), "@", Integer.toHexString(System.identityHashCode(args[argIndex])));
                    Logger.getLogger("com.google.common.base.Strings").logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString", "Exception during lenientFormat for ".concat(objectToString), exception);
                    availableSubstitute = "<" + objectToString + " threw " + exception.getClass().getName() + ">";
                }
            }
            // Writes back into args, so an array the caller passed explicitly ends up holding
            // strings.
            args[argIndex] = availableSubstitute;
            argIndex++;
        }
        // Reserves 16 characters per argument, e.g. a 20-character template with 3 arguments
        // starts at capacity 68.
        StringBuilder builder = new StringBuilder(template.length() + (i * 16));
        int templateIdx = 0;
        i = 0;
        while (i < args.length) {
            int placeholderIdx = template.indexOf("", templateIdx);
            if (placeholderIdx == -1) {
                break;
            }
            builder.append(template, templateIdx, placeholderIdx);
            builder.append(args[i]);
            i++;
            templateIdx = placeholderIdx + 2;
        }
        builder.append(template, templateIdx, template.length());
        // Arguments without a placeholder are appended in brackets
        if (i < args.length) {
            builder.append(" [");
            builder.append(args[i]);
            // Two leftovers x and y make the output end with " [x, y]".
            for (i = i + 1; i < args.length; i++) {
                builder.append(", ");
                builder.append(args[i]);
            }
            builder.append(']');
        }
        return builder.toString();
    }
}
