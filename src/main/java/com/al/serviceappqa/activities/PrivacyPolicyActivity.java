/*
 * Shows the privacy policy page in a JavaScript-enabled WebView and lets Back step through the
 * page's own history before leaving the screen.
 */
package com.al.serviceappqa.activities;

import android.os.Bundle;
import android.webkit.WebView;

import compat.CompatActivity;

import com.al.digiserv.R;

public class PrivacyPolicyActivity extends CompatActivity {

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        webView = findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("https://portal.example/OBDWeb/privacy_en.html");
    }

    @Override
    public void onBackPressed() {
        // Back returns to the previous page while one exists; only then does the activity close.
        if (webView.canGoBack())
            webView.goBack();
        else
            super.onBackPressed();

    }
}
