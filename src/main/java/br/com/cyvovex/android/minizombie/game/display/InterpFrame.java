/*
 * One keyframe: the transform each Sprite part takes, keyed by the sprite object, and how long the
 * frame lasts before the next one.
 */
package br.com.cyvovex.android.minizombie.game.display;

import java.util.HashMap;

public class InterpFrame {
	public HashMap<Sprite,InterpTransform> parts = new HashMap<Sprite,InterpTransform>();
	private float duration;
	
	public void addPart(Sprite part, InterpTransform transform) {
		parts.put(part, transform);
	}
	
	public HashMap<Sprite,InterpTransform> getParts() {
		return parts;
	}
	
	public void setDuration(float value) {
		duration = value;
	}
	
	public float getDuration() {
		return duration;
	}
	
}
