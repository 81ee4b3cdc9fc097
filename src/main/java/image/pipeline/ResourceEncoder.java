package image.pipeline;

/**
 * Writes a decoded resource; chosen per resource by {@link EncoderProvider#getEncoder(Options)}.
 */
public interface ResourceEncoder {
}
