package app.screenstate;

import android.webkit.WebView;

/**
 * injectJavaScript runs the given JavaScript in the view.
 */
public final class WebHelper
{
	private WebHelper()
	{}
	
	public static void injectJavaScript(WebView webView, String script)
	{
		webView.evaluateJavascript(script, null);
	}
}
