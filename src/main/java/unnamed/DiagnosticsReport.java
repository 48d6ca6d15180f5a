/*
 * Builds a text table of work items with one row per WorkSpec, in list order. Each row holds the
 * id, worker class, system id, state name, comma-joined tags and comma-joined names, separated by
 * tabs. An empty list yields an empty string.
 */
package unnamed;

import androidx.work.impl.model.SystemIdInfo;
import androidx.work.impl.model.SystemIdInfoDao;
import androidx.work.impl.model.WorkNameDao;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkTagDao;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class DiagnosticsReport {

    public static final int initialValue;
    static { initialValue = 0; TagLogger.truncateTag("DiagnosticsWrkr"); }

    public static final String appendDiagnostics(WorkTagDao wtd, WorkNameDao wtd2, SystemIdInfoDao swd, List list) {
        StringBuilder report = new StringBuilder();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            WorkSpec t = (WorkSpec) it.next();
            WorkGenerationalId q = ModelConverter.convert(t);
            String name = t.id;
            Integer systemId = null;
            // System ids are looked up by both spec id and generation. When none exists, systemId
            // stays null and StringBuilder appends the text null.
            SystemIdInfo g = swd.getSystemIdInfo(q.workSpecId, q.generation);
            if (g != null) {
                systemId = g.systemId;
            }
            StringBuilder sb2 = ExceptionFactory.newBuilder("\n", name, "\t ");
            sb2.append(t.workerClassName);
            sb2.append("\t ");
            sb2.append(systemId);
            sb2.append("\t ");
            sb2.append(t.state.name());
            sb2.append("\t ");
            // A limit of -1 joins every tag without truncation.
            sb2.append(CollectionsKt.joinToString(wtd.getTagsForWorkSpecId(name), ",", "", "", -1, "...", null));
            sb2.append("\t ");
            sb2.append(CollectionsKt.joinToString(wtd2.getNamesForWorkSpecId(name), ",", "", "", -1, "...", null));
            sb2.append('\t');
            report.append(sb2);
        }
        return report.toString();
    }
}
