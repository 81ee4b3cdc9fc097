package image.pipeline;

import engine.ResourceHolder;

/**
 * A {@link FileEncoder} for resources.
 *
 * @param <T> The type of the resource's data.
 */
public interface EncoderProvider<T> extends FileEncoder<ResourceHolder<T>> {

	/**
	 * The encoder chosen may depend on the options given for this resource.
	 */
	ResourceEncoder getEncoder(Options options);
}
