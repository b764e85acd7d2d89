/*
 * Keyframe animation of sprite parts. Animations are stored by name, and playing one resets to
 * frame 0 and rebuilds the children from that frame's parts. Each update adds elapsed time, blends
 * each part from the current frame's transform toward the next frame's, and steps to later frames
 * as their durations run out. A counted play returns to the default animation when its loops
 * finish. The first animation added becomes the default and starts at once, so currentFrame is set
 * before any update reads it.
 */
package br.com.cyvovex.android.minizombie.game.display;

import br.com.cyvovex.android.minizombie.actions.Action;
import br.com.cyvovex.android.minizombie.actions.ZEvent;
import br.com.cyvovex.android.minizombie.game.GameTime;

import java.util.HashMap;
import java.util.Map;

public class InterpObject extends InteractiveObject {

	/**
	 * Animation that playAnimation switches to when a counted loop reaches zero.
	 */
	private String defaultAnimation; // the animation name
	private InterpAnimation currentAnimation;
	private InterpFrame currentFrame;
	private int currentFrameIndex = 0;
	/**
	 * Milliseconds into the current frame; time left over when a frame ends carries into the next.
	 */
	private float elapsedRest = 0;
	/**
	 * Only values above 0 count down, so 0 also loops forever.
	 */
	private int looping = -1; // infinite loops
	private boolean useTempFramerate = false;
	private boolean playing;
	/**
	 * Multiplier on each frame's duration, used when useTempFramerate is on.
	 */
	private float tempFramerateFactor = 0;
	
	private Action startAction;
	private Action stopAction;
	private Action completeAction;
	protected HashMap<String, Sprite> parts = new HashMap<String, Sprite>();
	private HashMap<String, InterpAnimation> animations;
	
	private ZEvent zEvent = new ZEvent();
	public InterpObject() {
		zEvent.setTarget1(this);
		animations = new HashMap<String, InterpAnimation>();

	}
	
	/**
	 * An animation with the same name replaces the stored one.
	 */
	public void addAnimation(InterpAnimation animation ) { 
		if (animations.isEmpty()) {
			animations.put(animation.getName(),animation);
			setDefaultAnimation(animation.getName());
			playAnimation(animation.getName());
			
		}else {
			animations.put(animation.getName(),animation);
		} 
		
	}

	public void setDefaultAnimation(String name) {
		defaultAnimation = name;
	}
	
	public void playAnimation(String name) {
		
		if (useTempFramerate) {
			useTempFramerate = false;
		}
		
		// Plays name with no loop limit and at the frames' own durations.
		playAnimation(name, -1);
	}
	
	/**
	 * Interpolate the animation using the frames' own durations
	 *
	 * @param name animation name
	 * @param loopings number of loops before returning to the default animation, -1 loops forever
	 */
	public void playAnimation(String name, int loopings) {
		
		if (useTempFramerate) {
			useTempFramerate = false;
		}
		
		currentFrameIndex = 0;
		playing = true;
		// name must be a registered animation; setCurrentFrame dereferences the result.
		currentAnimation = animations.get(name);
		
		this.looping = loopings;
		
		elapsedRest = 0.0f;
		setCurrentFrame();
	}
	
	/**
	 * Interpolate the animation scaled so that it lasts durationmilli
	 * @param name animation name
	 * @param loopings number of loops before returning to the default animation, -1 loops forever
	 * @param durationmilli total duration of the animation in milliseconds
	 */
	public void playAnimation(String name, int loopings, float durationmilli) {
		currentFrameIndex = 0;
		playing = true;
		currentAnimation = animations.get(name);
		
		this.looping = loopings;
		
		// Example: frames of 100 and 200 ms sum to 300, and a request for 600 ms gives a factor of
		// 2, so the frames last 200 and 400 ms.
		tempFramerateFactor = durationmilli/ currentAnimation.getDuration();
		useTempFramerate = true;
		elapsedRest = 0.0f;
		setCurrentFrame();		
	}
	
