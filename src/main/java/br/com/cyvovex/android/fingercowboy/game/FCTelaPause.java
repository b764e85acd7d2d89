/*
 * Builds a pause overlay group with a background, a sign and resume, restart and exit buttons, and
 * slides it vertically with an ease-out tween. onCreate must be called first: it builds the group,
 * creates the EaseCall whose update action passes each tween value to telaPause.setY, and
 * registers that call with the level. pause attaches the group and tweens it from -480 to 0 over a
 * duration of 300; unPause tweens it back and detaches it when the tween completes. The group and
 * the tween are both pause-immune, so they keep running while the level is paused.
 */
package br.com.cyvovex.android.fingercowboy.game;

import br.com.cyvovex.android.minizombie.actions.Action;
import br.com.cyvovex.android.minizombie.actions.ActionExecuteFunctionEvent;
import br.com.cyvovex.android.minizombie.actions.ActionExecuteFunctionObjToFloat;
import br.com.cyvovex.android.minizombie.actions.ZEvent;
import br.com.cyvovex.android.minizombie.defaults.EaseOut;
import br.com.cyvovex.android.minizombie.game.Level;
import br.com.cyvovex.android.minizombie.game.calls.EaseCall;
import br.com.cyvovex.android.minizombie.game.display.Sprite;
import br.com.cyvovex.android.minizombie.game.display.SpriteButton;
import br.com.cyvovex.android.minizombie.game.display.SpriteGroup;
import br.com.cyvovex.android.minizombie.utils.ZRect;

public class FCTelaPause {

	private SpriteGroup telaPause;

	private EaseCall pauseAnimation;
	
	private Level level;
	
	public FCTelaPause(Level level){
		this.level = level;
	}
	
	public void pause(){
		level.addChild(telaPause);
		telaPause.setDepth(901);
		
		// Clears any completion action left by an unfinished unPause, so the overlay is not
		// removed right after it slides in.
		pauseAnimation.clearActionsOnComplete();
		
		pauseAnimation.start(-480, 0, 300);
	}
	
	public void unPause(){
		// Clearing first stops repeated unPause calls from stacking several removal callbacks.
		pauseAnimation.clearActionsOnComplete();
		
		Action unpauseaction = new ActionExecuteFunctionEvent(this,"unPauseAnimation");
		pauseAnimation.addActionOnComplete(unpauseaction);
		pauseAnimation.start(0, -480, 300);
	}
	
	public void onCreate(){
		onCreateTelaPause();
	
		pauseAnimation = new EaseCall(new EaseOut());
	
		// Passes the tween's result object, so each update calls setY with the current eased
		// value.
		Action pauseAction = new ActionExecuteFunctionObjToFloat(telaPause,"setY",pauseAnimation.getResultObj());
		
		pauseAnimation.setPauseImmunity(true);
		pauseAnimation.addActionOnUpdate(pauseAction);
		
		level.addCall(pauseAnimation);
	}
	
	private void onCreateTelaPause(){
		
		ZRect btnUp = new ZRect(0,0,179,66);
		ZRect btnDown = new ZRect(0,66,179,66);
		
		telaPause = new SpriteGroup();
		telaPause.setY(-320);
		
		Sprite pauseFundo = new Sprite("fundo_score.png");
		pauseFundo.setPivot(0.5f, 0);
		pauseFundo.setX(level.getScreenWidth()/2f);
		// Centres the background vertically; screen height 320 and background height 200 give y =
		// 60.
		pauseFundo.setY((level.getScreenHeight()/2f)-(pauseFundo.getHeight()/2f));
		
		telaPause.addChild(pauseFundo);
		telaPause.setPauseImmunity(true);
		
		Sprite pauseSign = new Sprite("pausesign.png");
		pauseSign.setPivot(0.5f, 0.5f);
		pauseSign.setX(pauseFundo.getX());
		// With a centre pivot, y is the sign's middle, so its top sits 10px below the background's
		// top.
		pauseSign.setY(pauseFundo.getY() + pauseSign.getHeight()/2f + 10f);
		
		telaPause.addChild(pauseSign);
		
		SpriteButton btn_resume = new SpriteButton("botao_menus.png",btnUp,btnDown, btnUp);
		// Resume calls the same Level handler name as the HUD pause button.
		btn_resume.setClickAction(new ActionExecuteFunctionEvent(level,"btnPause"));
		btn_resume.setPivot(0.5f,0.5f);
		btn_resume.setX(pauseFundo.getX());
		// Each button's centre is 1.2 times the height of the element above it below that
		// element's centre; a button 66px high gives a step of 79.2.
		btn_resume.setY((float)(pauseSign.getY() + pauseSign.getHeight()*1.2));
		telaPause.addChild(btn_resume);
		
		// Each label shares its button's centre, so the text sits over the button.
		Sprite txtResume = new Sprite("textos.png",new ZRect(0,81f,94f,26f));
		txtResume.setPivot(0.5f, 0.5f);
		txtResume.setX(btn_resume.getX());
		txtResume.setY(btn_resume.getY());
		telaPause.addChild(txtResume);
		
		SpriteButton btn_restart = new SpriteButton("botao_menus.png",btnUp,btnDown, btnUp);
		btn_restart.setClickAction(new ActionExecuteFunctionEvent(level,"btnRestart"));
		btn_restart.setPivot(0.5f,0.5f);
		btn_restart.setX(pauseFundo.getX());
		btn_restart.setY((float)(btn_resume.getY() + btn_resume.getHeight()*1.2));
		telaPause.addChild(btn_restart);
		
		Sprite txtRestart = new Sprite("textos.png",new ZRect(100f,81f,107f,26f));
		txtRestart.setPivot(0.5f, 0.5f);
		txtRestart.setX(btn_restart.getX());
		txtRestart.setY(btn_restart.getY());
		telaPause.addChild(txtRestart);
		
		SpriteButton btn_exit = new SpriteButton("botao_menus.png",btnUp,btnDown, btnUp);
		btn_exit.setClickAction(new ActionExecuteFunctionEvent(level,"btnExit"));
		btn_exit.setPivot(0.5f,0.5f);
		btn_exit.setX(pauseFundo.getX());
		btn_exit.setY((float)(btn_restart.getY() + btn_restart.getHeight()*1.2));
		telaPause.addChild(btn_exit);
		
		Sprite txtExit = new Sprite("textos.png",new ZRect(0f,108f,131f,26f));
		txtExit.setPivot(0.5f, 0.5f);
		txtExit.setX(btn_exit.getX());
		txtExit.setY(btn_exit.getY());
		telaPause.addChild(txtExit);
	}
	
	/**
	 * Completion callback for unPause; it clears itself so a later pause tween does not remove the
	 * overlay.
	 */
	public void unPauseAnimation(ZEvent event){
		pauseAnimation.clearActionsOnComplete();
		level.removeChild(telaPause);
	}

	/**
	 * Detaches the overlay at once, with no animation and without stopping the tween.
	 */
	public void removeTela() {
		level.removeChild(telaPause);
	}
}
