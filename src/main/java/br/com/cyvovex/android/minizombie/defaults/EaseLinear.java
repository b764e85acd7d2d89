package br.com.cyvovex.android.minizombie.defaults;

import br.com.cyvovex.android.minizombie.game.calls.EaseFunction;

/**
 * simple easing form, withou any curves, direct change (very fast)
 */
public class EaseLinear implements EaseFunction {

	@Override
	public float onUpdate(float t, float b, float c, float d) {
		// At t = d/4 the result is b + c/4; d must not be 0.
		return b + (c * (t / d));
	}
}
