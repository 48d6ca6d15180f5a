/*
 * Turns one input into one output using the operation chosen by mid, so one class can stand in for
 * many small functions. The operations cover reflection lookups, string splitting and indexing,
 * path and date formatting, and resolving XMLBeans schema references. Each case casts the input to
 * the type it expects, and a wrong type throws ClassCastException. Values 0 to 28 have their own
 * cases, and every other value resolves a SchemaGlobalElement.Ref.
 */
package unnamed;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Path;
import java.util.ArrayList;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.function.Function;
import java.util.function.Supplier;
import java.util.stream.Stream;

import org.apache.commons.codec.language.bm.Rule;
import org.apache.commons.io.serialization.ClassNameMatcher;
import org.apache.poi.hssf.record.SubRecord;
import org.apache.poi.util.LocaleUtil;
import org.apache.xmlbeans.SchemaAttributeGroup;
import org.apache.xmlbeans.SchemaGlobalAttribute;
import org.apache.xmlbeans.SchemaGlobalElement;
import org.apache.xmlbeans.SchemaIdentityConstraint;
import org.apache.xmlbeans.SchemaModelGroup;
import org.apache.xmlbeans.SchemaType;

public final class FunctionDispatcher2 implements Function {
   public final byte mid;

   public FunctionDispatcher2(byte mid) {
      this.mid = mid;
   }

   public final Object apply(Object input) {
      Object result;
      switch(this.mid) {
         case 0:
            result = ((Class)input).getDeclaredMethods();
            break;
         case 1:
            result = Stream.of((Method[])input);
            break;
         case 2:
            result = ((SubRecord)input).copy();
            break;
         case 3:
            String className = ((Class)input).getName();
            // Cases 3 and 4 build the same matcher, which accepts only the class's exact binary
            // name, such as java.lang.String.
            result = (ClassNameMatcher) className::equals;
            break;
         case 4:
            String acceptedName = ((Class)input).getName();
            result = (ClassNameMatcher) acceptedName::equals;
            break;
         case 5:
            result = ((Supplier)input).get();
            break;
         case 6:
            result = new File((String)input);
            break;
         case 7:
            // Splits at every colon. Cases 8 and 9 then take parts 0 and 1, and case 9 throws
            // ArrayIndexOutOfBoundsException when the text has no colon.
            result = ((String)input).split(":");
            break;
         case 8:
            result = ((String[])input)[0];
            break;
         case 9:
            result = ((String[])input)[1];
            break;
         case 10:
            // A new formatter is made on every call because SimpleDateFormat is not thread-safe;
            // the zone is set to UTC so the literal Z suffix is accurate.
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ROOT);
            df.setTimeZone(LocaleUtil.TIMEZONE_UTC);
            result = df.format((Date)input);
            break;
         case 11:
            result = Stream.of((String[])input);
            break;
         case 12:
            result = ((File)input).toPath();
            break;
         case 13:
            result = ((Path)input).toString();
            break;
         case 14:
            Path path = (Path)input;
            // The separator is escaped for the regex. For example, with / as the separator, a/b/c
            // becomes a>b>c.
            result = path.toString().replaceAll("\\" + path.getFileSystem().getSeparator(), ">");
            break;
         case 15:
            result = ((Rule.Phoneme)input).getPhonemeText();
            break;
         case 16:
            String key = (String)input;
            // Ignores its input and returns a new empty list on each call.
            result = new ArrayList<>();
            break;
         case 17:
            result = ((NamedValue)input).value;
            break;
         case 18:
            result = ((NamedValue)input).toString();
            break;
         case 19:
            // Objects.toString turns null into the text "null" instead of throwing; case 20 does
            // the same after a cast to Path.
            result = Objects.toString(input);
            break;
         case 20:
            result = Objects.toString((Path)input);
            break;
         case 21:
            result = new ArrayList<>();
            break;
         case 22:
            // A limit of 2 splits only at the first '=', so a=b=c gives [a, b=c]. Case 23 takes
            // the value part and throws when there is no '='.
            result = ((String)input).split("=", 2);
            break;
         case 23:
            result = ((String[])input)[1];
            break;
         case 24:
            // Cases 24 to 28 and the default resolve an XMLBeans schema reference to the component
            // it names.
            result = ((SchemaType.Ref)input).get();
            break;
         case 25:
            result = ((SchemaModelGroup.Ref)input).get();
            break;
         case 26:
            result = ((SchemaAttributeGroup.Ref)input).get();
            break;
         case 27:
            result = ((SchemaIdentityConstraint.Ref)input).get();
            break;
         case 28:
            result = ((SchemaGlobalAttribute.Ref)input).get();
            break;
         default:
            result = ((SchemaGlobalElement.Ref)input).get();
      }

      return result;
   }
}
