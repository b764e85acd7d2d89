/*
 * Holds the game's store catalogue and the player's coin balance in one eagerly created instance.
 * The constructor builds every ItemStore once, and the store screens read that same list and
 * change item counts on it directly. The balance is not cached: each read loads the saved value
 * and each change writes it back and flushes to disk. Coin-pack purchases are logged with
 * FlurryAgent and handed to InAppManager, and getCapituloPreco prices chapters with a formula.
 */
package br.com.cyvovex.android.fingercowboy.store;

import br.com.cyvovex.android.fingercowboy.billing.InAppManager;
import br.com.cyvovex.android.minizombie.Resources;
import br.com.cyvovex.android.minizombie.game.display.Sprite;
import br.com.cyvovex.android.minizombie.utils.ZRect;

import com.flurry.android.FlurryAgent;

import java.util.ArrayList;
import java.util.List;

public class StoreManager {

	//ITENS
	public static final int SINGLE_ELIMINA_TEMPO = 0;
	/**
	 * Ids are grouped by range: 0-2 for single-use items, 100-104 for upgrades and 200-203 for
	 * coin packs. The reward rows use 302-304 as literals.
	 */
	public static final int SINGLE_DISCO_VOADOR_ABDUCAO = 1;
	public static final int SINGLE_CAPTURA_ESTRELAS = 2;
	public static final int UPGRADE_VELO_VACA = 100;
	public static final int UPGRADE_VELO_TOURO = 101;
	public static final int UPGRADE_VELO_OVELHA = 102;
	public static final int UPGRADE_AUMENTA_TEMPO = 103;
	public static final int UPGRADE_COIN_MULTIPLIER= 104;
			
	//COIN SHOP
	public static final int BUY_MUG_COINS=200;
	public static final int BUY_BARREL_COINS=201;
	public static final int BUY_BARN_COINS=202;
	public static final int BUY_SILO_COINS=203;
	
	//Variavel pra salvar para onde dar goBack na tela do storecoin
	public static int STORECOIN_GOBACK=0;
	
	
	/**
	 * The instance is created when the class loads, so the catalogue exists before the first
	 * getInstance call returns.
	 */
	private static StoreManager instance = new StoreManager();
	
	/**
	 * Shared, mutable catalogue; getListItem returns this list itself.
	 */
	private List<ItemStore> listItem = new ArrayList<ItemStore>();	
	
	/**
	 * Per-chapter base price used by getCapituloPreco.
	 */
	private int precobase = 174;
	
	private StoreManager() {		
		createIntems();		
	}

