package unnamed;

import java.util.HashMap;

public final class LowerCaseKeyMap extends HashMap {

    public final HttpResponse response;

    public LowerCaseKeyMap(HttpResponse response) {
        this.response = response;
    }

    // also records the entry under a lower-case key in the owner's map
    @Override // java.util.HashMap, java.util.AbstractMap, java.util.Map
    public final Object put(Object key, Object value) {
        String str = (String) key;
        String str2 = (String) value;
        this.response.lowerCaseEntries.put(str == null ? str : str.toLowerCase(), str2);
        return (String) super.put(str, str2);
    }
}
