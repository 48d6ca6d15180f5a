/*
 * Packs several unrelated jobs into one Task, and the constructor used decides what each untyped
 * field holds. The jobs are a capture processor that builds, submits, aborts and closes capture
 * sequences; a builder that gathers requests, options and tags into a snapshot; a keyframe curve
 * that interpolates positions and shapes them into waveforms; a three-step progress styler; and an
 * upload-result handler run through execute. Each method casts the fields to its own role's types,
 * so it must only be called on an instance built for that role. In the capture role, submit adds
 * sequences to the pending list, dispatchListeners drains it, and close sets the closed flag once
 * and releases the context.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.GradientDrawable;
import android.hardware.camera2.CameraAccessException;
import android.os.Trace;
import android.util.ArrayMap;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import cn.ixmetec.hxhapp.R;
import cn.ixmetec.hxhapp.ui.SpringStepBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

/**
 * Shared holder for several unrelated roles; {@code type} selects which fields mean what.
 */
public final class GraphRequestProcessor implements Task {
    /**
     * Set once per constructor (2 for the capture role, 3 for the step bar, otherwise the caller's
     * byte) and read only by toString to pick a format.
     */
    public final byte type;
    /**
     * Holds the capture context, step bar, request set, keyframe values or uploader, depending on
     * the role.
     */
    public Object target;
    /**
     * Holds the closed flag, label array, options, keyframe positions or upload response,
     * depending on the role.
     */
    public Object data;
    /**
     * Holds the instance id, current step, a builder value starting at -1, the waveform selector
     * or the attempt number, depending on the role.
     */
    public int state;
    /**
     * Holds the tracked sequences, step views, request list, per-segment offsets or uploaded
     * events, depending on the role.
     */
    public Object pending;
    /**
     * Holds the animation holder, step names, tag bundle, custom curve or transport target,
     * depending on the role.
     */
    public Object extra;

    public GraphRequestProcessor(RequestContext2 processor) {
        this.type = 2;
        this.target = processor;
        IntValue counter = Defaults4.DEFAULT;
        // Takes the next value of the shared counter, so each processor gets its own number for
        // toString.
        this.state = IntValue.UPDATER.incrementAndGet(counter);
        this.data = ValueFactory.ofBoolean(false);
        // Holds sequences that were submitted but not yet drained; submit and dispatchListeners
        // both lock on this list.
        this.pending = new ArrayList<>();
        this.extra = new AnimationHolder(this, (byte) 10);
    }

    /**
     * Stores the arguments as given: x goes to state, y to target, z to data, w to pending and v
     * to extra. execute reads them as the uploader, response, events, transport and attempt.
     */
    public GraphRequestProcessor(byte type, int x, Object y, Object z, Object w, Object v) {
        this.type = type;
        this.target = y;
        this.data = z;
        this.pending = w;
        this.extra = v;
        this.state = x;
    }

    /**
     * Leaves state at 0, so a first setCurrentStep(0) restyles the labels without calling
     * setCompletedSteps.
     */
    public GraphRequestProcessor(SpringStepBar springStepBar, TextView[] textViewArr, View[] viewArr, String[] strArr) {
        this.type = 3;
        this.target = springStepBar;
        this.data = textViewArr;
        this.pending = viewArr;
        this.extra = strArr;
    }

    /**
     * Type 4 leaves every field null and state at 0 for the keyframe role; any other byte starts
     * an empty builder with state -1.
     */
    public GraphRequestProcessor(byte i) {
        this.type = i;
        switch (i) {
            case 4:
                return;
            default:
                this.target = new HashSet<>();
                this.data = MutableOptions.create();
                this.state = -1;
                this.pending = new ArrayList<>();
                this.extra = new TagBundle(new ArrayMap());
                return;
        }
    }

