/*
 * Starts the apps server on its fixed port, then runs the Launch test through JUnitCore, printing
 * each failure's trace and exiting with 0 only when it passed. Launch asks the package manager for
 * the launcher intent, builds that activity through setup so it is created, started and resumed,
 * drains the main looper, then walks and prints the window's view tree.
 */
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * The start: runs the manifest's launcher activity under Robolectric, the app's host, and prints
 * what its screen shows. The stand-in apps server from stubs/ runs beside it.
 */
public class Start {

    public static void main(String[] args) throws Exception {
        // Started before the test runs so any request made while the screen launches finds the
        // server listening.
        appsserver.AppsServer.start(appsserver.AppsServer.PORT);
        Result result = JUnitCore.runClasses(Launch.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Launch {
        @Test
        public void launch() throws Exception {
            android.content.Context context = RuntimeEnvironment.getApplication();
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            Activity activity = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            // Runs the messages posted to the main thread during setup so the printed tree
            // reflects them.
            Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            System.out.println("Screen: " + activity.getClass().getSimpleName());
            print(activity.getWindow().getDecorView());
        }

        /**
         * Depth-first: a view that is not visible is skipped together with its whole subtree; a
         * view with text prints that text, otherwise its content description if it has one.
         */
        private static void print(View view) {
            if (view.getVisibility() != View.VISIBLE) {
                return;
            }
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                System.out.println("  [" + view.getClass().getSimpleName() + "] " + ((TextView) view).getText());
            } else if (view.getContentDescription() != null) {
                System.out.println("  [" + view.getClass().getSimpleName() + "] " + view.getContentDescription());
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    print(((ViewGroup) view).getChildAt(i));
                }
            }
        }
    }
}
