package app.webview;

import android.os.Handler;
import android.webkit.WebView;

import app.screenstate.ContextProvider;
import app.screenstate.WebHelper;

import com.startapp.networkTest.utils.e;

import java.util.List;

public final class ScriptInjectionTask extends WebTask
{
	private final String url;
	
	private List<e> scripts;
	
	private WebView webView;
	
	public ScriptInjectionTask(List<e> injectionList, String url)
	{
		this.scripts = injectionList;
		this.url = url;
	}
	
	@Override
	public final void load()
	{
		super.load();
		// A new WebView is created on every load. JavaScript is enabled before anything is
		// injected.
		webView = new WebView(ContextProvider.getInstance().getContext());
		webView.getSettings().setJavaScriptEnabled(true);
		attachWebView(webView);
		WebHelper.injectJavaScript(webView, url);
		for (e s: scripts)
		{
			String scriptSrc = s.b().toExternalForm();
			// Each entry adds a script tag to the page body with the entry's external URL as its
			// source.
			if (scriptSrc != null)
			{
				// Appends a script tag that loads the given source
				WebHelper.injectJavaScript(webView, "var script=document.createElement('script');script.setAttribute(\"type\",\"text/javascript\");script.setAttribute(\"src\",\"%SCRIPT_SRC%\");document.body.appendChild(script);"
						.replace("%SCRIPT_SRC%", scriptSrc));
			}
		}
	}
	
	@Override
	public final void release()
	{
		super.release();
		
		@SuppressWarnings("Convert2Lambda") Runnable destroyWebViewRunnable = new Runnable()
		{
			// Captures the view now, because the field is cleared right after posting.
			private WebView view = webView;
			@Override
			public final void run()
			{
				view.destroy();
			}
		};
		
		// Destruction is deferred 2000 ms on the calling thread's looper. Handler() needs a Looper
		// on this thread.
		new Handler().postDelayed(destroyWebViewRunnable, 2000L);
		webView = null;
	}
}
