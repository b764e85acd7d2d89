package br.com.cyvovex.android.minizombie.defaults;

import br.com.cyvovex.android.minizombie.game.calls.EaseFunction;

/**
 * like the easeinback, but in this case it has a great acceleration 
 */
public class EaseOutBack implements EaseFunction {
	@Override
	public float onUpdate(float t, float b, float c, float d) {
		float ts;
		float tc;
		ts = (t /= d) * t;
		tc = ts * t;
		// At t = 0.5 the factor is 0.5 - 2.25 + 3 = 1.25, so the value passes b + c before
		// settling at b + c when t = 1.
		return b + c * (4 * tc + -9 * ts + 6 * t);
	}
}
