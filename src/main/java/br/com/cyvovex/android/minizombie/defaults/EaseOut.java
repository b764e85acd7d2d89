package br.com.cyvovex.android.minizombie.defaults;

import br.com.cyvovex.android.minizombie.game.calls.EaseFunction;

/**
 * type simple of easing function that goes fast and than decelerate
 */
public class EaseOut implements EaseFunction {
	@Override
	public float onUpdate(float t, float b, float c, float d) {
		float ts;
		float tc;
		ts = (t /= d) * t;
		tc = ts * t;
		// The cubic 1-(1-t)³ gives b + c at t = 1 and 0.875 of c at t = 0.5.
		return b + c * (tc + (-3 * ts) + (3 * t));
	}
}
