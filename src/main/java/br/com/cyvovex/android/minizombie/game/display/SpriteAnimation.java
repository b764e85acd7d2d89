package br.com.cyvovex.android.minizombie.game.display;

import br.com.cyvovex.android.minizombie.game.GameTime;

import java.util.HashMap;

/**
 * Holds animations keyed by id and shows the current frame's sprite as its child.
 */
public class SpriteAnimation extends InteractiveObject implements AnimatedObject{
	
	/**
	 * Shadows the inherited render flag with a separate field.
	 */
	public boolean render = true;

	//especificos da animacao
	private boolean isAnimating = false;
	private boolean pauseAnimation;
	
	private HashMap<Integer,Animation> animations = new HashMap<Integer,Animation>();
	private Integer currentAnimation;
	private Sprite mSprite;
	
	public SpriteAnimation()
	{
		super();
	}
	
	/**
	 * The first animation must be added before playing, otherwise playAnimation ignores the id and
	 * the frame lookup fails on null.
	 */
	public SpriteAnimation(int firstAnimID, Animation firstAnimation)
	{
		super();
		this.addAnimation(firstAnimID, firstAnimation);
		//play immediatly
		this.playAnimation(firstAnimID);
		//extract the sprite of the current frame from the animation
		mSprite = animations.get(currentAnimation).getCurrentFrame().getSprite();
		addChild(mSprite);
	}
	
	public float getWidth()
	{
		return mSprite.getWidth() * this.scaleX;
	}
	
	public float getHeight()
	{
		return mSprite.getHeight() * this.scaleY;
	}

	/**
	 * Called every update while any animation exists; currentAnimation must already be set.
	 */
	@Override
	public void animationUpdate(GameTime gameTime)
	{
		//updates the current animation
		animations.get(currentAnimation).update(gameTime);
		//associates the new sprite from the current animation
		mSprite = animations.get(currentAnimation).getCurrentFrame().getSprite();
		// The frame sprite is re-parented to this object each update since frames change sprites.
		mSprite.setParent(this);
	}
	
	@Override
	public void gotoFrameAndStop(Integer id, int frame)
	{
		playAnimation(id);
		animations.get(currentAnimation).gotoAndStop(frame);
	}
	
	@Override
	public void gotoFrameAndPlay(Integer id, int frame)
	{
		playAnimation(id);
		animations.get(currentAnimation).gotoAndPlay(frame);	
	}

	@Override
	public void addAnimation(Integer id, Animation anim)
	{
		anim.setOwner(this);
		animations.put(id, anim);
	}

	/**
	 * Unknown ids are ignored, leaving the current animation unchanged.
	 */
	@Override
	public void playAnimation(Integer id)
	{
		if(animations.containsKey(id))
		{
			currentAnimation = id;
			isAnimating = true;
		}
	}
	
	/**
	 * Same as playAnimation, then asks the animation to play the given number of repeats.
	 */
	public void playAnimation(Integer id,int repeat)
	{
		if(animations.containsKey(id))
		{
			currentAnimation = id;
			isAnimating = true;
		
			//Toca a animação a quantidades de vezes especificadas em repeat
			
			//Seta o id da proxima animaçao 
			currentAnimation = id;
			
			//Carrega a animaçao
			Animation animaTemp = animations.get(currentAnimation);
			//repete
			animaTemp.playAndRepeat(repeat);
			isAnimating = true;
		}
	}
	
	@Override
	public void stopAnimation()
	{
		if(isAnimating)
		{
			isAnimating = false;
		}
	}
	
	@Override
	public void pauseAnimation()
	{
		if(!pauseAnimation)
		{
			pauseAnimation = true;
		}
	}

	@Override
	public void resumeAnimation()
	{
		if(pauseAnimation)
		{
			pauseAnimation = false;
		}
	}
	
	public Sprite getSprite()
	{
		return mSprite;
	}
	
	/**
	 * Updating waits for playAnimation, which sets the current animation, and skips while stopped
	 * or paused.
	 */
	public void update(GameTime gameTime)
	{
		if(animations.size() > 0 && isAnimating && !pauseAnimation){	
			animationUpdate(gameTime);
		}
	}
	
	public boolean isPauseImmune(){
		return pauseImmune;
	}
	
	public void setPauseImmunity(boolean value) {
		pauseImmune = value;		
	}
	
	public boolean getPauseImmunity(){
		return pauseImmune;
	}
}
