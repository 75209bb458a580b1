package lanvara.customwebview;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

	@Test
	public void openUrlOverlaysWebViewOfGivenSizeLoadingTheHtml(){
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		String html = "<iframe src='https://example.com'></iframe>";
		Main.OpenURL(activity, 320, 240, html);
		shadowOf(Looper.getMainLooper()).idle();

		ViewGroup content = activity.findViewById(android.R.id.content);
		LinearLayout layout = (LinearLayout) content.getChildAt(content.getChildCount() - 1);
		WebView webView = (WebView) layout.getChildAt(0);
		assertEquals(320, webView.getLayoutParams().width);
		assertEquals(240, webView.getLayoutParams().height);
		assertTrue(webView.getSettings().getJavaScriptEnabled());
		assertTrue(webView.getSettings().getUseWideViewPort());

		ShadowWebView.LoadData loaded = shadowOf(webView).getLastLoadData();
		assertEquals(html, loaded.data);
		assertEquals("text/html", loaded.mimeType);
		assertFalse(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "https://example.org/link"));
	}
}
