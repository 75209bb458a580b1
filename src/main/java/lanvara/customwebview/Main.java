package lanvara.customwebview;

import android.app.Activity;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

/**
 * Static bridge that overlays a WebView on an Activity. Only one set of static fields exists, so a
 * second OpenURL call replaces the stored view and layout references.
 */
public class Main {
	static Activity getActivity;
	static LinearLayout webLayout;
	static WebView webView;
	static LinearLayout.LayoutParams layoutParams;
	static int getWidth;
	static int getHeight;
	static String getIframe;

	public static void OpenURL(Activity rootActivity,int setWidth,int setHeight,String setIframe){

		getActivity		= rootActivity;
		getWidth		= setWidth;
		getHeight		= setHeight;
		getIframe		= setIframe;

		// View creation must run on the UI thread; the Runnable reads the static fields, so they
		// are assigned first.
		rootActivity.runOnUiThread(new Runnable() {
			public void run(){
				webLayout 	= new LinearLayout(getActivity);
				layoutParams 	= new LinearLayout.LayoutParams(getWidth, getHeight); 
				webLayout.setLayoutParams(layoutParams); 
				webLayout.requestLayout();
				getActivity.addContentView(webLayout, layoutParams);
				webView = new WebView(getActivity.getApplicationContext());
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
				// getIframe is loaded as HTML text, not fetched as a URL.
				webView.loadData(getIframe,"text/html", "utf-8"); // Load html
			}
		});
	}
}
