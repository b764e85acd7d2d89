/*
 * Shows the level-select screen for one chapter: a grid of numbered level buttons, each carrying
 * star and perfect markers, over a background, with capture and star totals read from FCPlacar.
 * onCreate builds one button group for each chapter from 0 to 3, plus a full-screen fade sprite
 * whose alpha is driven by one shared EaseCall. Every screen change first fades that sprite to
 * opaque and then runs the navigation from the ease's completion action. onUpdate redraws the
 * totals and lock state only while reloadData is set, and it swaps in another chapter's group when
 * the placar's current chapter differs from lastCapitulo. openLevel maps the clicked button's
 * index in listBtn to a 1-based level number.
 */
package br.com.cyvovex.android.fingercowboy;

import br.com.cyvovex.android.minizombie.Brain;
import br.com.cyvovex.android.minizombie.Resources;
import br.com.cyvovex.android.minizombie.actions.Action;
import br.com.cyvovex.android.minizombie.actions.ActionExecuteFunctionEvent;
import br.com.cyvovex.android.minizombie.actions.ActionExecuteFunctionObjToFloat;
import br.com.cyvovex.android.minizombie.actions.ZEvent;
import br.com.cyvovex.android.minizombie.defaults.EaseLinear;
import br.com.cyvovex.android.minizombie.game.GameTime;
import br.com.cyvovex.android.minizombie.game.Level;
import br.com.cyvovex.android.minizombie.game.calls.EaseCall;
import br.com.cyvovex.android.minizombie.game.display.InteractiveObject;
import br.com.cyvovex.android.minizombie.game.display.Sprite;
import br.com.cyvovex.android.minizombie.game.display.SpriteButton;
import br.com.cyvovex.android.minizombie.game.display.SpriteFont;
import br.com.cyvovex.android.minizombie.game.display.SpriteGroup;
import br.com.cyvovex.android.minizombie.utils.AlinhadorDeBotoes;
import br.com.cyvovex.android.minizombie.utils.ZRect;

import java.util.ArrayList;
import java.util.List;

public class MenuLevel extends Level {
	//um grupo de botoes para cada capitulo
	private SpriteGroup buttonsContainerAtual, buttonsContainerCap1, buttonsContainerCap2, buttonsContainerCap0, buttonsContainerCap3;
	/**
	 * Buttons of the group currently on screen, in the group's child order. The index here plus
	 * one is the level number used by openLevel and onUpdate, so organizaListBtn must rebuild this
	 * list whenever the group changes.
	 */
	private List<SpriteButton> listBtn;
	
	private SpriteFont txtQtdCow,txtQtdStar;
	/**
	 * Button sheet for each chapter, indexed by the chapter number passed to criaButtons.
	 */
	private List<String> listBtnImg;
	private Sprite fadeSprite;
	/**
	 * Chapter whose group is attached; onUpdate compares it with the placar's current chapter to
	 * decide whether to swap groups.
	 */
	private int lastCapitulo;
	/**
	 * Set whenever the totals and lock state may be stale; onUpdate does its work only while this
	 * is true and clears it afterwards.
	 */
	private boolean reloadData = false;
	/**
	 * One ease shared by every fade; its completion actions are cleared before each start so that
	 * only the latest navigation fires.
	 */
	private EaseCall fadeAnimation;



	public MenuLevel(Brain pBrain) {
		super(pBrain);
	}

