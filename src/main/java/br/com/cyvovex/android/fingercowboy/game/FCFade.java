/*
 * Full-screen overlay sprite whose alpha is animated between transparent and opaque to hide screen
 * changes, with an optional named method called on an object when the fade ends. onCreate must run
 * before any fade call, because it builds the sprite and the linear EaseCall that every fade
 * reuses. Each fade restarts that same EaseCall from the sprite's current alpha.
 */
package br.com.cyvovex.android.fingercowboy.game;

import br.com.cyvovex.android.minizombie.actions.Action;
import br.com.cyvovex.android.minizombie.actions.ActionExecuteFunctionEvent;
import br.com.cyvovex.android.minizombie.actions.ActionExecuteFunctionObjToFloat;
import br.com.cyvovex.android.minizombie.defaults.EaseLinear;
import br.com.cyvovex.android.minizombie.game.Level;
import br.com.cyvovex.android.minizombie.game.calls.EaseCall;
import br.com.cyvovex.android.minizombie.game.display.Sprite;
import br.com.cyvovex.android.minizombie.utils.ZRect;

/**
 * 
 * Esta classe cria um efeito de "fade in" e "fade out". Muito utilizado em
 * transições para passagem de tela e de efeito.
 * 
 *
 */
public class FCFade {
	
	// =============================================================
	// Fields
	// =============================================================
	private Sprite fadeSprite;
	/**
	 * Supplies the screen size and receives the overlay sprite and its animation call.
	 */
	private Level level;
	private EaseCall fadeAnimation;
	
	// =============================================================
	// Contructor FCFade
	// =============================================================
	public FCFade(Level level) {
		this.level = level;
	}
	
	// =============================================================
	// On Create FCFade
	// =============================================================
	public void onCreate() {
		fadeSprite = new Sprite(new ZRect(0, 0, level.getScreenWidth(),
		                		level.getScreenHeight()), 0);
		
		fadeAnimation = new EaseCall(new EaseLinear());
		Action fadeAction = new ActionExecuteFunctionObjToFloat(fadeSprite,
		                		"setAlpha", fadeAnimation.getResultObj());
		// Pause immunity lets the fade keep running while the level is paused, as when the exit
		// fade starts from the pause screen.
		fadeAnimation.setPauseImmunity(true);
		fadeAnimation.addActionOnUpdate(fadeAction);
		
		// Depth 1000 is higher than the 900 that FCGameLevelGeneric gives its dimming layer.
		fadeSprite.setDepth(1000);
		
		level.addCall(fadeAnimation);
		level.addChild(fadeSprite);
	}
	
	// =============================================================
	// Animação Fade
	// =============================================================
	
	/** Fade in ( overlay goes to transparent ) */
	public void fadeIn() {
		playFade(null, null, 0);
	}
	
	/** Fade out ( overlay goes to opaque ) */
	public void fadeOut() {
		playFade(null, null, 1);
	}
	
	public void fadeIn(Object object, String method) {
		playFade(object, method, 0);
	}
	
	public void fadeOut(Object object, String method) {
		playFade(object, method, 1);
	}
	
	private void playFade(Object object, String method, int destValue) {
		// Drops the previous fade's completion actions, so a restarted fade does not also call the
		// old target method.
		fadeAnimation.clearActionsOnComplete();
		
		if (object != null) {
			// method is a name that is called on object when the fade completes; a null object
			// means no callback at all.
			Action gotoaction = new ActionExecuteFunctionEvent(object, method);
			fadeAnimation.addActionOnComplete(gotoaction);
		}
		
		// Starting from the current alpha lets a fade reverse mid-way; for example, at alpha 0.4 a
		// fade out runs from 0.4 to 1 over a duration of 200.
		fadeAnimation.start(fadeSprite.getAlpha(), destValue, 200);
	}
}
