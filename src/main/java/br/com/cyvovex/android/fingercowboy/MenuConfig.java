/*
 * Runs the options screen: toggles for sound and music, a credits button and a back button, drawn
 * over a wooden background and poster. A black overlay at depth 2 is driven by one linear ease
 * that fades it out on entry and in again before each level change, with the completion action
 * swapped for each destination. Saved sound and music settings are loaded on the first update
 * after creation or after leaving, applied to the labels and volumes, and saved again when the
 * back path runs.
 */
package br.com.cyvovex.android.fingercowboy;

import br.com.cyvovex.android.minizombie.Brain;
import br.com.cyvovex.android.minizombie.Resources;
import br.com.cyvovex.android.minizombie.actions.Action;
import br.com.cyvovex.android.minizombie.actions.ActionExecuteFunctionEvent;
import br.com.cyvovex.android.minizombie.actions.ActionExecuteFunctionObjToFloat;
import br.com.cyvovex.android.minizombie.actions.ActionExecuteFunctionObjToInt;
import br.com.cyvovex.android.minizombie.actions.ZEvent;
import br.com.cyvovex.android.minizombie.defaults.EaseLinear;
import br.com.cyvovex.android.minizombie.game.GameTime;
import br.com.cyvovex.android.minizombie.game.Level;
import br.com.cyvovex.android.minizombie.game.calls.EaseCall;
import br.com.cyvovex.android.minizombie.game.display.Sprite;
import br.com.cyvovex.android.minizombie.game.display.SpriteButton;
import br.com.cyvovex.android.minizombie.game.display.SpriteGroup;
import br.com.cyvovex.android.minizombie.utils.ZNumber;
import br.com.cyvovex.android.minizombie.utils.ZRect;

public class MenuConfig extends Level {
	/**
	 * Shared by every transition; its completion actions are cleared before each new target is
	 * added, so only one jump fires.
	 */
	EaseCall fadeAnimation;
	Sprite fadeSprite;

	private SpriteGroup spriteGroup;

	private Sprite txtSoundOn, txtSoundOff;
	private Sprite txtMusicOn, txtMusicOff;

	private boolean sound = true, music = true;
	/**
	 * When true, the next onUpdate reloads the saved options and reapplies them; it is set on
	 * create and on leaving, so each visit reads stored values.
	 */
	private boolean loadData = true;

	private ZNumber faseTarget = new ZNumber();

	public MenuConfig(Brain brain) {
		super(brain);
	}

	@Override
	public void onCreate() {

		fadeSprite = new Sprite(new ZRect(0, 0, getScreenWidth(), getScreenHeight()), 0x000000);
		fadeAnimation = new EaseCall(new EaseLinear());
		Action fadeAction = new ActionExecuteFunctionObjToFloat(fadeSprite, "setAlpha", fadeAnimation.getResultObj());
		fadeAnimation.addActionOnUpdate(fadeAction);
		fadeSprite.setDepth(2);
		this.addCall(fadeAnimation);
		this.addChild(fadeSprite);

		spriteGroup = new SpriteGroup();

		Sprite imgFundo = new Sprite("bgmadeira.png");
		imgFundo.setPivot(0.5f, 0.5f);
		imgFundo.setX(getScreenWidth() / 2);
		imgFundo.setY(getScreenHeight() / 2);
		addChild(imgFundo);

		Sprite posterOptions = new Sprite("poster_opcoes.png");
		posterOptions.setPivot(0.5f, 0.5f);
		posterOptions.setX(getScreenWidth() / 2);
		posterOptions.setY(getScreenHeight() / 2);
		addChild(posterOptions);

		ZRect btnUp = new ZRect(0, 0, 179, 66);
		// The up and down frames are stacked in the sheet, 66 px apart.
		ZRect btnDown = new ZRect(0, 66, 179, 66);

		SpriteButton soundBtn = new SpriteButton("botao_menus.png", btnUp, btnDown, btnUp);
		Action actionBtnSound = new ActionExecuteFunctionEvent(this, "btnSound");
		soundBtn.setClickAction(actionBtnSound);
		soundBtn.setPivot(0.5f, 0.5f);
		// Places the button's top at the poster's top edge, then sumY lowers it 20 px; e.g. a
		// poster centered at 240 with height 300 gives 90 + 33 + 20 = 143, with music at 209 and
		// credits at 275.
		soundBtn.setY((posterOptions.getY() - posterOptions.getHeight() / 2) + soundBtn.getHeight() / 2);
		soundBtn.sumY(20);
		soundBtn.setX(getScreenWidth() / 2);
		addChild(soundBtn);

		// Label sprites sit centered on their buttons; only one of each On/Off pair is meant to be
		// in the scene at a time.
		txtSoundOn = new Sprite("textos.png", new ZRect(166, 0, 112, 26));
		txtSoundOn.setPivot(0.5f, 0.5f);
		txtSoundOn.setX(soundBtn.getX());
		txtSoundOn.setY(soundBtn.getY());

		txtSoundOff = new Sprite("textos.png", new ZRect(0, 27, 123, 26));
		txtSoundOff.setPivot(0.5f, 0.5f);
		txtSoundOff.setX(soundBtn.getX());
		txtSoundOff.setY(soundBtn.getY());

		SpriteButton musicBtn = new SpriteButton("botao_menus.png", btnUp, btnDown, btnUp);
		Action actionBtnMusic = new ActionExecuteFunctionEvent(this, "btnMusic");
		musicBtn.setClickAction(actionBtnMusic);
		musicBtn.setPivot(0.5f, 0.5f);
		musicBtn.setY(soundBtn.getY() + musicBtn.getHeight());
		musicBtn.setX(getScreenWidth() / 2);
		addChild(musicBtn);

		txtMusicOn = new Sprite("textos.png", new ZRect(128, 27, 110, 26));
		txtMusicOn.setPivot(0.5f, 0.5f);
		txtMusicOn.setX(musicBtn.getX());
		txtMusicOn.setY(musicBtn.getY());

		txtMusicOff = new Sprite("textos.png", new ZRect(0, 53, 121, 26));
		txtMusicOff.setPivot(0.5f, 0.5f);
		txtMusicOff.setX(musicBtn.getX());
		txtMusicOff.setY(musicBtn.getY());

		
		SpriteButton creditosBtn = new SpriteButton("botao_menus.png", btnUp, btnDown, btnUp);
		Action actionBtnCreditos = new ActionExecuteFunctionEvent(this, "btnCreditos");
		creditosBtn.setClickAction(actionBtnCreditos);
		creditosBtn.setPivot(0.5f, 0.5f);
		creditosBtn.setY(musicBtn.getY() + musicBtn.getHeight());
		creditosBtn.setX(getScreenWidth() / 2);
		addChild(creditosBtn);

		Sprite txtCreditos = new Sprite("textos.png", new ZRect(244, 27, 97, 26));
		txtCreditos.setPivot(0.5f, 0.5f);
		txtCreditos.setX(creditosBtn.getX());
		txtCreditos.setY(creditosBtn.getY());
		addChild(txtCreditos);
		
		ZRect voltarUp = new ZRect(0, 0, 57, 53);
		ZRect voltarDown = new ZRect(0, 54, 57, 53);
		SpriteButton backButton = new SpriteButton("botao_voltar.png", voltarUp, voltarDown, voltarUp);
		Action actionBtnVoltar = new ActionExecuteFunctionEvent(this, "btnVoltar");
		backButton.setClickAction(actionBtnVoltar);
		backButton.setX(15);
		backButton.setY(getScreenHeight() - (backButton.getHeight() + 9));

		if (sound)
			addChild(txtSoundOn);
		else
			addChild(txtSoundOff);
		if (music)
			addChild(txtMusicOn);
		else
			addChild(txtMusicOff);
		addChild(backButton);

		loadData = true;
		// Fades the overlay toward alpha 0 over 200 ms to reveal the menu.
		fadeAnimation.start(fadeSprite.getAlpha(), 0, 200);
	}

