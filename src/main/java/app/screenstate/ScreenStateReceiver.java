package app.screenstate;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Passes the screen broadcasts to the monitor: SCREEN_OFF turns the screen off, SCREEN_ON and USER_PRESENT on.
 */
final class ScreenStateReceiver extends BroadcastReceiver
{
	private final ScreenStateMonitor monitor;
	
	ScreenStateReceiver(ScreenStateMonitor monitor)
	{ this.monitor = monitor; }
	
	@Override
	public void onReceive(Context context, Intent intent)
	{
		String action = intent.getAction();
		if (Intent.ACTION_SCREEN_OFF.equals(action))
			monitor.setScreenOff(true);
		else if (Intent.ACTION_SCREEN_ON.equals(action) || Intent.ACTION_USER_PRESENT.equals(action))
			monitor.setScreenOff(false);
	}
}
