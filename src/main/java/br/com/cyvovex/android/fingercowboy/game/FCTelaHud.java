/*
 * Builds the in-game heads-up display as one SpriteGroup attached to the Level, holding a pause
 * button, a coin counter, two power buttons, three star indicators, a capture text and a timer
 * watch. onCreate must run before any other method, because it creates every sprite the others
 * use. onLoad then sets up each level: the watch's total time, the group depth, the stars and the
 * capture text. The coin total lives in the coins field and is copied into coinsTxt on every
 * change. The Increase Time upgrade count from StoreManager scales both the total time and any
 * time set later.
 */
package br.com.cyvovex.android.fingercowboy.game;

import br.com.cyvovex.android.fingercowboy.AnimaTimeOut;
import br.com.cyvovex.android.fingercowboy.DimboFont;
import br.com.cyvovex.android.fingercowboy.FCWatch;
import br.com.cyvovex.android.fingercowboy.PoderBtn;
import br.com.cyvovex.android.fingercowboy.TextoCaptura;
import br.com.cyvovex.android.fingercowboy.store.HudCoin;
import br.com.cyvovex.android.fingercowboy.store.ItemStore;
import br.com.cyvovex.android.fingercowboy.store.StoreManager;
import br.com.cyvovex.android.minizombie.actions.Action;
import br.com.cyvovex.android.minizombie.actions.ActionExecuteFunction;
import br.com.cyvovex.android.minizombie.actions.ActionExecuteFunctionEvent;
import br.com.cyvovex.android.minizombie.game.Level;
import br.com.cyvovex.android.minizombie.game.display.Sprite;
import br.com.cyvovex.android.minizombie.game.display.SpriteButton;
import br.com.cyvovex.android.minizombie.game.display.SpriteFont;
import br.com.cyvovex.android.minizombie.game.display.SpriteGroup;
import br.com.cyvovex.android.minizombie.utils.ZRect;

public class FCTelaHud {
	
	protected SpriteGroup spriteHud;
	protected DimboFont coinsTxt;
	
	protected int points=0;
	protected int coins=0;
	
	protected Sprite coinSprite;
	/**
	 * Set in onCreate and returned by getHeight; it reads 0 until onCreate has run.
	 */
	protected float hudHeight;
	
	protected SpriteButton starhud1, starhud2, starhud3;
	
	protected PoderBtn poder1;
	protected PoderBtn poder2;
	
	protected FCWatch watch;
	protected TextoCaptura textoCap;
	protected HudCoin hudCoin;
	
	protected AnimaTimeOut timeOut;
	
	protected Level level;
	
	public FCTelaHud(Level level){
		this.level = level;
	}

	public void onCreate(){
		hudHeight = 44f;
	
		timeOut = new AnimaTimeOut();
		
		
		spriteHud = new SpriteGroup();
		
		// The left 29x29 cell of hudstar.png fills each star's first two states and the right cell
		// its third, in the same constructor order the pause button uses for its up and down
		// cells.
		ZRect starEnable = new ZRect(0f,0f,29f,29f);
		ZRect starDisable = new ZRect(29f,0f,29f,29f);
		starhud1 = new SpriteButton("hudstar.png",starEnable,starEnable,starDisable);
		starhud2 = new SpriteButton("hudstar.png",starEnable,starEnable,starDisable);
		starhud3 = new SpriteButton("hudstar.png",starEnable,starEnable,starDisable);
		
		// Stars are laid out right to left with 3px gaps; with screen width 480 and width 29 they
		// land at x 384, 416 and 448.
		starhud3.setY(6f);
		starhud3.setX(level.getScreenWidth() - starhud1.getWidth() - 3f);
		starhud2.setY(6f);
		starhud2.setX(starhud3.getX() - starhud2.getWidth() - 3f);
		starhud1.setY(6f);
		starhud1.setX(starhud2.getX() - starhud1.getWidth() - 3f);
		
		starhud1.disable();
		starhud2.disable();
		starhud3.disable();
		
		ZRect watchUp = new ZRect (0f,0,60f,60f);
		ZRect watchDown = new ZRect (60f,0,60f,60f);
		watch = new FCWatch("timer.png",watchUp,"timer.png",watchDown);
		watch.setScale(0.9f);
		watch.setX(level.getScreenWidth() / 2f);
		// The scale is applied first, so the height is 60 * 0.9 / 2 + 2 = 29.
		watch.setY(watchUp.height * watch.getScaleX() / 2f + 2f);
		// A horizontal pivot of 0.5 centres the watch on x = screenWidth / 2.
		watch.setPivot(0.5f,0f);
		
		textoCap = new TextoCaptura();
		textoCap.setPauseImmunity(true);
		textoCap.setY(level.getScreenHeight()-25);
		textoCap.setX(36f);
		
		ZRect rectUp, rectDown;
		
		rectUp = new ZRect(0f,0f,40f,40f);
		rectDown = new ZRect(41f,0f,40f,40f);
		Sprite pauseButton = new SpriteButton("botaopause.png",rectUp,rectDown,rectUp);
		// The action names the Level method as a string, so that method name must stay in step
		// with it.
		pauseButton.setClickAction(new ActionExecuteFunctionEvent(level,"btnPause"));
		pauseButton.setX(6f);
		pauseButton.setY(3f);
		
		//poder2 a esquerda do poder1
		poder1 = new PoderBtn();
		poder2 = new PoderBtn();
		
		// Both power buttons share this action, which calls atualizaCoins on this HUD; that method
		// is empty here and is overridden by subclasses.
		Action atualizaCoin = new ActionExecuteFunction(this,"atualizaCoins");
		poder1.setClickAction(atualizaCoin);
		// poder1 sits 10px from the right edge and 5px from the bottom, and poder2 sits 5px to its
		// left on the same row.
		poder1.setY(level.getScreenHeight() - poder1.getHeight() - 5f);
		poder1.setX(level.getScreenWidth() - poder1.getWidth() - 10f);
		poder2.setClickAction(atualizaCoin);
		poder2.setY(poder1.getY());
		poder2.setX(poder1.getX() - poder2.getWidth() - 5f);
		
		coinSprite = new Sprite("coinhud.png");
		coinSprite.setX(level.getScreenWidth()-coinSprite.getWidth() - 4f);
		coinSprite.setY(36f);
		
		coinsTxt = new DimboFont();
		coinsTxt.setAlignment(SpriteFont.ALIGN_RIGHT);	
		coinsTxt.setColor(0xFFCC00);
		coinsTxt.enableShadow();
		// The text is right-aligned, so it ends 4px to the left of the coin icon, which is itself
		// 4px in from the screen edge.
		coinsTxt.setX(coinSprite.getX() - 4f);
		coinsTxt.setY(33f);
		coinsTxt.setFontSize(18);
		coinsTxt.setText("0");
		
		spriteHud.addChild(pauseButton);
		spriteHud.addChild(coinsTxt);
		spriteHud.addChild(coinSprite);
		
		spriteHud.addChild(poder1);
		spriteHud.addChild(poder2);
		
		spriteHud.addChild(starhud1);
		spriteHud.addChild(starhud2);
		spriteHud.addChild(starhud3);
		
		spriteHud.addChild(textoCap);
		spriteHud.addChild(watch);
		level.addChild(spriteHud);
	}
	
