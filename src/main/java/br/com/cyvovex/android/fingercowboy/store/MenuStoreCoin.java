/*
 * Builds the scrollable coin screen, with one section of coin packs bought through in-app billing
 * and one of one-time rewards that open a web page and grant coins. onCreate sets the background,
 * a coin HUD without its get-more button and a back button. dragList lays out a heading and rows
 * for each section from StoreManager's shared item list. Each row's tap runs compraItem with its
 * item and row. Leaving returns to the scene stored in StoreManager.STORECOIN_GOBACK, which the
 * store screen sets before opening this one.
 */
package br.com.cyvovex.android.fingercowboy.store;

import android.content.Intent;
import android.net.Uri;

import br.com.cyvovex.android.fingercowboy.DimboFont;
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

import java.util.List;

public class MenuStoreCoin extends DragList {

	private HudCoin hudCoin;	
	private ZNumber faseTarget = new ZNumber();

	public MenuStoreCoin(Brain brain) {
		super(brain);
	}
	
	@Override
	public void onCreate() {
		Sprite imgFundo = new Sprite("bgmadeira.png", new ZRect(0,0,getScreenWidth(),getScreenHeight()));
		imgFundo.setPivot(0.5f, 0.5f);
		imgFundo.setX(getScreenWidth() /2f);
		imgFundo.setY(getScreenHeight() /2f);
		addChild(imgFundo);
		super.onCreate();
				
	
		//Cria HUD de coins
		hudCoin = new HudCoin();	
		hudCoin.setCaps(StoreManager.getInstance().getUserCoin());
		hudCoin.setX(getScreenWidth() - 5);		
		hudCoin.setY(6);
		hudCoin.setDepth(1);
		// No buy-more action is attached on this screen, and the HUD's get-more button is switched
		// off.
		hudCoin.setGetMoreButton(false);
		addChild(hudCoin);		
				
		
		//Botao de voltar		
		ZRect voltarUp = new ZRect(0,0,57,53);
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
				
		float yCoinShop = 70;
		float yEarnCoins = 70;
		float tamanhoDaLinha = 98;

		//Fonte Coin Shop
		DimboFont fontCoinShop = new DimboFont();
		fontCoinShop.setText("Coin Shop");
		fontCoinShop.setX(getScreenWidth() / 2f);	
		fontCoinShop.setY(yCoinShop);
		fontCoinShop.setAlignment(DimboFont.ALIGN_CENTER);
		buttonsContainer.addChild(fontCoinShop);
		yCoinShop += tamanhoDaLinha / 2f;
		yEarnCoins += tamanhoDaLinha / 2f;

		
		ItemStore itemAux;
		List<ItemStore> listItem = StoreManager.getInstance().getListItem();
		int i;
		//Add Itens Coin Shop
		for (i = 0; i < listItem.size(); i++) {			
			itemAux = listItem.get(i);
			if (itemAux.getTipo() == ItemStore.TIPO_COIN_SHOP) {
				criaBotao(itemAux,yCoinShop);
				yCoinShop += tamanhoDaLinha;
				yEarnCoins += tamanhoDaLinha;
			}
		}			
		
		//Fonte Earn Coins
		DimboFont fontEarnCoins = new DimboFont();
		fontEarnCoins.setText("Earn Coins");
		fontEarnCoins.setX(getScreenWidth() / 2f);	
		fontEarnCoins.setY(yEarnCoins);
		fontEarnCoins.setAlignment(DimboFont.ALIGN_CENTER);
		buttonsContainer.addChild(fontEarnCoins);		
		yEarnCoins += tamanhoDaLinha / 2f;
				
		
		//Add Earn Coins
		for (i = 0; i < listItem.size(); i++) {			
			itemAux = listItem.get(i);
			if (itemAux.getTipo() == ItemStore.TIPO_EARN_COINS) {
				criaBotao(itemAux,yEarnCoins);
				yEarnCoins += tamanhoDaLinha;
			}
		}	
		
		yEarnCoins += tamanhoDaLinha;  //faz alguns pixels a mais pra facilitar o drag
		// This is the same total as in the store screen. With three coin packs, the Earn Coins
		// heading sits at 70+49+294 = 413, and three reward rows end at 413+49+294+98 = 854, which
		// becomes listSize.
		listSize = Math.abs(yCoinShop - yEarnCoins) + yCoinShop;
		
		
		
		addChild(buttonsContainer);
	}
	
		
	/**
	 * Coin packs get a buy label. Reward rows get a go label and are shown as done once their
	 * count reaches the cap, which is 1 for the rewards StoreManager creates.
	 */
	private void criaBotao(ItemStore itemAux, float y) {
		
		ItemTemplate item = new ItemTemplate(getScreenHeight());
		item.setItemSprite(itemAux.getStoreSprite());
		item.setTitulo(itemAux.getNome());
		
		if (itemAux.getTipo() == ItemStore.TIPO_COIN_SHOP) { 
			item.setBuy();
		} else if (itemAux.getTipo() == ItemStore.TIPO_EARN_COINS) {
			item.setGo();
			if (itemAux.getQtd() >= itemAux.getMaxQtd()) {
				item.setDone();
			}			
		} 
			
		item.setDescricao(itemAux.getDescricao());
		item.setX(getScreenWidth() /2f - item.getWidth()/2f);
		item.setY(y);
		
		//parametros
		Object[] parametros = {itemAux, item};
		Action actionCompraItem = new ActionExecuteFunctionParameter(this, "compraItem", parametros,
				Object[].class);
		
		
		item.setAction(actionCompraItem);		
		
		//add no container
		buttonsContainer.addChild(item);//Add no buttonsContainer!

		
	}
	
	
	/**
	 * A tap always plays the click, then acts only while the count is under its cap or the cap is
	 * 0.
	 */
	public void compraItem(Object[] parametros) {
		
		ItemStore itemAux = (ItemStore)parametros[0];
		ItemTemplate item = (ItemTemplate)parametros[1];
		
		Resources.PlaySound("click.mp3");
		if (itemAux.getMaxQtd()==0 || itemAux.getQtd() < itemAux.getMaxQtd()) {

			if(itemAux.getTipo() == ItemStore.TIPO_COIN_SHOP) {
				
				Resources.PlaySound("cash.mp3");
				itemAux.sumQtd();
				// buyCoin hands this screen to the billing manager along with the item; this
				// method adds no coins for a pack itself.
				StoreManager.getInstance().buyCoin(itemAux, this);
				
			} else if (itemAux.getTipo() == ItemStore.TIPO_EARN_COINS) {
				
				// The reward row is marked done and paid out right after its page is opened. Its
				// price field (200 for the shown rewards) is added to the balance, and then the
				// HUD is refreshed.
				item.setDone();
				itemAux.sumQtd();	
				
				//Abrir o navegador
				openBrowser(itemAux.getStoreIdItem());	//url

				StoreManager.getInstance().sumUserCoin(itemAux.getPreco());
			
				updateCoinText();
				
			}
		} 
	}
	

	public void updateCoinText() {		
		hudCoin.setCaps(StoreManager.getInstance().getUserCoin());
	}

	public void btnVoltar(ZEvent event) {
		Resources.PlaySound("click.mp3");
		// Returns to whatever scene id STORECOIN_GOBACK holds; it stays 0 unless the store screen
		// set it.
		faseTarget.setIntValue(StoreManager.STORECOIN_GOBACK);
		
		Action actionGoBack = new ActionExecuteFunctionObjToInt(this, "gotoLevel", faseTarget);
		fadeAnimation.clearActionsOnComplete();
		fadeAnimation.addActionOnComplete(actionGoBack);
		fadeAnimation.start(fadeSprite.getAlpha(),1,200);
	}
	
	
	public void openBrowser(String urlString) {
	
		Intent i = new Intent(Intent.ACTION_VIEW);
		// FLAG_ACTIVITY_NEW_TASK lets startActivity run from a context that may not be an
		// Activity; the URL is the item's store id field.
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		i.setData(Uri.parse(urlString));
		Resources.GetContext().startActivity(i);	
	}
	

	@Override
	public boolean androidBackPressed() {
		// The back key acts like the back button and is reported as handled.
		btnVoltar(null);
		return true;
	}
	
}
