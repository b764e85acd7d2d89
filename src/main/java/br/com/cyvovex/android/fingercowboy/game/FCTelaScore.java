/*
 * Builds and runs the end-of-level score panel: a wooden board with a sign, next, restart and exit
 * buttons, three star slots, record, score and coin labels, and fail or record flags. onCreate
 * must run first; it builds the panel above the screen at Y -480 and registers two eased calls
 * with the level. showScore compares the run with the level's saved record, saves the best values,
 * logs a Flurry event and credits coins. It then pauses the level, attaches the panel, counts the
 * score up and slides the panel in. removeAnima slides it back out, and removeTela detaches it.
 */
package br.com.cyvovex.android.fingercowboy.game;

import br.com.cyvovex.android.fingercowboy.DimboFont;
import br.com.cyvovex.android.fingercowboy.FCPlacar;
import br.com.cyvovex.android.fingercowboy.Mob;
import br.com.cyvovex.android.fingercowboy.TileMap;
import br.com.cyvovex.android.fingercowboy.store.StoreManager;
import br.com.cyvovex.android.minizombie.Resources;
import br.com.cyvovex.android.minizombie.actions.Action;
import br.com.cyvovex.android.minizombie.actions.ActionExecuteFunctionEvent;
import br.com.cyvovex.android.minizombie.actions.ActionExecuteFunctionObjToFloat;
import br.com.cyvovex.android.minizombie.actions.ActionExecuteFunctionObjToString;
import br.com.cyvovex.android.minizombie.actions.ZEvent;
import br.com.cyvovex.android.minizombie.defaults.EaseOut;
import br.com.cyvovex.android.minizombie.game.calls.EaseCall;
import br.com.cyvovex.android.minizombie.game.display.Sprite;
import br.com.cyvovex.android.minizombie.game.display.SpriteButton;
import br.com.cyvovex.android.minizombie.game.display.SpriteFont;
import br.com.cyvovex.android.minizombie.game.display.SpriteGroup;
import br.com.cyvovex.android.minizombie.utils.ZRect;