	@Override
	public void update(GameTime gameTime) {
		// Touches, children and calls are updated before the frame advances.
		super.update(gameTime);
		
		// Holds the current frame's length in milliseconds, scaled when useTempFramerate is on.
		float effectiveFrameRate = 0;
		
		if (useTempFramerate) {
			effectiveFrameRate = currentFrame.getDuration() * tempFramerateFactor;
		}else {
			effectiveFrameRate  = currentFrame.getDuration();
		}
	
		
		if (playing && currentAnimation != null) {
			elapsedRest += gameTime.getMilliseconds();
			// The blend amount is in [0,1). Example: a 200 ms frame with 50 ms elapsed gives 0.25.
			// If elapsedRest equals the frame length exactly, neither step runs and the frame
			// advances on the next update.
			if (elapsedRest < effectiveFrameRate) {
				interpolate(elapsedRest / effectiveFrameRate);
			}
			// Catches up over several frames after a long tick. A zero-length frame is passed at
			// once; an animation whose frames are all zero-length stays on its frame.
			while (elapsedRest > effectiveFrameRate && currentAnimation.getDuration() > 0) {
				// Example: with 250 ms elapsed on a 200 ms frame, 50 ms carries into the next
				// frame. No blend is done after a step in this update, so the parts show the new
				// frame's keyframe pose.
				elapsedRest -= effectiveFrameRate;
				
				
				
				gotoNextFrame();
				
				if (useTempFramerate) {
					effectiveFrameRate = currentFrame.getDuration() * tempFramerateFactor;
				}else {
					effectiveFrameRate  = currentFrame.getDuration();
				}
				
			}
		}
	}
	
	/**
	 * Blends each part toward its transform in the next frame. Parts absent from the next frame
	 * keep their pose. Depth is not blended.
	 */
	private void interpolate(float amount) {
		
		for (Map.Entry<Sprite,InterpTransform> entry : currentFrame.getParts().entrySet()) {
			Sprite part = entry.getKey();
			InterpTransform transform = entry.getValue();
			
			// After the last frame the next one is frame 0, so a loop blends back to the start. A
			// one-frame animation blends toward itself.
			InterpTransform futureTransform = currentAnimation.getFrame(getNextFrame()).getParts().get(part);
			
			if (futureTransform != null) {				
				part.setPivotX(transform.pivotX + (futureTransform.pivotX - transform.pivotX) * amount);
				part.setPivotY(transform.pivotY + (futureTransform.pivotY - transform.pivotY) * amount);
				part.setX(transform.x + (futureTransform.x - transform.x) * amount);
				part.setY(transform.y + (futureTransform.y - transform.y) * amount);
				part.setRotation(transform.rotate + (futureTransform.rotate - transform.rotate) * amount);
				part.setScaleX(transform.scaleX + (futureTransform.scaleX - transform.scaleX) * amount);
				part.setScaleY(transform.scaleY + (futureTransform.scaleY - transform.scaleY) * amount);				
				part.setAlpha(transform.alpha + (futureTransform.alpha - transform.alpha) * amount);				
			}
			
		}
	}
	
	private void setCurrentFrame() {
		currentFrame = currentAnimation.getFrame(currentFrameIndex);

		// All children are detached and only this frame's parts are added back, so the child set
		// always matches the current frame. Each addChild re-sorts the list by the depth set just
		// before it.
		clearChildren();
		
		for (Map.Entry<Sprite,InterpTransform> entry : currentFrame.getParts().entrySet()) {
			Sprite part = entry.getKey();
			InterpTransform transform = entry.getValue();
			
			part.setPivotX(transform.pivotX);
			part.setPivotY(transform.pivotY);
			part.setX(transform.x);
			part.setY(transform.y);
			part.setRotation(transform.rotate);
			part.setScaleX(transform.scaleX);
			part.setScaleY(transform.scaleY);
			part.setAlpha(transform.alpha);
			part.setDepth(transform.depth);	
			
			addChild(part);
		}
	}
	
	private void gotoNextFrame() {
		currentFrameIndex = getNextFrame();

		
		// Loops are counted when the index wraps to 0. Example: with looping 2, the first wrap
		// leaves 1, and the second reaches 0 and starts the default animation with no loop limit,
		// so setCurrentFrame then runs again on that animation.
		if (currentFrameIndex == 0) {
			
			if (looping > 0) {
				looping--;
				if (looping == 0) {
					playAnimation(defaultAnimation);
				}

			}
		}
		setCurrentFrame();
	}
	
	private int getNextFrame() {
		return currentFrameIndex < currentAnimation.getTotalFrames() - 1 ? currentFrameIndex + 1 : 0;
	}

	@Override
	public float getWidth() {
		// Reports zero size whatever the parts are.
		return 0;
	}

	@Override
	public float getHeight() {
		return 0;
	}
}