	@Override
	public void onCreate() {
		// 0 alpha é tranparente, 1 alpha eh apagado
		fadeSprite = new Sprite(new ZRect(0, 0, getScreenWidth(), getScreenHeight()),0);
		// The ease writes each interpolated value into fadeSprite through setAlpha on every
		// update, so starting the ease is all a fade needs.
		fadeAnimation = new EaseCall(new EaseLinear());
		Action fadeAction = new ActionExecuteFunctionObjToFloat(fadeSprite, "setAlpha", fadeAnimation.getResultObj());
		fadeAnimation.addActionOnUpdate(fadeAction);
		fadeSprite.setDepth(2);
		addCall( fadeAnimation );
		addChild(fadeSprite);
		
		
		// Organiza lista de botoes
		listBtn = new ArrayList<SpriteButton>();
		listBtnImg= new ArrayList<String>();
		// Entries 0 and 1 use the same sheet, so chapters 0 and 1 get identical buttons.
		listBtnImg.add("botoes_fase.png");
		listBtnImg.add("botoes_fase.png");
		listBtnImg.add("botao_fases_cap2.png");
		listBtnImg.add("botao_fases_cap3.png");
		listBtnImg.add("botao_fases_cap4.png");
		// Matches the chapter 1 group attached below; if the placar is on another chapter, the
		// first onUpdate swaps the group.
		lastCapitulo=1;
		reloadData=false;
		// Back Ground
		Sprite imgFundo = new Sprite("bgmadeira.png");
		imgFundo.setPivot(0.5f, 0.5f);
	
		imgFundo.setX(getScreenWidth()/2.0f);
		imgFundo.setY(getScreenHeight()/2.0f);
		addChild(imgFundo);
	
		txtQtdCow = new DimboFont();
		txtQtdCow.setAlignment(SpriteFont.ALIGN_LEFT);
		txtQtdCow.setX(10);
		
		txtQtdStar = new DimboFont();
		txtQtdStar.setAlignment(SpriteFont.ALIGN_RIGHT);
		txtQtdStar.setX(getScreenWidth()-10.0f);
		
		addChild(txtQtdCow);
		addChild(txtQtdStar);
		
		// All four groups are built up front; changeButtons later only swaps which one is
		// attached.
		buttonsContainerCap0=criaButtons(0);
		buttonsContainerCap1=criaButtons(1);
		buttonsContainerCap2=criaButtons(2);
		buttonsContainerCap3=criaButtons(3);
		buttonsContainerAtual=buttonsContainerCap1;
		addChild(buttonsContainerAtual);
		// listBtn must follow the attached group, or openLevel would compare clicks against the
		// wrong buttons.
		organizaListBtn(1);
		// Botao Voltar
				ZRect voltarUp = new ZRect(0,0,57,53);
				ZRect voltarDown = new ZRect(0,54,57,53);
				SpriteButton backButton = new SpriteButton("botao_voltar.png",
						voltarUp,
						voltarDown,
						voltarUp);
				Action actionBtnVoltar = new ActionExecuteFunctionEvent(this, "btnVoltar");
				backButton.setClickAction(actionBtnVoltar);
				backButton.setX(15);
				// Placed 9 units above the bottom edge, measured from the button's own height.
				backButton.setY(getScreenHeight()-(backButton.getHeight()+9.0f));
				addChild(backButton);
		// Raised only after every widget exists, so the first onUpdate fills in the totals and
		// lock state.
		reloadData=true;
		// Inicia o fade para a engine
		fadeAnimation.start(fadeSprite.getAlpha(), 0.0f,200);


	}
	

	/**
	 * Seleciona a fase de acordo com o botão clicado
	 * 
	 * @param event
	 */
	public void openLevel(ZEvent event) {
		Resources.PlaySound("click.mp3");
		// Searches for the clicked target; its position i gives level i + 1, so for example the
		// third button opens level 3.
		for (int i = 0; i < listBtn.size(); i++) {
			if (event.getTarget1().equals(listBtn.get(i))) {
				// Poupa o level selecionado no placar
				FCPlacar.getInstance().setLevelAtual(i + 1); // Esta setando
																// o numero da
																// fase
				
				boolean hasAnimation = false;
				
				// Verificar se existe animacao de inicio
				String levelAtual = FCPlacar.getInstance().getLevelAtualString();
				for (int j = 0; j < FCAlias.ANIMA_INI_IMG.length; j++) {
					// A level whose name appears in HAS_INI_ANIMATION goes through the intro
					// animation screen before play.
					if ( levelAtual.equals(FCAlias.HAS_INI_ANIMATION[j]) ) {						
						hasAnimation = true;
						break;
					}
				}
		
				if ( hasAnimation ) {
			
					FCPlacar.getInstance().setLevelStarting(true);
					// Seleciona a nova cena escurecendo a tela
					fadeAnimation.clearActionsOnComplete();
					// Because the completion actions were just cleared, only this action runs, and
					// the level changes once the cover is fully opaque.
					Action gotoaction = new ActionExecuteFunctionEvent(
							this, "changeLevelAnimation");
					fadeAnimation.addActionOnComplete(gotoaction);
					fadeAnimation.start(fadeSprite.getAlpha(), 1.0f, 200);
					
				} else {
					
					fadeAnimation.clearActionsOnComplete();
					Action gotoaction = new ActionExecuteFunctionEvent(
							this, "changeLevelGenerico");
					fadeAnimation.addActionOnComplete(gotoaction);
					fadeAnimation.start(fadeSprite.getAlpha(), 1.0f, 200);
					
				}
				
				// Makes the totals refresh when this screen comes back.
				reloadData=true;
				// Stops at the first match; a click whose target is not in listBtn does nothing.
				return;
			}
		}
	}