import com.flurry.android.FlurryAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FCTelaScore {

	//referencia
	protected FCGameLevelGeneric level;
			
	//tela
	protected SpriteGroup telaScore;
	
	//botoes
	protected SpriteButton btn_next, btn_restart, btn_exit;
	/**
	 * Star slots are buttons used only for their frames: enabled shows a full star and disabled
	 * shows an empty slot.
	 */
	protected SpriteButton star1, star2, star3;
	
	//animacao
	protected EaseCall 	easeScore;
	/**
	 * Moves the whole panel vertically by writing each eased value into telaScore.setY.
	 */
	protected EaseCall  scoreAnimation;
	/**
	 * The record title and the two value labels, which showScore rewrites on every display.
	 */
	protected SpriteFont txtRecord, txtValorRecord, txtValorScore;
	/**
	 * Coin count label, set from the coins argument of showScore.
	 */
	protected DimboFont txtCoins;
	
	//sprites
	protected Sprite txtNext, txtRestart, txtExit;
	/**
	 * Flags that are created but not attached in onCreate; fail and showScore add or remove them
	 * on each display.
	 */
	protected Sprite spriteFail, spriteRecord;
	
		
	/**
	 * Only stores the level; no sprites exist until onCreate runs.
	 */
	public FCTelaScore(FCGameLevelGeneric level){
		
		this.level = level;		
	}
	
	/**
	 * Positions chain from earlier sprites, so moving the sign or a button moves everything laid
	 * out below it.
	 */
	public void onCreate(){
		
		// Frames of botao_menus.png stacked 66 pixels apart: up at y 0, pressed at y 66 and
		// disabled at y 132.
		ZRect btnUp = new ZRect(0, 0, 179, 66);
		ZRect btnDown = new ZRect(0, 66, 179, 66);
		ZRect btnDisable = new ZRect(0, 132, 179, 66);
		
		telaScore = new SpriteGroup();
		// Pause immunity keeps the panel usable, because showScore pauses the level before showing
		// it.
		telaScore.setPauseImmunity(true);
		// Starts off-screen above the top, so the slide-in animation has somewhere to come from.
		telaScore.setY(-480);
		telaScore.setDepth(901);
		
		Sprite pauseFundo = new Sprite("bgmadeira.png");		
		pauseFundo.setPivot(0.5f, 0);
		pauseFundo.setX(level.getScreenWidth()/2);
		pauseFundo.setY(0);
		telaScore.addChild(pauseFundo);		
		
		telaScore.setPauseImmunity(true);
		
		Sprite scoreSign = new Sprite("scoresign.png");
		scoreSign.setPivot(.5f, .5f);
		scoreSign.setX(pauseFundo.getX());
		scoreSign.setY(pauseFundo.getY()+(scoreSign.getHeight()/2)+20);
		telaScore.addChild(scoreSign);		

		// Only the next button gets a real disabled frame; restart and exit reuse the up frame
		// when disabled.
		btn_next = new SpriteButton("botao_menus.png", btnUp, btnDown, btnDisable);
		btn_next.setClickAction(new ActionExecuteFunctionEvent(level, "btnNext"));
		btn_next.setPivot(.5f, .5f);
		btn_next.setX(scoreSign.getX());
		// Places the button 65 pixels below the sign's bottom edge, measured from the button's
		// centre pivot.
		btn_next.setY(scoreSign.getY()+(scoreSign.getHeight()/2)+(btn_next.getHeight()/2)+(65));
		telaScore.addChild(btn_next);
		
		txtNext = new Sprite("textos.png", new ZRect(138, 108, 138, 26));
		txtNext.setPivot(.5f, .5f);
		txtNext.setX(btn_next.getX());
		txtNext.setY(btn_next.getY());
		telaScore.addChild(txtNext);

		btn_restart = new SpriteButton("botao_menus.png", btnUp, btnDown, btnUp);
		btn_restart.setClickAction(new ActionExecuteFunctionEvent(level, "btnRestart"));
		btn_restart.setPivot(.5f, .5f);
		btn_restart.setX(btn_next.getX());
		// Puts restart directly under next with the edges touching, so the two centres are half of
		// each height apart; exit is stacked under restart the same way.
		btn_restart.setY(btn_next.getY()+(btn_next.getHeight()/2)+(btn_restart.getHeight()/2));
		telaScore.addChild(btn_restart);
		
		txtRestart = new Sprite("textos.png", new ZRect(100, 81, 107, 26));
		txtRestart.setPivot(.5f, .5f);
		txtRestart.setX(btn_restart.getX());
		txtRestart.setY(btn_restart.getY());
		telaScore.addChild(txtRestart);
		
		btn_exit = new SpriteButton("botao_menus.png", btnUp, btnDown, btnUp);
		btn_exit.setClickAction(new ActionExecuteFunctionEvent(level, "btnExit"));
		btn_exit.setPivot(.5f, .5f);
		btn_exit.setX(pauseFundo.getX());
		btn_exit.setY(btn_restart.getY()+(btn_restart.getHeight()/2)+(btn_exit.getHeight()/2));
		telaScore.addChild(btn_exit);

		txtExit = new Sprite("textos.png", new ZRect(0, 108, 131, 26));
		txtExit.setPivot(.5f, .5f);
		txtExit.setX(btn_exit.getX());
		txtExit.setY(btn_exit.getY());
		telaScore.addChild(txtExit);

		// Two 56 by 57 frames side by side in starslot.png: the full star at x 0 and the empty
		// slot at x 56.
		ZRect starFull = new ZRect(0,0,56,57);
		ZRect starSlot = new ZRect(56,0,56,57);
		
		star1 = new SpriteButton("starslot.png",starFull, starFull, starSlot);
		star1.setPivot(.5f,.5f);
		// The stars sit 70 pixels apart and are centred on the sign: star1 at sign x minus 70,
		// star2 at sign x and star3 at sign x plus 70.
		star1.setX(scoreSign.getX()-70);
		star1.setY(scoreSign.getY()+115);
		telaScore.addChild(star1);
		
		star2 = new SpriteButton("starslot.png", starFull, starFull, starSlot);
		star2.setPivot(.5f,.5f);
		star2.setX(star1.getX()+70);
		star2.setY(star1.getY());
		telaScore.addChild(star2);
		
		star3 = new SpriteButton("starslot.png", starFull, starFull, starSlot);
		star3.setPivot(.5f,.5f);
		star3.setX(star2.getX()+70);
		star3.setY(star1.getY());
		telaScore.addChild(star3);
		
		spriteFail = new Sprite("scoreflags.png", new ZRect(90, 0, 89, 99));
		spriteFail.setPivot(.5f, .5f);
		spriteFail.setX(level.getScreenWidth()-70);
		spriteFail.setY(50);
		
		spriteRecord = new Sprite("scoreflags.png", new ZRect(0, 0, 89, 99));
		spriteRecord.setPivot(.5f,.5f);
		spriteRecord.setX(level.getScreenWidth()-70);
		spriteRecord.setY(50);

		// The right-aligned title and the left-aligned value share one x, seven pixels right of
		// centre, so "Record: " ends where the number begins. The score and coin rows repeat this
		// pattern at y 105 and 135.
		txtRecord = new DimboFont();
		txtRecord.setAlignment(SpriteFont.ALIGN_RIGHT);
		txtRecord.setColor(0xFFFFFF);
		txtRecord.enableShadow();
		txtRecord.setX((level.getScreenWidth()/2)+7);
		txtRecord.setY(75);
		txtRecord.setText("Record: ");
		telaScore.addChild(txtRecord);
		
		txtValorRecord = new DimboFont();
		txtValorRecord.setColor(0xFFFFFF);
		txtValorRecord.enableShadow();
		txtValorRecord.setAlignment(SpriteFont.ALIGN_LEFT);
		txtValorRecord.setX(txtRecord.getX());
		txtValorRecord.setY(75);
		txtValorRecord.setText("0");
		telaScore.addChild(txtValorRecord);
		
		DimboFont txtScore = new DimboFont();
		txtScore.setColor(0xFFFFFF);
		txtScore.enableShadow();
		txtScore.setAlignment(SpriteFont.ALIGN_RIGHT);
		txtScore.setX(txtRecord.getX());
		txtScore.setY(105);
		txtScore.setText("Score: ");
		telaScore.addChild(txtScore);
		
		txtValorScore = new DimboFont();
		txtValorScore.setColor(0xFFFFFF);
		txtValorScore.enableShadow();
		txtValorScore.setAlignment(SpriteFont.ALIGN_LEFT);
		txtValorScore.setX(txtRecord.getX());
		txtValorScore.setY(105);
		txtValorScore.setText("0");
		telaScore.addChild(txtValorScore);		
		
		// On each update the eased number is passed through setText of txtValorScore, so the score
		// label counts up as the call runs.
		easeScore = new EaseCall(new EaseOut());
		Action actionScore = new ActionExecuteFunctionObjToString(txtValorScore, "setText", easeScore.getResultObj());
		easeScore.addActionOnUpdate(actionScore);
		
		DimboFont txtCoinTitle = new DimboFont();
		txtCoinTitle.setColor(0xFFFFFF);
		txtCoinTitle.enableShadow();
		txtCoinTitle.setAlignment(SpriteFont.ALIGN_RIGHT);
		txtCoinTitle.setX(txtRecord.getX());
		txtCoinTitle.setY(135);
		txtCoinTitle.setText("Coins: ");
		telaScore.addChild(txtCoinTitle);
		
		txtCoins = new DimboFont();
		txtCoins.enableShadow();
		txtCoins.setAlignment(SpriteFont.ALIGN_LEFT);
		txtCoins.setX(txtRecord.getX());
		txtCoins.setY(135);
		txtCoins.setText("0");
		telaScore.addChild(txtCoins);
		
		easeScore.setPauseImmunity(true);		
		// The call has to be added to the level so that it is updated; start is only called later
		// from showScore.
		level.addCall(easeScore);
		
		scoreAnimation = new EaseCall(new EaseOut());
		Action scoreAction = new ActionExecuteFunctionObjToFloat(telaScore, "setY", scoreAnimation.getResultObj());
		scoreAnimation.setPauseImmunity(true);
		scoreAnimation.addActionOnUpdate(scoreAction);
		
		level.addCall(scoreAnimation);
		
	}//end method
	
	
	public void removeTela(){
		
		level.removeChild(telaScore);
	}// end method
	
	/**
	 * Slides the panel from wherever it is now up to -570 over 200 duration units; it does not
	 * detach the panel, which removeTela does.
	 */
	public void removeAnima(){
		
		scoreAnimation.start(telaScore.getY(), -570, 200);
	}// end method
	
	/**
	 * Shows the fail flag and hides the record flag. Next stays available only when slot 4 of the
	 * saved level record is 1, meaning the level was passed on an earlier run.
	 */
	public void fail(){
		
		telaScore.addChild(spriteFail);		
		if(FCPlacar.getInstance().loadLevelAtual()[4]==1){
			
			btn_next.enable();
		}
		else{
			
			btn_next.disable();
		}
		
		telaScore.removeChild(spriteRecord);
		
	} //end method
	
	/**
	 * Treats the run as failed when fewer than mobMinCapture mobs were captured. Otherwise it
	 * merges the best stars, mobs and score into the saved record and sets perfect. Coins are
	 * credited, the panel is shown and memory is written to disk in both cases.
	 */
	public void showScore(double numTime,int totalMobIni, int mobTotal, int starTotal, int mobMinCapture, int coins, int points, List<Mob> mobList, TileMap levelmap){
			
		
		// Clears the labels so old values do not show before the new animation starts.
		txtValorRecord.setText("");
		txtValorScore.setText("");
		
		
		// Uses up one SINGLE_ELIMINA_TEMPO store item, if the player has any, each time a score is
		// shown.
		if(StoreManager.getInstance().getItem(StoreManager.SINGLE_ELIMINA_TEMPO).getQtd()>0){
			
			StoreManager.getInstance().getItem(StoreManager.SINGLE_ELIMINA_TEMPO).subQtd();
		}			
		//Placar[0] - mobTotal
		//Placar[1] - starTotal
		//Placar[2] - score
		//Placar[3] - time
		//Placar[4] - liberado para a proxima fase
		//Placar[5] - perfect
		
		int score = (int)((totalMobIni-mobTotal)*10+(numTime))+(starTotal*30);
		// The score computed just above gives 10 per captured mob plus the remaining time,
		// truncated, plus 30 per star. For example, 12 mobs at start, 2 left, 25.7 time and 2
		// stars gives (int)(100+25.7)+60 = 185.
		int scoreRecord = FCPlacar.getInstance().loadLevelAtual()[2];
		int lastRecordScore = scoreRecord;
		
		// A failed run saves nothing and logs no analytics; only the coin and display steps below
		// still run.
		if((totalMobIni-mobTotal) < mobMinCapture){
			
			fail();
		}
		else{
			
			telaScore.removeChild(spriteFail);
			btn_next.enable();
			
			int starRecord = FCPlacar.getInstance().loadLevelAtual()[1];
			int mobRecord = FCPlacar.getInstance().loadLevelAtual()[0];
			int perfect = FCPlacar.getInstance().loadLevelAtual()[5];
			
			// The record flag appears only when the old record is strictly beaten; a tie removes
			// it.
			if(score>scoreRecord){
										
				txtRecord.setText("Record: ");
				telaScore.addChild(spriteRecord);
			}
			else{
				txtRecord.setText("Record: ");
				telaScore.removeChild(spriteRecord);
			}
			
			//ATUALIZAR MELHOR STARTRECORD	
			if(starRecord<=starTotal){
				
				starRecord = starTotal;
			}	
							
			//ATUALIZAR MELHOR MOBRECORD
			if((totalMobIni-mobTotal)>mobRecord){
				
				mobRecord = totalMobIni-mobTotal; 
			}
			
			//ATUALIZAR MELHOR SCORE
			if(scoreRecord<=score){
			
				scoreRecord = score;
			}
			
			// Perfect needs three stars and every starting mob captured in the best values saved
			// so far. Once it is 1 it is never reset.
			if(starRecord>=3 && mobRecord>=totalMobIni && perfect != 1){
				
				perfect = 1;
			}
			
			//SALVAR INFOS
			FCPlacar.getInstance().saveLevelAtual(mobRecord, starRecord, scoreRecord, (int) numTime, 1, perfect);
			
			// Analytics values for the level event. Time used is the map's total time minus the
			// time left; for example, 60 minus 25.7 gives 34.
			Map<String, Integer> flurryparams = new HashMap<String, Integer>();    
		    flurryparams.put("estrelas_coletadas", starTotal);    
		    flurryparams.put("animais_capturados", (totalMobIni-mobTotal));    
		    flurryparams.put("animais_total", mobList.size());
		    flurryparams.put("pontos", score);
		    flurryparams.put("tempo_usado", (int)((levelmap.getTime()-numTime)));
		    flurryparams.put("tempo_total", levelmap.getTime());
		    
		    FlurryAgent.logEvent(FCPlacar.getInstance().getLevelAtualString(), flurryparams);
		    
			//verificarCapituloStatus
			level.checkCapituloStatus();
			
			
		}
		
		// Coins are shown and added to the user's balance even on a failed run.
		txtCoins.setText(Integer.toString(coins));
		StoreManager.getInstance().sumUserCoin(coins);		
		
		
		//MOSTRAR O PLACAR
		
		level.setPause(true);
		level.addChild(telaScore);
				
		// Counts the score label from 0 up to the new score over 1500 units.
		easeScore.start(0, score, 1500);
		// Shows the record as it stood before this run, even when the run has just replaced it.
		txtValorRecord.setText(""+lastRecordScore);					
		
		// Clearing first means only one completion action is ever attached, however many times the
		// panel is shown.
		scoreAnimation.clearActionsOnComplete();
		Action animationComplete = new ActionExecuteFunctionEvent(this, "scoreAnimationComplete");
		scoreAnimation.addActionOnComplete(animationComplete);
		
		Resources.PlaySound("whoosh.wav");
		// Slides the panel from -570 down to 0, its resting position.
		scoreAnimation.start(-570, 0, 400);
		
		Resources.StopMusic();
		Resources.PlayMusic("telapontos.wav", true);
		
				
		// Commits the saved record and coin changes to storage.
		Resources.GetMemory().writeOnDisk();
		
		//salvar dados na placa hard			
		
	}//end method
	
	public void congratulations(){
		

		
	}//end method
	
	/**
	 * Lights the first qtdStar stars. Any value outside 0 to 3 leaves all three as they were.
	 */
	public void enableStar(int qtdStar){
		
		if(qtdStar==0){
			
			star1.disable();
			star2.disable();
			star3.disable();							
		}
		else if(qtdStar==1){
			
			star1.enable();
			star2.disable();
			star3.disable();								
		}
		else if(qtdStar==2){
			
			star1.enable();
			star2.enable();
			star3.disable();								
		}
		else if(qtdStar==3){
			
			star1.enable();
			star2.enable();
			star3.enable();								
		}
		
	}//end method
	
	/**
	 * Runs as the completion action that showScore attaches to the slide-in.
	 */
	public void scoreAnimationComplete(ZEvent event){
		
		//FUNCAO PREVINE QUE A ACAO NÃO SEJA EXECUTADA NOVAMENTE QUANDO A TELA FOR USADA MAIS DE UMA VEZ
		//O CALL APAGA TODAS AS ACOES SE NAO ELE REPETE AS AÇOES DA TROCADE TELA
		scoreAnimation.clearActionsOnComplete();		
	}//end method
}//end class
