/*
 * Parses a configuration string into a list of SurfaceCombo objects. Entries are separated by "|",
 * each an optional alphanumeric name and "=" followed by comma-separated type:size pairs; pairs
 * are looked up in the ConfigType and ConfigSize enums and gathered into a RuleGroup. Entries that
 * fail the pattern or hold any bad pair are logged under the "CXCP" tag when that level is
 * loggable and then dropped, so the list keeps only complete combinations in input order.
 */
package unnamed;

import android.util.Log;

import androidx.camera.camera2.compat.quirk.ExtraSupportedSurfaceCombinationsQuirk;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class SurfaceComboParser {
    public static final FormatPattern PATTERN = new FormatPattern("^(([a-zA-Z0-9]+)=)?([a-zA-Z0-9_]+:[a-zA-Z0-9_]+)(,\\s*[a-zA-Z0-9_]+:[a-zA-Z0-9_]+)*$");
    public final List combos;
    public final ExtraSupportedSurfaceCombinationsQuirk quirk = (ExtraSupportedSurfaceCombinationsQuirk) RegistryHolder2.getRegistry().getQuirk(ExtraSupportedSurfaceCombinationsQuirk.class);

    public SurfaceComboParser(String str) {
        List list;
        // Null or empty input yields the shared empty list instead of a new one.
        if (str != null && str.length() != 0) {
            List y = StringUtils2.split(str, new String[]{"|"}, 6);
            ArrayList arrayList = new ArrayList(IterableHelper.sizeOrDefault(y, 10));
            Iterator it = y.iterator();
            // Each entry is trimmed and blank entries are discarded before matching, so "a:b||c:d"
            // gives two entries.
            while (it.hasNext()) {
                arrayList.add(StringUtils2.trim((String) it.next()).toString());
            }
            ArrayList arrayList2 = new ArrayList();
            for (Object obj : arrayList) {
                if (((String) obj).length() > 0) {
                    arrayList2.add(obj);
                }
            }
            List arrayList3 = new ArrayList();
            for (Object entry : arrayList2) {
                String str2 = (String) entry;
                SurfaceCombo parse = null;
                // The pattern allows whitespace only after a comma, so "n=a:b, c:d" matches while
                // "n = a:b" and "a:b ,c:d" are rejected whole.
                if (PATTERN.matches(str2)) {
                    // optional "name=" prefix before the comma-separated configs
                    String obj2;
                    String body;
                    if (StringUtils2.contains(str2, "=")) {
                        // The pattern permits "=" only after the name, so splitting into two parts
                        // yields the name and the pair list.
                        List parts = StringUtils2.split(str2, new String[]{"="}, 2);
                        obj2 = StringUtils2.trim((String) parts.get(0)).toString();
                        body = StringUtils2.trim((String) parts.get(1)).toString();
                    } else {
                        body = str2;
                        obj2 = null;
                    }
                    List y2 = StringUtils2.split(body, new String[]{","}, 6);
                    ArrayList arrayList4 = new ArrayList(IterableHelper.sizeOrDefault(y2, 10));
                    Iterator it2 = y2.iterator();
                    while (it2.hasNext()) {
                        arrayList4.add(StringUtils2.trim((String) it2.next()).toString());
                    }
                    ArrayList arrayList5 = new ArrayList();
                    for (Object obj3 : arrayList4) {
                        if (((String) obj3).length() > 0) {
                            arrayList5.add(obj3);
                        }
                    }
                    ArrayList arrayList6 = new ArrayList(IterableHelper.sizeOrDefault(arrayList5, 10));
                    Iterator it3 = arrayList5.iterator();
                    while (true) {
                        if (!it3.hasNext()) {
                            if (!arrayList6.isEmpty()) {
                                RuleGroup ruleGroup = new RuleGroup();
                                Iterator it4 = arrayList6.iterator();
                                while (it4.hasNext()) {
                                    ruleGroup.add((RuleConstants) it4.next());
                                }
                                parse = new SurfaceCombo(obj2, ruleGroup);
                            }
                            break;
                        }
                        String str3 = (String) it3.next();
                        List y3 = StringUtils2.split(str3, new String[]{":"}, 6);
                        RuleConstants ruleConstants = null;
                        // A pair that does not split into exactly two parts is logged and counts
                        // as a failure.
                        if (y3.size() != 2) {
                            if (LogGate.isLoggable(6, "CXCP")) {
                                Log.e("CXCP", FipsMode.concat5("Invalid surface config format '", str3, "' in '", str2, "'."));
                            }
                        } else {
                            try {
                                // Both halves are upper-cased with Locale.US before the enum
                                // lookups, so lower-case input matches and the default locale's
                                // case rules cannot alter letters; an unknown name throws and is
                                // logged with the valid names.
                                ConfigType valueOf = ConfigType.valueOf(StringUtils2.trim((String) y3.get(0)).toString().toUpperCase(Locale.US));
                                ConfigSize valueOf2 = ConfigSize.valueOf(StringUtils2.trim((String) y3.get(1)).toString().toUpperCase(Locale.US));
                                RuleOptions defaultOptions = RuleConstants.DEFAULT_OPTIONS;
                                ruleConstants = RuleFactory.create(valueOf, valueOf2, RuleConstants.DEFAULT_OPTIONS);
                            } catch (Exception e) {
                                if (LogGate.isLoggable(6, "CXCP")) {
                                    StringBuilder concat5 = CommonUtils.concat5("Failed to parse config '", str3, "' in '", str2, "'. Valid types: ");
                                    concat5.append(ConfigType.VALID_TYPES);
                                    concat5.append(", Valid sizes: ");
                                    concat5.append(ConfigSize.VALID_SIZES);
                                    Log.e("CXCP", concat5.toString(), e);
                                }
                            }
                        }
                        // One unparsable pair ends the loop before the iterator is exhausted, so
                        // parse stays null and the whole entry is dropped even if earlier pairs
                        // succeeded.
                        if (ruleConstants == null) {
                            break;
                        } else {
                            arrayList6.add(ruleConstants);
                        }
                    }
                } else {
                    if (LogGate.isLoggable(6, "CXCP")) {
                        Log.e("CXCP", "Invalid surface combination format: '" + str2 + "'");
                    }
                    parse = null;
                }
                if (parse != null) {
                    arrayList3.add(parse);
                }
            }
            list = arrayList3;
        } else {
            list = EmptyLists.INSTANCE;
        }
        this.combos = list;
    }
}
