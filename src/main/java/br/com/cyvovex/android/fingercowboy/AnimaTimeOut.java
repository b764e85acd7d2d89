/*
 * Timeout banner that pops in: start places the timeout.png sprite and runs a 400 ms ease-out
 * tween from 0 to 1. On every tween update, updateAnima uses that value for the alpha, the scale
 * and a downward offset.
 */
package br.com.cyvovex.android.fingercowboy;

import br.com.cyvovex.android.minizombie.actions.Action;
import br.com.cyvovex.android.minizombie.actions.ActionExecuteFunctionEvent;
import br.com.cyvovex.android.minizombie.actions.ZEvent;
import br.com.cyvovex.android.minizombie.defaults.EaseOut;
import br.com.cyvovex.android.minizombie.game.calls.EaseCall;
import br.com.cyvovex.android.minizombie.game.display.Sprite;
import br.com.cyvovex.android.minizombie.game.display.SpriteGroup;

public class AnimaTimeOut extends SpriteGroup
{
	private Sprite txt;
	private EaseCall anima;

	/**
	 * Y passed to start, kept so each update offsets from the start point instead of adding to the
	 * last position.
	 */
	private float txtY;
	
	public AnimaTimeOut()
	{
		txt = new Sprite("timeout.png");
		txt.setPivot(0.5f, 0.5f);
		addChild(txt);

		anima = new EaseCall(new EaseOut());
		Action action = new ActionExecuteFunctionEvent(this, "updateAnima");
		anima.addActionOnUpdate(action);
		addCall(anima);
	}
	
	/**
	 * With result r, alpha and scale both equal r and y is txtY + 200r. For example, starting at y
	 * 100 with r 0.5, the sprite sits at y 200 at half size and half alpha.
	 */
	public void updateAnima(ZEvent event)
	{
		txt.setAlpha(anima.getResult());
		txt.setScale(anima.getResult());
		txt.setY(txtY + anima.getResult()*200.0f);
	}

	public void start(float x, float y)
	{
		// Alpha and scale are reset to 0 first, so nothing shows before the first tween update.
		txt.setAlpha(0);
		txt.setScale(0);
		txt.setX(x);
		txt.setY(y);
		
		txtY = y;
		
		anima.start(0, 1.0f, 400);
	}
}
