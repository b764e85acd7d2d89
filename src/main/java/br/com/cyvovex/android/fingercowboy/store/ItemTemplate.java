/*
 * Shows one store entry as a card: icon, title and description on a background sprite. Each state
 * widget is built once in mount, and only the background, texts and buy button are attached at
 * first. setGo, setDone, setUpgradeDone, setBuy and setPrice each first call removeAllBtns, then
 * attach only the widgets for that state, so states can be switched in any order. A single action
 * is shared by all four buttons, and the card's size is always the background's size.
 */
package br.com.cyvovex.android.fingercowboy.store;

import br.com.cyvovex.android.fingercowboy.DimboFont;
import br.com.cyvovex.android.minizombie.actions.Action;
import br.com.cyvovex.android.minizombie.game.display.Sprite;
import br.com.cyvovex.android.minizombie.game.display.SpriteDarkButton;
import br.com.cyvovex.android.minizombie.game.display.SpriteFont;
import br.com.cyvovex.android.minizombie.game.display.SpriteGroup;
import br.com.cyvovex.android.minizombie.utils.ZRect;

public class ItemTemplate extends SpriteGroup{
	//Conteudo que muda
	private Sprite icon;
	private DimboFont titulo;
	private DimboFont descricao;
	private DimboFont preco;
	private DimboFont quantity;
	private SpriteDarkButton buyBtn;
	private SpriteDarkButton coinBtn;
	private SpriteDarkButton doneBtn;
	private SpriteDarkButton goBtn;
	private Sprite btnArea;
	private Sprite fundoBtn;
	
	private Sprite qtdBg; //bg da quantidade
	
	//Height do level setado pai
	private float levelHeight = 0;
	
	//Var de level da upgrade bar
	private ItemUpgradeBar upgradeBar;
	
	public ItemTemplate(float levelHeight){
		
		this.levelHeight = levelHeight;
		mount();
	}
	
	/**
	 * qtdBg, quantity, preco, upgradeBar and the go, done and coin buttons are only built here.
	 * They appear on the card only when a state method adds them.
	 */
	private void mount(){
		//Fundo do item
		fundoBtn = new Sprite ("store_itemloja.png");
		addChild(fundoBtn);
				
		//Titulo do item
		titulo = new DimboFont();
		titulo.setColor(0xF2E1BF);
		titulo.setFontSize(16);
		titulo.setText("Title");
		titulo.setX(71);
		titulo.setY(15.45f);
		addChild(titulo);
		
		//Descricao
		descricao = new DimboFont();
		descricao.setColor(0xF2E1BF);
		descricao.setFontSize(12);
		descricao.setX(71);
		descricao.setY(38.5f);
		descricao.setText("descricao");
		addChild(descricao);
		
		//Preco do Upgrade ou da compra a ser exibido
		preco = new DimboFont();
		preco.setColor(0xF2E1BF);
		preco.setText("0");
		preco.setFontSize(17);
		preco.setAlignment(SpriteFont.ALIGN_CENTER);
		preco.setX(257);
		preco.setY(53);
		
		
		//Quantidade a ser exibida (altera valor de acordo com o upgrade ou produto)
		qtdBg = new Sprite (new ZRect(0,0,27,19), 0x660000);
		qtdBg.setX(71.5f);
		qtdBg.setY(20.45f);
		quantity = new DimboFont();
		quantity.setAlignment(SpriteFont.ALIGN_CENTER);
		quantity.setFontSize(11);
		quantity.setColor(0xF2E1BF);
		quantity.setX(85);
		quantity.setY(22.45f);
		
		
		//Completa todos os tipos de botoes
		doneBtn = new SpriteDarkButton ("store_botaodone.png");
		doneBtn.setX(233.25f);
		doneBtn.setY(18.35f);
		
		
		goBtn = new SpriteDarkButton ("store_botaogo.png");
		goBtn.setX(233.25f);
		goBtn.setY(18.35f);
		
		buyBtn = new SpriteDarkButton ("store_botaobuy.png");
		buyBtn.setX(233.25f);
		buyBtn.setY(18.35f);
		
		coinBtn = new SpriteDarkButton ("store_botaocoin.png");
		coinBtn.setX(233.25f);
		coinBtn.setY(18.35f);
		
		///upgradeBar
		upgradeBar = new ItemUpgradeBar();
		upgradeBar.setX(72);
		upgradeBar.setY(61);
		upgradeBar.setDepth(1);
		
		setBuy();
	}
	
	/**
	 * Removes any icon set before, so calling this again swaps the picture instead of stacking
	 * pictures. Depth −1 keeps the icon behind the background sprite.
	 */
	public void setItemSprite(Sprite iconItem){
		if(icon!=null){
			removeChild(icon);
		}
		
		icon = iconItem;
		icon.setDepth(-1);//garantir que sempre vai ficar atras do BG
		icon.setX(15);
		icon.setY(17);
		addChild(icon);
	}
	

	/**
	 * Whichever button the current state shows fires the same action. The caller decides what a
	 * click means from the item's state.
	 */
	public void setAction(Action bAction){
		coinBtn.setClickAction(bAction);
		buyBtn.setClickAction(bAction);
		goBtn.setClickAction(bAction);
		doneBtn.setClickAction(bAction);
	}
	
	public void setTitulo(String tituloItem){
		titulo.setText(tituloItem);
	}
	
	public void setDescricao(String descItem){
		descricao.setText(descItem);
	}


	
	public void setGo(){
		removeAllBtns();
		addChild(goBtn);
	}
	
	public void setDone(){
		removeAllBtns();
		addChild(doneBtn);
	}
	
	public void setUpgradeDone(){
		removeAllBtns();
		addChild(upgradeBar);
		addChild(doneBtn);
	}
	
	public void setBuy(){
		removeAllBtns();
		addChild(buyBtn);
	}
	
	/**
	 * Upgrades show the level bar, and the title stays at x = 71. Other items show the count badge
	 * at 71.5 to 98.5, 27 px wide, so the title moves to 102 to clear it.
	 */
	public void setPrice(String precoText, boolean isUpgrade){
		removeAllBtns();
		addChild(coinBtn);
		preco.setText(precoText);
		addChild(preco);
		
		if(isUpgrade == true){
			titulo.setX(71);//altera a posicao do label
			addChild(upgradeBar);
		}else{
			titulo.setX(102);//altera a posicao do label
			addChild(qtdBg);
			addChild(quantity);
		}
	}
	
	/**
	 * Updates both the count badge and the level bar, so the value shows in whichever one the
	 * current state has attached.
	 */
	public void setQtd(int qtd){
		quantity.setText(Integer.toString(qtd));
		upgradeBar.setLevel(qtd);
	}
	
	private void removeAllBtns(){
		// qtdBg and quantity are always added together in setPrice. Checking qtdBg's parent
		// therefore covers both.
		if(qtdBg.getParent()!=null){
			removeChild(qtdBg);
			removeChild(quantity);
		}
		if(doneBtn.getParent()!=null){
			removeChild(doneBtn);
		}
		if(goBtn.getParent()!=null){
			removeChild(goBtn);
		}
		if(buyBtn.getParent()!=null){
			removeChild(buyBtn);
		}
		if(coinBtn.getParent()!=null){
			removeChild(coinBtn);
		}
		if(preco.getParent()!=null){
			removeChild(preco);
		}
		if(upgradeBar.getParent()!=null){
			removeChild(upgradeBar);
		}
	}
	
	@Override
	public float getWidth(){
		return fundoBtn.getWidth();
	}

	@Override
	public float getHeight(){
		return fundoBtn.getHeight();
	}
}
