/*
 * Quintic polynomial in t/d, scaled by c and offset by b.
 */
package br.com.cyvovex.android.minizombie.defaults;

import br.com.cyvovex.android.minizombie.game.calls.EaseFunction;

/**
 * elastic easing function
 */
public class EaseOutElastic implements EaseFunction {

	@Override
	public float onUpdate(float t, float b, float c, float d) {
		float ts;
		float tc;
		ts = (t /= d) * t;
		tc = ts * t;
		// At t=d the coefficients sum to 1, giving b+c.
		return b + c * (56 * tc * ts + -175 * ts * ts + 200 * tc + -100 * ts + 20 * t);
	}
}
