/*
 * A Comparator whose kind picks one of two orderings over a captured target: aspect ratios by how
 * close they are to a target ratio, or candidates by the earliest position of any of their
 * features in a registry's order list.
 */
package unnamed;

import android.util.Rational;

import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import kotlin.comparisons.ComparisonsKt;

public final class OrderingComparator implements Comparator {
   public final byte kind;
   public final Object target;

   public OrderingComparator(Object target, byte kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final int compare(Object left, Object right) {
      byte kind = this.kind;
      Object target = this.target;
      switch(kind) {
         case 0:
            // Prefers ratios closer to the target ratio.
            Rational leftRatio = (Rational)left;
            Rational rightRatio = (Rational)right;
            Rational targetRatio = (Rational)target;
            float leftValue = leftRatio.floatValue();
            float targetValue = targetRatio.floatValue();
            float leftCloseness;
            // Closeness is the smaller value over the larger, so it falls in (0, 1]: 4:3 against a
            // 16:9 target gives about 1.333 / 1.778 = 0.75.
            if (leftValue > targetValue) {
               leftCloseness = targetValue / leftValue;
            } else {
               leftCloseness = leftValue / targetValue;
            }

            float rightValue = rightRatio.floatValue();
            float targetValue2 = targetRatio.floatValue();
            float rightCloseness;
            if (rightValue > targetValue2) {
               rightCloseness = targetValue2 / rightValue;
            } else {
               rightCloseness = rightValue / targetValue2;
            }

            // The arguments are swapped so that higher closeness sorts first; a ratio equal to the
            // target has closeness 1 and sorts ahead of any inexact one.
            return Float.compare(rightCloseness, leftCloseness);
         default:
            // Orders candidates by the lowest position of any of their features.
            List order = ((OrderedRegistry)target).order;
            Iterator iterator = ((Candidate)left).features.iterator();
            boolean hasNext = iterator.hasNext();
            int result = 0;
            if (hasNext) {
               // indexOf gives -1 for a feature missing from the order list, so such a feature
               // ranks ahead of every listed one.
               Integer leftMin = order.indexOf((Feature)iterator.next());

               while(iterator.hasNext()) {
                  Integer next = order.indexOf((Feature)iterator.next());
                  if (leftMin.compareTo(next) > 0) {
                     leftMin = next;
                  }
               }

               Iterator rightIterator = ((Candidate)right).features.iterator();
               if (rightIterator.hasNext()) {
                  Integer rightMin = order.indexOf((Feature)rightIterator.next());

                  while(rightIterator.hasNext()) {
                     Integer next = order.indexOf((Feature)rightIterator.next());
                     if (rightMin.compareTo(next) > 0) {
                        rightMin = next;
                     }
                  }

                  // For example, features at positions 3 and 1 give 1, which sorts before a
                  // candidate whose features sit at 2 and 5.
                  return ComparisonsKt.compareValues(leftMin, rightMin);
               }
            }

            // Reached when either candidate has no features, so an empty feature list is passed to
            // ErrorReporter.throwNoSuchElement rather than compared.
            ErrorReporter.throwNoSuchElement();
            return result;
      }
   }
}
