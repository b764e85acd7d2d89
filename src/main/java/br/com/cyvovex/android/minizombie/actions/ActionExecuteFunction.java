package br.com.cyvovex.android.minizombie.actions;

import java.lang.reflect.Method;

/**
 * Class that executes a simple method from another object
 * the method should be public and without parameters
 */
public class ActionExecuteFunction extends Action {
	private Object completeTarget; // complete object to the be used
	private String completestringmethod; // method name

	/**
	 * constructor
	 * @param object reference to the object
	 * @param method name of the method
	 */
	public ActionExecuteFunction(Object object, String method) {
		completeTarget = object;
		completestringmethod = method;
	}

	@Override
	public void play(ZEvent e) {
		// A null target makes the action do nothing.
		if (completeTarget != null) {
			try {
				// The lookup is by name with no parameters, so only a public method taking nothing
				// matches; any lookup or invoke failure is printed and swallowed.
				Method method = completeTarget.getClass().getMethod(completestringmethod);
				method.invoke(completeTarget);
			} catch (Exception exec) {
				exec.printStackTrace();
			}
		}
	}
}
