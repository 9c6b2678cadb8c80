package app.screenstate;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import app.tracking.StateTarget;

/**
 * Process-wide singleton. init must run before register, because register uses the stored
 * application context.
 */
public final class ScreenStateMonitor
{
	@SuppressLint("StaticFieldLeak")
	private static ScreenStateMonitor instance = new ScreenStateMonitor();
	
	private Context appContext;
	private BroadcastReceiver screenReceiver;
	
	ScreenStateListener listener;
	boolean registered;
	boolean screenOff;
	
	// Called by the receiver; propagates a change only while registered
	void setScreenOff(boolean isScreenOff)
	{
		// Repeated broadcasts with the same state are ignored, so targets and the listener only
		// ever see transitions.
		if (screenOff != isScreenOff)
		{
			screenOff = isScreenOff;
			// While unregistered, the state is still tracked but nobody is notified.
			if (registered)
			{
				notifyStateChanged();
				ScreenStateListener currentListener = listener;
				if (currentListener != null)
					currentListener.onStateChanged(isScreenOn());
			}
		}
	}
	
	private ScreenStateMonitor()
	{}
	
	public interface ScreenStateListener
	{
		void onStateChanged(boolean screenOn);
	}
	
	public static ScreenStateMonitor getInstance()
	{ return instance; }
	
	public final void register()
	{
		screenReceiver = new ScreenStateReceiver(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction(Intent.ACTION_SCREEN_OFF);
		filter.addAction(Intent.ACTION_SCREEN_ON);
		filter.addAction(Intent.ACTION_USER_PRESENT);
		appContext.registerReceiver(screenReceiver, filter);
		registered = true;
		// Pushes the current state to every target right away, so targets start in sync without
		// waiting for a broadcast.
		notifyStateChanged();
	}
	
	final void notifyStateChanged()
	{
		boolean screenOn = !screenOff;
		for (StateTarget target: ComponentRegistry.getInstance().getTargets())
			target.getStateHandler().onScreenStateChanged(screenOn);
	}
	
	public final void init(Context context)
	{
		appContext = context.getApplicationContext();
	}
	
	public final boolean isScreenOn()
	{ return !screenOff; }
	
	public final void setListener(ScreenStateListener screenStateListener)
	{ this.listener = screenStateListener; }
	
	public final void unregister()
	{
		if (appContext != null && screenReceiver != null)
		{
			appContext.unregisterReceiver(screenReceiver);
			screenReceiver = null;
		}
		// Resets to screen-on and drops the listener, so a later register starts fresh. A second
		// call skips unregisterReceiver because the receiver was nulled.
		registered = false;
		screenOff = false;
		listener = null;
	}
}
