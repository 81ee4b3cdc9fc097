/*
 * Shows the privacy page. onCreate sets up a zoomable WebView with JavaScript enabled and fitted
 * to the screen width, then loads SharedPrefsUtil.privacyLink, leaving the view blank when that
 * link is null. Page load handling goes to WebViewErrorHandler and the back image to
 * WebBackClickListener, and the home menu item closes the screen.
 */
package live.video.call.chat.idcardwallet.splashexit.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import live.video.call.chat.idcardwallet.R;

import galdevo.WebBackClickListener;
import galdevo.WebViewErrorHandler;

import utils.SharedPrefsUtil;

public class WebActivity extends AppCompatActivity {

    public ImageView backButton;
    public WebView webView;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_web);
        this.backButton = (ImageView) findViewById(R.id.ivBack);
        this.backButton.setOnClickListener(new WebBackClickListener(this));
        this.webView = (WebView) findViewById(R.id.webview);
        WebSettings settings = this.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // A minimal initial scale, together with overview mode and a wide viewport, lets the page
        // zoom out to fit the view width.
        this.webView.setInitialScale(1);
        this.webView.getSettings().setLoadWithOverviewMode(true);
        this.webView.getSettings().setUseWideViewPort(true);
        this.webView.setScrollBarStyle(33554432);
        this.webView.setScrollbarFadingEnabled(true);
        // Pinch zoom is on while the on-screen zoom buttons stay hidden.
        this.webView.getSettings().setBuiltInZoomControls(true);
        this.webView.getSettings().setDisplayZoomControls(false);
        this.webView.setWebViewClient(new WebViewErrorHandler(this));
        String privacyLink = SharedPrefsUtil.privacyLink;
        if (privacyLink != null) {
            this.webView.loadUrl(privacyLink);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The home item finishes the screen, and the event is still passed on to the superclass.
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }
}
