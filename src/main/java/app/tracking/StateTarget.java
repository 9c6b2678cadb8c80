package app.tracking;

/**
 * A component that follows the screen state through its handler.
 */
public interface StateTarget
{
	StateHandler getStateHandler();
	
	interface StateHandler
	{
		void onScreenStateChanged(boolean screenOn);
	}
}