    /**
     * Drains the pending sequences, tells every listener that each request was aborted, then
     * closes the session.
     */
    public void dispatchListeners() {
        List copy;
        // Copying and clearing happen together under the list's lock, so the listener calls run
        // without the lock and each sequence is taken by one drain only.
        synchronized ((ArrayList) this.pending) {
            copy = CollectionsKt.toList((ArrayList) this.pending);
            ((ArrayList) this.pending).clear();
        }
        for (CaptureSequence captureSequence : (List<CaptureSequence>) copy) {
            // For each sequence, the sequence-level listeners hear about every entry first, then
            // each request's own listeners do.
            Trace.beginSection("InvokeInternalListeners");
            int size = captureSequence.entries.size();
            for (int m = 0; m < size; m++) {
                CaptureEntry captureEntry = (CaptureEntry) captureSequence.entries.get(m);
                int size2 = captureSequence.listeners.size();
                for (int n = 0; n < size2; n++) {
                    ((SequenceListener) captureSequence.listeners.get(n)).onAborted(captureEntry.getRequest());
                }
            }
            Trace.endSection();
            Trace.beginSection("InvokeRequestListeners");
            int size3 = captureSequence.entries.size();
            for (int i = 0; i < size3; i++) {
                CaptureEntry captureEntry2 = (CaptureEntry) captureSequence.entries.get(i);
                int size4 = captureEntry2.getRequest().listeners.size();
                for (int j = 0; j < size4; j++) {
                    ((SequenceListener) captureEntry2.getRequest().listeners.get(j)).onAborted(captureEntry2.getRequest());
                }
            }
            Trace.endSection();
        }
        RequestContext2 requestContext2 = (RequestContext2) this.target;
        // Closes the session while holding the context's lock.
        synchronized (requestContext2.lock) {
            requestContext2.toString();
            requestContext2.session.close();
        }
    }

    /**
     * Adds the requests in iteration order through addRequest, so duplicates in the input are
     * dropped.
     */
    public void addAllRequests(Collection requests) {
        for (ExecutorBase request : (Collection<ExecutorBase>) requests) {
            addRequest(request);
        }
    }

    /**
     * A request already in the list is ignored, so the insertion order is kept and each request
     * appears once; contains compares with equals.
     */
    public void addRequest(ExecutorBase request) {
        if (((ArrayList<ExecutorBase>) this.pending).contains(request)) {
            return;
        }
        ((ArrayList<ExecutorBase>) this.pending).add(request);
    }

    /**
     * Each option is cleared before it is set, so the value from config replaces any existing entry
     * instead of merging with it.
     */
    public void applyParameters(CaptureConfig config) {
        // Options that are absent from config keep their current values.
        for (CaptureOption option : (Set<CaptureOption>) config.getOptions()) {
            ((MutableOptions) this.data).options.remove(option);
            Object value = config.getOption(option);
            ((MutableOptions) this.data).insert(option, value);
        }
    }

    /**
     * Inserts a keyframe while keeping the positions in data sorted and each value in target at
     * the same index as its position.
     */
    public void insertKeyPoint(float value, double position) {
        int i = ((float[]) this.target).length + 1;
        // A missing position gives -(insertion point)-1, which is turned back into the insertion
        // point; an equal position returns its own index, so the new point goes in before it.
        int binarySearch = Arrays.binarySearch((double[]) this.data, position);
        if (binarySearch < 0) {
            binarySearch = (-binarySearch) - 1;
        }
        // For positions [0.0, 1.0] and an insert at 0.5, the search gives -2, so the index is 1.
        // The grown array [0.0, 1.0, 0.0] is shifted to [0.0, 1.0, 1.0] and then becomes [0.0,
        // 0.5, 1.0].
        this.data = Arrays.copyOf((double[]) this.data, i);
        this.target = Arrays.copyOf((float[]) this.target, i);
        // Replaces the segment offsets read by interpolate with a zeroed array of the new length.
        this.pending = new double[i];
        double[] dArr = (double[]) this.data;
        // Shifts the tail one place right into the slot gained by the copy; both arrays must
        // already be the same length.
        System.arraycopy(dArr, binarySearch, dArr, binarySearch + 1, (i - binarySearch) - 1);
        System.arraycopy((float[]) this.target, binarySearch, (float[]) this.target, binarySearch + 1, (i - binarySearch) - 1);
        ((double[]) this.data)[binarySearch] = position;
        ((float[]) this.target)[binarySearch] = value;
    }

