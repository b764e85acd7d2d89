/*
 * Shows a tip image at the start of the levels that have one. onCreate loads one sprite for each
 * of FCAlias.QTD_TIP entries, and all of them share a single click action. tipLevel searches
 * FCAlias.HAS_TIP for the current level's string. On the first match it hides the HUD, shows that
 * sprite, pauses the level and sets the TIP state. Clicking the tip reverses these steps and
 * returns the level to PLAYING.
 */
package br.com.cyvovex.android.fingercowboy.game;

import br.com.cyvovex.android.fingercowboy.FCAlias;
import br.com.cyvovex.android.fingercowboy.FCPlacar;
import br.com.cyvovex.android.minizombie.Resources;
import br.com.cyvovex.android.minizombie.actions.ActionExecuteFunctionEvent;
import br.com.cyvovex.android.minizombie.actions.ZEvent;
import br.com.cyvovex.android.minizombie.game.display.Sprite;

import java.util.ArrayList;
import java.util.List;

/**
 * Classe que controla o sistema de dicas
 */

public class FCTelaTip {
	
	/**
	 * Tip sprites in the same order as FCAlias.TIPS_IMG, so index i matches HAS_TIP[i].
	 */
	private List<Sprite> spriteTips;
	private FCGameLevelGeneric level;
	/**
	 * Set by tipLevel and read through hasTip; it is true only while the current level has a tip
	 * entry.
	 */
	private boolean hastip = false;
	
	public FCTelaTip(FCGameLevelGeneric level){
		
		this.level = level;	
	}
	
	/**
	 * Must run before tipLevel, which indexes into spriteTips.
	 */
	public void onCreate(){
		
		ActionExecuteFunctionEvent tipAction = new ActionExecuteFunctionEvent(this, "tipClick");
		
		spriteTips = new ArrayList<Sprite>();
		
		for(int i=0;i<FCAlias.QTD_TIP;i++){
			
			Sprite spriteTipsAux = new Sprite(FCAlias.TIPS_IMG[i]);
			spriteTipsAux.setPivot(0.5f,0.5f);
			spriteTipsAux.setX(level.getScreenWidth()/2);
			spriteTipsAux.setY(155);
			// Pause immunity keeps the tip clickable while tipLevel holds the level paused.
			spriteTipsAux.setPauseImmunity(true);
			spriteTipsAux.setClickAction(tipAction);
			
			spriteTips.add(spriteTipsAux);
		}//end for		
	}//end method
	
	/**
	 * The event's first target is the sprite that was clicked, so this one handler can close any
	 * tip.
	 */
	public void tipClick(ZEvent event){
		
		Resources.PlaySound("click.mp3");
		
		Sprite spriteAux = (Sprite)event.getTarget1();		
		level.removeChild(spriteAux);
		
		level.telaHud.show();
		level.setPause(false);
		// volta o nivel ao estado de jogo
		level.setEstado(FCGameLevelGeneric.PLAYING);
		
	}//end method

	/**
	 * Stops at the first matching entry, so only one tip is shown even if a level string appears
	 * more than once. The Y of 155 set in onCreate is replaced by the screen's vertical centre.
	 */
	public void tipLevel(){

		hastip = false;
		
		for(int i=0;i<FCAlias.QTD_TIP;i++){
			if(FCPlacar.getInstance().getLevelAtualString().equals(FCAlias.HAS_TIP[i])){
				hastip = true;
				spriteTips.get(i).setPivot(0.5f,0.5f);
				spriteTips.get(i).setX(level.getScreenWidth()/2);
				spriteTips.get(i).setY(level.getScreenHeight()/2);

				level.telaHud.hide();
				level.addChild(spriteTips.get(i));
				
				level.setPause(true);				
				// nivel parado enquanto a dica esta na tela
				level.setEstado(FCGameLevelGeneric.TIP);
				break;
			}
		}
		
		// Reports whether a tip was shown, including false when none matched.
		level.checkBanner(hastip);
		
		
	}//end method
	
	
	public boolean hasTip(){
		
		return hastip;
	}//end method
}//end class
