package lanvara.customwebview;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.util.Base64;
import android.view.ViewGroup;
import android.webkit.WebView;
import java.nio.charset.StandardCharsets;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Stand-in for the Unity game, which is not rebuilt: it does what a Unity script's
 * CallStatic("OpenURL", activity, width, height, html) does, on a Robolectric activity, and prints
 * what the activity then shows. Run: mvn -B test -Dtest=UnityExample -Dwidth=320 -Dheight=240 -Dhtml=...
 */
@RunWith(RobolectricTestRunner.class)
public class UnityExample {

	@Test
	public void run(){
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// Integer.getInteger falls back to 320x240 when -Dwidth or -Dheight is absent or not a
		// number; without -Dhtml the html passed is empty.
		Main.OpenURL(activity, Integer.getInteger("width", 320), Integer.getInteger("height", 240), System.getProperty("html", ""));
		shadowOf(Looper.getMainLooper()).idle();

		ViewGroup content = activity.findViewById(android.R.id.content);
		// Cast only to ViewGroup so the printout reports whichever layout class holds the WebView.
		ViewGroup layout = (ViewGroup) content.getChildAt(content.getChildCount() - 1);
		WebView webView = (WebView) layout.getChildAt(0);
		System.out.println("overlay: " + layout.getClass().getSimpleName() + " " + layout.getLayoutParams().width + "x" + layout.getLayoutParams().height);
		System.out.println("webview: " + webView.getLayoutParams().width + "x" + webView.getLayoutParams().height + ", javascript " + webView.getSettings().getJavaScriptEnabled());
		// The WebView receives Base64, so decoding shows the HTML exactly as the page gets it.
		System.out.println("loaded html: " + new String(Base64.decode(shadowOf(webView).getLastLoadData().data, Base64.DEFAULT), StandardCharsets.UTF_8));
	}
}
