/*
 * Memoizes lookups on one camera's CameraCharacteristics, keeping non-null values per key in a map
 * locked on itself, while keys listed in uncachedKeys are read from the framework on every call. A
 * second map, under its own lock, answers the convert and convertWith lookups by MetadataKey. The
 * constructor also creates eight lazy values in PUBLICATION mode and keeps four of them in fields.
 * resolve hands out the wrapped characteristics object only when asked for exactly the
 * CameraCharacteristics class.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;
import android.util.ArrayMap;

import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

public final class CameraCharacteristicsCache implements CartItemContract
{
    public final String cameraId;
    public final CameraCharacteristics characteristics;
    public final CameraConfig2 config;
    /**
     * Keys in this set skip the cache entirely, so getCharacteristic queries the framework for
     * them each time.
     */
    public final Set uncachedKeys;
    /**
     * Only non-null framework results are put here, and every read or write holds this map's
     * monitor.
     */
    public final ArrayMap cache;
    public final ArrayMap secondaryCache;
    public final Lazy lazyProperty0;
    public final Lazy lazyProperty3;
    public final Lazy lazyProperty4;
    public final Lazy lazyProperty7;
    
    public CameraCharacteristicsCache(final String cameraId, final CameraCharacteristics characteristics, final CameraConfig2 config, final Set uncachedKeys) {
        this.cameraId = cameraId;
        this.characteristics = characteristics;
        this.config = config;
        this.uncachedKeys = uncachedKeys;
        this.cache = new ArrayMap();
        this.secondaryCache = new ArrayMap();
        // In PUBLICATION mode, concurrent first reads may each run an initializer, but all readers
        // then see the first value that was stored.
        final LazyThreadSafetyMode publication = LazyThreadSafetyMode.PUBLICATION;
        this.lazyProperty0 = LazyFactory.create(publication, new LazyInitializer(this, (byte)0));
        LazyFactory.create(publication, new LazyInitializer(this, (byte)1));
        LazyFactory.create(publication, new LazyInitializer(this, (byte)2));
        this.lazyProperty3 = LazyFactory.create(publication, new LazyInitializer(this, (byte)3));
        this.lazyProperty4 = LazyFactory.create(publication, new LazyInitializer(this, (byte)4));
        LazyFactory.create(publication, new LazyInitializer(this, (byte)5));
        LazyFactory.create(publication, new LazyInitializer(this, (byte)6));
        this.lazyProperty7 = LazyFactory.create(publication, new LazyInitializer(this, (byte)7));
    }
    
    /**
     * An AssertionError from the framework is handed to ErrorThrower with the key and message, and
     * null is returned only if that call returns normally.
     */
    public final Object getCharacteristic(final CameraCharacteristics.Key key) {
        if (this.uncachedKeys.contains(key)) {
            try {
                return this.characteristics.get(key);
            }
            catch (final AssertionError error) {
                ErrorThrower.throwStateWithObjects(key, ": Framework throw an AssertionError", "Failed to get characteristic for ");
                return null;
            }
        }
        final Object value;
        // The lock covers only the map read, not the framework call, so two threads missing the
        // same key may both query it, and the later put simply replaces the entry.
        synchronized (this.cache) {
            value = this.cache.get(key);
        }
        if (value == null) {
            final Object value2;
            try {
                value2 = this.characteristics.get(key);
            }
            catch (final AssertionError error2) {
                ErrorThrower.throwStateWithObjects(key, ": Framework throw an AssertionError", "Failed to get characteristic for ");
                return null;
            }
            // A null result is not stored, so a key with no value is queried again on every call.
            if (value2 != null) {
                synchronized (this.cache) {
                    this.cache.put(key, value2);
                }
            }
            return value2;
        }
        return value;
    }
    
    /** The value stored under a metadata key, or null. */
    @Override
    public final Object convert(final MetadataKey key) {
        synchronized (this.secondaryCache) {
            return this.secondaryCache.get(key);
        }
    }

    /** The value stored under a metadata key, or the given default. */
    @Override
    public final Object convertWith(final MetadataKey key, final TagBundle defaultValue) {
        final Object value = convert(key);
        // The default comes back both when the key is absent and when its stored value is null.
        return value != null ? value : defaultValue;
    }

    /**
     * The match uses equals on the class, so a subclass or any other class gets null.
     */
    @Override
    public final Object resolve(final Class clazz) {
        if (clazz.equals(CameraCharacteristics.class)) {
            return this.characteristics;
        }
        return null;
    }
}
