package br.com.cyvovex.android.minizombie.defaults;

import br.com.cyvovex.android.minizombie.Brain;
import br.com.cyvovex.android.minizombie.actions.Action;
import br.com.cyvovex.android.minizombie.actions.ActionExecuteFunctionObjToFloat;
import br.com.cyvovex.android.minizombie.actions.ActionExecuteFunctionObjToInt;
import br.com.cyvovex.android.minizombie.game.GameTime;
import br.com.cyvovex.android.minizombie.game.Level;
import br.com.cyvovex.android.minizombie.game.calls.EaseCall;
import br.com.cyvovex.android.minizombie.game.display.InteractiveObject;
import br.com.cyvovex.android.minizombie.game.display.Sprite;
import br.com.cyvovex.android.minizombie.utils.ZNumber;
import br.com.cyvovex.android.minizombie.utils.ZRect;

/**
 * special class for the fade change of level
 */
public class LevelFade extends Level {
	/**
	 * The target level number, read by reflection when the fade-out completes.
	 */
	ZNumber faseTarget = new ZNumber();
	/**
	 * Rounded up so the fade covers the whole screen even when the size is fractional.
	 */
	Sprite fade = new Sprite(new ZRect(0, 0, (float) (Math.ceil(getScreenWidth())), (float) (Math.ceil(getScreenHeight()))), 0x00000000);
	EaseCall fadeAnima = new EaseCall(new EaseLinear());
	
	/**
	 * constructor of the class
	 * @param brain referent to the generic brain
	 */
	public LevelFade(Brain brain) {
		super(brain);
	}

	/**
	 * check if we have some object with more Z depth than the fade
	 */
	private void updateLastDepth() {
		// Puts the fade above every current child, so it covers anything raised after it was
		// added.
		for (int i = 0; i < numChild(); i++) {
			if (getChildAt(i).getDepth() > fade.getDepth())
				fade.setDepth(getChildAt(i).getDepth() + 1);
		}
	}

	/**
	 * override of the add child function
	 * we need call to notify of new possible depth for the fade
	 */
	@Override
	public void addChild(InteractiveObject child) {
		super.addChild(child);
		// Keeps the fade on top as children are added; the fade's own add leaves its depth
		// unchanged.
		if (child.getDepth() > fade.getDepth())
			fade.setDepth(child.getDepth() + 1);
	}
	
	/**
	 * override of the goto function, fading out before changing the level
	 */
	@Override
	public void gotoLevel(final int fase) {
		updateLastDepth();

		// Stored in a shared number read when the tween completes; a second call before then
		// replaces the target level.
		faseTarget.setIntValue(fase);
		Action actionGoto = new ActionExecuteFunctionObjToInt(this, "altGotoLevel", faseTarget);
		
		// Clears any earlier completion so only the latest level change fires.
		fadeAnima.clearActionsOnComplete();
		fadeAnima.addActionOnComplete(actionGoto);
		// Fades out to alpha 1 over 200 before the level actually changes.
		fadeAnima.start((fade.getAlpha()), 1, 200);
	}
	
	/**
	 * auxiliary function for the goto
	 */
	public void altGotoLevel(final int fase) {
		// Public because it is called by name through reflection once the fade ends; it skips the
		// fade override.
		super.gotoLevel(fase);
	}
	
	/**
	 * building the component
	 */
	@Override
	public void onCreate() {
		fade.setAlpha(0);
		addChild(fade);
		
		addCall(fadeAnima);
		// Added once here and kept across starts, so every later tween keeps driving the alpha.
		Action actionFade = new ActionExecuteFunctionObjToFloat(fade, "setAlpha", fadeAnima.getResultObj());
		fadeAnima.addActionOnUpdate(actionFade);
		// Fades in from 0 to 0; the alpha is already 0 here, so nothing visibly changes.
		fadeAnima.start(fade.getAlpha(), 0, 200);
	}

	/**
	 * fade inverse effect
	 */
	@Override
	public void onResume() {
		updateLastDepth();
		// Removes the pending level change so that fading back in does not switch levels again.
		fadeAnima.clearActionsOnComplete();
		// Fades back from the current alpha to transparent over 200.
		fadeAnima.start(fade.getAlpha(), 0, 200);
	}
	
	/**
	 * empty methods, they are here to keep the fade working
	 */
	@Override
	public void onUpdate(GameTime gt) {
		
	}
	
	/**
	 * empty methods, they are here to keep the fade working
	 */
	@Override
	public void onPauseUpdate(GameTime gt) {
		
	}
}
