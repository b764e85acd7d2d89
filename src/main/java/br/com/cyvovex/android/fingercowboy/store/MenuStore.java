/*
 * Builds the scrollable store screen where coins are spent on single-use items and capped
 * upgrades, and handles taps on its rows. onCreate lays out the background, the coin HUD and the
 * back button. dragList fills buttonsContainer with a heading and one row per item from the shared
 * StoreManager list, and records each item with its row in listFontValue. A tap runs compraItem,
 * which charges the saved coin balance, raises the item's count and redraws every recorded row;
 * onResume does the same refresh. Both buttons and the Android back key leave by fading out and
 * then calling gotoLevel with faseTarget.
 */
package br.com.cyvovex.android.fingercowboy.store;

import br.com.cyvovex.android.fingercowboy.AchievementsManager;
import br.com.cyvovex.android.fingercowboy.DimboFont;
import br.com.cyvovex.android.fingercowboy.FCAlias;
import br.com.cyvovex.android.minizombie.Brain;
import br.com.cyvovex.android.minizombie.Resources;
import br.com.cyvovex.android.minizombie.actions.Action;
import br.com.cyvovex.android.minizombie.actions.ActionExecuteFunctionEvent;
import br.com.cyvovex.android.minizombie.actions.ActionExecuteFunctionObjToInt;
import br.com.cyvovex.android.minizombie.actions.ActionExecuteFunctionParameter;
import br.com.cyvovex.android.minizombie.actions.ZEvent;
import br.com.cyvovex.android.minizombie.game.display.Sprite;
import br.com.cyvovex.android.minizombie.game.display.SpriteButton;
import br.com.cyvovex.android.minizombie.utils.ZNumber;
import br.com.cyvovex.android.minizombie.utils.ZRect;

import java.util.ArrayList;
import java.util.List;

public class MenuStore extends DragList {

	/**
	 * Coin counter at the top right; it is refreshed from StoreManager's saved balance rather than
	 * holding its own total.
	 */
	private HudCoin hudCoin;	
	/**
	 * Pairs of {ItemStore, ItemTemplate}, one per row built by criaBotao, so updateItensText can
	 * redraw each row from its item.
	 */
	private ArrayList<Object[]> listFontValue = new ArrayList<Object[]>();	
	/**
	 * Scene id passed to gotoLevel when a fade-out completes; it is set just before each
	 * navigation action is built.
	 */
	private ZNumber faseTarget = new ZNumber();

	public MenuStore(Brain brain) {
		super(brain);
		listTop = 0;
	}
	
	@Override
	public void onCreate() {
		// The screen-sized background is added before super.onCreate(), so it is the first child
		// of this scene.
		Sprite imgFundo = new Sprite("bgmadeira.png", new ZRect(0,0,getScreenWidth(),getScreenHeight()));
		imgFundo.setPivot(0.5f, 0.5f);
		imgFundo.setX(getScreenWidth() /2f);
		imgFundo.setY(getScreenHeight() /2f);
		addChild(imgFundo);
		
		super.onCreate();
				
		//Cria HUD de coins
		hudCoin = new HudCoin();		
		Action actionBuyMoreCoins = new ActionExecuteFunctionEvent(this, "btnBuyMoreCoins");
		hudCoin.setBuyMoreAction(actionBuyMoreCoins);
		hudCoin.setCaps(StoreManager.getInstance().getUserCoin());
		hudCoin.setX(getScreenWidth() - 5);		
		hudCoin.setY(6);
		hudCoin.setDepth(1);
		addChild(hudCoin);		
						
		
		//Botao de voltar
		ZRect voltarUp = new ZRect(0,0,57,53);
		// The pressed frame sits just below the 57x53 normal frame in the same image, starting at
		// y=54; the normal frame is reused as the third state.
		ZRect voltarDown = new ZRect(0,54,57,53);			
		SpriteButton backButton = new SpriteButton("botao_voltar.png",voltarUp,voltarDown,voltarUp);
		Action actionBtnVoltar = new ActionExecuteFunctionEvent(this, "btnVoltar");
		backButton.setClickAction(actionBtnVoltar);
		backButton.setX(15);
		backButton.setY(getScreenHeight() - (backButton.getHeight()+9));
		addChild(backButton);	
		
	}
	
