package app.screenstate;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.tracking.StateTarget;

/**
 * Process-wide singleton holding the targets that the screen state monitor notifies.
 */
public final class ComponentRegistry
{
	private static final ComponentRegistry instance = new ComponentRegistry();
	
	private final List<StateTarget> targets = new CopyOnWriteArrayList<>();
	
	private ComponentRegistry()
	{}
	
	public static ComponentRegistry getInstance()
	{ return instance; }
	
	public void addTarget(StateTarget target)
	{ targets.add(target); }
	
	public List<StateTarget> getTargets()
	{ return targets; }
}
