/*
 * Builds a frame covering startOffset to endOffset, taking its id from a counter shared by all
 * frames. For each stream key in the config it finds the matching buffer in slotBuffers and
 * creates one StreamCompletionObserver per slot. Observers of one stream share a single
 * remaining-count value sized to that stream's slot count. outputSink starts at the count of
 * distinct StreamIds built from the members' indexes, state starts as STARTED and listeners starts
 * empty.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Frame {
    /**
     * Shared by every Frame and seeded with 0 before any instance exists.
     */
    public static final IdCounter ROOT_CONTEXT;
    public final FrameScheduler scheduler;
    public final long startOffset;
    public final long endOffset;
    public final long frameId;
    public final ArrayListBuilder members;
    public final ObjectValue state;
    public final IntValue outputSink;
    public final CopyOnWriteArrayList listeners;

    static {
        IdCounter counter = new IdCounter();
        counter.value = 0L;
        ROOT_CONTEXT = counter;
    }

    public Frame(StreamConfig config, long startOffset, long endOffset, LinkedHashSet slotBuffers) {
        // getClass acts as a null check: a null config throws NullPointerException here before any
        // field is set.
        config.getClass();
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        IdCounter counter = ROOT_CONTEXT;
        counter.getClass();
        this.frameId = IdCounter.UPDATER.incrementAndGet(counter);
        this.scheduler = new FrameScheduler(this);
        ArrayListBuilder temp_member_values = ListUtils.createBuilder();
        for (StreamId stateHandle : (Set<StreamId>) config.getStreams().keySet()) {
            int value1 = stateHandle.value;
            // find the buffer registered for this stream, if any
            Iterator candidates = slotBuffers.iterator();
            Object candidate;
            do {
                if (!candidates.hasNext()) {
                    candidate = null;
                    break;
                }
                candidate = candidates.next();
            } while (((ValueList) candidate).value != value1);

            ValueList buffer = (ValueList) candidate;
            if (buffer != null) {
                ArrayList temp_member_sequence = buffer.items;
                // Example: a buffer with 3 slots adds 3 observers that all hold this same
                // remaining object, initially 3.
                IntValue remaining = ValueFactory.ofInt(temp_member_sequence.size());
                int size = temp_member_sequence.size();
                for (int index = 0; index < size; index++) {
                    temp_member_values.add(new StreamCompletionObserver(this, value1, ((StreamSlot) temp_member_sequence.get(index)).id, remaining));
                }
            }
        }

        this.members = ListUtils.build(temp_member_values);
        this.state = ValueFactory.ofObject(FrameState.STARTED);
        ArrayList frameIds = new ArrayList(IterableUtils.collectionSizeOrDefault(this.members, 10));
        Iterator member_iterator = this.members.iterator();
        while (member_iterator.hasNext()) {
            StreamCompletionObserver handle = (StreamCompletionObserver) member_iterator.next();
            frameIds.add(new StreamId(handle.index));
        }

        this.outputSink = ValueFactory.ofInt(CollectionUtils2.toList(CollectionUtils2.distinct(frameIds)).size());
        this.listeners = new CopyOnWriteArrayList();
    }

    @Override
    public String toString() {
        return "Frame-" + StringUtil.concat("FrameId(value=", this.frameId, ")") + "(" + this.startOffset + "@" + this.endOffset + ")";
    }
}