	/**
	 * Volta para a tela inicial
	 * 
	 * @param event
	 */
	public void btnVoltar(ZEvent event) {
		// The event is never read, which lets androidBackPressed pass null.
		Resources.PlaySound("click.mp3");
		// Inicia o fade para a engine
		fadeAnimation.clearActionsOnComplete();
		Action gotoaction = new ActionExecuteFunctionEvent(
				this, "gotoVoltar");
		// The return to the chapter menu waits until the fade to opaque completes.
		fadeAnimation.addActionOnComplete(gotoaction);
		fadeAnimation.start(fadeSprite.getAlpha(), 1.0f, 200);
				
	}

	/**
	 * Seleciona o fim do comendo usado em {@link #btnVoltar(ZEvent)}
	 * 
	 * @param event
	 */
	public void gotoVoltar(ZEvent event) {
		// Runs from the fade's completion, after the screen is fully covered.
		gotoLevel(FCAlias.MENU_CAPITULOS);
		reloadData=true;
		
	}

	@Override
	public void onUpdate(GameTime pGameTime) {
		// Unless a refresh was requested, a frame costs only this test.
		if(reloadData){
			String qtdTotalCow = "Captures: "
				+ FCPlacar.getInstance().totalCapturedMob(
						FCPlacar.getInstance().getCapituloAtual());
		// The maximum is three stars per level, so 9 levels shows the total as n/27.
		String qtdTotalStar = "Stars: "+FCPlacar.getInstance().totalCapturedStar(
						FCPlacar.getInstance().getCapituloAtual())+"/"+FCPlacar.getInstance().getQtdLevel()*3;	
		txtQtdCow.setText(qtdTotalCow);
		txtQtdStar.setText(qtdTotalStar);
		

		SpriteButton btnAux, targetTemp;
		int capAtual=FCPlacar.getInstance().getCapituloAtual();
		
		// The swap must happen before listBtn is read below, so that both the group and the list
		// belong to capAtual.
		if(lastCapitulo!=capAtual){
			changeButtons(capAtual);
			organizaListBtn(capAtual);
			lastCapitulo=capAtual;
		}
		// Liga/desliga os botoes de tela de acordo com o recorde registrado no
		// placar
		btnAux = listBtn.get(0);
		// The first level is always playable, so its button is enabled without a lock check.
		btnAux.enable();
		// estrelas
		for(int j=0;j<btnAux.numChild();j++){
			InteractiveObject childAux = btnAux.getChildAt(j);
			childAux.setAlpha(1);
			// Untagged children are skipped. Any tagged child other than "perfect" must be a
			// SpriteButton, or the cast below fails.
			if (childAux.getUserObj()!=null){
				String childname = (String)childAux.getUserObj();
				if (childname.equals("perfect")) {
					// The perfect badge shows when entry 5 of the saved record is above zero.
					if( FCPlacar.getInstance().loadLevel(capAtual,1)[5]>0 ) {
						childAux.render=true;
					} else {
						childAux.render=false;
					}
				} else {
					targetTemp = (SpriteButton)childAux;
					targetTemp.disable();
					// Entry 1 holds the star count. Each star is disabled, then re-enabled if the
					// count reaches its rank; for example, 2 enables star1 and star2 and leaves
					// star3 on its disabled frame.
					int starNumber=(FCPlacar.getInstance().loadLevel(capAtual	,1))[1];
					if (starNumber >= 1 ){
						if (childname.compareTo("star1") == 0 ){
							targetTemp.enable();
						}
						
					}
					if (starNumber >= 2 ){
						if (childname.compareTo("star2") == 0 ){
							targetTemp.enable();
						}
						
					}
					if (starNumber >= 3 ){
						if (childname.compareTo("star3") == 0 ){
							targetTemp.enable();
						}
						
					}
				}
			}
			
		}
		for (int i = 1; i < listBtn.size(); i++) {
			btnAux = listBtn.get(i);
			// Unlocking depends on the previous level. Button i is level i + 1, so it reads entry
			// 4 of level i; for example, button 1 (level 2) unlocks once level 1's entry 4 is
			// nonzero.
			if (FCPlacar.getInstance().loadLevel(capAtual, i)[4] == 0) {
				btnAux.disable();
				for(int j=0;j<btnAux.numChild();j++){
					InteractiveObject childAux = btnAux.getChildAt(j);
					// Locked buttons hide their number, badge and stars completely.
					childAux.setAlpha(0);
				}
			} else {
				btnAux.enable();
				for(int j=0;j<btnAux.numChild();j++){
					InteractiveObject childAux = btnAux.getChildAt(j);
					childAux.setAlpha(1);
					if (childAux.getUserObj()!=null){
						String childname = (String)childAux.getUserObj();
						if (childname.equals("perfect")) {
							// The badge and stars read the button's own level, i + 1, not the
							// level used for the lock check.
							if( FCPlacar.getInstance().loadLevel(capAtual,i+1)[5]>0 ) {
								childAux.render=true;
							} else {
								childAux.render=false;
							}
						} else {
							targetTemp = (SpriteButton)childAux;
							targetTemp.disable();
							int starNumber=(FCPlacar.getInstance().loadLevel(capAtual	,i+1))[1];
							if (starNumber >= 1 ){
								if (childname.compareTo("star1") == 0 ){
									targetTemp.enable();
								}
								
							}
							if (starNumber >= 2 ){
								if (childname.compareTo("star2") == 0 ){
									targetTemp.enable();
								}
								
							}
							if (starNumber >= 3 ){
								if (childname.compareTo("star3") == 0 ){
									targetTemp.enable();
								}
								
							}
						}
					}
				}
			}
		}
			// Cleared only after the whole refresh has finished.
			reloadData=false;
		}

	}
	
