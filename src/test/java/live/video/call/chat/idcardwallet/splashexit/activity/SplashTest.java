/*
 * Exercises the splash and exit flow against a local HTTP server that AppsServer starts once for
 * the class. It covers the terms gate, the consent screen behind the lock icon, the app strip and
 * grid filled from the server or from saved JSON, the store-version dialog, and the exit and
 * rating dialogs. Background results reach the activities through the main looper, so the helpers
 * idle that looper after each action, and await polls it until a condition holds. Tests set static
 * fields on SharedPrefsUtil and ThirdSplashActivity to fix the state they start from.
 */
package live.video.call.chat.idcardwallet.splashexit.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import appsserver.AppsServer;
import live.video.call.chat.idcardwallet.R;
import live.video.call.chat.idcardwallet.activities.IDCardDisclosure;
import live.video.call.chat.idcardwallet.activities.Main_Activity;
import utils.SharedPrefsUtil;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    /**
     * Shared by every test in the class; started before the first test and stopped with no delay
     * after the last.
     */
    static HttpServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppsServer.start(AppsServer.PORT);
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    /**
     * Polls at most 100 times, 50 ms apart (about five seconds in all), running queued main-thread
     * work each round, then fails if the condition is still false.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Sends a connectivity change broadcast, which these tests rely on to make ThirdSplashActivity
     * fill its app strip, then runs the main-thread work that follows.
     */
    static ThirdSplashActivity thirdWithApps() {
        ThirdSplashActivity third = Robolectric.buildActivity(ThirdSplashActivity.class).setup().get();
        third.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        return third;
    }

    /**
     * Returns null when the click started nothing; the terms test uses this to show that an
     * unticked box blocks the start button.
     */
    static Intent click(Activity activity, View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void termsGateOpensSecondSplashOnlyWhenTicked() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launcher intent must resolve to FirstSplashActivity, so the app's entry point is
        // checked as well.
        assertEquals(FirstSplashActivity.class.getName(), launch.getComponent().getClassName());
        FirstSplashActivity first = Robolectric.buildActivity(FirstSplashActivity.class, launch).setup().get();
        assertEquals(View.VISIBLE, first.findViewById(R.id.start_layout).getVisibility());
        assertEquals(null, click(first, first.findViewById(R.id.btn_start)));
        assertEquals("Please check terms of the service", ShadowToast.getTextOfLatestToast());

        // Setting the box directly is enough; the next press starts SecondSplashActivity and
        // finishes the first splash.
        first.termsCheckBox.setChecked(true);
        Intent next = click(first, first.findViewById(R.id.btn_start));
        assertEquals(SecondSplashActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(first.isFinishing());
    }

    @Test
    public void lockButtonShowsConsentUntilAgreed() {
        ThirdSplashActivity third = Robolectric.buildActivity(ThirdSplashActivity.class).setup().get();
        // With terms not yet accepted, the lock icon opens IDCardDisclosure. Agreeing stores
        // IS_TERMS_ACCEPT in userPref and opens Main; later lock taps go straight to Main because
        // no passcode is stored here.
        Intent consent = click(third, third.findViewById(R.id.ivlock));
        assertEquals(IDCardDisclosure.class.getName(), consent.getComponent().getClassName());
        IDCardDisclosure disclosure = Robolectric.buildActivity(IDCardDisclosure.class, consent).setup().get();
        Intent main = click(disclosure, disclosure.findViewById(R.id.agree));
        assertEquals(Main_Activity.class.getName(), main.getComponent().getClassName());
        assertTrue(third.getSharedPreferences("userPref", 0).getBoolean("IS_TERMS_ACCEPT", false));
        assertEquals(Main_Activity.class.getName(), click(third, third.findViewById(R.id.ivlock)).getComponent().getClassName());
    }

    @Test
    public void stripFilledFromServerAndTapOpensLink() throws Exception {
        // Emptying the static list first means the three items can only come from the server's
        // reply, which is also saved as splash_json and sets the privacy link.
        SharedPrefsUtil.splashApps = new ArrayList<>();
        ThirdSplashActivity third = thirdWithApps();
        await(() -> third.appsAdapter != null);
        assertEquals(3, third.appsAdapter.getItemCount());
        assertTrue(SharedPrefsUtil.getPrefString(third, "splash_json").contains("Card Scanner"));
        assertEquals("https://policies.example/terms/app/index.html", SharedPrefsUtil.privacyLink);

        // RecyclerView creates no child views until it is measured and laid out, so a 1000 by 300
        // pixel layout is forced before the first item can be clicked.
        third.appsRecyclerView.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        third.appsRecyclerView.layout(0, 0, 1000, 300);
        View item = third.appsRecyclerView.getChildAt(0);
        String name = ((TextView) item.findViewById(R.id.app_name)).getText().toString();
        Intent open = click(third, item);
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        // The expected link is looked up by the item's displayed name, so the check holds
        // whichever entry the adapter shows first.
        assertEquals(SharedPrefsUtil.splashApps.stream().filter(a -> a.name.equals(name)).findFirst().get().link, open.getDataString());
    }

    @Test
    public void offlineStripAndTodayAppsUseSavedSplashJson() {
        // The activity serves only as a context for writing splash_json and switching the network
        // off before the strip loads.
        Context context = Robolectric.setupActivity(SecondSplashActivity.class);
        SharedPrefsUtil.putPrefString(context, "splash_json", "{\"status\":true,\"ac_link\":\"market://dev\",\"data\":[{\"name\":\"Saved\",\"link\":\"market://details?id=saved\"}]}");
        // With no active network, the strip uses the saved JSON: its single entry fills the
        // adapter, and its ac_link becomes accountLink.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        ThirdSplashActivity third = thirdWithApps();
        assertEquals(1, third.appsAdapter.getItemCount());
        assertEquals("market://dev", SharedPrefsUtil.accountLink);

        // The iv2 icon opens TodayAppsActivity, whose grid shows the same saved entry; clicking
        // position 0 opens that entry's link.
        Intent today = click(third, third.findViewById(R.id.iv2));
        TodayAppsActivity grid = Robolectric.buildActivity(TodayAppsActivity.class, today).setup().get();
        assertEquals(1, grid.appsAdapter.getCount());
        grid.appsGridView.performItemClick(null, 0, 0);
        assertEquals("market://details?id=saved", shadowOf(grid).getNextStartedActivity().getDataString());
    }

    @Test
    public void differingStoreVersionShowsUpdateDialog() throws Exception {
        // The flag is "0" before each dialog the test expects and becomes "1" once the version
        // button is tapped; because it is static, the test sets it itself.
        ThirdSplashActivity.adDialogFlag = "0";
        ThirdSplashActivity third = Robolectric.buildActivity(ThirdSplashActivity.class).setup().get();
        // The store version is fetched in the background, so the dialog shows up only through
        // await.
        await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // Update opens the app's store page and closes the dialog.
        Intent store = click(third, dialog.findViewById(R.id.tv_dialog_update));
        assertEquals("https://play.google.com/store/apps/details?id=" + third.getPackageName(), store.getDataString());
        assertFalse(dialog.isShowing());

        click(third, dialog.findViewById(R.id.tv_dialog_version));
        assertEquals("1", ThirdSplashActivity.adDialogFlag);
        ThirdSplashActivity.adDialogFlag = "0";
        // Calling onPostExecute directly skips the network. A three-part version still shows a
        // dialog, and after finish a further result shows none, so the latest dialog stays the
        // same one.
        third.new VersionCheckTask().onPostExecute("1.0.1");
        Dialog threePart = ShadowDialog.getLatestDialog();
        assertTrue(threePart.isShowing());
        third.finish();
        third.new VersionCheckTask().onPostExecute("1.2");
        assertEquals(threePart, ShadowDialog.getLatestDialog());
    }

    @Test
    public void backFromThirdSplashLeadsToExitWhoseConfirmClosesTheApp() {
        SecondSplashActivity second = Robolectric.buildActivity(SecondSplashActivity.class).setup().get();
        Intent thirdIntent = shadowOf(second).getNextStartedActivity();
        assertEquals(ThirdSplashActivity.class.getName(), thirdIntent.getComponent().getClassName());
        // Result code 101 on the ThirdSplashActivity request makes SecondSplashActivity open
        // ExitActivity.
        shadowOf(second).receiveResult(thirdIntent, 101, null);
        Intent exitIntent = shadowOf(second).getNextStartedActivity();
        assertEquals(ExitActivity.class.getName(), exitIntent.getComponent().getClassName());

        ExitActivity exit = Robolectric.buildActivity(ExitActivity.class, exitIntent).setup().get();
        exit.findViewById(R.id.btn_exit).performClick();
        assertTrue(exit.exitDialog.isShowing());
        // Confirming finishes ExitActivity with RESULT_OK; passing that result back makes
        // SecondSplashActivity finish as well, closing the app.
        exit.exitDialog.findViewById(R.id.exit_yes).performClick();
        assertTrue(exit.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(exit).getResultCode());
        shadowOf(second).receiveResult(exitIntent, Activity.RESULT_OK, null);
        assertTrue(second.isFinishing());
    }

    @Test
    public void rateDialogOfferedUntilRated() {
        ExitActivity exit = Robolectric.buildActivity(ExitActivity.class).setup().get();
        // The rate dialog is posted to the main looper, so it appears only after idle.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        Intent store = click(exit, rate.findViewById(R.id.rate_now));
        assertEquals("market://details?id=" + exit.getPackageName(), store.getDataString());
        // Rating stores Rate_Dialog, so a second ExitActivity shows no dialog and the count of
        // shown dialogs stays at one.
        assertTrue(SharedPrefsUtil.getBoolean(exit, "Rate_Dialog"));

        Robolectric.buildActivity(ExitActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }
}
