package app.screenstate;

import android.annotation.SuppressLint;
import android.content.Context;

/**
 * Process-wide singleton holding the context that web tasks create their views on.
 */
public final class ContextProvider
{
	@SuppressLint("StaticFieldLeak")
	private static final ContextProvider instance = new ContextProvider();
	
	private Context context;
	
	private ContextProvider()
	{}
	
	public static ContextProvider getInstance()
	{ return instance; }
	
	public Context getContext()
	{ return context; }
	
	public void setContext(Context context)
	{ this.context = context; }
}
