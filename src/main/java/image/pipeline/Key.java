package image.pipeline;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * A representation of an object uniquely. For use as a part of in-memory and on-disk cache keys.
 */
public interface Key {
  /**
   * The default charset to use when encoding keys into bytes.
   *
   * @see #updateDigest(MessageDigest)
   */
  Charset CHARSET = Charset.forName("UTF-8");

  /**
   * Updates the given {@link java.security.MessageDigest MessageDigest} with bytes which uniquely
   * represent this key.
   *
   * @param messageDigest the digest to update with the bytes that uniquely represent this key.
   */
  void updateDigest(MessageDigest messageDigest);

  /**
   * Implementations must override both, so equal keys hash alike and match in in-memory and
   * on-disk caches.
   */
  @Override
  boolean equals(Object o);

  @Override
  int hashCode();
}
