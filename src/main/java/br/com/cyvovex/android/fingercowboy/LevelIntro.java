/*
 * Shows the loading screen: two centered logos, a grey track with a blue bar that grows by
 * horizontal scale to follow preload progress, and a black overlay for the exit fade. onCreate
 * builds the sprites and an ease whose updates feed setScaleX on the bar. onUpdate polls the
 * progress each frame and, once the bar is full, starts a one-second fade whose completion calls
 * callFirstLevel. onStop resets the bar, the fade and the loaded flag before handing control back
 * to the game.
 */
package br.com.cyvovex.android.fingercowboy;

import br.com.cyvovex.android.minizombie.actions.Action;
import br.com.cyvovex.android.minizombie.actions.ActionExecuteFunctionEvent;
import br.com.cyvovex.android.minizombie.actions.ActionExecuteFunctionObjToFloat;
import br.com.cyvovex.android.minizombie.actions.ZEvent;
import br.com.cyvovex.android.minizombie.defaults.EaseLinear;
import br.com.cyvovex.android.minizombie.defaults.EaseOut;
import br.com.cyvovex.android.minizombie.game.GameTime;
import br.com.cyvovex.android.minizombie.game.Level;
import br.com.cyvovex.android.minizombie.game.calls.EaseCall;
import br.com.cyvovex.android.minizombie.game.display.Sprite;
import br.com.cyvovex.android.minizombie.utils.ZRect;

public class LevelIntro extends Level{

	private Sprite fade;
	private Sprite preBg;
	private Sprite preBar;
	private Sprite preBarFundo;
	private EaseCall barEase;
	private Sprite wzlogo;
	private Sprite zulogo;
	/**
	 * Set once the exit fade has started, so onUpdate creates only one fade tween even though the
	 * bar stays full on later frames.
	 */
	private boolean loaded = false;
	private boolean bgChanged = false;
	private Game mGame;

	public LevelIntro(Game brain) {	
		super(brain);
		mGame = brain;
	}

	@Override
	public void onCreate() {
		
		fade = new Sprite(new ZRect(0, 0, getScreenWidth(), getScreenHeight()), 0x000000);
		fade.setAlpha(0);
		preBg = new Sprite(new ZRect(0, 0, getScreenWidth(), getScreenHeight()), 0xFFFFFF);
		// The rectangle is as tall as the screen, so this resolves to y 0.
		preBg.setY((getScreenHeight() - preBg.getHeight()) / 2);
		
		wzlogo = new Sprite("wzlogo.png");				
		wzlogo.setPivot(0.5f, 0.5f);
		wzlogo.setY((getScreenHeight() / 2) - 40);
		wzlogo.setX(getScreenWidth() / 2);
		wzlogo.setAlpha(0);
		
		zulogo = new Sprite("logo01.png");				
		zulogo.setPivot(0.5f, 0.5f);
		zulogo.setY((getScreenHeight() / 2) - 40);
		zulogo.setX(getScreenWidth() / 2);
		zulogo.setAlpha(1);
		
		preBarFundo = new Sprite(new ZRect(0, 0, 200, 30), 0x888888);
		preBarFundo.setPivotY(0.5f);
		preBarFundo.setX(getScreenWidth() / 2 - preBarFundo.getWidth() / 2);
		preBarFundo.setY(getScreenHeight() - 100);
		
		preBar = new Sprite(new ZRect(0, 0, 200, 30), 0x1667b2);
		preBar.setPivotY(0.5f);
		preBar.setX(getScreenWidth() / 2 - preBar.getWidth() / 2);
		preBar.setY(getScreenHeight() - 100);
		// Starts empty; the full 200 px width is reached at scale 1, which onUpdate treats as
		// loading done.
		preBar.setScaleX(0);
		
		barEase = new EaseCall(new EaseOut());
		Action barAction = new ActionExecuteFunctionObjToFloat(preBar, "setScaleX", barEase.getResultObj());
		barEase.addActionOnUpdate(barAction);
		this.addCall(barEase);
		
		addChild(preBg);
		addChild(wzlogo);
		addChild(zulogo);
		addChild(preBarFundo);
		addChild(preBar);
		addChild(fade);

 	}

	@Override
	public void onStop() {
		fade.setAlpha(0);
		preBar.setScaleX(0);
		loaded = false;
		mGame.changePreloadToResume();
	}

	@Override
	public void onUpdate(GameTime gameTime) {
		if(preBar.getScaleX() < 1){
			// Swaps the logos once, on the first frame that progress passes 0.38.
			if(myBrain.getPreloadProgress() > 0.38f && !bgChanged){
				wzlogo.setAlpha(1);
				zulogo.setAlpha(0);
				bgChanged = true;
			}
			// While an ease runs, newer progress is ignored; e.g. with the bar at 0.2 and progress
			// 0.6 it eases from 0.2 to 0.6 over 500 ms, and the first frame after that starts a
			// new ease to the progress at that time.
			if(preBar.getScaleX() < myBrain.getPreloadProgress() && !barEase.isRunning())
				barEase.start(preBar.getScaleX(), myBrain.getPreloadProgress(), 500);
		}
		if(preBar.getScaleX() >= 1 && !loaded){
			EaseCall tween = new EaseCall(new EaseLinear());
			addCall(tween);
			ActionExecuteFunctionEvent actionCallFirstLevel = new ActionExecuteFunctionEvent(this, "callFirstLevel");
			tween.addActionOnComplete(actionCallFirstLevel);
			
			ActionExecuteFunctionObjToFloat tweenaction = new ActionExecuteFunctionObjToFloat(fade, "setAlpha", tween.getResultObj());
			tween.addActionOnUpdate(tweenaction);
			tween.start(fade.getAlpha(), 1, 1000);
			loaded = true;
		}
	}


	@Override
	public void onPauseUpdate(GameTime gameTime) {
	}

	
	/**
	 * Referenced by name from the fade tween's completion action, so its name and signature must
	 * stay as they are.
	 */
	public void callFirstLevel(ZEvent event) {
		gotoFirstLevel();		
	}
	
}
