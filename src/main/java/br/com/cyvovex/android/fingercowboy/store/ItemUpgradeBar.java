/*
 * Draws a five-step level meter for upgrades. It uses 18×12 blocks spaced 20 px apart on a dark
 * background, and setLevel colours the first blocks up to the given level.
 */
package br.com.cyvovex.android.fingercowboy.store;

import br.com.cyvovex.android.minizombie.game.display.Sprite;
import br.com.cyvovex.android.minizombie.game.display.SpriteGroup;
import br.com.cyvovex.android.minizombie.utils.ZRect;

public class ItemUpgradeBar extends SpriteGroup{
	
	private Sprite[] blocos;
	//Cor desabilitada
	private int disabledColor = 0x330000;
	//Cor habilitada
	private int enabledColor = 0xF2E1BF;
	/**
	 * 102 px wide and moved 2 px left, so it frames the blocks, which span 0 to 98 px, with a
	 * margin on each side.
	 */
	private Sprite bg = new Sprite (new ZRect(0,0,102,16), 0x660000);
	
	public ItemUpgradeBar(){
		//fundo
		bg.setX(-2);
		addChild(bg);
		
		blocos = new Sprite[5];
		
		for(int i=0; i<blocos.length; i++){
			blocos[i] = new Sprite (new ZRect(0,0,18,12),0xFFFFFF);
			blocos[i].setY(2);
			blocos[i].setX(i*20);
			blocos[i].setColor(disabledColor);
			addChild(blocos[i]);
		}
	}
	
	public void setLevel(int level){
		// Keeps level between 0 and 5 so the loop never reads past the five blocks. For example, 7
		// lights all five.
		if(level<0){ level = 0;}else if(level>5){ level = 5;}
		for(int i=0; i<level; i++){
			blocos[i].setColor(enabledColor);
		}
	}
	

}
