/*
 * An IOException for failed HTTP requests, built from a status code or a message; no cause is
 * attached in any constructor.
 */
package image.pipeline;

import java.io.IOException;

/**
 * An exception thrown when an http request fails.
 */
public final class HttpException extends IOException {
  public static final long serialVersionUID = 1L;

  /**
   * The code is embedded in the message, e.g. 404 gives "Http request failed with status code:
   * 404".
   */
  public HttpException(int statusCode) {
    super("Http request failed with status code: " + statusCode, null);
  }

  public HttpException(String message) {
    super(message, null);
  }

  public HttpException(String message, int responseCode) {
    super(message, null);
  }
}
