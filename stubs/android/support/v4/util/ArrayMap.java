package android.support.v4.util;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Stands in for the support library's ArrayMap (Google-only), which Glide uses: a SimpleArrayMap
 * that is also a java.util.Map.
 */
public class ArrayMap<K, V> extends SimpleArrayMap<K, V> implements Map<K, V> {

    @Override
    public boolean containsValue(Object value) {
        return mValues.contains(value);
    }

    @Override
    public void putAll(Map<? extends K, ? extends V> map) {
        for (Map.Entry<? extends K, ? extends V> entry : map.entrySet()) {
            put(entry.getKey(), entry.getValue());
        }
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        return new AbstractSet<Map.Entry<K, V>>() {
            @Override
            public Iterator<Map.Entry<K, V>> iterator() {
                return new Iterator<Map.Entry<K, V>>() {
                    private int mIndex;

                    @Override
                    public boolean hasNext() {
                        return mIndex < size();
                    }

                    @Override
                    public Map.Entry<K, V> next() {
                        mIndex++;
                        // Entries here are copies, so setValue leaves the map unchanged, unlike
                        // the support library, where it writes through.
                        return new AbstractMap.SimpleEntry<>(keyAt(mIndex - 1), valueAt(mIndex - 1));
                    }

                    @Override
                    public void remove() {
                        removeAt(--mIndex);
                    }
                };
            }

            @Override
            public int size() {
                return ArrayMap.this.size();
            }
        };
    }

    @Override
    public Set<K> keySet() {
        // Returns a copy rather than the support library's live view, and values() does the same.
        return new java.util.LinkedHashSet<>(mKeys);
    }

    @Override
    public Collection<V> values() {
        return new java.util.ArrayList<>(mValues);
    }
}
