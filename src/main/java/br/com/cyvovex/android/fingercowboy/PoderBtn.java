/*
 * Shows an in-game power button that either spends one owned store item or, with none left,
 * charges the item's coin price, and then plays the power action. Clicks on the background call
 * gastaItem, and checkItemState keeps the two labels in step with the item count. update runs a
 * cooldown of just over 1100 ms that blocks further clicks after each use. setItemStore must be
 * called before clicks do anything.
 */
package br.com.cyvovex.android.fingercowboy;

import br.com.cyvovex.android.fingercowboy.store.ItemStore;
import br.com.cyvovex.android.fingercowboy.store.StoreManager;
import br.com.cyvovex.android.minizombie.Resources;
import br.com.cyvovex.android.minizombie.actions.Action;
import br.com.cyvovex.android.minizombie.actions.ActionExecuteFunctionEvent;
import br.com.cyvovex.android.minizombie.actions.ActionGroup;
import br.com.cyvovex.android.minizombie.actions.ZEvent;
import br.com.cyvovex.android.minizombie.game.GameTime;
import br.com.cyvovex.android.minizombie.game.display.Sprite;
import br.com.cyvovex.android.minizombie.game.display.SpriteDarkButton;
import br.com.cyvovex.android.minizombie.game.display.SpriteFont;
import br.com.cyvovex.android.minizombie.game.display.SpriteGroup;

public class PoderBtn extends SpriteGroup {

	private SpriteDarkButton poderBg;//gamebtn.png

	private DimboFont btnLegenda;
	private DimboFont btnPreco;

	private Sprite itemIcone;

	private Action executePower;
	
	private ItemStore mItem;
	
	private ActionGroup actionGroup;
	
	private float useTimer = 0;
	private boolean wasUsed = false;
	
	public PoderBtn() {
		poderBg = new SpriteDarkButton("gamebtn.png");
		addChild(poderBg);
		
		btnLegenda = new DimboFont();
		btnLegenda.setAlignment(SpriteFont.ALIGN_CENTER);
		btnLegenda.setFontSize(11);
		btnLegenda.setText("TEST");
		btnLegenda.setX(27);
		btnLegenda.setY(32);
		addChild(btnLegenda);

		btnPreco = new DimboFont();
		btnPreco.setAlignment(SpriteFont.ALIGN_CENTER);
		btnPreco.setFontSize(11);
		btnPreco.setText("000");
		btnPreco.setColor(0x3300);
		btnPreco.setX(27);
		btnPreco.setY(49);
		addChild(btnPreco);
		
		
		actionGroup = new ActionGroup();
		// The click action names this method by the string "gastaItem", so the method must keep
		// that name.
		Action gastaItem = new ActionExecuteFunctionEvent(this, "gastaItem");
		actionGroup.addAction(gastaItem);

		poderBg.setClickAction(actionGroup);
	}
	
	public void gastaItem(ZEvent event){
		// wasUsed is set from a use until the cooldown ends, so repeated clicks in that window,
		// even before the next update, do nothing.
		if(mItem != null && useTimer == 0 && !wasUsed){
			if(mItem.getQtd() > 0){
				mItem.subQtd();
				
				if(executePower != null){
					executePower.play(event);
				}		
				wasUsed = true;
			}else{
				// With no stock, the price is paid from coins instead. For example, a price of 50
				// with 120 coins leaves 70 and fires the power, while 40 coins only plays the
				// error sound and nothing is charged.
				if(StoreManager.getInstance().getUserCoin() >= mItem.getPreco()){
					StoreManager.getInstance().subUserCoin( mItem.getPreco() );
					
					if(executePower != null){
						executePower.play(event);
					}		
					wasUsed = true;
				}else{
					Resources.PlaySound("wrong.mp3");
				}			
			}	
		}		
		
		// Runs after every click, successful or not, so the labels show the new count or price at
		// once.
		checkItemState();
	}
	
	/**
	 * item must be non-null, since its button sprite is cloned right away.
	 */
	public void setItemStore(ItemStore item){
		mItem = item;
		
		// The old icon is removed only if it is still attached, so swapping items leaves a single
		// icon on the button.
		if(itemIcone != null && itemIcone.getParent() != null){
			removeChild(itemIcone);
		}
		
		itemIcone = mItem.getGamebtnSprite().getClone();
		itemIcone.setX(8.9f);
		itemIcone.setY(3);
		addChild(itemIcone);

		checkItemState();
	}

	public void checkItemState(){
		if(mItem != null){
			// For example, a quantity of 3 shows "USE NOW" over "x3". At 0 the label switches to
			// "BUY n USE" over the price.
			if(mItem.getQtd() > 0){
				btnLegenda.setText("USE NOW");
				btnPreco.setText( "x"+Integer.toString( mItem.getQtd() ) );
			}else{
				btnLegenda.setText("BUY n USE");
				btnPreco.setText(Integer.toString( mItem.getPreco() ));
			}
		}
		
	}
	
	/**
	 * With no action set, a use still takes the item or the coins but plays nothing.
	 */
	public void setPoderAction(Action poderaction){
		executePower = poderaction;
	}
	
	@Override
	public float getWidth() {
		return poderBg.getWidth();
	}
	
	@Override
	public float getHeight() {
		return poderBg.getHeight();
	}

	@Override
	public void update(GameTime gameTime){
		super.update(gameTime);
		// useTimer grows only while wasUsed is true. Once it passes 1100 ms both reset, and
		// gastaItem's useTimer == 0 and !wasUsed check lets clicks through again.
		if(wasUsed){
			useTimer += gameTime.getMilliseconds();
			if(useTimer > 1100){
				useTimer = 0;
				wasUsed = false;
			}
		}
	}
	
}
