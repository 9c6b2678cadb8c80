package app.webview;

import android.webkit.WebView;

/**
 * Base of the tasks that work in a WebView: load starts the work, release ends it and lets the view go.
 */
public abstract class WebTask
{
	private WebView webView;
	
	public void load()
	{}
	
	public void release()
	{ webView = null; }
	
	protected final void attachWebView(WebView webView)
	{ this.webView = webView; }
}
