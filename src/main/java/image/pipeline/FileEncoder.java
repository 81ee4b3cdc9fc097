package image.pipeline;

import java.io.File;

/**
 * An interface for writing data to some persistent data store (e.g. a local File cache).
 *
 * @param <T> The type of the data that will be written.
 */
public interface FileEncoder<T> {

  /**
   * Writes the given data to the given file.
   *
   * @param data The data to write.
   * @param file The File to write the data to.
   * @param option The set of options to apply when encoding.
   * @return {@code true} if we succeeded in writing, and {@code false} otherwise.
   */
  boolean encode(T data, File file, Options option);

}
