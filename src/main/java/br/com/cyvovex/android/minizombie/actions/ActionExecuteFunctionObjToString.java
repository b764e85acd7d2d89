package br.com.cyvovex.android.minizombie.actions;

import br.com.cyvovex.android.minizombie.utils.ZNumber;

import java.lang.reflect.Method;

/**
 * Class that executes a simple method from another object
 * the method should be public and have one parameter (String)
 */
public class ActionExecuteFunctionObjToString extends Action {
	private Object completeTarget;
	private String completestringmethod;
	private ZNumber objNumber;

	/**
	 * constructor
	 * @param object reference to the object
	 * @param method name of the method
	 * @param number value to be used as String
	 */
	public ActionExecuteFunctionObjToString(Object object, String method, ZNumber number) {
		completeTarget = object;
		completestringmethod = method;
		objNumber = number;
	}

	@Override
	public void play(ZEvent e) {
		e.setTarget2(completeTarget);
		// A null target skips the call, but the event still gets it as target2.
		if (completeTarget != null) {
			try {
				// The parameter type must be exactly String.
				Method method = completeTarget.getClass().getMethod(completestringmethod, new Class[] { String.class });
				// The text comes from the number at fire time, not at construction.
				String valor = objNumber.getStringValue();
				method.invoke(completeTarget, new Object[] { valor });
			} catch (Exception exec) {
				exec.printStackTrace();
			}
		}
	}
}