	@Override
	protected void dragList() {
		

		
		// Layout is in pixels: a heading takes half a row (49) and each item a full row (98). With
		// three single-use items, the UPGRADE heading lands at 70+49+3*98 = 413.
		float ySingleUse = 70;
		float yUpgrade = 70;
		float tamanhoDaLinha = 98;

		//Fonte Single Use
		DimboFont fontSingleUse = new DimboFont();
		fontSingleUse.setText("SINGLE USE");
		fontSingleUse.setX(getScreenWidth() / 2f);	
		fontSingleUse.setY(ySingleUse);
		fontSingleUse.setAlignment(DimboFont.ALIGN_CENTER);
		buttonsContainer.addChild(fontSingleUse);
		ySingleUse += tamanhoDaLinha / 2f;
		// Both cursors advance together until the first section ends, so the upgrade heading
		// starts below every single-use row.
		yUpgrade += tamanhoDaLinha / 2f;
		
		ItemStore itemAux;
		List<ItemStore> listItem = StoreManager.getInstance().getListItem();
		int i;
		//Add Itens Single Use
		for (i = 0; i < listItem.size(); i++) {
			
			itemAux = listItem.get(i);
			// Items of other types, such as coin packs, are skipped; the list is walked once per
			// section, which keeps StoreManager's order within each section.
			if (itemAux.getTipo() == ItemStore.TIPO_SINGLE_USE) {
				criaBotao(itemAux,ySingleUse);
				ySingleUse += tamanhoDaLinha;
				yUpgrade += tamanhoDaLinha;
			}
		}			
		
		//Fonte Upgrade
		DimboFont fontUpgrade = new DimboFont();
		fontUpgrade.setText("UPGRADE");
		fontUpgrade.setX(getScreenWidth() / 2f);	
		fontUpgrade.setY(yUpgrade);
		fontUpgrade.setAlignment(DimboFont.ALIGN_CENTER);
		buttonsContainer.addChild(fontUpgrade);		
		yUpgrade += tamanhoDaLinha / 2f;
		
		
		//Add Itens Upgrades
		for (i = 0; i < listItem.size(); i++) {
			
			itemAux = listItem.get(i);
			if (itemAux.getTipo() == ItemStore.TIPO_UPGRADE) {
				criaBotao(itemAux,yUpgrade);
				yUpgrade += tamanhoDaLinha;
			}
		}	
		
		yUpgrade += tamanhoDaLinha;  //faz alguns pixels a mais pra facilitar o drag
		// Since yUpgrade always ends below ySingleUse, this equals yUpgrade, including one extra
		// row of drag slack.
		listSize = Math.abs(ySingleUse - yUpgrade) + ySingleUse;						
		
		// buttonsContainer is added to the scene only after all headings and rows are in it.
		addChild(buttonsContainer);
	
		
	}
		
	
	/**
	 * Builds one row for an item at height y and wires its tap to compraItem.
	 */
	private void criaBotao(ItemStore itemAux, float y) {
		
		ItemTemplate itemTemplate = new ItemTemplate(getScreenHeight());		
		itemTemplate.setItemSprite(itemAux.getStoreSprite());
		itemTemplate.setTitulo(itemAux.getNome());
		itemTemplate.setDescricao(itemAux.getDescricao());

		// Upgrade rows pass true to setPrice and are marked done once the count reaches the cap,
		// which is 5 for the upgrades StoreManager creates.
		if (itemAux.getTipo() == ItemStore.TIPO_SINGLE_USE) {
			itemTemplate.setPrice(Integer.toString(itemAux.getPreco()), false);
		} else if (itemAux.getTipo() == ItemStore.TIPO_UPGRADE) {
			itemTemplate.setPrice(Integer.toString(itemAux.getPreco()), true);   
			if (itemAux.getQtd() >= itemAux.getMaxQtd()) {
				itemTemplate.setUpgradeDone();
			}
		}
		
		itemTemplate.setQtd(itemAux.getQtd());
								
      //guarda a referencia do objeto do botao e do item da lista pra depois atualizar o que precisar
		Object[] parametros = {itemAux, itemTemplate};		
		listFontValue.add(parametros);
		
		// The same array object is both recorded and given to the action, so compraItem receives
		// exactly this item and row.
		Action actionCompraItem = new ActionExecuteFunctionParameter(this, "compraItem", parametros,
				Object[].class);
		
		itemTemplate.setAction(actionCompraItem);		
		// Centres the row: x is half the screen width minus half the row width.
		itemTemplate.setX(getScreenWidth() /2f - itemTemplate.getWidth()/2f);
		itemTemplate.setY(y);
		buttonsContainer.addChild(itemTemplate);//Add no buttonsContainer!
		
	}
	
	
	/**
	 * Buys one unit when the price fits the saved balance and the count is under its cap, where a
	 * cap of 0 means no limit. Example: an upgrade at 100 with count 4 of 5 and 150 coins leaves
	 * 50 coins and count 5. With only 90 coins, the wrong sound plays and nothing changes.
	 */
	public void compraItem(Object[] parametros) {
		ItemStore itemAux = (ItemStore)parametros[0];
		if (itemAux.getPreco() <= StoreManager.getInstance().getUserCoin() && 
			  (itemAux.getMaxQtd()==0 || itemAux.getQtd() < itemAux.getMaxQtd())) {
			Resources.PlaySound("cash.mp3");
			StoreManager.getInstance().subUserCoin(itemAux.getPreco());
			itemAux.sumQtd();	
			
			//Achievements
			if(itemAux.getId()==StoreManager.UPGRADE_COIN_MULTIPLIER && itemAux.getQtd()>=itemAux.getMaxQtd()){
				AchievementsManager.setCompletedAchiv(AchievementsManager.COMPLETE_MULTI_COINS);
			} else if(itemAux.getId()==StoreManager.UPGRADE_AUMENTA_TEMPO && itemAux.getQtd()>=itemAux.getMaxQtd()){
				AchievementsManager.setCompletedAchiv(AchievementsManager.COMPLETE_AUMENTA_TEMPO);
			} else if(itemAux.getId()==StoreManager.UPGRADE_VELO_OVELHA && itemAux.getQtd()>=itemAux.getMaxQtd()){
				AchievementsManager.setCompletedAchiv(AchievementsManager.COMPLETE_FAST_SHEEP);
			} else if(itemAux.getId()==StoreManager.UPGRADE_VELO_TOURO && itemAux.getQtd()>=itemAux.getMaxQtd()){
				AchievementsManager.setCompletedAchiv(AchievementsManager.COMPLETE_FAST_BULL);
			} else if(itemAux.getId()==StoreManager.UPGRADE_VELO_VACA && itemAux.getQtd()>=itemAux.getMaxQtd()){
				AchievementsManager.setCompletedAchiv(AchievementsManager.COMPLETE_FAST_COW);
			}
			
			ItemTemplate item = (ItemTemplate)parametros[1];  
			item.setQtd(itemAux.getQtd());
			// After this row's count is set, the HUD is reloaded and updateItensText redraws all
			// recorded rows from their items.
			updateCoinText();
			updateItensText();
		} else {
			Resources.PlaySound("wrong.mp3");
		}
	}
	
