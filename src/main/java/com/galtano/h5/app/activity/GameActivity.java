/*
 * Opens a full-screen WebView with JavaScript on, loading the URL that the starting Intent carries
 * under "url" inside its "bundle" extra.
 */
package com.galtano.h5.app.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.galtano.h5.app.R;

/**
 * Shows a game's web page. MainActivity passes its URL under "url" in the Bundle "bundle".
 */
public class GameActivity extends Activity {

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because a window feature cannot be requested once
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_game);

		String url = getIntent().getBundleExtra("bundle").getString("url");
		WebView web = (WebView) findViewById(R.id.web);
		// Game pages run scripts, hence the lint suppression on onCreate.
		web.getSettings().setJavaScriptEnabled(true);
		// Links open in this view rather than in a browser.
		web.setWebViewClient(new WebViewClient());
		web.loadUrl(url);
	}
}
