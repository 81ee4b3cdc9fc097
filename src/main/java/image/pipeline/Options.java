package image.pipeline;

import cache.HashCachingMap;

import java.security.MessageDigest;

import maps.KeyValueMap;

/**
 * A set of option values used as part of a cache key.
 */
public final class Options implements Key {
	public final KeyValueMap<Option<?>, Object> values = new HashCachingMap<>();

	/**
	 * Returns the value set for the given {@link Option}, or its default value.
	 */
	@SuppressWarnings("unchecked")
	public <T> T get(Option<T> option) {
		T value;
		// Using indexOfKey tells a stored null apart from an absent entry. An explicitly set null
		// overrides the default.
		boolean containsValue = values.indexOfKey(option) >= 0;
		if (containsValue) {
			value = (T) values.get(option);
		} else {
			value = (T) option.value;
		}

		return value;
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	@Override
	public void updateDigest(MessageDigest messageDigest) {
		// Only options placed with set or putAll are visited. Defaults of unset options add
		// nothing to the digest.
		for (int i = 0; i < values.count; i++) {
			Option option = values.keyAt(i);
			Object value = values.valueAt(i);
			Option.Updater updater = option.updater;
			// The key bytes are computed once and cached on the option.
			if (option.keyBytes == null) {
				option.keyBytes = option.key.getBytes(Key.CHARSET);
			}
			updater.update(option.keyBytes, value, messageDigest);
		}
	}

	/**
	 * Adds or replaces an additional option with the given value.
	 */
	public <T> Options set(Option<T> option, T value) {
		values.put(option, value);
		return this;
	}

	/**
	 * Adds or replaces all option values from other.
	 */
	public void putAll(Options other) {
		values.putAllEntries(other.values);
	}

	@Override
	public boolean equals(Object o) {
		if (o instanceof Options) {
			Options other = (Options) o;
			// Only the stored map is compared, so an unset option and one set to its default value
			// are not equal.
			return values.equals(other.values);
		}
		return false;
	}

	@Override
	public int hashCode() {
		return values.hashCode();
	}

	@Override
	public String toString() {
		return "Options{" + "values=" + values + '}';
	}
}