	public static StoreManager getInstance() {
		return instance;
	}
	
	
	/**
	 * Fills the catalogue in display order within each section. A cap of 0 means unlimited in the
	 * screens' compraItem checks. Single-use items cost 300 to 800 with no cap, and upgrades cost
	 * 100 each up to 5 times. Coin packs cost 0 and carry a billing product id, and reward rows
	 * pay 200 once and carry a page address.
	 */
	private void createIntems() {
	
		new Sprite(new ZRect(0, 0, 50, 60), 255);			
		
		//STARS
		listItem.add(new ItemStore(SINGLE_CAPTURA_ESTRELAS,"Black Hole","Capture all the remaining\nstars on the map.",new Sprite("storeicon_single_stars.png"),new Sprite("gamebtn_icone_blackhole.png"),0,ItemStore.TIPO_SINGLE_USE,500,0,""));
		//ABDUCTION
		listItem.add(new ItemStore(SINGLE_DISCO_VOADOR_ABDUCAO,"Abduction","Capture all the remaining\nanimals on the map.",new Sprite("storeicon_single_abudction.png"),new Sprite("gamebtn_icone_abduction.png"),0,ItemStore.TIPO_SINGLE_USE,800,0,""));
		//TIME
		listItem.add(new ItemStore(SINGLE_ELIMINA_TEMPO,"Infinite Time","Gives infinite time to\nyour next game on Chapters.",new Sprite("storeicon_single_notime.png"),null,0,ItemStore.TIPO_SINGLE_USE,300,0,""));
		//UPGRADES
		listItem.add(new ItemStore(UPGRADE_AUMENTA_TEMPO,"Increase Time","More time for the map!",new Sprite("storeicon_upgrade_time.png"),null,0,ItemStore.TIPO_UPGRADE,100,5,""));
		listItem.add(new ItemStore(UPGRADE_COIN_MULTIPLIER,"Coin Multiplier","Multiply captured coins.",new Sprite("storeicon_upgrade_coins.png"),null,0,ItemStore.TIPO_UPGRADE,100,5,""));
		listItem.add(new ItemStore(UPGRADE_VELO_OVELHA,"Sheep Speed","Increase sheep speed.",new Sprite("storeicon_upgrade_sheep.png"),null,0,ItemStore.TIPO_UPGRADE,100,5,""));
		listItem.add(new ItemStore(UPGRADE_VELO_TOURO,"Bull Speed","Increase bull speed.",new Sprite("storeicon_upgrade_bull.png"),null,0,ItemStore.TIPO_UPGRADE,100,5,""));
		listItem.add(new ItemStore(UPGRADE_VELO_VACA,"Cow Speed","Increase cow speed.",new Sprite("storeicon_upgrade_cow.png"),null,0,ItemStore.TIPO_UPGRADE,100,5,""));
		//COINSHOP
		listItem.add(new ItemStore(BUY_MUG_COINS,"Mug of Coins","Tastes great!\n3000 coins",new Sprite("storeicon_coins_mug.png"),null,0,ItemStore.TIPO_COIN_SHOP,0,0,"br.com.cyvovex.android.fingercowboy.coins3k"));
		listItem.add(new ItemStore(BUY_BARREL_COINS,"Barrel of Coins","Do a barrel roll!\n27000 coins",new Sprite("storeicon_coins_barrel.png"),null,0,ItemStore.TIPO_COIN_SHOP,0,0,"br.com.cyvovex.android.fingercowboy.coins27k"));
		listItem.add(new ItemStore(BUY_BARN_COINS,"Barn of Coins","No animals, just coins.\n82000 coins",new Sprite("storeicon_coins_barn.png"),null,0,ItemStore.TIPO_COIN_SHOP,0,0,"br.com.cyvovex.android.fingercowboy.coins82k"));
		//EARNCOINS
		listItem.add(new ItemStore(302,"Finger Cowboy Facebook","'Like' and get 200 coins",new Sprite("storeicon_facebook.png"),null,0,ItemStore.TIPO_EARN_COINS,200,1,"http://social.example/game-page"));
		listItem.add(new ItemStore(303,"Studio Facebook","'Like' and get 200 coins",new Sprite("storeicon_facebook.png"),null,0,ItemStore.TIPO_EARN_COINS,200,1,"http://social.example/studio-page"));
		listItem.add(new ItemStore(304,"Publisher Facebook","'Like' and get 200 coins",new Sprite("storeicon_facebook.png"),null,0,ItemStore.TIPO_EARN_COINS,200,1,"http://social.example/publisher-page"));					
		
	}
	
	/**
	 * Linear search by id; it returns the first match, or null when no item has that id.
	 */
	public ItemStore getItem(int idItem) {		
		ItemStore itemAux = null;
		for (int i = 0; i < listItem.size(); i++) {
			if (listItem.get(i).getId() == idItem) {
				itemAux = listItem.get(i);
				break;
			} 
		}		
		return itemAux;
	}
	
	public List<ItemStore> getListItem() {
		return listItem;
	}
	
	/**
	 * Loads from saved memory on every call, and gives 100 when no balance has been saved yet.
	 */
	public int getUserCoin() {		
		return loadCoins();	
	}

	public void sumUserCoin(int value) {		
		// Read-modify-write on the saved balance, e.g. 50 + 200 = 250.
		saveCoins(getUserCoin()+value);
	}
	
	public void subUserCoin(int value) {		
		// Saves the balance minus value; the store screen calls this only after checking that the
		// price fits, e.g. 150 - 100 = 50.
		saveCoins(getUserCoin()-value);		
	}
	
	/**
	 * Does nothing for items that are not coin packs; otherwise it logs the product id and starts
	 * the purchase, passing the screen along.
	 */
	public void buyCoin(ItemStore itemStore, MenuStoreCoin menuCoin) {
		
		if(itemStore.getTipo()==ItemStore.TIPO_COIN_SHOP) {
			
			FlurryAgent.logEvent("BUY_COIN - "+itemStore.getStoreIdItem());
			InAppManager.getInstance().comprar(itemStore.getStoreIdItem(), menuCoin);
			
		}
	}
	
	private int loadCoins() {		
		int coins = Resources.GetMemory().getInt("qtdCoins", 100); 
		return coins;
	}

	private void saveCoins(int userCoin) {
		Resources.GetMemory().saveInt("qtdCoins", userCoin);
		// Each change is flushed to disk right after the in-memory save.
		Resources.GetMemory().writeOnDisk();
	}
	
	/**
	 * Price = (capindex-1)*1600 + 174*capindex; chapter 1 costs 174, and chapter 3 costs 3200+522
	 * = 3722.
	 */
	public int getCapituloPreco(int capindex) {
		return (capindex-1)*1600 + precobase*capindex;
	}
	
	
}
