package maps;

import java.util.Arrays;
import java.util.Objects;

/**
 * A small map kept in two parallel arrays in insertion order. Null keys and values are allowed.
 */
public class KeyValueMap<K, V> {

	/** The number of entries. */
	public int count;
	private Object[] keys = new Object[4];
	private Object[] values = new Object[4];

	public int indexOfKey(Object key) {
		for (int i = 0; i < count; i++) {
			if (Objects.equals(keys[i], key)) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Returns the value for the key, or null if the key is absent.
	 */
	@SuppressWarnings("unchecked")
	public V get(Object key) {
		int index = indexOfKey(key);
		return index >= 0 ? (V) values[index] : null;
	}

	@SuppressWarnings("unchecked")
	public K keyAt(int index) {
		return (K) keys[Objects.checkIndex(index, count)];
	}

	@SuppressWarnings("unchecked")
	public V valueAt(int index) {
		return (V) values[Objects.checkIndex(index, count)];
	}

	/**
	 * Adds the entry, or replaces the value of an existing key. Returns the old value or null.
	 */
	@SuppressWarnings("unchecked")
	public V put(K key, V value) {
		int index = indexOfKey(key);
		if (index >= 0) {
			V old = (V) values[index];
			values[index] = value;
			return old;
		}
		if (count == keys.length) {
			keys = Arrays.copyOf(keys, count * 2);
			values = Arrays.copyOf(values, count * 2);
		}
		keys[count] = key;
		values[count] = value;
		count++;
		return null;
	}

	public void putAllEntries(KeyValueMap<? extends K, ? extends V> other) {
		int otherCount = other.count;
		for (int i = 0; i < otherCount; i++) {
			put(other.keyAt(i), other.valueAt(i));
		}
	}

	@Override
	public boolean equals(Object object) {
		if (this == object) {
			return true;
		}
		if (!(object instanceof KeyValueMap)) {
			return false;
		}
		KeyValueMap<?, ?> other = (KeyValueMap<?, ?>) object;
		if (count != other.count) {
			return false;
		}
		for (int i = 0; i < count; i++) {
			int index = other.indexOfKey(keys[i]);
			if (index < 0 || !Objects.equals(values[i], other.valueAt(index))) {
				return false;
			}
		}
		return true;
	}

	@Override
	public int hashCode() {
		int hash = 0;
		for (int i = 0; i < count; i++) {
			hash += Objects.hashCode(keys[i]) ^ Objects.hashCode(values[i]);
		}
		return hash;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder("{");
		for (int i = 0; i < count; i++) {
			if (i > 0) {
				builder.append(", ");
			}
			builder.append(keys[i] == this ? "(this Map)" : keys[i]).append('=')
					.append(values[i] == this ? "(this Map)" : values[i]);
		}
		return builder.append('}').toString();
	}
}
