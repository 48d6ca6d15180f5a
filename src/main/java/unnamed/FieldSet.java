/*
 * Keeps field values keyed by FieldKey in a FieldMap whose entries come in two parts: indexed
 * entries 0 to size-1 through entryAt, then overflow entries. Copying, freezing and the
 * initialization check each walk both parts in that order. A set starts mutable unless it is built
 * through the int constructor, which freezes it at once, as the shared empty DEFAULT_INSTANCE is.
 * Equality and hashing come only from the map.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class FieldSet {
    public static final FieldSet DEFAULT_INSTANCE = new FieldSet(0);
    public final FieldMap fields;
    /**
     * Becomes true at the end of makeImmutable and is never reset; once it is set, makeImmutable
     * returns at once.
     */
    public boolean immutable;

    public FieldSet(int unused) {
        this.fields = new FieldMap();
        makeImmutable();
        // Returns at once, because the first call already set immutable.
        makeImmutable();
    }

    public FieldSet() {
        this.fields = new FieldMap();
    }

    public static int computeElementSize(FieldKey fieldKey, Object obj) {
        fieldKey.getClass();
        CodedSizes.uint32Size(0 << 3);
        if (FieldType.GROUP == null) {
            GroupMessage message = (GroupMessage) obj;
            Charset charset = Charsets.UTF_8;
        }
        JavaType javaType = JavaType.INT;
        throw null;
    }

    public static boolean isEntryInitialized(Map.Entry entry) {
        ((FieldKey) entry.getKey()).getClass();
        throw null;
    }

    public static final int computeFieldSize(Map.Entry entry) {
        FieldKey key = (FieldKey) entry.getKey();
        entry.getValue();
        key.getClass();
        throw null;
    }

    @Override
    public final FieldSet clone() {
        // The copy comes from the no-argument constructor, so it is mutable even when this set is
        // frozen.
        FieldSet fieldSet = new FieldSet();
        FieldMap fieldMap = this.fields;
        int size = fieldMap.size;
        for (int i = 0; i < size; i++) {
            FieldEntry entryAt = fieldMap.entryAt(i);
            fieldSet.setField((FieldKey) entryAt.key, entryAt.value);
        }
        for (Map.Entry entry : (Set<Map.Entry>) fieldMap.overflowEntries()) {
            fieldSet.setField((FieldKey) entry.getKey(), entry.getValue());
        }
        return fieldSet;
    }

    public final Iterator iterator() {
        FieldMap fieldMap = this.fields;
        // An empty map returns the shared empty iterator without building an entry-set view.
        if (fieldMap.isEmpty()) {
            return Collections.emptyIterator();
        }
        return ((EntrySetView) fieldMap.entrySet()).iterator();
    }

    public final void makeImmutable() {
        if (this.immutable) {
            return;
        }
        FieldMap fieldMap = this.fields;
        int size = fieldMap.size;
        int i = 0;
        // Values in the indexed part that are ProtoMessageBase are frozen here, first through the
        // schema looked up for their class and then by the message's own makeImmutable.
        for (int i2 = 0; i2 < size; i2++) {
            Object value = fieldMap.entryAt(i2).value;
            if (value instanceof ProtoMessageBase) {
                ProtoMessageBase generatedMessageLite = (ProtoMessageBase) value;
                generatedMessageLite.getClass();
                Protobuf2.instance.schemaFor(generatedMessageLite.getClass()).makeImmutable(generatedMessageLite);
                generatedMessageLite.makeImmutable();
            }
        }
        if (!fieldMap.isImmutable) {
            // Calling getClass on each key throws NullPointerException for a null key, in both
            // parts, before the maps are wrapped; i starts at 0 for this walk.
            for (; i < fieldMap.size; i++) {
                ((FieldKey) fieldMap.entryAt(i).key).getClass();
            }
            Iterator iterator = fieldMap.overflowEntries().iterator();
            while (iterator.hasNext()) {
                ((FieldKey) ((Map.Entry) iterator.next()).getKey()).getClass();
            }
        }
        if (!fieldMap.isImmutable) {
            // Empty maps become the shared empty map and the rest become unmodifiable views, so
            // later puts through either map throw UnsupportedOperationException.
            fieldMap.smallMap = fieldMap.smallMap.isEmpty() ? Collections.EMPTY_MAP : Collections.unmodifiableMap(fieldMap.smallMap);
            fieldMap.overflowMap = fieldMap.overflowMap.isEmpty() ? Collections.EMPTY_MAP : Collections.unmodifiableMap(fieldMap.overflowMap);
            fieldMap.isImmutable = true;
        }
        this.immutable = true;
    }

    public final void setField(FieldKey fieldKey, Object obj) {
        fieldKey.getClass();
        Charset charset = Charsets.UTF_8;
        obj.getClass();
        FieldType fieldType = FieldType.GROUP;
        JavaType javaType = JavaType.INT;
        throw null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FieldSet)) {
            return false;
        }
        // Only the maps are compared; the immutable flag plays no part.
        return this.fields.equals(((FieldSet) obj).fields);
    }

    public final boolean isInitialized() {
        FieldMap fieldMap = this.fields;
        int size = fieldMap.size;
        for (int i = 0; i < size; i++) {
            if (!isEntryInitialized(fieldMap.entryAt(i))) {
                return false;
            }
        }
        Iterator iterator = fieldMap.overflowEntries().iterator();
        // Returns true once the overflow iterator is exhausted, and false at the first entry that
        // fails the check.
        do {
            if (!iterator.hasNext()) {
                return true;
            }
        } while (isEntryInitialized((Map.Entry) iterator.next()));
        return false;
    }

    public final void writeField(Map.Entry entry) {
        FieldKey fieldKey = (FieldKey) entry.getKey();
        entry.getValue();
        fieldKey.getClass();
        throw null;
    }

    @Override
    public final int hashCode() {
        return this.fields.hashCode();
    }
}
