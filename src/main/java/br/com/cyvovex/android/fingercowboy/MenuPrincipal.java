/*
 * Builds the main menu: a centred wooden background, a top poster, five sprite buttons each with a
 * centred shadowed label, audio volume setup, and a full-screen black overlay for fades. Every
 * button handler plays a click, stores a destination in faseTarget, replaces the completion
 * actions of the shared fadeAnima and fades the overlay towards opaque over 200. The level switch
 * happens only when that fade completes, either through gotoStart, gotoEndurance or gotoOptions,
 * or through gotoLevel fed with faseTarget. onCreate must run before any handler or onResume,
 * because it creates fade and fadeAnima.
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
import br.com.cyvovex.android.minizombie.game.display.SpriteFont;
import br.com.cyvovex.android.minizombie.utils.ZNumber;
import br.com.cyvovex.android.minizombie.utils.ZRect;

public class MenuPrincipal extends Level
{
	/**
	 * Full-screen black sprite whose alpha fadeAnima drives on each update.
	 */
	Sprite fade;
	/**
	 * Shared ease used both for fading in and for fading out; each click replaces its completion
	 * actions.
	 */
	EaseCall fadeAnima;
	/**
	 * Destination code; the store and awards actions are given this object itself rather than a
	 * constant.
	 */
	ZNumber faseTarget = new ZNumber();
	
	public MenuPrincipal(Brain brain)
	{
		super(brain);
	}

	@Override
	public void onCreate() 
	{
		Sprite imgFundo = new Sprite("bgmadeira.png");
		imgFundo.setPivot(0.5f, 0.5f);
		imgFundo.setX(getScreenWidth()/2);
		imgFundo.setY(getScreenHeight()/2);
		addChild(imgFundo);
		
		
		Sprite posterInicial = new Sprite("poster_inicial.png");
		posterInicial.setPivotX(0.5f);
		posterInicial.setX(getScreenWidth()/2);
		posterInicial.setY(15f);
		addChild(posterInicial);
		
		// Both states come from one sheet: the up state is the top 179x66 area and the down state
		// is the 66 rows below it. The up rect is passed again as the third state.
		ZRect btnUp = new ZRect(0, 0, 179, 66); //179x66
		ZRect btnDown = new ZRect(0, 66, 179, 66);
		
		SpriteButton enduranceBtn = new SpriteButton("botao_menus.png", btnUp, btnDown, btnUp);
		Action actionBtnEndurance = new ActionExecuteFunctionEvent(this, "btnEndurance");
		enduranceBtn.setScaleX(0.8f);
		enduranceBtn.setClickAction(actionBtnEndurance);
		enduranceBtn.setPivot(0.5f, 0.5f);
		// Offsetting by width/1.9 puts the two large buttons slightly more than half a width from
		// centre. With w=190, the centres sit at ±100 and the inner edges at ±5, leaving a 10 px
		// gap.
		enduranceBtn.setX(getScreenWidth()/2 - enduranceBtn.getWidth()/1.9f);
		// Starts at the poster's bottom, minus a tenth of the button height, then moves up 22 more
		// so the row overlaps the poster.
		enduranceBtn.setY(posterInicial.getY() + posterInicial.getHeight() - (enduranceBtn.getHeight()/2*0.2f));
		enduranceBtn.sumY(-22);
		
		addChild(enduranceBtn);
		
		FCFont txtEndurance = new FCFont();
		txtEndurance.setText("ENDURANCE");
		txtEndurance.setAlignment(SpriteFont.ALIGN_CENTER);
		txtEndurance.setPivotY(0.5f);
		txtEndurance.setFontSize(22);
		txtEndurance.enableShadow();
		// Centre alignment plus pivotY 0.5 put the label on the button's centre; the -3 nudges it
		// slightly left.
		txtEndurance.setX(enduranceBtn.getX() - 3);
		txtEndurance.setY(enduranceBtn.getY());
		
		addChild(txtEndurance);
		
		
		
		
		SpriteButton startButton = new SpriteButton("botao_menus.png", btnUp, btnDown, btnUp);
		Action actionBtnStart = new ActionExecuteFunctionEvent(this, "btnStart");
		startButton.setScaleX(0.8f);
		startButton.setClickAction(actionBtnStart);
		startButton.setPivot(0.5f, 0.5f);
		startButton.setX(getScreenWidth()/2 + startButton.getWidth()/1.9f);
		startButton.setY(enduranceBtn.getY());
		addChild(startButton);
		
		FCFont txtStart = new FCFont();
		txtStart.setText("CHAPTERS");
		txtStart.setAlignment(SpriteFont.ALIGN_CENTER);
		txtStart.setPivotY(0.5f);
		txtStart.setFontSize(22);
		txtStart.enableShadow();
		txtStart.setX(startButton.getX() - 3);
		txtStart.setY(startButton.getY());
		
		addChild(txtStart);
		
		
		SpriteButton storeButton = new SpriteButton("botao_menus.png", btnUp, btnDown, btnUp);
		Action actionBtnStore = new ActionExecuteFunctionEvent(this, "btnStore");
		storeButton.setScaleX(0.52f);
		storeButton.setClickAction(actionBtnStore);
		storeButton.setPivot(0.5f, 0.5f);
		storeButton.setX(getScreenWidth()/2);
		// The second row sits one button height below the first.
		storeButton.setY(enduranceBtn.getY() + enduranceBtn.getHeight() );
		addChild(storeButton);
		
		FCFont txtStore = new FCFont();
		txtStore.setText("STORE");
		txtStore.setAlignment(SpriteFont.ALIGN_CENTER);
		txtStore.setPivotY(0.5f);
		txtStore.setFontSize(20);
		txtStore.enableShadow();
		txtStore.setX(storeButton.getX() - 3);
		txtStore.setY(storeButton.getY());
		
		addChild(txtStore);
		
		
		SpriteButton awardsButton = new SpriteButton("botao_menus.png", btnUp, btnDown, btnUp);
		Action actionBtnAwards = new ActionExecuteFunctionEvent(this, "btnAwards");
		awardsButton.setScaleX(0.52f);
		awardsButton.setClickAction(actionBtnAwards);
		awardsButton.setPivot(0.5f, 0.5f);
		// Centres 1.1 widths apart with half-widths of 0.5 each leave a gap of 0.1 width between
		// this button and the centred store button; options mirrors this on the right.
		awardsButton.setX(getScreenWidth()/2 - awardsButton.getWidth() * 1.1f);
		awardsButton.setY(storeButton.getY());
		addChild(awardsButton);
		
		FCFont txtAwards = new FCFont();
		txtAwards.setText("AWARDS");
		txtAwards.setAlignment(SpriteFont.ALIGN_CENTER);
		txtAwards.setPivotY(0.5f);
		txtAwards.setFontSize(20);
		txtAwards.enableShadow();
		txtAwards.setX(awardsButton.getX() - 3);
		txtAwards.setY(awardsButton.getY());
		
		addChild(txtAwards);
		
		
		SpriteButton optionsButton = new SpriteButton("botao_menus.png", btnUp, btnDown, btnUp);
		Action actionBtnOptions = new ActionExecuteFunctionEvent(this, "btnOptions");
		optionsButton.setScaleX(0.52f);
		optionsButton.setClickAction(actionBtnOptions);
		optionsButton.setPivot(0.5f, 0.5f);
		optionsButton.setX(getScreenWidth()/2 + optionsButton.getWidth() * 1.1f);
		optionsButton.setY(storeButton.getY());
		addChild(optionsButton);
		
		FCFont txtOptions = new FCFont();
		txtOptions.setText("OPTIONS");
		txtOptions.setAlignment(SpriteFont.ALIGN_CENTER);
		txtOptions.setPivotY(0.5f);
		txtOptions.setFontSize(20);
		txtOptions.enableShadow();
		txtOptions.setX(optionsButton.getX() - 3);
		txtOptions.setY(optionsButton.getY());
		
		addChild(txtOptions);
		
		// Default volumes are set first, then a true result from loadMusic or loadSound zeroes the
		// matching volume.
		Resources.SetMusicVolume(0.3f);
		Resources.SetSoundVolume(0.8f);
		
		if(FCPlacar.getInstance().loadMusic())
		{
			Resources.SetMusicVolume(0f);
		}
		
		if(FCPlacar.getInstance().loadSound())
		{
			Resources.SetSoundVolume(0f);
		}

		// Started only after the volumes are settled.
		Resources.PlayMusic("menus.mp3", true);
		
			
		// Created after all buttons and labels, with alpha 0 so the menu starts visible.
		fade = new Sprite(new ZRect(0, 0, getScreenWidth(), getScreenHeight()), 0x000000);
		fade.setAlpha(0);
		addChild(fade);
		fadeAnima = new EaseCall(new EaseLinear()); // variavel global
		addCall(fadeAnima);
		
		// On each ease update, the ease's result object is passed to fade.setAlpha. start(from,
		// to, 200f) eases from the current alpha to the target.
		Action actionFade = new ActionExecuteFunctionObjToFloat(fade, "setAlpha", fadeAnima.getResultObj());
		fadeAnima.addActionOnUpdate(actionFade);
		fadeAnima.start(fade.getAlpha(), 0f, 200f);
		
		
		
		// The banner is loaded and hidden only when getPagamento returns false.
		if(!FCPlacar.getInstance().getPagamento())
		{
			FCPlacar.getInstance().loadBanner();
			FCPlacar.getInstance().setBannerVisible(false);
		}

	}
	
	public void btnStart(ZEvent event) 
	{
		
		// Clearing completion actions before adding one means an earlier click's destination
		// cannot also fire. Starting from the current alpha lets a second click mid-fade continue
		// smoothly instead of jumping.
		Resources.PlaySound("click.mp3");
		
		faseTarget.setIntValue(FCAlias.MENU_CAPITULOS);
		Action actionGoCapitulos = new ActionExecuteFunctionEvent(this, "gotoStart");
		fadeAnima.clearActionsOnComplete();
		fadeAnima.addActionOnComplete(actionGoCapitulos);
		fadeAnima.start(fade.getAlpha(), 1f, 200f);
		
	}
	
	public void btnEndurance(ZEvent event) 
	{
		
		Resources.PlaySound("click.mp3");
		
		// faseTarget is set here, but gotoEndurance switches using its own constant.
		faseTarget.setIntValue(FCAlias.LEVEL_SURVIVAL);
		Action actionGoEndurance = new ActionExecuteFunctionEvent(this, "gotoEndurance");
		fadeAnima.clearActionsOnComplete();
		fadeAnima.addActionOnComplete(actionGoEndurance);
		fadeAnima.start(fade.getAlpha(), 1f, 200f);
		
	}
	
	public void btnStore(ZEvent event) 
	{

		Resources.PlaySound("click.mp3");
		
		faseTarget.setIntValue(FCAlias.MENU_STORE);
		// gotoLevel receives faseTarget, here MENU_STORE, when the fade completes.
		Action actionGoToStore = new ActionExecuteFunctionObjToInt(this, "gotoLevel", faseTarget);
		fadeAnima.clearActionsOnComplete();
		fadeAnima.addActionOnComplete(actionGoToStore);
		fadeAnima.start(fade.getAlpha(), 1f, 200f);
		
	}
	
	public void btnAwards(ZEvent event) 
	{
		Resources.PlaySound("click.mp3");
		
		// Same path as the store, with the achievements destination.
		faseTarget.setIntValue(FCAlias.MENU_ACHIEVEMENTS);
		Action actionGoToAwards = new ActionExecuteFunctionObjToInt(this, "gotoLevel", faseTarget);
		fadeAnima.clearActionsOnComplete();
		fadeAnima.addActionOnComplete(actionGoToAwards);
		fadeAnima.start(fade.getAlpha(), 1f, 200f);
	}
	
	public void btnOptions(ZEvent event) 
	{
		Resources.PlaySound("click.mp3");
		
		faseTarget.setIntValue(FCAlias.MENU_OPTIONS);
		Action actionGoToOptions = new ActionExecuteFunctionEvent(this, "gotoOptions");
		fadeAnima.clearActionsOnComplete();
		fadeAnima.addActionOnComplete(actionGoToOptions);
		fadeAnima.start(fade.getAlpha(), 1f, 200f);
	}
	
	/**
	 * Called only as a fade-completion action, so the screen is already black when the level
	 * changes.
	 */
	public void gotoStart(ZEvent event) 
	{
		gotoLevel(FCAlias.MENU_CAPITULOS);		
	}
	
	/**
	 * Resets chapter and level to 0 before switching, so the endurance level does not start from a
	 * stored chapter position.
	 */
	public void gotoEndurance(ZEvent event) 
	{
		
		FCPlacar.getInstance().setCapituloAtual(0);
		FCPlacar.getInstance().setLevelAtual(0);
		
		gotoLevel(FCAlias.LEVEL_SURVIVAL);		
	}
	
	public void gotoOptions(ZEvent event) 
	{
		gotoLevel(FCAlias.MENU_OPTIONS);		
	}

	@Override
	public void onUpdate(GameTime gameTime) 
	{

		
	}

	@Override
	public void onPauseUpdate(GameTime gameTime) 
	{
		
		
	}

	/**
	 * Completion actions are cleared first so fading back to transparent does not repeat the last
	 * navigation; the fade starts from whatever alpha the overlay was left at.
	 */
	@Override
	public void onResume() 
	{
		fadeAnima.clearActionsOnComplete();
		fadeAnima.start(fade.getAlpha(), 0f, 200f);
		
	}

	@Override
	public boolean androidBackPressed() 
	{
		return false;
	}

}