	public void setPoder1(ItemStore item, Action executeAction){
		poder1.setItemStore(item);
		poder1.setPoderAction(executeAction);
	}
	
	public void setPoder2(ItemStore item, Action executeAction){
		poder2.setItemStore(item);
		poder2.setPoderAction(executeAction);
	}
	
	/**
	 * Resets only the coin total and its text; stars, watch and power buttons are left as they
	 * are.
	 */
	public void resetHud(){
		coins = 0;
		coinsTxt.setText(Integer.toString(coins));
	}
	
	/**
	 * Adds the given amount, which may be negative, and redraws the total; with 5 held,
	 * sumCoins(3) shows "8".
	 */
	public void sumCoins(int coins){
		this.coins+=coins;
		coinsTxt.setText(Integer.toString(this.coins));
	}
	
	public int getCoins () {
		return this.coins;
	}
	
	public void hide(){
		level.removeChild(spriteHud);
	}
	
	public void show(){
		level.addChild(spriteHud);
	}
	
	public float getHeight(){
		return hudHeight;
	}

	public void onLoad(int depth, int mobMinCapture, double numTime) {
		
		// Each Increase Time upgrade adds 10%: with 2 units and numTime 60 the watch gets 60 + 60
		// * 0.2 = 72.
		float percentBonus = StoreManager.getInstance().getItem(StoreManager.UPGRADE_AUMENTA_TEMPO).getQtd() * 0.1f;
		
		watch.setTotalTime((float)numTime + ((float)numTime * percentBonus));
		// The depth comes from the caller on every load rather than being fixed in onCreate.
		spriteHud.setDepth(depth);	
		// Clears all stars and sets captures to "0" in white, so each level starts from a blank
		// state.
		enableStar(0);
		textoCap.setCaptured("0", 0xFFFFFF);
		textoCap.setMin(""+mobMinCapture);
	}
	
	/**
	 * Draws qtdCaptured in white once mobTotal reaches mobMinCapture and in 0xFFF61F otherwise;
	 * mobTotal 5 with minimum 8 takes the second colour.
	 */
	public void updateText(int mobTotal, int mobMinCapture, int qtdCaptured){
	
		if(mobTotal >= mobMinCapture)
			textoCap.setCaptured(""+qtdCaptured, 0xFFFFFF);
		else
			textoCap.setCaptured(""+qtdCaptured, 0xFFF61F);
	}

	/**
	 * Hook run by both power-button clicks; empty here.
	 */
	public void atualizaCoins() {
		
	}

	/**
	 * Lights the first qtdStar stars from the left for values 0 to 3; any other value leaves the
	 * stars unchanged.
	 */
	public void enableStar(int qtdStar) {
		if(qtdStar == 0){
			starhud1.disable();
			starhud2.disable();
			starhud3.disable();
		}
		else if(qtdStar == 1){
			starhud1.enable();
			starhud2.disable();
			starhud3.disable();
		}
		else if(qtdStar == 2){
			starhud1.enable();
			starhud2.enable();
			starhud3.disable();
		}
		else if(qtdStar == 3){
			starhud1.enable();
			starhud2.enable();
			starhud3.enable();
		}
		
	}

	public void setTime(float numTimeWatch) {
		
		// Uses the same Increase Time bonus as onLoad so the set time and the total time stay on
		// the same scale.
		float percentBonus = StoreManager.getInstance().getItem(StoreManager.UPGRADE_AUMENTA_TEMPO).getQtd() * 0.1f;
		
		// With 1 upgrade unit, setTime(30) gives the watch 33.
		watch.setTime(numTimeWatch + (numTimeWatch * percentBonus));
		
	}
	
	/**
	 * timeOut is built once in onCreate and reused, so this only detaches it.
	 */
	public void removeTimeOut(){
		level.removeChild(timeOut);
	}
	
	public void animaTimeOut(){
		// Depth 900 places it just under the pause overlay, which uses 901.
		timeOut.setDepth(900);
		level.addChild(timeOut);
		// The animation starts at the watch's current position.
		timeOut.start(watch.getX(), watch.getY());
	}

}
