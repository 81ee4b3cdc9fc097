package image.pipeline;

import android.text.TextUtils;

import common.CommonUtils;

import java.security.MessageDigest;

/**
 * A keyed option with a default value.
 */
public final class Option<T> {

	public final T value;
	public final Updater<T> updater;
	public final String key;
	public static final Updater<Object> DEFAULT_UPDATER = new NoOpUpdater();
	/**
	 * Options.updateDigest fills this with the key's UTF-8 bytes on first use. It is volatile so
	 * other threads see the cached array.
	 */
	public volatile byte[] keyBytes;

	@SuppressWarnings("unchecked")
	public static <T> Option<T> of(String key, T Option) {
		return new Option(key, Option, defaultUpdater());
	}

	@SuppressWarnings("unchecked")
	public static <T> Updater<T> defaultUpdater() {
		return (Updater<T>) DEFAULT_UPDATER;
	}

	public Option(String key, T Option, Updater<T> updater) {
		// A null or empty key is rejected because equality and hashing rest on the key alone.
		if (TextUtils.isEmpty(key)) {
			throw new IllegalArgumentException("Must not be null or empty");
		}
		this.key = key;
		this.value = Option;
		CommonUtils.checkNotNull(updater, "Argument must not be null");
		this.updater = updater;
	}

	@Override
	public boolean equals(Object object) {
		if (object instanceof Option) {
			Option<?> other = (Option<?>) object;
			// Only the key is compared, so options with the same key but different defaults or
			// updaters are equal.
			return key.equals(other.key);
		}
		return false;
	}



	@Override
	public int hashCode() {
		return key.hashCode();
	}

	@Override
	public String toString() {
		return "Option{" +
				"key='" + key + '\'' +
				'}';
	}

	/**
	 * Interface for optionally analyzing the value passed to {@link Option#of(String, Object)} for any options that need to
	 * be consistent across changes to their values.
	 *
	 * @param <T> The type of the value.
	 */
	public interface Updater<T> {

		void update(byte[] keyBytes, T value, MessageDigest messageDigest);
	}
}
