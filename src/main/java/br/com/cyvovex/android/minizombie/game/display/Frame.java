/*
 * Pairs a cloned sprite with a duration in milliseconds. The sheet constructor clones the chosen
 * sheet frame, then restores the sheet's earlier frame.
 */
package br.com.cyvovex.android.minizombie.game.display;

public class Frame {
	private Sprite sprite;
	private float millis;
	
	public Frame( Sprite sprite, float millis ){
		this.sprite = sprite.getClone();
		this.millis = millis;
	}
	
	public Frame( SpriteSheet spritesheet, int sheetframe, float millis ){
		int tempkey = spritesheet.currentSheetFrame();
		spritesheet.gotoSheetFrame(sheetframe);
		this.sprite = spritesheet.getClone();
		this.millis = millis;
		spritesheet.gotoSheetFrame(tempkey);
	}
	
	public Sprite getSprite() {
		return sprite;
	}
	
	public float getMillis() {
		return millis;
	}
}
