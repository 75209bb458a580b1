/*
 * Opens an overlay through Main.OpenURL on a fresh Robolectric activity and inspects what was
 * added. The test drains the main looper, takes the overlay's WebView, and checks its size, its
 * settings, the base64 HTML load and the handling of link clicks.
 */
package lanvara.customwebview;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.util.Base64;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import java.nio.charset.StandardCharsets;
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
		// '#' and '%' would end or escape a plain data URL, so the HTML must reach the WebView whole.
		String html = "<iframe src='https://example.com/#top' width='100%'></iframe>";
		Main.OpenURL(activity, 320, 240, html);
		// Runs any work queued on the main thread, so the overlay exists before the view lookups
		// below.
		shadowOf(Looper.getMainLooper()).idle();

		ViewGroup content = activity.findViewById(android.R.id.content);
		// The overlay is taken as the content view's last child, the one added most recently.
		LinearLayout layout = (LinearLayout) content.getChildAt(content.getChildCount() - 1);
		WebView webView = (WebView) layout.getChildAt(0);
		assertEquals(320, webView.getLayoutParams().width);
		assertEquals(240, webView.getLayoutParams().height);
		assertTrue(webView.getSettings().getJavaScriptEnabled());
		assertTrue(webView.getSettings().getUseWideViewPort());

		ShadowWebView.LoadData loaded = shadowOf(webView).getLastLoadData();
		assertEquals("base64", loaded.encoding);
		// Decoding the base64 payload must give back the exact HTML, '#' and '%' included.
		assertEquals(html, new String(Base64.decode(loaded.data, Base64.DEFAULT), StandardCharsets.UTF_8));
		assertEquals("text/html", loaded.mimeType);
		// False means the WebView follows links itself rather than handing them to the app.
		assertFalse(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "https://example.org/link"));
	}
}
