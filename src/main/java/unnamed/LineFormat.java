/*
 * Immutable newline and indent settings. The constructor checks both strings with String.matches
 * before storing them. DEFAULT holds an empty newline, an empty indent and indenting switched off.
 */
package unnamed;

public final class LineFormat {
   public static final LineFormat DEFAULT;
   public final String newline;
   public final String indent;
   public final boolean indentEnabled;

   static {
      DEFAULT = new LineFormat("", "", false);
      new LineFormat("\n", "  ", true);
   }

   public LineFormat(String newline, String indent, boolean indentEnabled) {
      if (!newline.matches("")) {
         Checks.fail("Only combinations of \\n and \\r are allowed in newline.");
         // The throw runs only if Checks.fail returns; throwing null raises NullPointerException,
         // so a failed check never yields an object.
         throw null;
      } else if (!indent.matches("")) {
         Checks.fail("Only combinations of spaces and tabs are allowed in indent.");
         throw null;
      } else {
         this.newline = newline;
         this.indent = indent;
         this.indentEnabled = indentEnabled;
      }
   }
}
