package br.com.cyvovex.android.fingercowboy;

import br.com.cyvovex.android.minizombie.Brain;
import br.com.cyvovex.android.minizombie.actions.Action;
import br.com.cyvovex.android.minizombie.actions.ActionExecuteFunctionEvent;
import br.com.cyvovex.android.minizombie.actions.ActionExecuteFunctionObjToFloat;
import br.com.cyvovex.android.minizombie.actions.ZEvent;
import br.com.cyvovex.android.minizombie.defaults.EaseInOut;
import br.com.cyvovex.android.minizombie.defaults.EaseLinear;
import br.com.cyvovex.android.minizombie.game.GameTime;
import br.com.cyvovex.android.minizombie.game.Level;
import br.com.cyvovex.android.minizombie.game.calls.EaseCall;
import br.com.cyvovex.android.minizombie.game.display.Sprite;
import br.com.cyvovex.android.minizombie.utils.ZRect;

/**
 * 
 * Classe genérica para abstrair todas as animações de inicio
 * e final
 *
 */
public class LevelAnimation extends Level{

	private EaseCall fadeAnimation;
	private EaseCall easeCall; 
	
	private Action completeAction;
	private Action updateAction;
	
	private Sprite fundo;
	private Sprite fadeSprite;
	private Sprite[] iniSprite;
	private Sprite[] endSprite;
	
	private boolean loading = true;

	public LevelAnimation(Brain brain) {
		super(brain);
	}
	
	@Override
	public void onCreate() {
		//Cria o fade
		fadeSprite = new Sprite( new ZRect(0,0, getScreenWidth(), getScreenHeight()),0);
		fadeAnimation = new EaseCall(new EaseLinear());
		Action fadeAction = new ActionExecuteFunctionObjToFloat(fadeSprite, "setAlpha",fadeAnimation.getResultObj());
		fadeAnimation.addActionOnUpdate(fadeAction);
		fadeSprite.setDepth(2);
		addCall(fadeAnimation);
		addChild(fadeSprite);

		this.loading = true;
		
		//Cria as animações de início de level(de acordo coma alias deve ser uma array de animações)
		iniSprite = new Sprite[FCAlias.ANIMA_INI_IMG.length];
		
		for(int i = 0; i < FCAlias.ANIMA_INI_IMG.length; i++) {
			iniSprite[i] = new Sprite(FCAlias.ANIMA_INI_IMG[i]);				
		}
		
		/*
		 * Cria as animações de fim de level(de acordo coma alias deve ser uma array de animações)
		 */
		endSprite = new Sprite[FCAlias.ANIMA_END_IMG.length];
		
		for(int i = 0; i < FCAlias.ANIMA_END_IMG.length; i++) {
			endSprite[i] = new Sprite(FCAlias.ANIMA_END_IMG[i]);				
		}
		
		//Cria a animação(é responsavel por fazer a imagem andar de um lado pro outro)
		easeCall = new EaseCall(new EaseInOut());
		
		//Cria a ação de completar animação(vai ser chamada ao final pra chamar o método de realização da troca de level)
		completeAction = new ActionExecuteFunctionEvent(this, "endAnimation");
		easeCall.addActionOnComplete(completeAction);
		addCall(easeCall);
		
		//Adiciona o click pra qualquer lugar trocar pra outra tela
		getZMouse().addActionOnClick(completeAction);
		
		//Dado o start do efeito de fade-in
		fadeAnimation.start(fadeSprite.getAlpha(), 0, 200f);

	}
	@Override
	public void onUpdate(GameTime gameTime) {
			
			// The image is picked once per entry; endAnimation and changeLevel set loading back to
			// true for the next one.
			if(loading) {
			
			
				String levelAtual = FCPlacar.getInstance().getLevelAtualString();
				
				// The level name is matched against HAS_INI_ANIMATION or HAS_END_ANIMATION, and
				// the index of the match selects the sprite; if nothing matches, fundo keeps its
				// previous sprite, or is null the first time.
				if(FCPlacar.getInstance().isLevelStarting()) {
					
					for(int i = 0; i < FCAlias.ANIMA_INI_IMG.length; i++) {
							if(levelAtual.equals(FCAlias.HAS_INI_ANIMATION[i])) {
							this.fundo = iniSprite[i];
							addChild(fundo);
							break;
						}
					}
				} else {
					
					for(int i = 0; i < FCAlias.ANIMA_END_IMG.length; i++) {
						if(levelAtual.equals(FCAlias.HAS_END_ANIMATION[i])) {
						this.fundo = endSprite[i];
						addChild(fundo);
						break;
					}
				}
			}
				
			fundo.setScale(1);
			// Scale is reset to 1 first so the height used is the unscaled one, then the image is
			// fitted to screen height.
			fundo.setScale(getScreenHeight()/fundo.getHeight());
			fundo.setX(0);
			
			// A new update action is added on each entry; endAnimation removes it so earlier
			// sprites stop sliding.
			updateAction =  new ActionExecuteFunctionObjToFloat(fundo, "setX", easeCall.getResultObj());
			easeCall.addActionOnUpdate(updateAction);	
			
			// The image slides until its right edge meets the screen's right edge, over a duration
			// of ten times its width, so wider images slide longer.
			easeCall.start(fundo.getX(), getScreenWidth() - fundo.getWidth(), fundo.getWidth()*10f);
			
			this.loading = false;
			}
		}
	
