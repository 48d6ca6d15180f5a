/*
 * Wraps a POI conditional-format rule as a Function over a list, with the kind byte choosing which
 * evaluation runs. Kind 2 calls the public duplicate-values method directly. Kinds 0, 1 and every
 * other kind go through evaluate, which calls a method on the rule by its name.
 */
package unnamed;

import java.util.List;
import java.util.function.Function;

import org.apache.commons.lang3.reflect.MethodUtils;
import org.apache.poi.ss.formula.EvaluationConditionalFormatRule;

public final class ConditionalFormatFunction implements Function {
   public final byte kind;
   public final EvaluationConditionalFormatRule rule;

   public ConditionalFormatFunction(EvaluationConditionalFormatRule rule, byte kind) {
      super();
      this.kind = kind;
      this.rule = rule;
   }

   public final Object apply(Object list) {
      switch(this.kind) {
      case 0:
         return evaluate("evaluateTop10", (List)list);
      case 1:
         return evaluate("evaluateUniqueValues", (List)list);
      case 2:
         return this.rule.evaluateDuplicateValues((List)list);
      default:
         return evaluate("evaluateAboveAverage", (List)list);
      }
   }

   /** Runs one of the rule's own private evaluations, which POI offers no public call for. */
   private Object evaluate(String name, List list) {
      try {
         // Passing true forces access to a non-public method, and the list is its only argument.
         return MethodUtils.invokeMethod(this.rule, true, name, list);
      } catch (ReflectiveOperationException e) {
         throw new IllegalStateException(e);
      }
   }
}
