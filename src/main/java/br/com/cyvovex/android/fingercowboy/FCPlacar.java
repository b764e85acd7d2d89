/*
 * Keeps one shared store of game progress, options and counters, reading it from
 * Resources.GetMemory() once when the class is first used and writing each change back through the
 * same memory object. Level results live in a cached three-dimensional array indexed by chapter,
 * level and item, and chapter unlock flags in a one-dimensional array; both are padded to the
 * current chapter and level counts when older saved data is smaller. The current chapter and level
 * are set by callers and then used by the "current" load, save and name methods. Interstitial and
 * banner ad controllers are created and driven from here too.
 */
package br.com.cyvovex.android.fingercowboy;

import br.com.cyvovex.android.fingercowboy.billing.InAppManager;
import br.com.cyvovex.android.fingercowboy.inappmanager.AdController;
import br.com.cyvovex.android.fingercowboy.inappmanager.InterstitialController;
import br.com.cyvovex.android.minizombie.Resources;

import java.lang.reflect.Array;

public class FCPlacar
{

	/**
	 * Built eagerly when the class loads, so all saved data is read and the interstitial starts
	 * loading before the first getInstance call returns.
	 */
	private static FCPlacar instance = new FCPlacar();
	private AdController bannerView;
	private boolean levelStarting = true;

	public static FCPlacar getInstance()
	{		
		return instance;
	}

	/**
	 * Indexed as [chapter][level][item]; each level row holds mobs, stars, points, time left, a
	 * completion flag and a perfect flag, in the order saveLevel builds them.
	 */
	private int[][][] levelSaveLoad;
	private int[] capStatusSaveLoad;
	private int[][] optionsSaveLoad;
	private int levelTotalItens = 6;
	private boolean comprado;
	
	/**
	 * Runs the loaders before createInterstitialController, which replaces the controller made by
	 * the field initializer and starts loading an ad.
	 */
	private FCPlacar()
	{
		this.levelStarting = true;
		loadPagamento();
		loadGame();
		loadOptions();		
		loadCapStatus();
		
		createInterstitialController();
	
	}

	/**
	 * With nothing saved, a zeroed array of chapters by (levels + 1) by 6 is made; the extra level
	 * slot lets levels be addressed from 1 up to the level count.
	 */
	private void loadGame()
	{
		levelSaveLoad = Resources.GetMemory().getArray3D("Levels");

		if (levelSaveLoad == null)
		{
			int dimensions[] = {getQtdCapitulo(), getQtdLevel() + 1 , levelTotalItens };
			levelSaveLoad = (int[][][]) Array.newInstance(int.class, dimensions);
		}
		else if (levelSaveLoad.length < getQtdCapitulo() || levelSaveLoad[0].length < getQtdLevel() + 1 || levelSaveLoad[0][0].length < levelTotalItens)
		{
			int dimensions[] = {getQtdCapitulo(), getQtdLevel() + 1 , levelTotalItens };
			int[][][] levelSaveLoadNovo = (int[][][]) Array.newInstance(int.class, dimensions);

			for (int k = 0; k < levelSaveLoad.length; k++)
			{
				for (int i = 0; i < levelSaveLoad[k].length; i++)
				{
					for (int j = 0; j < levelSaveLoad[k][i].length; j++)
					{
						levelSaveLoadNovo[k][i][j] = levelSaveLoad[k][i][j];
					}
				}
			}

			levelSaveLoad = levelSaveLoadNovo;
		}
	}

	public String getLevelAtualString()
	{
		return "c" + this.getCapituloAtual() + "m" + this.getLevelAtual();
	}

	/**
	 * With 10 levels, level 4 of chapter 2 gives "c2m5", while level 10 gives "c3m1".
	 */
	public String getNextLevelString()
	{
		if (this.getLevelAtual() + 1 < getQtdLevel() + 1)
		{
			return "c" + this.getCapituloAtual() + "m" + (this.getLevelAtual() + 1);
		}
		else
		{
			return "c" + (this.getCapituloAtual() + 1) + "m1";
		}
	}

	/**
	 * Adds item 0 of every level slot in the chapter, slot 0 included; summing stars below works
	 * the same way on item 1.
	 */
	public int totalCapturedMob(int capitulo)
	{
		int sumMob = 0;

		for (int i = 0; i < getQtdLevel() + 1; i++)
		{
			sumMob += levelSaveLoad[capitulo][i][0];
		}

		return sumMob;
	}

	public int totalCapturedStar(int capitulo)
	{
		int sumStar = 0;

		for (int i = 0; i < getQtdLevel() + 1; i++)
		{
			sumStar += levelSaveLoad[capitulo][i][1];
		}

		return sumStar;
	}

	/**
	 * Any nonzero stored value counts as unlocked; an index outside the array throws.
	 */
	public boolean loadCapituloStatus(int numCapitulo)
	{
		return capStatusSaveLoad[numCapitulo] == 0 ? false : true;
	}

	public boolean loadNextCapituloStatus()
	{
		return loadCapituloStatus(capituloAtual + 1);
	}
	
	private int levelAtual = 1;
	private int capituloAtual = 1;

