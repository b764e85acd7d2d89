package br.com.cyvovex.android.minizombie.actions;

import java.lang.reflect.Method;

/**
 * Class that executes a simple method from another object
 * the method should be public and have a parameter defined
 * very useful for callbacks
 */
public class ActionExecuteFunctionParameter extends Action {
	private Object completeTarget;
	private String completestringmethod;
	private Object objValor;
	private Class<?> classe;

	/**
	 * constructor
	 * @param object reference to the object
	 * @param method name of the method
	 * @param parameter valor of the parameter
	 * @param param_class class of the parameter
	 */
	public ActionExecuteFunctionParameter(Object object, String method, Object parameter, Class<?> param_class) {
		completeTarget = object;
		completestringmethod = method;
		objValor = parameter;
		classe = param_class;
	}

	@Override
	public void play(ZEvent e) {
		// The target is set on the event before the null check.
		e.setTarget2(completeTarget);
		if (completeTarget != null) {
			try {
				// The class is matched exactly by getMethod, so passing a subclass or a boxed type
				// where a primitive is declared fails to find the method.
				Method method = completeTarget.getClass().getMethod(completestringmethod, new Class[] {classe});
				// The same value object is passed on every play.
				method.invoke(completeTarget, new Object[] { objValor });
			} catch (Exception exec) {
				exec.printStackTrace();
			}
		}
	}
}
