package android.support.v4.util;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Stands in for the support library's SimpleArrayMap (Google-only), which Glide uses: a map kept
 * as two lists in insertion order, also read by index.
 */
public class SimpleArrayMap<K, V> {

    final List<K> mKeys = new ArrayList<>();
    final List<V> mValues = new ArrayList<>();

    public int size() {
        return mKeys.size();
    }

    public boolean isEmpty() {
        return mKeys.isEmpty();
    }

    public int indexOfKey(Object key) {
        return mKeys.indexOf(key);
    }

    public boolean containsKey(Object key) {
        return indexOfKey(key) >= 0;
    }

    public V get(Object key) {
        int i = indexOfKey(key);
        return i < 0 ? null : mValues.get(i);
    }

    public K keyAt(int index) {
        return mKeys.get(index);
    }

    public V valueAt(int index) {
        return mValues.get(index);
    }

    public V setValueAt(int index, V value) {
        return mValues.set(index, value);
    }

    public V put(K key, V value) {
        int i = indexOfKey(key);
        if (i >= 0) {
            return mValues.set(i, value);
        }
        // New keys are appended, so indices follow insertion order. The support library orders
        // entries by key hash.
        mKeys.add(key);
        mValues.add(value);
        return null;
    }

    public void putAll(SimpleArrayMap<? extends K, ? extends V> map) {
        for (int i = 0; i < map.size(); i++) {
            put(map.keyAt(i), map.valueAt(i));
        }
    }

    public V removeAt(int index) {
        mKeys.remove(index);
        return mValues.remove(index);
    }

    public V remove(Object key) {
        int i = indexOfKey(key);
        return i < 0 ? null : removeAt(i);
    }

    public void clear() {
        mKeys.clear();
        mValues.clear();
    }

    @Override
    public boolean equals(Object other) {
        // A plain java.util.Map never compares equal here. The support library also compares
        // contents with one.
        if (!(other instanceof SimpleArrayMap) || ((SimpleArrayMap<?, ?>) other).size() != size()) {
            return false;
        }
        SimpleArrayMap<?, ?> map = (SimpleArrayMap<?, ?>) other;
        for (int i = 0; i < size(); i++) {
            int j = map.indexOfKey(keyAt(i));
            if (j < 0 || !Objects.equals(valueAt(i), map.valueAt(j))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        for (int i = 0; i < size(); i++) {
            hash += Objects.hashCode(keyAt(i)) ^ Objects.hashCode(valueAt(i));
        }
        return hash;
    }
}