	public void setLevelAtual(int levelAtual)
	{
		this.levelAtual = levelAtual;
	}

	public void setCapituloAtual(int _capituloAtual)
	{
		this.capituloAtual = _capituloAtual;
	}

	/**
	 * In chapter 0 this returns a random level from 0 to 2 on each call instead of the stored one.
	 */
	public int getLevelAtual()
	{
		return this.getCapituloAtual() == 0 ? Math.round(Math.round(Math.random() * 2)) : levelAtual;
	}

	public int getCapituloAtual()
	{
		return this.capituloAtual;
	}

	public void setLevelStarting(boolean levelStarting)
	{
		this.levelStarting = levelStarting;
	}

	public boolean isLevelStarting()
	{
		return levelStarting;
	}

	public int qtdStarCaptured(int level)
	{
		return qtdStarCaptured(this.capituloAtual, level);
	}

	public int qtdStarCaptured(int capitulo, int level)
	{
		return levelSaveLoad[capitulo][level][1];
	}

	public void saveLevelAtual(int mobCollected, int starCollected, int points, int timeLeft, int levelComplete, int perfect)
	{
		saveLevel(capituloAtual, this.levelAtual, mobCollected, starCollected, points, timeLeft, levelComplete, perfect);
	}

	public void saveLevel(int idCapitulo, int idLevel, int mobCollected, int starCollected, int points, int timeLeft, int levelComplete, int perfect)
	{
		int saveArray[] = new int[]{mobCollected, starCollected, points, timeLeft, levelComplete, perfect};

		saveLevel(idCapitulo, idLevel, saveArray);
	}

	/**
	 * Replaces the whole row with the given array, then stores the full level array and writes it
	 * to disk.
	 */
	private void saveLevel(int idCapitulo, int idLevel, int[] data)
	{		
		levelSaveLoad[idCapitulo][idLevel] = data;
		Resources.GetMemory().saveArray3D("Levels", levelSaveLoad);
		Resources.GetMemory().writeOnDisk();	
	}

	/**
	 * Missing or shorter saved data is padded with 0, so chapters not yet saved read as locked.
	 */
	private void loadCapStatus()
	{
		capStatusSaveLoad = Resources.GetMemory().getArray1D("CapStatus");

		if (capStatusSaveLoad == null)
		{
			capStatusSaveLoad = new int[getQtdCapitulo()];
			for (int i = 0; i < capStatusSaveLoad.length; i++)
			{
				capStatusSaveLoad[i] = 0;
			}		
		}
		else if (capStatusSaveLoad.length < getQtdCapitulo())
		{
			int capStatusSaveLoadTemp[] = new int[getQtdCapitulo()];			
			for (int i = 0; i < getQtdCapitulo(); i++)
			{
				if (i < capStatusSaveLoad.length)
				{
					capStatusSaveLoadTemp[i] = capStatusSaveLoad[i];
				}
				else
				{
					capStatusSaveLoadTemp[i] = 0;
				}				
			}
			capStatusSaveLoad = capStatusSaveLoadTemp;
		}
	}
	
	private void resetCapituloStatus()
	{
		capStatusSaveLoad = new int[getQtdCapitulo()];
		for (int i = 0; i < capStatusSaveLoad.length; i++)
		{
			capStatusSaveLoad[i] = 0;
		}
		Resources.GetMemory().saveArray1D("CapStatus", capStatusSaveLoad);
		Resources.GetMemory().writeOnDisk();	
		
	}

	public void saveCapituloStatus(int idCapitulo, boolean status)
	{
		int i = (status == true) ? 1 : 0;
		capStatusSaveLoad[idCapitulo] = i;
		Resources.GetMemory().saveArray1D("CapStatus", capStatusSaveLoad);
		Resources.GetMemory().writeOnDisk();	
		
	}

	/**
	 * Uses the stored level field directly, so unlike getLevelAtual it is not random in chapter 0.
	 */
	public int[] loadLevelAtual()
	{
		return loadLevel(capituloAtual, this.levelAtual);
	}

	/**
	 * A row of full length is returned as the cached array itself, so changes made by the caller
	 * alter the cache; a shorter row is copied into a new zero-padded array of 6.
	 */
	public int[] loadLevel(int idCapitulo, int idLevel)
	{
		int loadArray[] = levelSaveLoad[idCapitulo][idLevel];
		int loadTemp[] = loadArray;

		if (loadArray.length < levelTotalItens)
		{
			loadTemp = new int[levelTotalItens];
			for (int i = 0; i < loadTemp.length; i++)
			{
				if (i < loadArray.length)
				{
					loadTemp[i] = loadArray[i];
				}
				else
				{
					loadTemp[i] = 0;
				}
			}
			return loadTemp;
		}
		else
		{
			return loadTemp;
		}
	}

	/**
	 * The default is a single row of two zeros, so with nothing saved both sound and music read as
	 * off.
	 */
	private void loadOptions()
	{
		optionsSaveLoad = Resources.GetMemory().getArray2D("Options");

		if (optionsSaveLoad == null)
		{
			int dimensions[] = {1, 2};
			optionsSaveLoad = (int[][]) Array.newInstance(int.class, dimensions);
		}
	}

