/*
 * One-shot splash effect cut from splashimg.png: thirteen 80x80 cells, read left to right over
 * three rows of five, five and three, become the frames of a single animation. Adding the sprite
 * to a parent starts that animation through setParent. When stopAnimation runs, the sprite also
 * detaches itself from its parent, so the effect cleans itself up.
 */
package br.com.cyvovex.android.fingercowboy;

import br.com.cyvovex.android.minizombie.game.display.Animation;
import br.com.cyvovex.android.minizombie.game.display.InteractiveObject;
import br.com.cyvovex.android.minizombie.game.display.Sprite;
import br.com.cyvovex.android.minizombie.game.display.SpriteAnimation;
import br.com.cyvovex.android.minizombie.utils.ZRect;

public class AnimaSplash extends SpriteAnimation
{
	/**
	 * Key shared by addAnimation in the constructor and playAnimation in setParent.
	 */
	public static int SPLASH = 0;
	
	public AnimaSplash()
	{
		Animation splash = new Animation();
		
		// The rectangles step 80 px along x for each cell and 80 px down for each row, so each
		// frame is one cell of the sheet.
		Sprite s1 = new Sprite("splashimg.png", new ZRect(0.0f,0.0f,80.0f,80.0f));
		Sprite s2 = new Sprite("splashimg.png", new ZRect(80.0f,0.0f,160.0f,80.0f));
		Sprite s3 = new Sprite("splashimg.png", new ZRect(160.0f,0.0f,240.0f,80.0f));
		Sprite s4 = new Sprite("splashimg.png", new ZRect(240.0f,0.0f,320.0f,80.0f));
		Sprite s5 = new Sprite("splashimg.png", new ZRect(320.0f,0.0f,400.0f,80.0f));
		
		Sprite s6 = new Sprite("splashimg.png", new ZRect(0.0f,80.0f,80.0f,160.0f));
		Sprite s7 = new Sprite("splashimg.png", new ZRect(80.0f,80.0f,160.0f,160.0f));
		Sprite s8 = new Sprite("splashimg.png", new ZRect(160.0f,80.0f,240.0f,160.0f));
		Sprite s9 = new Sprite("splashimg.png", new ZRect(240.0f,80.0f,320.0f,160.0f));
		Sprite s10 = new Sprite("splashimg.png", new ZRect(320.0f,80.0f,400.0f,160.0f));
		
		Sprite s11 = new Sprite("splashimg.png", new ZRect(0.0f,160.0f,80.0f,240.0f));
		Sprite s12 = new Sprite("splashimg.png", new ZRect(80.0f,160.0f,160.0f,240.0f));
		Sprite s13 = new Sprite("splashimg.png", new ZRect(160.0f,160.0f,240.0f,240.0f));

		// The pivot sits at the horizontal centre and 90% down each cell, so the sprite's x and y
		// mark the base of the splash rather than its corner.
		s1.setPivot(0.5f, 0.9f);
		s2.setPivot(0.5f, 0.9f);
		s3.setPivot(0.5f, 0.9f);
		s4.setPivot(0.5f, 0.9f);
		s5.setPivot(0.5f, 0.9f);
		s6.setPivot(0.5f, 0.9f);
		s7.setPivot(0.5f, 0.9f);
		s8.setPivot(0.5f, 0.9f);
		s9.setPivot(0.5f, 0.9f);
		s10.setPivot(0.5f, 0.9f);
		s11.setPivot(0.5f, 0.9f);
		s12.setPivot(0.5f, 0.9f);
		s13.setPivot(0.5f, 0.9f);
		
		// Each frame gets 83, so the 13 frames add up to about 1079 in the same time units.
		splash.addFrame(s1, 83.0f);
		splash.addFrame(s2, 83.0f);
		splash.addFrame(s3, 83.0f);
		splash.addFrame(s4, 83.0f);
		splash.addFrame(s5, 83.0f);
		splash.addFrame(s6, 83.0f);
		splash.addFrame(s7, 83.0f);
		splash.addFrame(s8, 83.0f);
		splash.addFrame(s9, 83.0f);
		splash.addFrame(s10, 83.0f);
		splash.addFrame(s11, 83.0f);
		splash.addFrame(s12, 83.0f);
		splash.addFrame(s13, 83.0f);

		addAnimation(SPLASH, splash);
		
		setDepth(200);
	}
	
	/**
	 * Playback starts when the sprite is attached, so it should be positioned before addChild is
	 * called.
	 */
	@Override
	public void setParent(InteractiveObject _parent)
	{
		super.setParent(_parent);
		playAnimation(SPLASH, 1);
	}

	/**
	 * Detaches after stopping; nothing is removed when there is no parent.
	 */
	@Override
	public void stopAnimation()
	{
		super.stopAnimation();
		if(getParent() != null)
		{
			getParent().removeChild(this);
		}
	}

}
