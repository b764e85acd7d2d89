/*
 * Draws a ring that repeatedly grows from nothing and fades out, while the whole group's alpha is
 * eased between 0.2 and 0 by show and hide.
 */
package br.com.cyvovex.android.fingercowboy;

import br.com.cyvovex.android.minizombie.actions.Action;
import br.com.cyvovex.android.minizombie.actions.ActionExecuteFunctionObjToFloat;
import br.com.cyvovex.android.minizombie.defaults.EaseLinear;
import br.com.cyvovex.android.minizombie.game.GameTime;
import br.com.cyvovex.android.minizombie.game.calls.EaseCall;
import br.com.cyvovex.android.minizombie.game.display.Sprite;
import br.com.cyvovex.android.minizombie.game.display.SpriteGroup;

public class RaioCowboy extends SpriteGroup {

	private float raioScale = 0;
	private float raioAlpha = 0;

	private boolean hide = false;
	
	private Sprite raio = new Sprite("raiocowboy.png");
	
	private EaseCall raioEase;
	
	public RaioCowboy() {
		// The centered pivot makes the ring scale out from its middle.
		raio.setPivot(0.5f, 0.5f);
		raio.setScale(0);
		addChild(raio);

		raioEase = new EaseCall(new EaseLinear());
		// On each ease step the eased value is passed to setAlpha, which fades the whole group.
		Action raioaction = new ActionExecuteFunctionObjToFloat(this, "setAlpha", raioEase.getResultObj() );
		raioEase.addActionOnUpdate(raioaction);
		addCall(raioEase);
		
		setAlpha(0.2f);
	}
	
	public void show(){
		// The hide flag stops repeated calls from restarting the 200 ms ease.
		if(hide){
			raioEase.start(getAlpha(), 0.2f, 200 );		
			hide = false;
		}
		
	}
	
	public void hide(){
		if(!hide){
			raioEase.start(getAlpha(), 0, 200 );		
			hide = true;
		}
	}
	
	@Override
	public void update(GameTime gameTime){
		super.update(gameTime);
		
		
		
		if(raioScale < 1.5f){
			// Scale grows by 1 every 400 ms, so a cycle up to 1.5 takes about 600 ms.
			raioScale += gameTime.getMilliseconds() / 400.0;
			if(raioScale > 1){
				// Above scale 1, alpha is 3 minus twice the scale: 1.25 gives 0.5 and 1.5 gives 0.
				// Below scale 1 alpha keeps its last value, which is 0 before the first reset and
				// 1 after it.
				raioAlpha = 1 - (raioScale / 0.5f - 2.0f);
			}
		}else{
			raioScale = 0;
			raioAlpha = 1;
		}
		
		raio.setScale(raioScale);
		raio.setAlpha(raioAlpha);
	}
	
	
}
