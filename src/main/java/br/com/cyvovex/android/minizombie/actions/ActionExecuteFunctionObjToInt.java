package br.com.cyvovex.android.minizombie.actions;

import br.com.cyvovex.android.minizombie.utils.ZNumber;

import java.lang.reflect.Method;

/**
 * Class that executes a simple method from another object
 * the method should be public and have one parameter (int)
 */
public class ActionExecuteFunctionObjToInt extends Action {
	private Object completeTarget; // complete object to the be used
	private String completestringmethod; // method name
	private ZNumber objNumber; // temporary number value to be used

	/**
	 * constructor
	 * @param object reference to the object
	 * @param method name of the method
	 * @param number value to be used
	 */
	public ActionExecuteFunctionObjToInt(Object object, String method, ZNumber number) {
		completeTarget = object;
		completestringmethod = method;
		objNumber = number;
	}

	@Override
	public void play(ZEvent e) {
		e.setTarget2(completeTarget);
		if (completeTarget != null) {
			try {
				// The parameter must be primitive int; Integer does not match.
				Method method = completeTarget.getClass().getMethod(completestringmethod, new Class[] { int.class });
				// Read when the action fires, so the value set last on the number wins.
				int valor = objNumber.getIntValue();
				method.invoke(completeTarget, new Object[] { valor });
			} catch (Exception exec) {
				// Any failure, including one thrown by the called method, is only printed.
				exec.printStackTrace();
			}
		}
	}
}
