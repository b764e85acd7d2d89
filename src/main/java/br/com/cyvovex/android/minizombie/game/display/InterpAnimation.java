/*
 * A named timeline with a fixed number of InterpFrame slots filled by index. Its duration is the
 * sum of the frames' durations, so every slot must be filled before getDuration is called.
 */
package br.com.cyvovex.android.minizombie.game.display;

public class InterpAnimation {
	private String name;
	private InterpFrame[] timeline;
	
	public InterpAnimation(String name,int totalframes) {
		this.name = name;
		timeline = new InterpFrame[totalframes];
	}
	
	public String getName() {
		return name;
	}
	
	public int getTotalFrames() {
		return timeline.length;
	}
	
	public float getDuration() {
		float duration = 0;
		for (int i = 0; i < timeline.length; i++) {
			duration += timeline[i].getDuration();
		}
		return duration;
	}
	
	public InterpFrame getFrame(int frame) {
		return timeline[frame];
	}
	
	public void addFrame(int index, InterpFrame frame) {
		timeline[index] = frame;
	}
}
