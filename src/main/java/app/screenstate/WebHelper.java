package app.screenstate;

import android.webkit.WebView;

/**
 * Singleton; injectJavaScript runs the given JavaScript in the view.
 */
public final class WebHelper
{
	private static final WebHelper instance = new WebHelper();
	
	private WebHelper()
	{}
	
	public static WebHelper getInstance()
	{ return instance; }
	
	public static void injectJavaScript(WebView webView, String script)
	{
		webView.evaluateJavascript(script, null);
	}
}
