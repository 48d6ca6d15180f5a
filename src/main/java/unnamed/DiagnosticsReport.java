package unnamed;

import androidx.work.impl.model.SystemIdInfo;

import java.util.Iterator;
import java.util.List;

public abstract class DiagnosticsReport {

    public static final int initialValue;
    static { initialValue = 0; TagLogger.truncateTag("DiagnosticsWrkr"); }

    public static final void appendDiagnostics(TagDao wtd, ForeignKeyDao wtd2, DiagnosticsDao swd, List list) {
        Iterator it = list.iterator();
        while (it.hasNext()) {
            NodeKind t = (NodeKind) it.next();
            WorkGenerationalId q = ModelConverter.convert(t);
            String name = t.id;
            Integer systemId = null;
            SystemIdInfo g = (SystemIdInfo) DbTransactions.perform(swd.database, true, false,
                    new IdGenerationQuery(q.workSpecId, q.generation, (byte) 2));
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
            sb2.append(CollectionUtils2.joinToString((Iterable) (List) DbTransactions.perform(wtd.database, true, false,
                    new IdQuery(name, (byte) 13)), ",", null, null, null, 62));
            sb2.append("\t ");
            sb2.append(CollectionUtils2.joinToString((Iterable) (List) DbTransactions.perform(wtd2.database, true, false,
                    new IdQuery(name, (byte) 25)), ",", null, null, null, 62));
            sb2.append('\t');
        }
    }
}