	public void btnSound(ZEvent event) {

		sound = !sound;
		ajustaBotoes();
		Resources.PlaySound("click.mp3");
	}

	public void btnMusic(ZEvent event) {

		music = !music;
		ajustaBotoes();
		Resources.PlaySound("click.mp3");
	}

	/**
	 * Chooses which label of each pair is in the scene and sets the matching volume from the
	 * current flags, using 0.3 for music and 0.8 for sound when the volume is not 0; called after
	 * each toggle and after options load.
	 */
	private void ajustaBotoes() {
		if (music) {
			removeChild(txtMusicOn);
			addChild(txtMusicOff);
			Resources.SetMusicVolume(0.0f);
		} else {
			addChild(txtMusicOn);
			removeChild(txtMusicOff);
			Resources.SetMusicVolume(0.3f);
		}

		if (sound) {
			removeChild(txtSoundOn);
			addChild(txtSoundOff);
			Resources.SetSoundVolume(0.0f);
		} else {
			addChild(txtSoundOn);
			removeChild(txtSoundOff);
			Resources.SetSoundVolume(0.8f);
		}

	}

	/**
	 * Fades to opaque, then gotoCreditos opens the credits screen from the completion action.
	 */
	public void btnCreditos(ZEvent event) {
		Resources.PlaySound("click.mp3");

		fadeAnimation.clearActionsOnComplete();
		Action gotoaction = new ActionExecuteFunctionEvent(this, "gotoCreditos");
		fadeAnimation.addActionOnComplete(gotoaction);
		fadeAnimation.start(fadeSprite.getAlpha(), 1, 200);

	}

	public void gotoCreditos(ZEvent event) {
		gotoLevel(FCAlias.TELA_CREDITOS);
	}

	public void btnVoltar(ZEvent event) {
		Resources.PlaySound("click.mp3");

		faseTarget.setIntValue(FCAlias.MENU_PRINCIPAL);
		Action actionGoMenu = new ActionExecuteFunctionObjToInt(this, "gotoLevel", faseTarget);
		fadeAnimation.clearActionsOnComplete();
		fadeAnimation.addActionOnComplete(actionGoMenu);
		fadeAnimation.start(fadeSprite.getAlpha(), 1, 200);

		// Saves the flags; loadData makes the next update read them back and reapply them.
		FCPlacar.getInstance().saveOptions(sound, music);
		loadData = true;
	}

	@Override
	public void onResume() {
		// Drops any jump left from an earlier exit, so this 400 ms fade-in does not trigger a
		// level change when it ends.
		fadeAnimation.clearActionsOnComplete();
		fadeAnimation.start(fadeSprite.getAlpha(), 0, 400);
	}

	@Override
	public void onUpdate(GameTime gameTime) {
		// Reads the saved options once each time the flag is raised, then lowers it so later
		// frames skip the load.
		if (loadData) {
			sound = FCPlacar.getInstance().loadSound();
			music = FCPlacar.getInstance().loadMusic();
			ajustaBotoes();
			loadData = false;
		}

	}

	@Override
	public void onPauseUpdate(GameTime gameTime) {

	}
	
	@Override
	public boolean androidBackPressed() {
		// The back key follows the same fade, save and return path as the on-screen button.
		btnVoltar(null);
		return true;
	}
}
