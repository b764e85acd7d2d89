/*
 * Shows a resume screen whose progress bar follows the Brain's preload progress, then fades to
 * black over one second and goes to the first level. onCreate adds the layers with the black fade
 * sprite last, so it covers the rest. onUpdate polls the progress every frame and, once the bar
 * reaches full scale, starts the fade only once, guarded by loaded. onStop resets the fade, the
 * bar and the flag so the screen can run again.
 */
package br.com.cyvovex.android.fingercowboy;

import br.com.cyvovex.android.minizombie.Brain;
import br.com.cyvovex.android.minizombie.actions.ActionExecuteFunctionEvent;
import br.com.cyvovex.android.minizombie.actions.ActionExecuteFunctionObjToFloat;
import br.com.cyvovex.android.minizombie.actions.ZEvent;
import br.com.cyvovex.android.minizombie.defaults.EaseLinear;
import br.com.cyvovex.android.minizombie.game.GameTime;
import br.com.cyvovex.android.minizombie.game.Level;
import br.com.cyvovex.android.minizombie.game.calls.EaseCall;
import br.com.cyvovex.android.minizombie.game.display.Sprite;
import br.com.cyvovex.android.minizombie.game.display.SpriteFont;
import br.com.cyvovex.android.minizombie.utils.ZRect;

public class AndroidResumeLevel extends Level
{
	private Sprite fade;
	private Sprite preBg;
	private Sprite preBar, preBarFundo;
	private DimboFont resumingtxt;
	
	/**
	 * Set once the fade tween has been added, so later frames with a full bar do not add another
	 * tween each frame.
	 */
	private boolean loaded = false;
	
	public AndroidResumeLevel(Brain _brain)
	{
		super(_brain);

	}

	@Override
	public void onCreate()
	{
		// Full-screen black rectangle at alpha 0. Raising its alpha hides everything added before
		// it.
		fade = new Sprite(new ZRect(0,0,getScreenWidth(),getScreenHeight()), 0x0);
		fade.setAlpha(0);
		
		preBg = new Sprite("bgmadeira.png", new ZRect(0,0,getScreenWidth(),getScreenHeight()));
		
		resumingtxt = new DimboFont();
		resumingtxt.setAlignment(SpriteFont.ALIGN_CENTER);
		resumingtxt.setText("Resuming Game...");
		resumingtxt.setX(getScreenWidth()/2);
		resumingtxt.setY(getScreenHeight()/2);
		
		preBarFundo = new Sprite(new ZRect(0,0,200,30), 0x0);
		preBarFundo.setPivotY(0.5f);
		preBarFundo.setX(getScreenWidth()/2-preBarFundo.getWidth()/2);
		preBarFundo.setY(getScreenHeight()-100);
		
		preBar = new Sprite(new ZRect(0,0,200,30), 0x1667B2);
		preBar.setPivotY(0.5f);
		preBar.setX(getScreenWidth()/2-preBar.getWidth()/2);
		preBar.setY(getScreenHeight()-100);
		// Scale 0 hides the blue bar at first. onUpdate widens it over the black preBarFundo,
		// which sits at the same position and size.
		preBar.setScaleX(0);
		
		addChild(preBg);
		addChild(resumingtxt);
		addChild(preBarFundo);
		addChild(preBar);
		addChild(fade);
	}

	@Override
	public void onStop()
	{
		fade.setAlpha(0);
		preBar.setScaleX(0);
		loaded = false;
	}

	@Override
	public void onUpdate(GameTime gameTime)
	{
		// The bar is only updated while below full scale, so once progress reaches 1.0 its scale
		// stays fixed.
		if(preBar.getScaleX() < 1.0f) preBar.setScaleX(myBrain.getPreloadProgress());
		
		// Runs on the first frame the bar is full; the loaded flag keeps it from running again
		// until onStop clears it.
		if(preBar.getScaleX() >= 1.0f && !loaded)
		{
			EaseCall tween = new EaseCall(new EaseLinear());
			addCall(tween);
			
			ActionExecuteFunctionEvent actionCallFirstLevel = new ActionExecuteFunctionEvent(this, "callFirstLevel");
			tween.addActionOnComplete(actionCallFirstLevel);
			
			// Each tween update passes the eased value to fade.setAlpha, taking the alpha from its
			// current value to 1 over 1000 ms. When the tween completes, callFirstLevel runs.
			ActionExecuteFunctionObjToFloat tweenaction = new ActionExecuteFunctionObjToFloat(fade, "setAlpha", tween.getResultObj());
			tween.addActionOnUpdate(tweenaction);
			
			tween.start(fade.getAlpha(), 1.0f, 1000);
			
			loaded = true;
		}
	}
	
	@Override
	public void onPauseUpdate(GameTime gameTime)
	{
		
	}
	
	/**
	 * Looked up by the name string given to ActionExecuteFunctionEvent, so renaming it means
	 * changing that string as well.
	 */
	public void callFirstLevel(ZEvent event)
	{
		gotoFirstLevel();
	}
}
