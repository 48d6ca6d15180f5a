/*
 * Static helper whose two filters are built once when the class loads. Each call to buildRuleLists
 * creates fresh rule groups and returns them in a fixed order, the JPEG group first.
 */
package unnamed;

import java.util.ArrayList;

/*
 * Builds the two rule groups: PRIV + JPEG and PRIV + JPEG_R.
 */
public abstract class RuleLists {

    public static final RuleFilter firstFilter = new RuleFilter(new RuleConfig((byte) 5));
    public static final RuleFilter secondFilter = new RuleFilter(new RuleConfig((byte) 6));

    /**
     * infoA always goes with the PRIV rule and infoB with the second rule. Both groups use
     * RuleConstants.DEFAULT_PARAMS, so they differ only in JPEG versus JPEG_R.
     */
    public static ArrayList buildRuleLists(KeyInfo infoA, KeyInfo infoB) {
        ArrayList arrayList = new ArrayList();
        RuleGroup ruleGroup = new RuleGroup();
        KeyParams params = RuleConstants.DEFAULT_PARAMS;
        KeyParams keyParams = RuleConstants.DEFAULT_PARAMS;

        ruleGroup.add(RuleFactory.create(ImageFormat.PRIV, infoA, keyParams));
        ruleGroup.add(RuleFactory.create(ImageFormat.JPEG, infoB, keyParams));
        arrayList.add(ruleGroup);

        RuleGroup ruleGroup2 = new RuleGroup();
        ruleGroup2.add(RuleFactory.create(ImageFormat.PRIV, infoA, keyParams));
        ruleGroup2.add(RuleFactory.create(ImageFormat.JPEG_R, infoB, keyParams));
        arrayList.add(ruleGroup2);
        return arrayList;
    }
}
