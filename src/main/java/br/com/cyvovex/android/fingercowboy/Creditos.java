/*
 * Credits screen: a wood background, a centred credits poster and a back button, covered by a
 * full-screen black sprite whose alpha is driven by one shared linear tween. onCreate and onResume
 * fade the cover from its current alpha to 0 in 200 ms. Pressing back, from the button or the
 * Android back key, plays a click, fades to 1 and only then switches to the options menu.
 * btnVoltar and onResume clear the tween's completion actions before restarting it, so a stale
 * navigation callback does not fire after a fade-in.
 */
package br.com.cyvovex.android.fingercowboy;

import br.com.cyvovex.android.minizombie.Brain;
import br.com.cyvovex.android.minizombie.Resources;
import br.com.cyvovex.android.minizombie.actions.Action;
import br.com.cyvovex.android.minizombie.actions.ActionExecuteFunctionEvent;
import br.com.cyvovex.android.minizombie.actions.ActionExecuteFunctionObjToFloat;
import br.com.cyvovex.android.minizombie.actions.ZEvent;
import br.com.cyvovex.android.minizombie.defaults.EaseLinear;
import br.com.cyvovex.android.minizombie.game.GameTime;
import br.com.cyvovex.android.minizombie.game.Level;
import br.com.cyvovex.android.minizombie.game.calls.EaseCall;
import br.com.cyvovex.android.minizombie.game.display.Sprite;
import br.com.cyvovex.android.minizombie.game.display.SpriteButton;
import br.com.cyvovex.android.minizombie.utils.ZRect;

public class Creditos extends Level
{
	private Sprite fadeSprite;
	private EaseCall fadeAnimation;
	
	public Creditos(Brain _brain)
	{
		super(_brain);
	}

	@Override
	public void onCreate()
	{
		ZRect rectAux = new ZRect(0, 0, this.getScreenWidth(), this.getScreenHeight());
		fadeSprite = new Sprite(rectAux, 0x0);
		
		fadeAnimation = new EaseCall(new EaseLinear());
		// Each tween update writes the eased value into fadeSprite's alpha; fade-ins and fade-outs
		// both reuse this one action.
		Action fadeAction = new ActionExecuteFunctionObjToFloat(fadeSprite, "setAlpha", fadeAnimation.getResultObj());
		fadeAnimation.addActionOnUpdate(fadeAction);
		fadeSprite.setDepth(2);
		addCall(fadeAnimation);
		addChild(fadeSprite);
		
		Sprite spriteFundo = new Sprite("bgmadeira.png");
		Sprite posterCreditos = new Sprite("poster_creditos.png");
		posterCreditos.setPivot(0.5f, 0.5f);
		posterCreditos.setX(getScreenWidth()/2.0f);
		posterCreditos.setY(getScreenHeight()/2.0f);

		ZRect voltarUp = new ZRect(0f,0f,57f,53f);
		ZRect voltarDown = new ZRect(0f,54f,57f,53f);
	
		SpriteButton backButton = new SpriteButton("botao_voltar.png",voltarUp,voltarDown,voltarUp);
		Action actionBtnVoltar = new ActionExecuteFunctionEvent(this,"btnVoltar");
		backButton.setClickAction(actionBtnVoltar);
		backButton.setX(15.0f);
		backButton.setY(getScreenHeight() - backButton.getHeight() - 9.0f);
		
		addChild(spriteFundo);
		addChild(posterCreditos);
		addChild(backButton);
		
		// Starts the fade-in from the sprite's initial alpha, which is not set here.
		fadeAnimation.start(fadeSprite.getAlpha(),0,200);
	}
	
	/**
	 * The event is not read, which is why androidBackPressed can pass null.
	 */
	public void btnVoltar(ZEvent event)
	{
		Resources.PlaySound("click.mp3");
		
		// Clearing first leaves exactly one gotoVoltar callback, even if back is pressed again
		// during the fade.
		fadeAnimation.clearActionsOnComplete();
		
		Action gotoaction = new ActionExecuteFunctionEvent(this, "gotoVoltar");
		fadeAnimation.addActionOnComplete(gotoaction);
		
		// Fades to black, then goes to the options menu when complete.
		fadeAnimation.start(fadeSprite.getAlpha(),1,200);
	}
	
	/**
	 * Called by name from the completion action once the screen is fully black.
	 */
	public void gotoVoltar(ZEvent event)
	{
		gotoLevel(FCAlias.MENU_OPTIONS);
	}

	/**
	 * On return to this level the screen fades in again; the completion list is emptied first so
	 * the earlier gotoVoltar action does not fire.
	 */
	@Override
	public void onResume()
	{
		fadeAnimation.clearActionsOnComplete();
		fadeAnimation.start(fadeSprite.getAlpha(),0,200);
	}

	@Override
	public void onUpdate(GameTime gameTime)
	{
		
	}
	
	@Override
	public void onPauseUpdate(GameTime gameTime)
	{
		
	}
	
	/**
	 * The Android back key takes the same path as the on-screen button, and the method returns
	 * true for the press.
	 */
	@Override
	public boolean androidBackPressed()
	{
		btnVoltar(null);
		return true;
	}
}
