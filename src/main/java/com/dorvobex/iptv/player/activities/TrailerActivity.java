/*
 * Turns the extra into a page URL with buildTrailerUrl and loads it in a WebView with JavaScript,
 * DOM storage and gesture-free media playback enabled; with no usable id it shows the error view
 * instead. The spinner hides once the page finishes loading, Back walks the WebView's history
 * before leaving, and the WebView is destroyed with the activity.
 */
package com.dorvobex.iptv.player.activities;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.maxconnect.iptv.player.R;

/**
 * Plays a film's or series' trailer in a WebView: the "youtube_id" extra is a YouTube video id
 * (as get_vod_info's youtube_trailer gives it) or a full URL.
 */
public class TrailerActivity extends AppCompatActivity {

    public static final String EXTRA_YOUTUBE_ID = "youtube_id";
    /**
     * %s takes the trimmed id, and autoplay=1 starts playback as soon as the page loads.
     */
    public static final String YOUTUBE_EMBED_URL = "https://www.youtube.com/embed/%s?autoplay=1&rel=0";

    public WebView webView;
    public ProgressBar progressBar;
    public TextView errorView;
    public String trailerUrl;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trailer);
        webView = findViewById(R.id.webview_trailer);
        progressBar = findViewById(R.id.pb_trailer);
        errorView = findViewById(R.id.tv_trailer_error);

        trailerUrl = buildTrailerUrl(getIntent().getStringExtra(EXTRA_YOUTUBE_ID));
        // On this early return the WebView is left unconfigured but is still destroyed in
        // onDestroy.
        if (trailerUrl == null) {
            progressBar.setVisibility(View.GONE);
            errorView.setVisibility(View.VISIBLE);
            return;
        }
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // Lets the embed's autoplay start without a touch on the page.
        settings.setMediaPlaybackRequiresUserGesture(false);
        settings.setDomStorageEnabled(true);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
            }
        });
        webView.loadUrl(trailerUrl);
    }

    /** The page that plays the trailer, or null when the film has none. */
    public static String buildTrailerUrl(String youtubeId) {
        // Null, blank, or the word null in any letter case all mean there is no trailer.
        if (youtubeId == null || TextUtils.isEmpty(youtubeId.trim()) || youtubeId.trim().equalsIgnoreCase("null")) {
            return null;
        }
        String id = youtubeId.trim();
        if (id.startsWith("http://") || id.startsWith("https://")) {
            return id;
        }
        return String.format(YOUTUBE_EMBED_URL, id);
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            // Back first undoes navigation inside the page and only leaves the activity once there
            // is none.
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
