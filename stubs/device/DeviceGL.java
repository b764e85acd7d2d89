// Stand-in for the device's GPU: a GL10 and GL11 that draws nothing. glGenTextures hands out fresh
// texture ids; every other call does nothing and answers zero.
package device;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;

public final class DeviceGL implements InvocationHandler {

	private int lastTextureId = 0;

	private DeviceGL() {
	}

	public static GL11 create() {
		return (GL11) Proxy.newProxyInstance(GL11.class.getClassLoader(),
				new Class<?>[] { GL10.class, GL11.class }, new DeviceGL());
	}

	@Override
	public Object invoke(Object proxy, Method method, Object[] args) {
		// The IntBuffer form is left unfilled, unlike real GL, which writes ids.
		if (method.getName().equals("glGenTextures") && args[1] instanceof int[]) {
			int[] ids = (int[]) args[1];
			int offset = (Integer) args[2];
			for (int n = 0; n < (Integer) args[0]; n++) {
				ids[offset + n] = ++lastTextureId;
			}
		}
		Class<?> type = method.getReturnType();
		if (type == boolean.class) {
			return false;
		} else if (type == int.class) {
			return 0;
		}
		return null;
	}
}
