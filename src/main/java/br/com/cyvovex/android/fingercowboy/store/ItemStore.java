/*
 * Describes one store item and stores its owned quantity in Resources memory under a key built
 * from the constructor id. Every change is written to disk at once. For upgrade items, the price
 * comes from a fixed table indexed by the current upgrade count. Buying logs a Flurry event, and
 * using certain single-use items raises FCPlacar's lifetime totals.
 */
package br.com.cyvovex.android.fingercowboy.store;

import br.com.cyvovex.android.fingercowboy.FCPlacar;
import br.com.cyvovex.android.minizombie.Resources;
import br.com.cyvovex.android.minizombie.game.display.Sprite;

import com.flurry.android.FlurryAgent;

public class ItemStore {
	
	/**
	 * Item kinds stored in tipo. Of these, only TIPO_UPGRADE changes how getPreco works here.
	 */
	public static int TIPO_SINGLE_USE = 0;
	public static int TIPO_UPGRADE = 1;
	public static int TIPO_COIN_SHOP = 2;
	public static int TIPO_EARN_COINS = 3;
	
	/**
	 * The upgrade price table, one entry per level: five levels from 150 up to 14000.
	 */
	public static int[] VALUES_UPGRADE = {150,500,1500,6000,14000}; // preco de cada nivel de upgrade
	
	private String keyString = "";
	
	//Basico
	private int id; // id do item
	private String nome; //nome de exibicao
	private String descricao; //descricao
	private Sprite storeSprite; // sprite de icone renderizado na loja
	private Sprite gamebtnSprite;
	private int tipo; // tipo do item
	private int preco;
	private int maxQtd;
	private String storeIdItem; //id na loja
	
	public ItemStore(int id, String nome, String descricao, Sprite storeSprite, Sprite gamebtnSprite, int qtd
			, int tipo, int preco, int maxQtd, String storeIdItem){
		this.id = id;
		this.nome = nome;
		this.descricao = descricao;
		this.storeSprite = storeSprite;
		this.tipo = tipo;
		this.preco = preco;
		this.maxQtd = maxQtd;
		this.storeIdItem = storeIdItem;
		// The storage key is fixed here. setId later changes the id that getId and subQtd check,
		// but not where the quantity is stored.
		keyString = "itemsewertoad"+id;
		
		this.gamebtnSprite = gamebtnSprite;
	}
	
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	
	public Sprite getGamebtnSprite(){
		return gamebtnSprite;
	}
	
	public String getNome() {
		return nome;
	}
	public void setNome(String nome) {
		this.nome = nome;
	}
	
	public String getDescricao() {
		return descricao;
	}
	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}
	
	public Sprite getStoreSprite() {
		return storeSprite;
	}
	public void setStoreSprite(Sprite storeSprite) {
		this.storeSprite = storeSprite;
	}
	
	/**
	 * Reads storage on every call, with no cached value. It gives 0 if the key was never saved.
	 */
	public int getQtd() {
		return loadItem();
	}
	public void setQtd(int qtd) {
		saveItem(qtd);
	}
	
	/**
	 * Adds one to the stored count and writes it, after logging a "BUY_ITEM - " event with the
	 * item name.
	 */
	public void sumQtd(){
		FlurryAgent.logEvent("BUY_ITEM - "+nome);
		saveItem(getQtd()+1);
	}
	
	/**
	 * Using an Abduction or a Black Hole also raises the matching lifetime totals. Nothing here
	 * stops the count going below zero.
	 */
	public void subQtd(){
		saveItem(getQtd()-1);
		
		if(getId()==StoreManager.SINGLE_DISCO_VOADOR_ABDUCAO){
			FCPlacar.getInstance().sumTotalAbductions();
		}else if(getId()==StoreManager.SINGLE_CAPTURA_ESTRELAS){
			FCPlacar.getInstance().sumTotalBlackholes();
		}
	}
	
	public int getTipo() {
		return tipo;
	}
	public void setTipo(int tipo) {
		this.tipo = tipo;
	}
	
	public void setPreco(int preco){
		this.preco = preco;
	}
	
	public int getPreco(){
		// Example: an upgrade with quantity 2 costs VALUES_UPGRADE[2] = 1500. From quantity 5
		// onward, the index would run past the table, so the fixed preco is returned.
		if(tipo==TIPO_UPGRADE && getQtd()<VALUES_UPGRADE.length){
			return VALUES_UPGRADE[getQtd()];
		}
		return preco;
	}
	
	public int getMaxQtd(){
		return maxQtd;
	}
	
	public String getStoreIdItem(){
		return storeIdItem;
	}
	
	private int loadItem() {
		return Resources.GetMemory().getInt(keyString,0);
	}

	private void saveItem(int qtd) {
		Resources.GetMemory().saveInt(keyString,qtd);
		Resources.GetMemory().writeOnDisk();
	}
}
