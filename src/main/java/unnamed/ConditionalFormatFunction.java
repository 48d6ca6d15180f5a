package unnamed;

import java.util.List;
import java.util.function.Function;

import org.apache.poi.ss.formula.EvaluationConditionalFormatRule;

/**
 * Kind 0 maps to a, 1 to b and 2 to duplicate-value evaluation. Every other kind value falls
 * through to c.
 */
public final class ConditionalFormatFunction implements Function {
   public final byte kind;
   public final EvaluationConditionalFormatRule rule;

   public ConditionalFormatFunction(EvaluationConditionalFormatRule rule, byte kind) {
      this.kind = kind;
      super();
      this.rule = rule;
   }

   public final Object apply(Object list) {
      switch(this.kind) {
      case 0:
         return EvaluationConditionalFormatRule.a(this.rule, (List)list);
      case 1:
         return EvaluationConditionalFormatRule.b(this.rule, (List)list);
      case 2:
         return this.rule.evaluateDuplicateValues((List)list);
      default:
         return EvaluationConditionalFormatRule.c(this.rule, (List)list);
      }
   }
}
