/*
 * Holds one string that serves both as a file path to delete and as rule text matched against
 * input by one of three Rule helpers, picked by the mode byte.
 */
package unnamed;

import java.io.File;

import org.apache.commons.codec.language.bm.Rule;

public final class PatternMatcher implements Deletable, Rule.RPattern {
   public final String pattern;
   public final byte mode;

   public PatternMatcher(String pattern, byte mode) {
      this.mode = mode;
      this.pattern = pattern;
   }

   @Override
   public void deleteFile() {
      (new File(this.pattern)).delete();
   }

   @Override
   public boolean isMatch(CharSequence input) {
      byte currentMode = this.mode;
      String rule = this.pattern;
      // Mode 1 calls Rule.b, mode 2 calls Rule.i, and every other value calls Rule.h, each given
      // the input and the stored string.
      switch(currentMode) {
      case 1:
         return Rule.b(input, rule);
      case 2:
         return Rule.i(input, rule);
      default:
         return Rule.h(input, rule);
      }
   }
}
