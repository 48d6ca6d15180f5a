/*
 * Supplies a Timestamp adapter that wraps the adapter obtained for Date; for any other raw type it
 * returns null.
 */
package unnamed;

import java.sql.Timestamp;
import java.util.Date;

public class TimestampAdapterFactory implements TypeAdapterFactory {
    @Override
    public JsonTypeAdapter create(EventBus eventBus, TypeToken typeToken) {
        if (typeToken.rawType != Timestamp.class) {
            return null;
        }

        TypeToken<Date> timeType = new TypeToken<>(Date.class);
        JsonTypeAdapter adapter = eventBus.getAdapter(timeType);
        return new TimestampAdapter(adapter);
    }
}
