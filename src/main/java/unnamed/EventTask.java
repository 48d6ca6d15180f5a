/*
 * Carries one event as a Runnable and, when run, delivers it according to the type byte. Types 0
 * and 1 forward a source, time and payload to the dispatcher's listener. Type 2, and every other
 * value, appends the timestamp to a logger's pending events for one aggregated detection type.
 * When the logger's shouldLog allows, it also stores the current elapsed-realtime and schedules a
 * flush task. The four Object fields are cast in run, so the constructor used must match the type.
 */
package unnamed;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

public final class EventTask implements Runnable {

  public final byte type;
  public final Object owner;
  public final Object key;
  public final long time;
  public final Object payload;

  /**
   * The type is stored as given. Only 0 and 1 suit a dispatcher owner, because any other value
   * makes run cast the owner to a logger class.
   */
  public EventTask(EventDispatcher dispatcher, EventSource source, long time, ItemLike item, byte type) {
    this.type = type;
    this.owner = dispatcher;
    this.key = source;
    this.time = time;
    this.payload = item;
  }

  public final void run() {
    byte taskType = this.type;
    Object payload = this.payload;
    long time = this.time;
    Object key = this.key;
    Object owner = this.owner;
    switch (taskType) {
      case 0:
        ((EventDispatcher) owner).listener.handleDetail((EventSource) key, time, (EventDetail) payload);
        return;
      case 1:
        ((EventDispatcher) owner).listener.handleFormat((EventSource) key, time, (EventFormat) payload);
        return;
      case 2:
        {
          TextEventLogger logger = (TextEventLogger) owner;
          // Every type-2 event is filed under this one aggregated type.
          TextEventType eventType = TextEventType.AGGREGATED_ON_DEVICE_TEXT_DETECTION;
          TextEventKey eventKey = (TextEventKey) key;
          TextLogSink sink = (TextLogSink) payload;
          HashMap hashMap = logger.pendingEvents;
          // The multimap for this type is created on first use and kept in the logger's
          // pendingEvents.
          if (!hashMap.containsKey(eventType)) {
            MapBacking tryCreateMap = new MapBacking((byte) 0);
            EventMultimap created = new EventMultimap();
            // A newly made backing map is expected to be empty. If it is not, the helper is called
            // and throw null raises a NullPointerException.
            if (!tryCreateMap.isEmpty()) {
              ExceptionThrower4.throwEmptyArgument();
              throw null;
            }
            created.backingMap = tryCreateMap;
            hashMap.put(eventType, created);
          }
          EventMultimap multimap = (EventMultimap) hashMap.get(eventType);
          Long boxedTime = time;
          MapBacking backingMap = multimap.backingMap;
          Collection collection = (Collection) backingMap.get(eventKey);
          // The first timestamp for a key gets a new list with capacity 3. Later timestamps are
          // appended to that collection, so a repeated key keeps every time.
          if (collection == null) {
            ArrayList list = new ArrayList<>(3);
            if (!list.add(boxedTime)) {
              ErrorHelper.fail("New Collection violated the Collection spec");
              return;
            }
            backingMap.put(eventKey, list);
          } else {
            collection.add(boxedTime);
          }
          long elapsedRealtime = SystemClock.elapsedRealtime();
          // Flushing is gated by logger.shouldLog with the current elapsed-realtime. When the
          // check passes, that moment is stored in lastLogTimes for this type before the flush
          // task is handed to ProtoRegistry.schedule.
          if (logger.shouldLog(eventType, elapsedRealtime)) {
            logger.lastLogTimes.put(eventType, elapsedRealtime);
            ProtoRegistry.schedule(new TextLogFlushTask(logger, sink), 1);
          }
          return;
        }
      // Reached for type 3 and for any byte other than 0, 1 or 2. The barcode logger keeps one
      // EventAggregate per config instead of a multimap.
      default:
        {
          BarcodeEventLogger logger = (BarcodeEventLogger) owner;
          ServiceConfig sc = ServiceConfig.AGGREGATED_ON_DEVICE_BARCODE_DETECTION;
          BarcodeEventKey eventKey = (BarcodeEventKey) key;
          UnbindTask unbindTask = (UnbindTask) payload;
          HashMap hashMap = logger.pendingEvents;
          if (!hashMap.containsKey(sc)) {
            hashMap.put(sc, new EventAggregate());
          }
          ((EventAggregate) hashMap.get(sc)).add(eventKey, time);
          long elapsedRealtime2 = SystemClock.elapsedRealtime();
          if (logger.shouldLog(sc, elapsedRealtime2)) {
            logger.lastLogTimes.put(sc, elapsedRealtime2);
            ProtoRegistry.schedule(new BarcodeLogFlushTask(logger, unbindTask), 1);
          }
          return;
        }
    }
  }

  /**
   * Sets type 3, which run handles in its default branch.
   */
  public EventTask(BarcodeEventLogger logger, BarcodeEventKey eventKey, long time, UnbindTask unbindTask) {
    this.type = 3;
    ServiceConfig sc = ServiceConfig.UNKNOWN_EVENT;
    this.owner = logger;
    this.key = eventKey;
    this.time = time;
    this.payload = unbindTask;
  }

  /**
   * Sets type 2, which selects the text-logging branch of run.
   */
  public EventTask(TextEventLogger logger, TextEventKey eventKey, long time, TextLogSink sink) {
    this.type = 2;
    TextEventType eventType = TextEventType.UNKNOWN_EVENT;
    this.owner = logger;
    this.key = eventKey;
    this.time = time;
    this.payload = sink;
  }
}
