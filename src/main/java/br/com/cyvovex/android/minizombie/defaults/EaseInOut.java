package br.com.cyvovex.android.minizombie.defaults;

import br.com.cyvovex.android.minizombie.game.calls.EaseFunction;

/**
 * easing form like a bounce, accelerating to the center and than decelerating
 */
public class EaseInOut implements EaseFunction {
	@Override
	public float onUpdate(float t, float b, float c, float d) {
		float valor;
		// t is scaled to 0..2 so that the first half accelerates and the second decelerates; at
		// the midpoint the value is b + c/2.
		if ((t /= d / 2) < 1) {
			valor = b + (c / 2) * (t * t);
		} else {
			valor = b + (-c / 2) * (((--t) * (t - 2)) - 1);
		}
		return valor;
	}
}
