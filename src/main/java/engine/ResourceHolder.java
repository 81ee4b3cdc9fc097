package engine;

/**
 * Holds a decoded resource.
 *
 * @param <Z> The type of the resource.
 */
public interface ResourceHolder<Z> {
}
