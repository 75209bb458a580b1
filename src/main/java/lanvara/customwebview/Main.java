package lanvara.customwebview;

import android.app.Activity;
import android.util.Base64;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import java.nio.charset.StandardCharsets;

/**
 * Static bridge that overlays a WebView on an Activity. Only one set of static fields exists, so a
 * second OpenURL call replaces the stored view and layout references.
 */
public class Main {
	static Activity activity;
	static LinearLayout webLayout;
	static WebView webView;
	static LinearLayout.LayoutParams layoutParams;
	static int width;
	static int height;
	static String iframe;

	public static void OpenURL(Activity rootActivity,int width,int height,String iframe){

		activity		= rootActivity;
		Main.width		= width;
		Main.height		= height;
		Main.iframe		= iframe;

		// View creation must run on the UI thread; the Runnable reads this call's own arguments, so a
		// second call before it runs does not change its size or content.
		rootActivity.runOnUiThread(new Runnable() {
			public void run(){
				webLayout 	= new LinearLayout(rootActivity);
				layoutParams 	= new LinearLayout.LayoutParams(width, height); 
				webLayout.setLayoutParams(layoutParams); 
				webLayout.requestLayout();
				rootActivity.addContentView(webLayout, layoutParams);
				webView = new WebView(rootActivity.getApplicationContext());
				webView.setLayoutParams(layoutParams); webLayout.addView(webView);   
				WebSettings webSettings = webView.getSettings(); // Enable wide viewport and JavaScript 
				webView.getSettings().setUseWideViewPort(true);
				webSettings.setJavaScriptEnabled(true); 
				webView.setLayoutParams(layoutParams); // Set webview and layout size
				webView.setWebViewClient(new WebViewClient() { // This prevents opening default web browser
					// Returning false keeps every navigation inside this WebView.
					public boolean shouldOverrideUrlLoading(WebView view, String url) {
						return false;
					} 
				});
				// iframe is loaded as HTML text, not fetched as a URL; base64 keeps '#' and '%' in it.
				webView.loadData(Base64.encodeToString(iframe.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP),"text/html", "base64"); // Load html
			}
		});
	}
}
