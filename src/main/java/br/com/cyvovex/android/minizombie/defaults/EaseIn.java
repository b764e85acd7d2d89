/*
 * Quadratic ease: returns b plus c times the squared fraction t/d.
 */
package br.com.cyvovex.android.minizombie.defaults;

import br.com.cyvovex.android.minizombie.game.calls.EaseFunction;

/**
 * easing form of: accelerate...
 */
public class EaseIn implements EaseFunction {
	private float ts;

	@Override
	public float onUpdate(float t, float b, float c, float d) {
		// Example: t=50, d=100 gives b + c*0.25.
		return b + c * (ts = (t /= d) * t);
	}
}
