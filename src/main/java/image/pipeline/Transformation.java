package image.pipeline;

import android.content.Context;

import engine.ResourceHolder;

/**
 * Transforms a resource to the given size.
 *
 * @param <T> The type of the resource's data.
 */

public interface Transformation<T> extends Key {

	/**
	 * Returns the transformed resource.
	 */
	ResourceHolder<T> transform(Context context, ResourceHolder<T> resource, int outWidth, int outHeight);
}
