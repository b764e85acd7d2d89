/*
 * Abstract base for playable levels. It owns the shared overlay screens (fade, pause, HUD, score,
 * tip) and a dimming sprite, and it tracks the active screen in an integer state. onCreate must
 * run before any pause or navigation, because it builds every screen and the dimming animation.
 * Buttons and Android keys go through btnPause, which toggles pause and state together, or through
 * fade-outs that call a navigation method by name once the screen is opaque. It also decides,
 * through FCPlacar, when interstitial ads appear and when a chapter counts as perfect.
 */
package br.com.cyvovex.android.fingercowboy.game;

import br.com.cyvovex.android.fingercowboy.FCAlias;
import br.com.cyvovex.android.fingercowboy.FCPlacar;
import br.com.cyvovex.android.minizombie.Brain;
import br.com.cyvovex.android.minizombie.Resources;
import br.com.cyvovex.android.minizombie.actions.Action;
import br.com.cyvovex.android.minizombie.actions.ActionExecuteFunctionObjToFloat;
import br.com.cyvovex.android.minizombie.actions.ZEvent;
import br.com.cyvovex.android.minizombie.defaults.EaseLinear;
import br.com.cyvovex.android.minizombie.game.Level;
import br.com.cyvovex.android.minizombie.game.calls.EaseCall;
import br.com.cyvovex.android.minizombie.game.display.Sprite;
import br.com.cyvovex.android.minizombie.utils.ZRect;

/**
 * 
 * Esta classe é responsável por gerenciar as telas de jogo:
 * 
 * TIP, PAUSED, SCORE, PLAYING, BANNER, HUD, FADE e suas transições e buttons.
 * 
 *
 */
abstract public class FCGameLevelGeneric extends Level {
	
	// =============================================================
	// Fields
	// =============================================================
	public static final int PLAYING = 1;
	public static final int PAUSED = 2;
	public static final int SCORE = 3;
	public static final int TIP = 0;
	public static final int BANNER = 4;
	/**
	 * Holds one of TIP, PLAYING, PAUSED, SCORE or BANNER, and the back and menu key handlers read
	 * it to choose an action. It is separate from the engine's pause flag, so code that changes
	 * one must set the other as well, as btnPause does.
	 */
	private int estado = PLAYING;
	private EaseCall darkAnimation;
	private Sprite telaDark;
	/**
	 * Counter for checkBanner. With a loaded ad, the first call only raises it to 1. The second
	 * call shows the ad and resets it to 0, and the increment that follows leaves it at 1 again,
	 * so each later call with a loaded ad shows one.
	 */
	private int adTime = 0;
	
	/**
	 * Each screen receives this level when the field is initialized; their sprites are built only
	 * in onCreate.
	 */
	protected FCFade fade = new FCFade(this);
	private FCTelaPause telaPause = new FCTelaPause(this);
	protected FCTelaScore telaScore = new FCTelaScore(this);
	public FCTelaHud telaHud = new FCTelaHud(this);
	private FCTelaTip telaTip = new FCTelaTip(this);
	
	// =============================================================
	// Contructor FCGameLevelGeneric
	// =============================================================
	public FCGameLevelGeneric(Brain brain) {
		super(brain);
	}
	
	// =============================================================
	// On Create FCGameLevelGeneric
	// =============================================================
	@Override
	public void onCreate() {
		fade.onCreate();
		telaPause.onCreate();
		telaHud.onCreate();
		telaScore.onCreate();
		telaTip.onCreate();
		
		telaDark = new Sprite(new ZRect(0, 0, getScreenWidth(),
		                      getScreenHeight()), 0);
		// The dimming layer starts transparent; pause animates it to 0.6 alpha and unpause brings
		// it back to 0.
		telaDark.setAlpha(0);
		
		darkAnimation = new EaseCall(new EaseLinear());
		Action darkAction = new ActionExecuteFunctionObjToFloat(telaDark,
		                      "setAlpha", darkAnimation.getResultObj());
		// Pause immunity keeps this animation running while setPause(true) is in effect, which is
		// exactly when pause() starts it.
		darkAnimation.setPauseImmunity(true);
		darkAnimation.addActionOnUpdate(darkAction);
		
		addCall(darkAnimation);
		addChild(telaDark);
		
		// Depth 900 places it below the fade overlay's depth of 1000.
		telaDark.setDepth(900);
	}
	
	// =============================================================
	// SET E GET ESTADO
	// =============================================================
	public void setEstado(int estado) {
		this.estado = estado;
	}
	
	public int getEstado() {
		return estado;
	}
	
	// =============================================================
	// CHECK BANNER
	// =============================================================
	