	/**
	 * Builds one chapter's grid: one button for each level the placar counts, all sharing
	 * openLevel, laid out three per row and centered on screen. The group is returned without
	 * being attached.
	 */
	private SpriteGroup criaButtons(int capitulo){
		// The up, down and disabled frames sit side by side in the sheet, each 78 units wide.
		ZRect faseUp = new ZRect(0, 0, 78, 73);
		ZRect faseDown = new ZRect(78, 0, 78, 73);
		ZRect faseDisabled = new ZRect(156, 0, 78, 73);	
		
		int qtdColunas = 3;
		if(!FCPlacar.getInstance().getPagamento() ) {
			qtdColunas=3;
		}
		AlinhadorDeBotoes geraTela1 = new AlinhadorDeBotoes(100, 100, 0, 0,qtdColunas, true);
		//  cria os botoes das fases
		SpriteButton btnAux;
		List<SpriteButton> listBtnTemp=new ArrayList<SpriteButton>();
		for (int i = 0; i < FCPlacar.getInstance().getQtdLevel(); i++) {
			btnAux = new SpriteButton(listBtnImg.get(capitulo), faseUp, faseDown,faseDisabled);
			Action actionOpenLevel = new ActionExecuteFunctionEvent(this, "openLevel");
			btnAux.setClickAction(actionOpenLevel);
			listBtnTemp.add(btnAux);
			geraTela1.addButton(btnAux);
		}
		SpriteGroup buttonsContainer=geraTela1.geraContainer();
		buttonsContainer.setX(getScreenWidth()/2.0f);
		buttonsContainer.setY(getScreenHeight()/2.0f);
		//parte estetica
		for (int i = 0; i < listBtnTemp.size(); i++) {
			btnAux = listBtnTemp.get(i);
			// SOMBRA DO TEXTO NO BOTAO ESCOLHA DE FASE
			SpriteFont txtBtnAuxShadow = fontBtnTextShadow(i, btnAux.getWidth()/ 2.0f,
					btnAux.getHeight() / 2.0f);
			// The shadow is added before the number; both are centred on the button, with the
			// shadow offset by 2 units.
			btnAux.addChild(txtBtnAuxShadow);
			// TEXTO NO BOTAO ESCOLHA DE FASE
			SpriteFont txtBtnAux = fontBtnText( i, btnAux.getWidth()/ 2.0f, btnAux
					.getHeight() / 2.0f);
			btnAux.addChild(txtBtnAux);
			// ESTRELAS			
			ZRect starEnable = new ZRect(0, 0, 27, 28);
			ZRect starDisable = new ZRect(27, 0, 27, 28);
			
			//  PERFECT
			
			Sprite perfect = new Sprite("perfect_level.png");
			// This tag is how onUpdate finds the badge among the button's children.
			perfect.setUserObj("perfect");
			perfect.setPivot( 0.5f, 0.5f);
			perfect.setX(70);
			perfect.setY(4);
			// Hidden until onUpdate finds a perfect record.
			perfect.render=false;
			btnAux.addChild(perfect);
			
			//estrelas
			SpriteButton star1 = new SpriteButton("starhud.png", starEnable,
					starEnable, starDisable);
			star1.setUserObj("star1");
			// The stars sit 15 units apart on one row: x = -8, 7 and 22, at y = 48.
			star1.setX(-8);
			star1.setY(48);
			// Starts disabled, so it shows the empty star frame until onUpdate enables it.
			star1.disable();
			//segunda estrela
			SpriteButton star2 = new SpriteButton("starhud.png", starEnable,
					starEnable, starDisable);
			star2.setUserObj("star2");
			star2
					.setX(star1.getX()
							+ 15.0f);
			star2.setY(star1.getY());
			star2.disable();
			//terceiro botao
			SpriteButton star3 = new SpriteButton("starhud.png", starEnable,
					starEnable, starDisable);
			star3.setUserObj("star3");
			star3
					.setX(star2.getX()
							+ 15.0f);
			star3.setY(star2.getY());
			star3.disable();
			btnAux.addChild(star3);
			btnAux.addChild(star2);
			btnAux.addChild(star1);
		}

	return buttonsContainer;
	}
	/**
	 * Rebuilds listBtn from the attached group's children, casting each one to SpriteButton. The
	 * chapter argument is not read, so changeButtons must run first.
	 */
	public void organizaListBtn(int capitulo){
		listBtn.clear();
		for (int i = 0; i < buttonsContainerAtual.numChild(); i++) {
		
			SpriteButton childAux = (SpriteButton)buttonsContainerAtual.getChildAt(i);
			listBtn.add(childAux);
		}
	}
	/**
	 * Detaches the current group and attaches the chapter's group; for a chapter outside 0 to 3,
	 * the same group is detached and added back.
	 */
	public void changeButtons(int capitulo){
		removeChild(buttonsContainerAtual);
		if(capitulo==0){
			buttonsContainerAtual=buttonsContainerCap0;
		}else if (capitulo==1){
			buttonsContainerAtual=buttonsContainerCap1;
		}else if (capitulo==2){
			buttonsContainerAtual=buttonsContainerCap2;
		}else if( capitulo==3){
			buttonsContainerAtual=buttonsContainerCap3;
		}
		addChild(buttonsContainerAtual);
	}
	/**
	 * Seleciona o comendo necessário para iniciar a animação de introdução
	 * 
	 * @param event
	 */
	public void changeLevelAnimation(ZEvent event) {
		// Reached from the fade's completion; the music stops on leaving the menu.
		gotoLevel(FCAlias.LEVEL_ANIMATION);
		Resources.StopMusic();
	}
	
