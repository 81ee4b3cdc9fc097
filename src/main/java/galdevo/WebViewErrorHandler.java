package galdevo;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import live.video.call.chat.idcardwallet.splashexit.activity.WebActivity;

public class WebViewErrorHandler extends WebViewClient {
    public final WebActivity activity;

    public WebViewErrorHandler(WebActivity webActivity) {
        this.activity = webActivity;
    }

    // Non-web schemes are handed to other apps instead of the WebView
    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        // Returning false lets the WebView load http and https pages itself.
        if (url.startsWith("http:") || url.startsWith("https:")) {
            return false;
        }
        // Other schemes go to an app that handles them, and returning true stops the WebView from
        // loading them. With no such app the page stays as it is.
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
        return true;
    }

    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        // Shows only the error description; the code and failing URL are ignored.
        Toast.makeText(this.activity, description, Toast.LENGTH_SHORT).show();
    }
}
