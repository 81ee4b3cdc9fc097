/*
 * An option updater that leaves the digest unchanged, whatever the key bytes or value.
 */
package image.pipeline;

import java.security.MessageDigest;

public class NoOpUpdater implements Option.Updater<Object> {

	@Override
	public void update(byte[] keyBytes, Object value, MessageDigest messageDigest) {

	}
}
