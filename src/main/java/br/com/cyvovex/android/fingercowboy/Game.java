/*
 * Sets up the game shell. The Android lifecycle hooks open and close an analytics session and
 * report app installs. loadContent picks a scale correction from the device's total RAM and queues
 * every texture and sound. initializeGame registers the tile maps and the levels, marks the main
 * menu as the first level and makes the intro level the preload screen. The resume level is kept
 * in a field so changePreloadToResume can later swap it in as the preload; called before
 * initializeGame, that method would pass a null level.
 */
package br.com.cyvovex.android.fingercowboy;

import br.com.cyvovex.android.fingercowboy.store.MenuStore;
import br.com.cyvovex.android.fingercowboy.store.MenuStoreCoin;
import br.com.cyvovex.android.minizombie.Brain;
import br.com.cyvovex.android.minizombie.Resources;
import br.com.cyvovex.android.minizombie.game.Level;

import com.facebook.Settings;
import com.flurry.android.FlurryAgent;

import java.io.IOException;
import java.io.RandomAccessFile;

public class Game extends Brain {

	/**
	 * Created in initializeGame and held only so changePreloadToResume can install it; null until
	 * then.
	 */
	Level resume;
	
	/**
	 * Returns total RAM in megabytes, parsed from the first line of /proc/meminfo, or the default
	 * of 1000 when reading the file throws an IOException.
	 */
	public int readTotalRam() {
		int tm = 1000;
		RandomAccessFile reader;
		try {
			reader = new RandomAccessFile("/proc/meminfo", "r");
			String trmstring = reader.readLine();
			reader.close();
			
			// A first line such as "MemTotal:        2048000 kB" becomes "MemTotal:
			// 2048000" after this split.
			String[] trm = trmstring.split(" kB");
			
			// Splitting on single spaces leaves empty tokens for the run of spaces, but the number
			// is always the last token, so taking trm[length-1] gives 2048000.
			trm = trm[0].split(" ");
			tm = Integer.parseInt(trm[trm.length-1]);
			// Integer division turns kB into MB before the round, so 2048000 becomes 2000.
			tm = Math.round(tm/1024);
			
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		
		
		return tm;
	}
	
	@Override
	public void onStart()
	{
	super.onStart();
	// Starts the analytics session that onStop ends, so the two calls bracket the time the
	// activity is started.
	FlurryAgent.onStartSession(this, FCAlias.FLURRY_ID_ANDROID);
	}

	@Override
	public void onStop()
	{
	super.onStop();
	// Closes the session opened in onStart; the super call runs first here, the reverse of
	// onStart's order.
	FlurryAgent.onEndSession(this);
	}
	
	/**
	 * Runs on every resume, so the install report is sent each time the activity comes back to the
	 * front, not only on first launch.
	 */
	@Override
	public void onResume()
	{
	super.onResume();
	// Logs an "install" for the Facebook Ads app install ad tracking.
	Settings.publishInstallAsync(this, FCAlias.FACEBOOK_ID);
	}
	
	@Override
	public void loadContent() {

		// Above 512 MB the assets get a scale correction of 2. The 1000 fallback from readTotalRam
		// also passes this test, so a failed read still takes this branch.
		int memory = readTotalRam();
		
		if(memory>512) {
			Resources.UseScaleCorrection(2f);
		}
		
		Resources.multithread = true;

		Resources.LoadTexture("store_botaobuy.png");
		Resources.LoadTexture("store_botaocoin.png");
		Resources.LoadTexture("store_botaodone.png");
		Resources.LoadTexture("store_botaogo.png");
		Resources.LoadTexture("store_itemloja.png");
		
		Resources.LoadTexture("hudcoin_coinbg.png");
		Resources.LoadTexture("hudcoin_coinend.png");
		Resources.LoadTexture("hudcoin_getmore.png");
		Resources.LoadTexture("awards_achivbtn.png");
		Resources.LoadTexture("awards_fb.png");
		Resources.LoadTexture("awardstitle.png");
		
		Resources.LoadTexture("storeicon_coins_barn.png");
		Resources.LoadTexture("storeicon_coins_barrel.png");
		Resources.LoadTexture("storeicon_coins_mug.png");
		Resources.LoadTexture("storeicon_coins_silo.png");
		Resources.LoadTexture("storeicon_facebook.png");
		Resources.LoadTexture("storeicon_single_abudction.png");
		Resources.LoadTexture("storeicon_single_notime.png");
		Resources.LoadTexture("storeicon_single_stars.png");
		Resources.LoadTexture("storeicon_upgrade_bull.png");
		Resources.LoadTexture("storeicon_upgrade_cow.png");
		Resources.LoadTexture("storeicon_upgrade_sheep.png");
		Resources.LoadTexture("storeicon_upgrade_coins.png");
		Resources.LoadTexture("storeicon_upgrade_time.png");
		
		Resources.LoadTexture("poster_inicial.png");
		Resources.LoadTexture("botao_menus_medio.png");
		Resources.LoadTexture("hudcoin_coinstart.png");
		Resources.LoadTexture("gamebtn.png");
		Resources.LoadTexture("coinhud.png");
		Resources.LoadTexture("gamebtn_icone_abduction.png");
		Resources.LoadTexture("cap4.png");
		Resources.LoadTexture("cap5.png");
		Resources.LoadTexture("botao_fases_cap4.png");
		Resources.LoadTexture("tipendurance.png");
		Resources.LoadTexture("blackhole.png");
		Resources.LoadTexture("gamebtn_icone_blackhole.png");
		Resources.LoadTexture("disco_atlas.png");
		Resources.LoadTexture("botao_buychapter.png");
		Resources.LoadTexture("perfect_chapter.png");
		Resources.LoadTexture("perfect_level.png");
		Resources.LoadTexture("chapter_multiplier.png");
		Resources.LoadTexture("raiocowboy.png");
		Resources.LoadTexture("bgmadeira.png", true, true);
		Resources.LoadTexture("poster_opcoes.png");
		Resources.LoadTexture("botao_menus.png");
		Resources.LoadTexture("textos.png");
		Resources.LoadTexture("grass.png");
		Resources.LoadTexture("fcatlas.png");
		Resources.LoadTexture("botao_voltar.png");
		Resources.LoadTexture("botoes_fase.png");
		Resources.LoadTexture("poste.png");
		Resources.LoadTexture("capitulos_gramafrente.png");
		Resources.LoadTexture("capitulos_gramatras.png");
		Resources.LoadTexture("fundo_ceu_capitulos.png");
		Resources.LoadTexture("fundo_score.png");
		Resources.LoadTexture("pausesign.png");
		Resources.LoadTexture("scoresign.png");
		Resources.LoadTexture("scoreflags.png");
		Resources.LoadTexture("starslot.png");
		Resources.LoadTexture("botao_fases_cap2.png");
		Resources.LoadTexture("botao_fases_cap3.png");
		Resources.LoadTexture("botaopause.png");
		Resources.LoadTexture("starhud.png");
		Resources.LoadTexture("poster_creditos.png");
		Resources.LoadTexture("inicio_cap1.png");
		Resources.LoadTexture("inicio_cap2.png");
		Resources.LoadTexture("inicio_cap3.png");
		Resources.LoadTexture("nuvens_capitulos.png");
		Resources.LoadTexture("splashimg.png");
		Resources.LoadTexture("tipcow.png");
		Resources.LoadTexture("tipbull.png");
		Resources.LoadTexture("tipsheep.png");
		Resources.LoadTexture("tipwater.png");
		Resources.LoadTexture("btn_point.png");
		Resources.LoadTexture("timer.png");
		Resources.LoadTexture("hudstar.png");
		Resources.LoadTexture("wzlogo.png", true, true);
		Resources.LoadTexture("logo01.png", true, true);

		Resources.LoadTexture("splashimg.png");		
		Resources.LoadTexture("cap1.png");		
		Resources.LoadTexture("cap2.png");	
		Resources.LoadTexture("cap3.png");
		Resources.LoadTexture("capnewlevels.png");
		Resources.LoadTexture("capfollow.png");
		
		Resources.LoadTexture("timeout.png");
		Resources.LoadTexture("rustler.png");
		
		Resources.LoadTexture("dimboregular.png", true, true);
		
		Resources.LoadSound("splash.wav");
		Resources.LoadSound("click.mp3");
		Resources.LoadSound("capture.wav");
		Resources.LoadSound("star.wav");
		Resources.LoadSound("moo0.wav");
		Resources.LoadSound("moo1.wav");
		Resources.LoadSound("moo2.wav");
		Resources.LoadSound("moo3.wav");
		Resources.LoadSound("moo4.wav");
		Resources.LoadSound("moo5.wav");
		Resources.LoadSound("moo6.wav");
		Resources.LoadSound("moo7.wav");
		Resources.LoadSound("moo8.wav");
		
		Resources.LoadSound("sheep0.wav");
		Resources.LoadSound("sheep1.wav");
		Resources.LoadSound("sheep2.wav");
		Resources.LoadSound("sheep3.wav");
		Resources.LoadSound("sheep4.wav");
		Resources.LoadSound("sheep5.wav");
		Resources.LoadSound("sheep6.wav");
		Resources.LoadSound("sheep7.wav");
		
		Resources.LoadSound("clockalarm.mp3");
		Resources.LoadSound("clocktick.mp3");
		Resources.LoadSound("whoosh.wav");
		
		Resources.LoadSound("cash.mp3");
		Resources.LoadSound("wrong.mp3");
		Resources.LoadSound("ufopower.wav");
		
		Resources.LoadSound("blackholesound.wav");

	}

	@Override
	public void initializeGame() {

		Resources.StartMemory("br.com.cyvovex.android.fingercowboy");
		
		//adiciona todos os mapas do jogo
		
		//criando todos os capitulos do jogo
		
		for(int cap=1; cap<=FCPlacar.getInstance().getQtdCapitulo(); cap++) {
			// Both loops are inclusive and start at 1, and map names follow "c<chapter>m<level>",
			// so chapter 2 level 3 is registered as "c2m3".
			for(int lev=1; lev<=FCPlacar.getInstance().getQtdLevel(); lev++) {
				String mapName = "c"+cap+"m"+lev;
				TileMapFactory.getInstance().addMap(mapName);
			}	
		}
		
		//create chapter TUTORIAL
		TileMapFactory.getInstance().addMap("c0m0");
		// The tutorial maps use chapter 0 and start at level 0, outside the ranges the loops above
		// cover, so they are added by hand.
		TileMapFactory.getInstance().addMap("c0m1");
		TileMapFactory.getInstance().addMap("c0m2");
		
		//atributos tem que vir depois
		FRAME_RATE=60;
		updateCameraSize(320, 480);
		
		
		Level intro = new LevelIntro(this);
		// Built now but not shown; changePreloadToResume later makes it the preload in place of
		// the intro.
		resume = new AndroidResumeLevel(this);
				
		// Each level gets this Brain so it can call back into it, for example to switch screens
		// with gotoLevel.
		Level menuConfig = new MenuConfig(this);
		Level levelAnimation = new LevelAnimation(this);
		Level telaCreditos = new Creditos(this);
		Level menuPrincipal = new MenuPrincipal(this);
		Level menuCapitulos = new MenuCapitulo(this);
		Level menuLevel = new MenuLevel(this);
		Level levelStore = new MenuStore(this);
		Level levelStoreCoin = new MenuStoreCoin(this);
		Level levelGenerico = new FCLevel(this);
		Level levelSurvival = new FCSurviveLevel(this);
		//achievnos
		Level levelAchievements = new MenuAchievements(this);
		
		// These are the ids passed to gotoLevel; LevelAnimation moves to the generic level when it
		// ends.
		addLevel(FCAlias.MENU_OPTIONS, menuConfig );
		addLevel(FCAlias.LEVEL_ANIMATION, levelAnimation );
		addLevel(FCAlias.TELA_CREDITOS, telaCreditos );	
		addLevel(FCAlias.MENU_PRINCIPAL, menuPrincipal );
		addLevel(FCAlias.MENU_CAPITULOS, menuCapitulos );
		addLevel(FCAlias.MENU_CAPITULO_1, menuLevel );
		
		addLevel( FCAlias.LEVEL_GENERICO, levelGenerico );
		addLevel( FCAlias.LEVEL_SURVIVAL, levelSurvival);
		addLevel( FCAlias.MENU_STORE, levelStore);	
		addLevel( FCAlias.MENU_STORE_COIN, levelStoreCoin);
		addLevel( FCAlias.MENU_ACHIEVEMENTS, levelAchievements);
		
		// The game starts at the main menu.
		firstLevel = FCAlias.MENU_PRINCIPAL;

		
		// The intro is given only as the preload and is not passed to addLevel, unlike the levels
		// registered above.
		setPreload(intro);
	
	}

	public void changePreloadToResume() {
		// Replaces the intro preload with the resume level; resume is assigned only in
		// initializeGame, so that method must have run first.
		setPreload(resume);
	}
	
}
