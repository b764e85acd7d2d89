/*
 * Declares how a display object holds Animation instances by Integer key. It can start one, jump
 * to a frame and play or stop there, pause, resume or stop, and advance playback on each GameTime
 * update.
 */
package br.com.cyvovex.android.minizombie.game.display;

import br.com.cyvovex.android.minizombie.game.GameTime;
import br.com.cyvovex.android.minizombie.opengl.GLDisplayObject;

public interface AnimatedObject extends GLDisplayObject {
	public abstract void addAnimation( Integer key, Animation animation );
	public abstract void playAnimation( Integer key );
	public abstract void gotoFrameAndPlay( Integer key, int frame );
	public abstract void gotoFrameAndStop( Integer key, int frame );
	public abstract void resumeAnimation();
	public abstract void pauseAnimation();
	public abstract void stopAnimation();
	public abstract void animationUpdate( GameTime gameTime );
}
