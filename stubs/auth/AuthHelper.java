// Stand-in for the rating library's holder of the feedback-form listener (the library is built on the old support library).
package auth;

public class AuthHelper {
    public static class Config {
        /**
         * Receives the text the user submits in the rating dialog's feedback form.
         */
        public interface Listener {
            void onFormSubmitted(String text);
        }
    }
}