	/** Exibe o anuncio se carregado, senão solicita o carregamento. */
	public void checkBanner(boolean hastip) {
		// Once getPagamento reports payment, no ads are shown, loaded or counted.
		if (! FCPlacar.getInstance().getPagamento()) {
			if (FCPlacar.getInstance().hasLoadedInterstitial()) {
				if (adTime >= 1) {
					FCPlacar.getInstance().showInterstitial();
					adTime = 0;
					// When no tip is showing and the game is running, it is paused behind the ad.
					// The state is then overwritten with BANNER, so the back key does nothing
					// until the state changes.
					if (hastip == false && ! isPaused()) {
						btnPause(null);
					}
					this.setEstado(BANNER);
				}
			} else
				FCPlacar.getInstance().loadInterstitial();
			adTime++;
		}
	}
	
	// =============================================================
	// HUD Control
	// =============================================================
	
	/** Action Call Go pause. */
	public void btnPause(ZEvent event) {
		Resources.PlaySound("whoosh.wav");
		Resources.PlaySound("click.mp3");
		
		// The branch depends on the engine's pause flag rather than estado, so the same call works
		// from the button, the back key and the menu key.
		if (isPaused()) {
			
			unPause();
			this.setEstado(PLAYING);
			
		} else {
			
			pause();
			this.setEstado(PAUSED);
			
		}
	}
	
	/** GamePause. */
	private void pause() {
		
		setPause(true);
		telaPause.pause();
		telaHud.hide();
		
		// The dimming always starts from 0, not from the current alpha, so pausing during an
		// unpause fade jumps back to transparent before darkening.
		darkAnimation.start(0, 0.6f, 300);
		
	}
	
	/** Game UnPause. */
	private void unPause() {
		
		setPause(false);
		
		telaHud.show();
		
		darkAnimation.start(0.6f, 0, 300);
		
		telaPause.unPause();
	}
	
	// =============================================================
	// FIM HUD
	// =============================================================
	
	// =============================================================
	// Capitulo Control
	// =============================================================
	
	/** Verifica se todas as fases do capitulo atual foram perfeitas. */
	public void checkCapituloStatus() {
		
		int capAtual = FCPlacar.getInstance().getCapituloAtual();
		
		// The scan is skipped once the chapter is marked perfect, so sumMultiplier runs only the
		// first time the chapter qualifies.
		boolean isPerfect = FCPlacar.getInstance().getCapituloPerfect(capAtual);
		if (isPerfect)
			return;
		
		boolean perfectChapter = true;
		for (int i = 1; i <= FCPlacar.getInstance().getQtdLevel(); i++) {
			
			// Index 5 of every level's saved data must be positive, and the first failure stops
			// the loop. With three levels holding 1, 0 and 2, level 2 clears the flag. With
			// getQtdLevel() at 0 the loop never runs and the chapter counts as perfect.
			if (FCPlacar.getInstance().loadLevel(capAtual, i)[5] > 0)
				perfectChapter = true;
			else
				perfectChapter = false;
			
			if (!perfectChapter)
				break;
		}
		
		if (perfectChapter) {
			FCPlacar.getInstance().saveCapituloPerfect(capAtual);
			
			FCPlacar.getInstance().sumMultiplier();
		}
		
	}
	
	// =============================================================
	// FIM Capitulo Control
	// =============================================================
	
	// =============================================================
	// Gerencia ACtivity
	// =============================================================
	
	@Override
	public boolean androidMenuPressed() {
		// The menu key can only pause; unlike the back key, it never unpauses.
		if (estado == PLAYING) {
			btnPause(null);
		}
		return true;
	}
	
	@Override
	public void onResume() {
		fade.fadeIn(null, null);
	}
	
	// =============================================================
	// FIM Gerencia ACtivity
	// =============================================================
	
	// =============================================================
	// Button e Navegação
	// =============================================================
	
	/** vai para tela menu. */
	public void gotoExit(ZEvent event) {
		
		endLevel();
		
		// Chapter 0 returns to the main menu; any other chapter goes to the first chapter menu.
		if (FCPlacar.getInstance().getCapituloAtual() == 0)
			gotoLevel(FCAlias.MENU_PRINCIPAL);
		else
			gotoLevel(FCAlias.MENU_CAPITULO_1);
		// unPause also shows the HUD and runs the dimming from 0.6 to 0, even when the level was
		// not paused.
		unPause();
		
		Resources.StopMusic();
		Resources.PlayMusic("menus.mp3", true);
	}
	
	/** Vai para a animação final. */
	public void gotoEndAnimation(ZEvent event) {
		endLevel();
		gotoLevel(FCAlias.LEVEL_ANIMATION);
		unPause();
	}
	
	/** Vai para a animação inicial. */
	public void gotoIniAnimation(ZEvent event) {
		
		endLevel();
		gotoLevel(FCAlias.LEVEL_ANIMATION);
		unPause();
	}
	