	public boolean loadSound()
	{
		return optionsSaveLoad[0][0] == 0 ? false : true;
	}

	public boolean loadMusic()
	{
		return optionsSaveLoad[0][1] == 0 ? false : true;
	}

	public void saveOptions(boolean soundOn, boolean musicOn)
	{
		int[] saveArray = new int[2];
		saveArray[0] = soundOn == true ? 1 : 0;
		saveArray[1] = musicOn == true ? 1 : 0;
		saveOptions(saveArray);
	}

	private void saveOptions(int[] data)
	{
		optionsSaveLoad[0] = data;
		Resources.GetMemory().saveArray2D("Options", optionsSaveLoad);
		Resources.GetMemory().writeOnDisk();
		
	}
		
	/**
	 * Clears chapter status and all level results and writes both to disk; options and the
	 * counters kept under their own keys are left as they are.
	 */
	public void resetGame()
	{		
		resetCapituloStatus();
		int dimensions[] = {getQtdCapitulo(), getQtdLevel() + 1 , levelTotalItens };
		levelSaveLoad = (int[][][]) Array.newInstance(int.class, dimensions);
		Resources.GetMemory().saveArray3D("Levels", levelSaveLoad);
		Resources.GetMemory().writeOnDisk();
	}

	/**
	 * Both branches give 10, so the array sizes do not depend on the payment flag.
	 */
	public int getQtdLevel() {
		return getPagamento()?10:10;
	}
	
	public int getQtdCapitulo() {
		return getPagamento()?6:6;
	}
	
	public boolean getCapituloPerfect(int capitulo) {
		// The key joins a fixed prefix with the chapter number, such as "capituloperfect3" for
		// chapter 3, read as false when absent.
		return Resources.GetMemory().getBoolean("capituloperfect" + Integer.toString(capitulo), false);
	}
	
	public void saveCapituloPerfect(int capitulo) {
		Resources.GetMemory().saveBoolean("capituloperfect" + Integer.toString(capitulo), true);	
	}

	/**
	 * Defaults to 1, and the survival mode multiplies its points by this value.
	 */
	public int getMultipliers() {
		return Resources.GetMemory().getInt("chapterMultis", 1);
	}
	
	public void sumMultiplier() {
		Resources.GetMemory().saveInt("chapterMultis", getMultipliers() + 1);
	}
	
	public int getEndurancePoints() {
		return Resources.GetMemory().getInt("endurancePoints", 0);
	}
	public void saveEndurancePoints(int points) {
		Resources.GetMemory().saveInt("endurancePoints", points);
		Resources.GetMemory().writeOnDisk();
	}
	
	public int getTotalAnimals() {
		return Resources.GetMemory().getInt("totalAnimals", 0);
	}	
	public void sumTotalAnimals() {
		Resources.GetMemory().saveInt("totalAnimals", getTotalAnimals()+1);
		Resources.GetMemory().writeOnDisk();
	}
	
	
	public int getTotalAbductions() {
		return Resources.GetMemory().getInt("Abductions", 0);
	}	
	public void sumTotalAbductions() {
		Resources.GetMemory().saveInt("Abductions", getTotalAbductions()+1);
		Resources.GetMemory().writeOnDisk();
	}
	
	public int getTotalBlackholes() {
		return Resources.GetMemory().getInt("Blackholes", 0);
	}	
	public void sumTotalBlackholes() {
		Resources.GetMemory().saveInt("Blackholes", getTotalBlackholes()+1);
		Resources.GetMemory().writeOnDisk();
	}
	
	/*Pagamento*/
	private void loadPagamento(){
	}
	
	/**
	 * Always true in this code, which also fixes the level and chapter counts above.
	 */
	public boolean getPagamento(){
		return true;
	}
	
	public void comprar(MenuCapitulo _menuCapitulo) {
		InAppManager.getInstance().comprar(_menuCapitulo);
	}
	
	/*InterstitialController*/
	private InterstitialController interstitialController = new InterstitialController();
	public void createInterstitialController()
	{
		interstitialController = new InterstitialController();
		loadInterstitial();
	}

	public boolean hasLoadedInterstitial()
	{
		return interstitialController.hasLoadedInterstitial();
	}

	public void showInterstitial()
	{
		interstitialController.showInterstitial();
	}

	public void loadInterstitial()
	{
		interstitialController.loadInterstitial();
	}
	
	/*bannerController*/
	private boolean bannerLoaded = false;

	/**
	 * The controller is built on the UI thread, so bannerView stays null, and both
	 * setBannerVisible calls do nothing, until that task has run.
	 */
	public void loadBanner()
	{
		Resources.GetContext().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				bannerView = new AdController();		
				bannerLoaded = true;
			}
		});
	}
	
	public void setBannerVisible(boolean flag)
	{
		if(bannerView!=null)
		{
			bannerView.setAdVisibility(flag);
		}
	}	
	
	public void setBannerVisible(boolean flag, FCLevel fclevel)
	{
		if(bannerView!=null)
		{
			bannerView.setFCLevel(fclevel);
			bannerView.setAdVisibility(flag);
		}
	}	


}