	public void updateCoinText() {		
		// The balance is read back from StoreManager, which loads it from saved memory on each
		// call.
		hudCoin.setCaps(StoreManager.getInstance().getUserCoin());
	}
	
	/**
	 * Walks listFontValue and resets the count and price of each row, plus the done state for
	 * upgrades at their cap; nothing here clears a done state.
	 */
	public void updateItensText() {
		Object[] parametros; 
		ItemStore itemAux; 
		ItemTemplate item;
		
		for (int i = 0; i < listFontValue.size(); i++) {
			parametros = listFontValue.get(i);
			itemAux = (ItemStore)parametros[0];
			item = (ItemTemplate)parametros[1];
			
			item.setQtd(itemAux.getQtd());  
			
			if (itemAux.getTipo() == ItemStore.TIPO_SINGLE_USE) {
				item.setPrice(Integer.toString(itemAux.getPreco()), false);
			} else if (itemAux.getTipo() == ItemStore.TIPO_UPGRADE) {
				item.setPrice(Integer.toString(itemAux.getPreco()), true);   
				if (itemAux.getQtd() >= itemAux.getMaxQtd()) {
					item.setUpgradeDone();
				}
			}
		}
	}
	
	/**
	 * Fades from the current fade alpha to full opacity, then opens the coin screen when the fade
	 * completes.
	 */
	public void btnBuyMoreCoins(ZEvent event) {
		Resources.PlaySound("click.mp3");
		// Tells the coin screen to return to the store when its back button is used.
		StoreManager.STORECOIN_GOBACK=FCAlias.MENU_STORE;
		faseTarget.setIntValue(FCAlias.MENU_STORE_COIN);
		Action actionGoToMoreCoins  = new ActionExecuteFunctionObjToInt(this, "gotoLevel", faseTarget);
		// Clearing first keeps an earlier queued navigation from also running if another button
		// was tapped during a fade.
		fadeAnimation.clearActionsOnComplete();
		fadeAnimation.addActionOnComplete(actionGoToMoreCoins);
		fadeAnimation.start(fadeSprite.getAlpha(),1,200);
	}
	
	public void btnVoltar(ZEvent event) {
		Resources.PlaySound("click.mp3");
		faseTarget.setIntValue(FCAlias.MENU_PRINCIPAL);
		Action actionGoMenu = new ActionExecuteFunctionObjToInt(this, "gotoLevel", faseTarget);
		fadeAnimation.clearActionsOnComplete();
		fadeAnimation.addActionOnComplete(actionGoMenu);
		fadeAnimation.start(fadeSprite.getAlpha(),1,200);
	}
		
	@Override
	public void onResume() {
		// The HUD and rows are refreshed after the base resume work, so coin changes made on other
		// screens, such as the coin screen, are shown.
		super.onResume();
		updateCoinText();
		updateItensText();
	}	
	

	@Override
	public boolean androidBackPressed() {
		// The back key behaves like the on-screen back button; returning true reports the key as
		// handled.
		btnVoltar(null);
		return true;
	}

	

}