	/** Vai para a tela de ultima fase. */
	public void gotoUltimaFase(ZEvent event) {
		endLevel();
		gotoLevel(FCAlias.MENU_CAPITULOS);
		FCPlacar.getInstance().setLevelStarting(true);
		unPause();
		
		Resources.StopMusic();
		Resources.PlayMusic("menus.mp3", true);
	}
	
	/** Restart Level. */
	public void btnRestart(ZEvent event) {
		Resources.PlaySound("whoosh.wav");
		Resources.PlaySound("click.mp3");
		
		this.telaHud.enableStar(0);
		this.telaScore.enableStar(0);
		
		Resources.StopMusic();
		Resources.PlayMusic("farmbg.mp3", true);
		
		unPause();
		this.telaScore.removeAnima();
		
		// Every restart counts toward the ad counter; false means no tip is showing, so an ad
		// shown here also pauses the game.
		checkBanner(false);
	}
	
	/** Exit Button Callback */
	public void btnExit(ZEvent event) {
		Resources.PlaySound("click.mp3");
		// The exit itself happens in gotoExit, which the fade calls by name once the fade-out
		// completes.
		fade.fadeOut(this, "gotoExit");
	}
	
	// =============================================================
	// FIM Button e Navegação
	// =============================================================
	
	// =============================================================
	// Fim de Level
	// =============================================================
	
	/** Fim do level. */
	protected void endLevel() {
		telaHud.hide();
		telaPause.removeTela();
	}
	
	// =============================================================
	// Ajusta Tela
	// =============================================================
	
	/** Ajusta a tela. */
	protected void ajustaTelas() {
		telaHud.show();
		telaPause.removeTela();
		telaScore.removeTela();
		setPause(false);
		
		telaTip.tipLevel();
	}
	
	// =============================================================
	// Proxima Fase
	// =============================================================
	
	/** vai para a proxima fase. */
	public void btnNext(ZEvent event) {
		Resources.PlaySound("click.mp3");
		endLevel();
		boolean hasIniAnimation = false;
		boolean hasEndAnimation = false;
		
		Resources.StopMusic();
		// An end animation for the current level takes priority over both the last-level check and
		// the next level's intro animation.
		for (int j = 0; j < FCAlias.QTD_END_ANIMATION; j++) {
			if (FCPlacar.getInstance().getLevelAtualString()
			    .equals(FCAlias.HAS_END_ANIMATION[j])) {
				hasEndAnimation = true;
			}
		}
		if (!hasEndAnimation) {
			
			for (int j = 0; j < FCAlias.QTD_INI_ANIMATION; j++) {
				if (FCPlacar.getInstance().getNextLevelString()
				    .equals(FCAlias.HAS_INI_ANIMATION[j])) {
					hasIniAnimation = true;
				}
			}
			
			// On the chapter's last level the counter wraps to 1 and the chapter menu is shown,
			// instead of moving on to another level.
			if (FCPlacar.getInstance().getLevelAtual() == FCPlacar.getInstance()
			    .getQtdLevel()) {
				FCPlacar.getInstance().setLevelAtual(1);
				fade.fadeOut(this, "gotoUltimaFase");
				return;
			}
			
			// The counter advances before the fade starts, so it already names the next level when
			// the fade's target method runs.
			FCPlacar.getInstance().setLevelAtual(FCPlacar.getInstance().getLevelAtual() + 1);
			
			if (hasIniAnimation) {
				FCPlacar.getInstance().setLevelStarting(true);
				fade.fadeOut(this, "gotoIniAnimation");
				
			} else
				fade.fadeOut(this, "gotoLoadLevel");
			
		} else {
			FCPlacar.getInstance().setLevelStarting(false);
			fade.fadeOut(this, "gotoEndAnimation");
		}
	}
	
	// =============================================================
	// Levels Control
	// =============================================================
	
	/** Apertou Botão Volta Celular. */
	@Override
	public boolean androidBackPressed() {
		// The back key is ignored during TIP and BANNER. PLAYING and PAUSED both toggle pause, and
		// SCORE exits with a fade.
		if (getEstado() != TIP) {
			if (getEstado() == PLAYING)
				btnPause(null);
			else if (getEstado() == PAUSED)
				btnPause(null);
			else if (getEstado() == SCORE)
				btnExit(null);
			else if (getEstado() == BANNER) {
			}
		}
		return true;
	}
	
	@Override
	public void movingToBackground() {
		// This pauses without changing estado, so the state may still read PLAYING. A later back
		// press then unpauses through btnPause, because btnPause follows the pause flag.
		if (!isPaused())
			pause();
	}
	
}
