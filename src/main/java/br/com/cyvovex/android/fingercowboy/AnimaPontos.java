/*
 * Floating score popup: yellow text over a black copy at 60% alpha that rises and then removes
 * itself from its parent. The constructor wires an ease-out tween whose updates feed pontos.setY
 * and whose completion calls removeMe. start runs that tween from 0 to -40 over 400 ms. update
 * keeps the shadow 2 px right of and below the text each frame, and removeMe resets the offsets,
 * leaving the instance ready for another start.
 */
package br.com.cyvovex.android.fingercowboy;

import br.com.cyvovex.android.minizombie.actions.Action;
import br.com.cyvovex.android.minizombie.actions.ActionExecuteFunctionEvent;
import br.com.cyvovex.android.minizombie.actions.ActionExecuteFunctionObjToFloat;
import br.com.cyvovex.android.minizombie.actions.ZEvent;
import br.com.cyvovex.android.minizombie.defaults.EaseOut;
import br.com.cyvovex.android.minizombie.game.GameTime;
import br.com.cyvovex.android.minizombie.game.calls.EaseCall;
import br.com.cyvovex.android.minizombie.game.display.SpriteFont;
import br.com.cyvovex.android.minizombie.game.display.SpriteGroup;

public class AnimaPontos extends SpriteGroup
{
	private DimboFont pontos;
	private DimboFont pontos_shadow;
	private EaseCall animaUp;
	
	public AnimaPontos()
	{
		pontos = new DimboFont();
		pontos.setAlignment(SpriteFont.ALIGN_CENTER);
		pontos.setColor(0xFFE153);
		pontos.setText("10");
		pontos.setScale(1.0f);
		
		pontos_shadow = new DimboFont();
		pontos_shadow.setAlignment(SpriteFont.ALIGN_CENTER);
		pontos_shadow.setColor(0x0);
		pontos_shadow.setAlpha(0.6f);
		pontos_shadow.setText("10");
		pontos_shadow.setScale(1.0f);
		
		// Only pontos is moved by the tween; the shadow copies its position in update instead of
		// having its own action.
		animaUp = new EaseCall(new EaseOut());
		Action pontosUp = new ActionExecuteFunctionObjToFloat(pontos, "setY", animaUp.getResultObj());
		Action removePontos = new ActionExecuteFunctionEvent(this, "removeMe");
		
		animaUp.addActionOnUpdate(pontosUp);
		animaUp.addActionOnComplete(removePontos);
		
		addCall(animaUp);

		addChild(pontos_shadow);
		addChild(pontos);
	}
	
	@Override
	public void update(GameTime gameTime)
	{
		super.update(gameTime);
		
		// Runs after super.update, so the shadow uses the Y the tween has just set on this frame.
		pontos_shadow.setX(pontos.getX()+2);
		pontos_shadow.setY(pontos.getY()+2);
	}
	
	public void setPontos(String pontosTxt)
	{
		pontos.setText(pontosTxt);
		pontos_shadow.setText(pontosTxt);
	}
	
	public void start()
	{
		// Moves the text from 0 up to -40 relative to the group over 400 ms.
		animaUp.start(0, -40, 400);
	}
	
	/**
	 * Runs when the tween completes. The null check covers an instance that is already detached,
	 * and both Y values go back to 0.
	 */
	public void removeMe(ZEvent event)
	{
		if(getParent() != null)	getParent().removeChild(this);
		pontos.setY(0);
		setY(0);
	}
}
