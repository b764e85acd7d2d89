package br.com.cyvovex.android.minizombie.actions;

import java.lang.reflect.Method;

/**
 * Class that executes a simple method from another object
 * the method should be public and the parameter can be a reference to this event
 * very useful for generic callback
 */
public class ActionExecuteFunctionEvent extends Action {
	private Object completeTarget; // complete object to the be used
	private String completestringmethod; // method name

	/**
	 * constructor
	 * @param object reference to the object
	 * @param method name of the method
	 */
	public ActionExecuteFunctionEvent(Object object, String method) {
		completeTarget = object;
		completestringmethod = method;
	}

	@Override
	public void play(ZEvent e) {
		// The target is recorded on the event even when it is null, so later readers of the event
		// see it.
		e.setTarget2(completeTarget);
		if (completeTarget != null) {
			try {
				// Only a public method with exactly one ZEvent parameter matches; the event itself
				// is passed, so the callee can read its trigger and targets.
				Method method = completeTarget.getClass().getMethod(completestringmethod, new Class[] { ZEvent.class });
				method.invoke(completeTarget, new Object[] { e });
			} catch (Exception exec) {
				// Failures are printed, never rethrown, so a wrong name silently does nothing.
				exec.printStackTrace();
			}
		}
	}
}
