/*
 * Sprite that tints itself gray while touched: touch down sets color 0x999999, and touch up or
 * touch out set white again.
 */
package br.com.cyvovex.android.minizombie.game.display;

import br.com.cyvovex.android.minizombie.actions.Action;
import br.com.cyvovex.android.minizombie.actions.ActionExecuteFunction;
import br.com.cyvovex.android.minizombie.utils.ZRect;

public class SpriteDarkButton extends Sprite
{
	public SpriteDarkButton(String texture, ZRect sourceRect)
	{
		super(texture,sourceRect);
		initButton();
	}
	
	public SpriteDarkButton(String texture)
	{
		super(texture);
		initButton();
	}
	
	private void initButton()
	{
		// These strings name the darken and goBack methods below, so they must be kept in step
		// with those names.
		Action btnDown = new ActionExecuteFunction(this,"darken");
		Action btnUp = new ActionExecuteFunction(this,"goBack");
		
		this.setTouchDownAction(btnDown);
		this.setTouchUpAction(btnUp);
		this.setTouchOutAction(btnUp);
	}
	
	public void darken()
	{
		this.setColor(0x999999);
	}
	
	public void goBack()
	{
		this.setColor(0xFFFFFF);
	}

}
