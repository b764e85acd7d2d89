package br.com.cyvovex.android.minizombie.defaults;

import br.com.cyvovex.android.minizombie.Brain;
import br.com.cyvovex.android.minizombie.actions.ActionExecuteFunctionEvent;
import br.com.cyvovex.android.minizombie.actions.ActionExecuteFunctionObjToFloat;
import br.com.cyvovex.android.minizombie.actions.ZEvent;
import br.com.cyvovex.android.minizombie.game.GameTime;
import br.com.cyvovex.android.minizombie.game.Level;
import br.com.cyvovex.android.minizombie.game.calls.EaseCall;
import br.com.cyvovex.android.minizombie.game.display.Sprite;
import br.com.cyvovex.android.minizombie.utils.ZRect;

/**
 * Class for the loading/preloading screen
 * Portrait version
 */
public class DefPreloaderPortrait extends Level {
	private Sprite fade; // color for the fade effect
	private Sprite preBar; // color for the progress bar
	private Sprite preBarFundo; // color that fills the background
	private boolean loaded = false; // flag that controls the startup process

	/**
	 * constructor of the class
	 * @param brain generic brain of the generic game
	 */
	public DefPreloaderPortrait(Brain brain) {
		super(brain);
	}

	/**
	 * override of the creation process
	 */
	@Override
	public void onCreate() {
		// A full-screen black overlay, added last so it covers the bar.
		fade = new Sprite(new ZRect(0, 0, getScreenWidth(), getScreenHeight()), 0x00000000);
		fade.setAlpha(0);

		preBarFundo = new Sprite(new ZRect(0, 0, 200, 30), 0x00888888);
		preBarFundo.setPivotY(0.5f);
		// Centres the bar: on a 480-wide screen x = 240 - 100 = 140.
		preBarFundo.setX((getScreenWidth() / 2.0f) - (preBarFundo.getWidth() / 2));
		preBarFundo.setY(getScreenHeight() - 100);

		preBar = new Sprite(new ZRect(0, 0, 200, 30), 0x001667B2);
		preBar.setPivotY(0.5f);
		preBar.setX((getScreenWidth() / 2.0f) - (preBar.getWidth() / 2));
		preBar.setY(getScreenHeight() - 100);
		// Starts empty; the width follows the preload progress through the X scale.
		preBar.setScaleX(0);

		addChild(preBarFundo);
		addChild(preBar);
		addChild(fade);
	}

	/**
	 * override of the stop event
	 */
	@Override
	public void onStop() {
		// Allows the load and fade sequence to run again on a later start.
		preBar.setScaleX(0);
		loaded = false;
	}
	
	/**
	 * update event of the class. it will load the first level
	 */
	@Override
	public void onUpdate(GameTime gt) {
		if (preBar.getScaleX() < 1) {
			preBar.setScaleX(myBrain.getPreloadProgress());
		}
		
		// The flag makes this block run once, not on every frame after loading ends.
		if (preBar.getScaleX() >= 1 && !loaded) {
			EaseCall tween = new EaseCall(new EaseLinear());
			addCall(tween);
			ActionExecuteFunctionEvent actionCallFirstLevel = new ActionExecuteFunctionEvent(this, "callFirstLevel");
			tween.addActionOnComplete(actionCallFirstLevel);
			
			// The tween writes its current value into the result number, which then becomes the
			// fade alpha.
			ActionExecuteFunctionObjToFloat tweenaction = new ActionExecuteFunctionObjToFloat(fade, "setAlpha", tween.getResultObj());
			tween.addActionOnUpdate(tweenaction);
			// Goes to full black over 1000; completion then runs callFirstLevel through
			// reflection.
			tween.start(fade.getAlpha(), 1, 1000);
			loaded = true;
		}
	}

	/**
	 * method for the pause update
	 */
	@Override
	public void onPauseUpdate(GameTime gt) {
		
	}

	/**
	 * method to start the first level
	 * @param e
	 */
	public void callFirstLevel(ZEvent e) {
		gotoFirstLevel();
		// Resets the overlay after the level change.
		fade.setAlpha(0);
	}
}
