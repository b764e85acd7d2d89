package br.com.cyvovex.android.minizombie.actions;

import br.com.cyvovex.android.minizombie.utils.ZNumber;

import java.lang.reflect.Method;

/**
 * Class that executes a simple method from another object
 * the method should be public and have one parameter (float)
 * very useful to do combine massive CallEase and InputTween to Objects
 */
public class ActionExecuteFunctionObjToFloat extends Action {
	private Object completeTarget; // complete object to the be used
	private String completestringmethod; // method name
	/**
	 * Held by reference and read on every play, so changes made to it after construction are seen
	 * by the next call.
	 */
	private ZNumber objNumber; // temporary float number to be used

	/**
	 * constructor of the action
	 * @param object reference to the object
	 * @param method name of the method
	 * @param number value to be passed to the method
	 */
	public ActionExecuteFunctionObjToFloat(Object object, String method, ZNumber number) {
		completeTarget = object;
		completestringmethod = method;
		objNumber = number;
	}

	@Override
	public void play(ZEvent e) {
		e.setTarget2(completeTarget);
		if (completeTarget != null) {
			try {
				// The parameter must be primitive float; a method taking Float is not found.
				Method method = completeTarget.getClass().getMethod(completestringmethod, new Class[] { float.class });
				// Read at call time, not at construction, which lets a tween update this number
				// before each call.
				float valor = objNumber.getFloatValue();
				// The float is boxed here and unboxed again by reflection.
				method.invoke(completeTarget, new Object[] { valor });
			} catch (Exception exec) {
				exec.printStackTrace();
			}
		}
	}
}
