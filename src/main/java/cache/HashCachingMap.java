package cache;

import maps.KeyValueMap;

/**
 * A {@link KeyValueMap} that keeps its hash code until the next change.
 */
public final class HashCachingMap<K, V> extends KeyValueMap<K, V> {

	/** 0 means not yet computed (or a real hash of 0, which is then computed again). */
	private int hashCode;

	@Override
	public V put(K key, V value) {
		hashCode = 0;
		return super.put(key, value);
	}

	@Override
	public void putAllEntries(KeyValueMap<? extends K, ? extends V> other) {
		hashCode = 0;
		super.putAllEntries(other);
	}

	@Override
	public int hashCode() {
		if (hashCode == 0) {
			hashCode = super.hashCode();
		}
		return hashCode;
	}
}
