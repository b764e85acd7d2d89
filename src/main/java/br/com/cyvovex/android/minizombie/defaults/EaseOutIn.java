package br.com.cyvovex.android.minizombie.defaults;

import br.com.cyvovex.android.minizombie.game.calls.EaseFunction;

/**
 * special easing form with an intersection in medium of the movement
 */
public class EaseOutIn implements EaseFunction {

	@Override
	public float onUpdate(float t, float b, float c, float d) {
		float ts;
		float tc;
		ts = (t /= d) * t;
		tc = ts * t;
		// At t = 0.5 the factor is 0.5 - 1.5 + 1.5 = 0.5, so the curve crosses the midpoint there
		// and ends at 1.
		return b + c * (4 * tc + -6 * ts + 3 * t);
	}
}
