package br.com.cyvovex.android.minizombie.defaults;

import br.com.cyvovex.android.minizombie.game.calls.EaseFunction;

/**
 * Easing function that back like the basketball launch 
 */
public class EaseBackIn implements EaseFunction {
	@Override
	public float onUpdate(float t, float b, float c, float d) {
		// t is normalised to 0..1 first; the result dips below b before reaching b + c at t = 1
		// (at t = 0.5, 4*0.125 - 3*0.25 = -0.25).
		float ts = (t /= d) * t;
		float tc = ts * t;
		return b + c * (4 * tc + -3 * ts);
	}
}
