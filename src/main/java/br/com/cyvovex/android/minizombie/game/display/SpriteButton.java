/*
 * Three-state button over a sprite sheet: touch down or move shows the DOWN frame, touch up or out
 * returns to UP, and disable shows DISABLED. While disabled, each touch, click and long-press
 * handler ignores the event and does not pass it to the superclass.
 */
package br.com.cyvovex.android.minizombie.game.display;

import br.com.cyvovex.android.minizombie.utils.ZRect;

public class SpriteButton extends SpriteSheet 
{
	/**
	 * Sheet frame ids registered in the constructor; each handler checks the current frame before
	 * switching so the same frame is not set again.
	 */
	private static int UP = 0;
	private static int DOWN = 1;
	private static int DISABLED = 2;
	
	private boolean enable = true;
	
	public SpriteButton(String texture, ZRect up, ZRect down, ZRect disabled)
	{
		super(texture);
		addSheetFrame(UP, up);
		addSheetFrame(DOWN, down);
		addSheetFrame(DISABLED, disabled);
		
		gotoSheetFrame(UP);
		
		testMouse = true;
	}
	
	public void enable()
	{
		enable = true;
		if(this.currentSheetFrame()!=UP)
			gotoSheetFrame(UP);
	}
	
	public void disable()
	{
		enable = false;
		if(this.currentSheetFrame()!=DISABLED)
			gotoSheetFrame(DISABLED);
	}
	
	protected void onTouchOut(int id)
	{
		if(enable){
			if(this.currentSheetFrame()!=UP)
				gotoSheetFrame(UP);
			super.onTouchOut(id);
		}
	}
	protected void onTouchMove(int id)
	{
		if(enable){
			if(this.currentSheetFrame()!=DOWN)
				gotoSheetFrame(DOWN);
			super.onTouchMove(id);
		}
	}
	
	protected void onTouchUp(int id)
	{
		if(enable){
			if(this.currentSheetFrame()!=UP)
				gotoSheetFrame(UP);
			super.onTouchUp(id);
		}
	}
	
	protected void onTouchDown(int id)
	{
		if(enable){
			if(this.currentSheetFrame()!=DOWN)
				gotoSheetFrame(DOWN);
			super.onTouchDown(id);
		}
	}
	
	protected void onLongPress(int id)
	{
		if(enable){
			super.onLongPress(id);
		}
	}
	
	protected void onClick(int id)
	{
		if(enable){
			super.onClick(id);
		}
	}
}
