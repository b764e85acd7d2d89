/*
 * Draws the player's coin counter as a HUD group laid out leftward from x = 0. The end cap sits
 * just left of the origin, then a black background sized to the digit count with the centred
 * number on it, then the "get more" button. setCaps redoes the same layout for a new count.
 * setGetMoreButton rebuilds the children either with the clickable button or with a plain start
 * piece in its place.
 */
package br.com.cyvovex.android.fingercowboy.store;

import br.com.cyvovex.android.fingercowboy.DimboFont;
import br.com.cyvovex.android.minizombie.actions.Action;
import br.com.cyvovex.android.minizombie.game.display.Sprite;
import br.com.cyvovex.android.minizombie.game.display.SpriteDarkButton;
import br.com.cyvovex.android.minizombie.game.display.SpriteFont;
import br.com.cyvovex.android.minizombie.game.display.SpriteGroup;
import br.com.cyvovex.android.minizombie.utils.ZRect;

public class HudCoin extends SpriteGroup {
	private Sprite cap;
	private SpriteDarkButton btn;
	private Sprite btnArea;
	private Sprite blackbg;
	private Sprite noBtn;
	private DimboFont coins;
	private int capsnumber = 0;
	
	public HudCoin(){
		// The background is 10 px per digit, with a minimum of 30. For example, 99 gives 20,
		// raised to 30, and 12345 gives 50.
		int larguraBg = Integer.toString(capsnumber).length()*10;
		if(larguraBg<30) larguraBg = 30;
		
		cap = new Sprite ("hudcoin_coinend.png");
		cap.setX(-cap.getWidth());
		
		coins = new DimboFont();
		coins.setAlignment(SpriteFont.ALIGN_CENTER);
		coins.setFontSize(15);
		coins.setColor(0xFFFFFF);
		coins.setText(Integer.toString(capsnumber));
		coins.setX(cap.getX()-larguraBg/2);
		coins.setY(7);
		
		//Botao Get More
		btn = new SpriteDarkButton("hudcoin_getmore.png");
		btn.setX(cap.getX()-larguraBg-btn.getWidth());
		
		noBtn = new Sprite ("hudcoin_coinstart.png");
		noBtn.setX(cap.getX()-larguraBg-btn.getWidth());
		
		//Area para renderizar o click do botao get more
		btnArea = new Sprite(new ZRect(0, 0, 80, 80), 0);
		btnArea.setAlpha(0);
		btnArea.setPivot(0.5f, 0.5f);
		btnArea.setX(btn.getX()+btn.getWidth()/2);
		btnArea.setY(btn.getY()+btn.getHeight()/2);
		
		addChild(btnArea);
		
		//Sprite de bg da quantidade de caps
		blackbg = new Sprite ("hudcoin_coinbg.png");
		blackbg.changeSource(new ZRect(0, 0, larguraBg, (int) Math.ceil(blackbg.getHeight())));
		
		blackbg.setX(btn.getX()+btn.getWidth());
		blackbg.setY(0);
		
		addChild(blackbg);
		addChild(coins);
		addChild(cap);
		addChild(btn);
	}
	
	/**
	 * Repeats the constructor's width rule and repositions every piece. A count that gains a digit
	 * shifts the button and background 10 px further left.
	 */
	public void setCaps(int caps){
		capsnumber = caps;
		int larguraBg = Integer.toString(capsnumber).length()*10;
		if(larguraBg<30) larguraBg = 30;
		
		blackbg.changeSource(new ZRect(0, 0, larguraBg, (int) Math.ceil(blackbg.getHeight())));
		
		btn.setX(cap.getX()-larguraBg-btn.getWidth());
		noBtn.setX(cap.getX()-larguraBg-btn.getWidth());
		btnArea.setX(btn.getX()+btn.getWidth()/2);
		
		blackbg.setX(btn.getX()+btn.getWidth());
		coins.setX(cap.getX()-larguraBg/2);
		coins.setText(Integer.toString(capsnumber));
	}
	
	public int getCaps(){
		return capsnumber;
	}
	
	public void setBuyMoreAction(Action action){
		btnArea.setClickAction(action);
	}
	
	public void setGetMoreButton(boolean usarbtn){
		// Children are added again in the same order as in the constructor, background first, so
		// the coin text draws on top of it. noBtn takes the button's spot when usarbtn is false.
		clearChildren();
		addChild (blackbg);
		addChild (coins);
		addChild (cap);
		
		if(usarbtn==true){
			addChild(btn);
			addChild(btnArea);
		}else{
			addChild(noBtn);
		}

	}
}
