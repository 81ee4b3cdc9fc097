package image.pipeline;

import engine.ResourceHolder;

import java.io.IOException;

/**
 * An interface that decodes data of a given type into a resource.
 *
 * @param <T> The type the data can be decoded from.
 * @param <Z> The type the resource will be decoded to.
 */
public interface ResourceDecoder<T, Z> {

	/**
	 * Returns true if we can decode data from the given source.
	 *
	 * @param source The data we want to decode.
	 * @param options Any options for the specific data type.
	 */
	boolean handles(T source, Options options) throws IOException;

	/**
	 * Decodes a resource from the given source.
	 *
	 * @param source The data to decode.
	 * @param width The target decoded resource width.
	 * @param height The target decoded resource height.
	 * @param options The set of options to apply when decoding.
	 */
	ResourceHolder<Z> decode(T source, int width, int height, Options options) throws IOException;
}