	/**
	 * 
	 * @param e
	 * Ao tocar na tela vai fechar a animação pro level e chamar o fade-out
	 */
	public void endAnimation(ZEvent e){
		
		/*
		 * Controla o nivel que está sendo jogado atualmente, só incrementa quando já passou dos dois eventos(ini e end)
		 */
		if(!FCPlacar.getInstance().isLevelStarting())
		FCPlacar.getInstance().setLevelAtual(FCPlacar.getInstance().getLevelAtual()+1);
		
		boolean hasIniAnimation = false;
		
		/*
		 * Verifica se o level atual tem evento de inicio (caso SIM, vai para o evento de inicio)
		 */
		for(int j = 0; j < FCAlias.ANIMA_INI_IMG.length; j++) {
					
			if(FCPlacar.getInstance().getLevelAtualString().equals(FCAlias.HAS_INI_ANIMATION[j])) {
						hasIniAnimation = true;
				}
			}			
		
		easeCall.removeActionOnUpdate(updateAction);
		
		/*
		 * Caso tenha animação de inicio, a animação de fim do level será alterada por esta
		 */
				if(hasIniAnimation && !FCPlacar.getInstance().isLevelStarting()) {
					FCPlacar.getInstance().setLevelStarting(true);
				} 
				
				/*
				 *  Caso não tenha mais nada para realizar, vai realizar o fade-out e trocar o level	
				 */
				else {
					
				fadeAnimation.clearActionsOnComplete();
				Action gotoaction = new ActionExecuteFunctionEvent(this, "changeLevel");
				fadeAnimation.addActionOnComplete(gotoaction);
				fadeAnimation.start(fadeSprite.getAlpha(),1f,200f);
				gotoLevel(FCAlias.LEVEL_GENERICO);
								
				}
				
				loading = true;

	}
	public void changeLevel(ZEvent event) {
		fadeSprite.setAlpha(1f);
		gotoLevel(FCAlias.LEVEL_GENERICO);
		loading = true;
	}
	
	/**
	 * Garante que se o level for pausado, o sprite que é atualmente renderizado seja removido(pra não ficar apenas carregando)
	 */
	@Override
	public void onStop() {
		removeChild(fundo);
	}
	@Override
	public void onResume() {
		fadeAnimation.clearActionsOnComplete();
		fadeAnimation.start(fadeSprite.getAlpha(),0f,200f);
	}
	
	@Override
	public void onPauseUpdate(GameTime gameTime) {

	}
	
	/**
	 * back nao pode dar em nada
	 */
	@Override
	public boolean androidBackPressed() {
		// Returning true swallows the back button on this screen.
		return true;
	}

}