    @Override
    public Object execute() {
        EventUploader uploader = (EventUploader) this.target;
        EventScheduler scheduler = (EventScheduler) uploader.scheduler;
        UploadResponse response = (UploadResponse) this.data;
        Iterable events = (Iterable) this.pending;
        TransportTarget transport = (TransportTarget) this.extra;
        // The attempt number this upload ran as.
        int attempt = this.state;
        int status = response.status;
        EventDatabase store = (EventDatabase) uploader.store;
        if (status == 2) {
            // Count another attempt, drop events past the limit and reschedule.
            if (events.iterator().hasNext()) {
                // toIdList builds the IN list from the events. The increment and the purge run in
                // one transaction, so both apply or neither does.
                String sql = "UPDATE events SET num_attempts = num_attempts + 1 WHERE _id in ".concat(EventDatabase.toIdList(events));
                SQLiteDatabase database = store.getDatabase();
                database.beginTransaction();
                try {
                    database.compileStatement(sql).execute();
                    // Deletes any event that reaches 16 attempts instead of retrying it.
                    database.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
            }
            // Reschedules with the attempt count raised by one.
            scheduler.schedule(transport, attempt + 1, false);
        } else {
            // Any status other than 2 removes the uploaded events.
            if (events.iterator().hasNext()) {
                String sql = "DELETE FROM events WHERE _id in ".concat(EventDatabase.toIdList(events));
                store.getDatabase().compileStatement(sql).execute();
            }
            if (status == 1) {
                // With now at 1000 and nextRequestWaitMillis at 5000, 6000 is stored as the next
                // allowed call time.
                long nextCallTime = ((TimeSource) uploader.clock).now() + response.nextRequestWaitMillis;
                store.runInTransaction(new NextCallTimeUpdate(nextCallTime, transport));
            }
            SQLiteDatabase database = store.getDatabase();
            database.beginTransaction();
            Boolean hasPending;
            try {
                // A transport with no stored context cannot have events, so the check ends as
                // false.
                Long contextId = EventDatabase.findContextId(database, transport);
                if (contextId == null) {
                    hasPending = Boolean.FALSE;
                } else {
                    // LIMIT 1 only tests whether any event row exists for the context.
                    Cursor cursor = store.getDatabase()
                            .rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", new String[]{contextId.toString()});
                    try {
                        hasPending = cursor.moveToNext();
                    } finally {
                        cursor.close();
                    }
                }
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
            // Events are still waiting for this context, so schedule another upload.
            if (hasPending) {
                // The follow-up run starts at attempt 1.
                scheduler.schedule(transport, 1, true);
            }
        }
        return null;
    }

    /**
     * Reads the curve at x: at or below 0 it gives 0, and at or above 1 it gives 1. Inside that
     * range it works in the keyframe segment that ends at the first position not below x.
     */
    public double interpolate(double x) {
        if (x <= 0.0d) {
            return 0.0d;
        }
        if (x >= 1.0d) {
            return 1.0d;
        }
        // The positions must include a point below any x in (0, 1), so that i is at least 0.
        int binarySearch = Arrays.binarySearch((double[]) this.data, x);
        if (binarySearch < 0) {
            binarySearch = (-binarySearch) - 1;
        }
        int i = binarySearch - 1;
        float f = ((float[]) this.target)[i];
        float f2 = ((float[]) this.target)[binarySearch];
        double d = ((double[]) this.data)[i];
        double d2 = ((double[]) this.data)[binarySearch];
        // Slope of the values across the segment; positions 0 and 1 with values 1 and 3 give 2.
        double d3 = (f2 - f) / (d2 - d);
        // The first term is half the slope times (x² − d²); with the example above and x = 0.5 it
        // is 0.25. The rest comes from evaluateQuadratic, using the segment start, the value
        // line's intercept f − slope·d and the segment's stored offset.
        return (((x * x) - (d * d)) * d3 / 2.0d) + ExceptionFactory.evaluateQuadratic(x, d, f - (d3 * d), ((double[]) this.pending)[i]);
    }

    /**
     * Maps time through the curve, adds composition as a phase offset, and shapes the result by
     * state. For phase 0.25, the sine gives 1, case 2 gives 1, case 3 gives 0.5, case 4 gives -0.5
     * and case 6 gives 1.
     */
    public double value(double time, double composition) {
        double perform = interpolate(time) + composition;
        switch (this.state) {
            default:
                // Any state without its own case uses a sine with period 1.
                return Math.sin(6.283185307179586d * perform);
            case 1:
                // Gives +1 while the fractional phase is below 0.5, -1 above it, and 0 exactly at
                // 0.5.
                return Math.signum(0.5d - (perform % 1.0d));
            case 2:
                // A triangle wave between -1 and 1 for non-negative phases.
                return 1.0d - Math.abs((((perform * 4.0d) + 1.0d) % 4.0d) - 2.0d);
            case 3:
                // A rising sawtooth from -1 up to 1.
                return (((perform * 2.0d) + 1.0d) % 2.0d) - 1.0d;
            case 4:
                // A falling sawtooth, the negation of case 3.
                return 1.0d - (((2.0d * perform) + 1.0d) % 2.0d);
            case 5:
                // A cosine of 2π times (composition + perform).
                return Math.cos(6.283185307179586d * (composition + perform));
            case 6:
                double abs = 1.0d - Math.abs(((perform * 4.0d) % 4.0d) - 2.0d);
                // One minus the square of a triangle wave, ranging from 0 to 1.
                return 1.0d - (abs * abs);
            case 7:
                // Samples the custom curve at the fractional phase.
                return ((CustomCurve) this.extra).valueAt(perform % 1.0d);
        }
    }

    /**
     * Clamps the step into 0..3, notifies the bar only when the step changes, then restyles all
     * three labels on every call. For example, 5 becomes 3 and marks all three done, and -2
     * becomes 0 and makes the first label current.
     */
    public void setCurrentStep(int currentStep) {
        final SpringStepBar springStepBar = (SpringStepBar) this.target;
        int max = Math.max(0, Math.min(currentStep, 3));
        if (max != this.state) {
            this.state = max;
            springStepBar.setCompletedSteps(max);
        }
        Context context = springStepBar.getContext();
        // The corner radius and strokes are in dp; with density 3 the radius is 48 px and the
        // current label's stroke is 6 px.
        float f = context.getResources().getDisplayMetrics().density;
        int color = context.getColor(R.color.spring_step_completed);
        int color2 = context.getColor(R.color.spring_step_completed_txt);
        int color3 = context.getColor(R.color.spring_step_pending_txt);
        int color4 = context.getColor(R.color.spring_step_bg);
        int color5 = context.getColor(R.color.spring_step_pending_stroke);
        // Only the first three entries of each array are used, so each array must hold at least
        // three.
        for (int i = 0; i < 3; i++) {
            TextView textView = ((TextView[]) this.data)[i];
            GradientDrawable gradientDrawable = new GradientDrawable();
            // Shape 0 is GradientDrawable.RECTANGLE.
            gradientDrawable.setShape(0);
            gradientDrawable.setCornerRadius(f * 16.0f);
            String str = "未开始";
            // Labels before the current step get the filled completed style, the label at it gets
            // a thicker accent stroke, and later labels get a thin pending stroke, each with its
            // own status text.
            if (i < this.state) {
                gradientDrawable.setColor(color);
                textView.setTextColor(color2);
                str = "已完成";
            } else if (i == this.state) {
                gradientDrawable.setColor(color4);
                gradientDrawable.setStroke((int) (2.0f * f), color);
                textView.setTextColor(color);
                str = "当前步骤";
            } else {
                gradientDrawable.setColor(color4);
                gradientDrawable.setStroke((int) (1.0f * f), color5);
                textView.setTextColor(color3);
            }
            textView.setBackground(gradientDrawable);
            View view = ((View[]) this.pending)[i];
            // A null view keeps its description; otherwise it gets the step number, that step's
            // name from extra and the status text.
            if (view != null) {
                view.setContentDescription("第" + (i + 1) + "步，" + ((String[]) this.extra)[i] + "，" + str);
            }
        }
    }

    @Override // java.lang.Object
    public String toString() {
        // Type 2 prints the prefix and id, type 4 prints the positions and values, and any other
        // type falls back to Object.toString.
        switch (this.type) {
            case 2:
                return FipsMode.formatWithPrefix(this.state, "GraphRequestProcessor-");
            case 3:
            default:
                return super.toString();
            case 4:
                return "pos =" + Arrays.toString((double[]) this.data) + " period=" + Arrays.toString((float[]) this.target);
        }
    }

    /**
     * The compare-and-set from 0 to 1 succeeds for one caller only, so the context is released at
     * most once and later calls just return Unit.
     */
    public Unit close() {
        toString();
        VolatileFlag flag = (VolatileFlag) this.data;
        boolean closedNow = VolatileFlag.UPDATER.compareAndSet(flag, 0, 1);
        Unit result = Unit.INSTANCE;
        if (closedNow) {
            ((RequestContext2) this.target).release();
        }
        return result;
    }

    /**
     * Builds a capture sequence and submits it, returning true only when the context accepted it
     * and false on any failure.
     */
    public boolean submit(boolean z, List list, Map map, Map map2, Map map3, ArrayList arrayList) {
        // Closed is checked before building, after building, and again inside the sequence lock
        // just before the submit, since close can run at any of these points.
        if (((VolatileFlag) this.data).isSet()) {
            Log.w("CXCP", "Failed to submit " + list + ": " + this + " is closed.");
            return false;
        }
        CaptureSequence buildSequence;
        try {
            Trace.beginSection("CXCP#buildCaptureSequence");
            buildSequence = ((RequestContext2) this.target).buildCaptureSequence(z, list, map, map2, map3, (AnimationHolder) this.extra, arrayList);
        } finally {
            Trace.endSection();
        }
        if (buildSequence == null) {
            Log.w("CXCP", "Failed to submit " + list + ": " + this + " failed to build CaptureSequence.");
            return false;
        }
        if (((VolatileFlag) this.data).isSet()) {
            Log.w("CXCP", "Failed to submit " + list + ": " + this + " is closed.");
            return false;
        }
        // Empty sequences are never tracked, so neither dispatchListeners nor the cleanup below
        // sees them.
        if (!buildSequence.empty) {
            synchronized ((ArrayList) this.pending) {
                ((ArrayList) this.pending).add(buildSequence);
            }
        }
        boolean submitted = false;
        try {
            toString();
            buildSequence.toString();
            // Listeners learn that the sequence was created before it is submitted, internal
            // listeners before each request's own.
            Trace.beginSection("InvokeInternalListeners");
            int size = buildSequence.entries.size();
            for (int i = 0; i < size; i++) {
                CaptureEntry captureEntry = (CaptureEntry) buildSequence.entries.get(i);
                int size2 = buildSequence.listeners.size();
                for (int j = 0; j < size2; j++) {
                    ((SequenceListener) buildSequence.listeners.get(j)).onSequenceCreated(captureEntry);
                }
            }
            Trace.endSection();
            Trace.beginSection("InvokeRequestListeners");
            int size3 = buildSequence.entries.size();
            for (int i2 = 0; i2 < size3; i2++) {
                CaptureEntry captureEntry2 = (CaptureEntry) buildSequence.entries.get(i2);
                int size4 = captureEntry2.getRequest().listeners.size();
                for (int i3 = 0; i3 < size4; i3++) {
                    ((SequenceListener) captureEntry2.getRequest().listeners.get(i3)).onSequenceCreated(captureEntry2);
                }
            }
            Trace.endSection();
            int intValue;
            // The final closed check and the submit run together under the sequence's lock.
            synchronized (buildSequence) {
                if (((VolatileFlag) this.data).isSet()) {
                    Log.w("CXCP", "Failed to submit " + buildSequence + ": " + this + " is closed.");
                    return false;
                }
                try {
                    Trace.beginSection("CXCP#submit(CaptureSequence)");
                    Integer result = ((RequestContext2) this.target).submit(buildSequence);
                    // A null result is treated like -1, which counts as a rejected submit; the
                    // code is stored on the sequence either way.
                    if (result != null) {
                        intValue = result;
                    } else {
                        intValue = -1;
                    }
                    buildSequence.resultCode = intValue;
                } finally {
                    Trace.endSection();
                }
            }
            // Returning here still runs the finally block, so the rejected sequence is untracked
            // and aborted.
            if (intValue == -1) {
                Log.w("CXCP", "Failed to submit " + buildSequence + ": " + this + " received -1 from submit.");
                return false;
            }
            Trace.beginSection("InvokeInternalListeners");
            int size5 = buildSequence.entries.size();
            for (int i4 = 0; i4 < size5; i4++) {
                CaptureEntry captureEntry3 = (CaptureEntry) buildSequence.entries.get(i4);
                int size6 = buildSequence.listeners.size();
                for (int i5 = 0; i5 < size6; i5++) {
                    ((SequenceListener) buildSequence.listeners.get(i5)).onSequenceSubmitted(captureEntry3);
                }
            }
            Trace.endSection();
            Trace.beginSection("InvokeRequestListeners");
            int size7 = buildSequence.entries.size();
            for (int i6 = 0; i6 < size7; i6++) {
                CaptureEntry captureEntry4 = (CaptureEntry) buildSequence.entries.get(i6);
                int size8 = captureEntry4.getRequest().listeners.size();
                for (int i7 = 0; i7 < size8; i7++) {
                    ((SequenceListener) captureEntry4.getRequest().listeners.get(i7)).onSequenceSubmitted(captureEntry4);
                }
            }
            Trace.endSection();
            // Set only after every submitted listener has run, so any exception before this point
            // triggers the abort cleanup.
            submitted = true;
            toString();
            buildSequence.toString();
            return true;
        } catch (CameraAccessException e) {
            return false;
        } finally {
            // A sequence that never got submitted is untracked again and its listeners see an abort.
            if (!submitted && !buildSequence.empty) {
                synchronized ((ArrayList) this.pending) {
                    ((ArrayList) this.pending).remove(buildSequence);
                }
                Trace.beginSection("InvokeInternalListeners");
                int size9 = buildSequence.entries.size();
                for (int i8 = 0; i8 < size9; i8++) {
                    CaptureEntry captureEntry5 = (CaptureEntry) buildSequence.entries.get(i8);
                    int size10 = buildSequence.listeners.size();
                    for (int i9 = 0; i9 < size10; i9++) {
                        ((SequenceListener) buildSequence.listeners.get(i9)).onAborted(captureEntry5.getRequest());
                    }
                }
                Trace.endSection();
                Trace.beginSection("InvokeRequestListeners");
                int size11 = buildSequence.entries.size();
                for (int i10 = 0; i10 < size11; i10++) {
                    CaptureEntry captureEntry6 = (CaptureEntry) buildSequence.entries.get(i10);
                    int size12 = captureEntry6.getRequest().listeners.size();
                    for (int i11 = 0; i11 < size12; i11++) {
                        ((SequenceListener) captureEntry6.getRequest().listeners.get(i11)).onAborted(captureEntry6.getRequest());
                    }
                }
                Trace.endSection();
            }
        }
    }

    /**
     * Builds a CaptureSnapshot from the builder; the request set, the request list and the tag map
     * are copied into new collections, so later edits to them do not reach the snapshot.
     */
    public CaptureSnapshot snapshot() {
        Object defaults = CaptureSnapshot.EMPTY;
        ArrayList arrayList = new ArrayList<>((HashSet) this.target);
        ImmutableOptions options = ImmutableOptions.from((MutableOptions) this.data);
        int i = this.state;
        ArrayList arrayList2 = new ArrayList<>((ArrayList) this.pending);
        TagBundle tagBuilder = (TagBundle) this.extra;
        TagBundle emptyTags = TagBundle.EMPTY;
        ArrayMap arrayMap = new ArrayMap<>();
        ArrayMap values = tagBuilder.values;
        // Copies the tags key by key into a fresh map.
        for (String str : (Set<String>) values.keySet()) {
            arrayMap.put(str, values.get(str));
        }
        return new CaptureSnapshot(arrayList, options, i, arrayList2, new TagBundle(arrayMap));
    }

}