	/**
	 * Seleciona a fase
	 * 
	 * @param event
	 */	
	public void changeLevelGenerico(ZEvent event) {
		gotoLevel(FCAlias.LEVEL_GENERICO);
		Resources.StopMusic();
	}

	/**
	 * Nothing is refreshed while paused; a pending reloadData waits for the next onUpdate.
	 */
	@Override
	public void onPauseUpdate(GameTime pGameTime) {


	}

	/*
	 * Gera a sombra do texto dos botoes das fases
	 */
	private SpriteFont fontBtnTextShadow(int number, float btnX, float btnY) {
		// Writes the level number (index + 1), shifted 2 units right and down from the label made
		// by fontBtnText, so it shows as a drop shadow.
		SpriteFont spriteFont = new FCFont();

		spriteFont.setAlignment(SpriteFont.ALIGN_CENTER);

		spriteFont.setPivot(0.5f, 0.5f); // Centro
		spriteFont.setX(btnX + 2);
		spriteFont.setY(btnY + 2);

		spriteFont.setText((number + 1) + "");

		spriteFont.setColor(0x304D6A);

		return spriteFont;
	}

	/*
	 * Gera texto para os botoes das fases
	 */
	private SpriteFont fontBtnText(int number, float btnX, float btnY) {
		// Same placement as the shadow but without the offset, and with no color set.
		SpriteFont spriteFont = new FCFont();

		spriteFont.setAlignment(SpriteFont.ALIGN_CENTER);

		spriteFont.setPivot(0.5f, 0.5f); // Centro
		spriteFont.setX(btnX);
		spriteFont.setY(btnY);

		spriteFont.setText((number + 1) + "");
		return spriteFont;
	}
	@Override
	public void onResume() {
		// Scores may have changed in the level just left, so the next onUpdate refreshes them.
		reloadData=true;
		// fade out
		fadeAnimation.clearActionsOnComplete();
		// Completion actions are cleared so that uncovering the screen does not replay the
		// navigation that covered it.
		fadeAnimation.start(fadeSprite.getAlpha(), 0.0f,200);
		
	}

	@Override
	public boolean androidBackPressed() {
		// The back key runs the same fade-and-return as the on-screen back button.
		btnVoltar(null);
		return true;
	}

}
