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
 * Landscape version
 */
public class DefPreloaderLandscape extends Level {

	private Sprite fade; // color for the fade effect
	private Sprite preBar; // color for the progress bar
	private Sprite preBarFundo; // color that fills the background
	private boolean loaded = false; // flag that controls the startup process

	/**
	 * constructor of the class
	 * @param brain generic brain of the generic game
	 */
	public DefPreloaderLandscape(Brain brain) {
		super(brain);
	}

	/**
	 * override of the creation process
	 */
	@Override
	public void onCreate() {
		// A full-screen black sprite added last, so it draws over the bar when faded in.
		fade = new Sprite(new ZRect(0, 0, getScreenWidth(), getScreenHeight()), 0x00000000);
		fade.setAlpha(0);

		preBarFundo = new Sprite(new ZRect(0, 0, 200, 30), 0x00888888);
		preBarFundo.setPivotY(0.5f);
		// Centres the 200-wide bar, e.g. on an 800 screen x = 400 - 100 = 300.
		preBarFundo.setX((getScreenWidth() / 2.0f) - (preBarFundo.getWidth() / 2));
		preBarFundo.setY(getScreenHeight() - 100);

		preBar = new Sprite(new ZRect(0, 0, 200, 30), 0x001667B2);
		preBar.setPivotY(0.5f);
		preBar.setX((getScreenWidth() / 2.0f) - (preBar.getWidth() / 2));
		preBar.setY(getScreenHeight() - 100);
		// Scale 0 hides the bar until progress arrives; the bar grows from its left edge since
		// only the Y pivot is centred.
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
		// Resets so a later restart of this level shows the bar and runs the fade again.
		preBar.setScaleX(0);
		loaded = false;
	}

	/**
	 * update event of the class. it will load the first level
	 */
	@Override
	public void onUpdate(GameTime gt) {
		// Once the scale reaches 1 the progress is no longer read.
		if (preBar.getScaleX() < 1) {
			preBar.setScaleX(myBrain.getPreloadProgress());
		}

		// The loaded flag makes sure only one tween and callback are created, even though this
		// runs every frame.
		if (preBar.getScaleX() >= 1 && !loaded) {
			EaseCall tween = new EaseCall(new EaseLinear());
			addCall(tween);
			ActionExecuteFunctionEvent actionCallFirstLevel = new ActionExecuteFunctionEvent(this, "callFirstLevel");
			tween.addActionOnComplete(actionCallFirstLevel);

			// Each tween update sets the fade alpha from the tween's result number.
			ActionExecuteFunctionObjToFloat tweenaction = new ActionExecuteFunctionObjToFloat(fade, "setAlpha", tween.getResultObj());
			tween.addActionOnUpdate(tweenaction);
			// Fades from the current alpha up to 1 over 1000, then the completion action calls
			// callFirstLevel.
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
		// The fade is cleared after switching, so the preloader is not left dark if it is shown
		// again.
		fade.setAlpha(0);
	}
}
