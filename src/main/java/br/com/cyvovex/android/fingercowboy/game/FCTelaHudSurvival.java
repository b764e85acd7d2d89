/*
 * Survival-mode version of the HUD that drops the stars and capture text from the base layout and
 * adds a points counter and a HudCoin showing the user's store coin balance. Its own private
 * points total hides the base field and is copied into pointsTxt on each change. The coin display
 * is refreshed from StoreManager on reset, on power-button clicks through the atualizaCoins
 * override, and when created.
 */
package br.com.cyvovex.android.fingercowboy.game;

import br.com.cyvovex.android.fingercowboy.DimboFont;
import br.com.cyvovex.android.fingercowboy.store.HudCoin;
import br.com.cyvovex.android.fingercowboy.store.StoreManager;
import br.com.cyvovex.android.minizombie.game.Level;
import br.com.cyvovex.android.minizombie.game.display.SpriteFont;

public class FCTelaHudSurvival extends FCTelaHud{
	
	private int points=0;
	private DimboFont pointsTxt;

	public FCTelaHudSurvival(Level level) {
		super(level);
	}
	
	public void sumPoints(int points){
		this.points+=points;
		pointsTxt.setText(Integer.toString(this.points));
	}
	
	public int getPoints() {
		return points;
	}
	
	public void resetHud(){
		super.resetHud();
		points = 0;
		pointsTxt.setText(Integer.toString(points));
		hudCoin.setCaps(StoreManager.getInstance().getUserCoin());
	}

	@Override
	public void atualizaCoins() {
		hudCoin.setCaps(StoreManager.getInstance().getUserCoin());
	}
	
	/**
	 * Has the two power buttons recheck their items, for example after the game resumes.
	 */
	public void resumeHud(){
		poder1.checkItemState();
		poder2.checkItemState();
	}
	
	public void onCreate(){
		// Must run first, because the removals below and the hudCoin position depend on sprites
		// the base creates.
		super.onCreate();
		
		spriteHud.removeChild(starhud1);
		spriteHud.removeChild(starhud2);
		spriteHud.removeChild(starhud3);
		
		spriteHud.removeChild(textoCap);
		
		pointsTxt = new DimboFont();
		pointsTxt.setAlignment(SpriteFont.ALIGN_RIGHT);	
		pointsTxt.enableShadow();
		pointsTxt.setX(level.getScreenWidth()-4f);
		pointsTxt.setY(2f);
		pointsTxt.setFontSize(22);
		pointsTxt.setText("0");
		
		hudCoin = new HudCoin();
		hudCoin.setGetMoreButton(false);
		hudCoin.setScale(0.7f);
		hudCoin.setY(level.getScreenHeight() - 35f);
		// The coin display sits 20px to the left of poder2's x, just beside the power buttons.
		hudCoin.setX(poder2.getX() - 20f);
		hudCoin.setCaps(StoreManager.getInstance().getUserCoin());
		
		spriteHud.addChild(hudCoin);
		
		spriteHud.addChild(pointsTxt);
	}

}
