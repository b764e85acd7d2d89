/*
 * Adapts the score panel for endurance mode. The star slots and the next button are removed,
 * restart and exit move up one slot each, and a Facebook share button is added. showScore uses the
 * points argument as the score and compares it with the saved endurance points, so levels and
 * capture minimums play no part. The share action reads the saved endurance points when it runs.
 */
package br.com.cyvovex.android.fingercowboy.game;

import android.os.Bundle;

import br.com.cyvovex.android.fingercowboy.FCAlias;
import br.com.cyvovex.android.fingercowboy.FCPlacar;
import br.com.cyvovex.android.fingercowboy.Mob;
import br.com.cyvovex.android.fingercowboy.TileMap;
import br.com.cyvovex.android.fingercowboy.store.StoreManager;
import br.com.cyvovex.android.minizombie.Resources;
import br.com.cyvovex.android.minizombie.actions.Action;
import br.com.cyvovex.android.minizombie.actions.ActionExecuteFunctionEvent;
import br.com.cyvovex.android.minizombie.actions.ZEvent;
import br.com.cyvovex.android.minizombie.game.display.SpriteDarkButton;

import com.facebook.android.old.FacebookSender;
import com.flurry.android.FlurryAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FCTelaScoreSurvival extends FCTelaScore{

	/**
	 * Share button that calls btnFacebook on this object.
	 */
	private SpriteDarkButton faceBtn;
	
	public FCTelaScoreSurvival(FCGameLevelGeneric level){

		super(level);
	}//end method
	
	/**
	 * Runs the base layout first, then adjusts it, so these changes depend on the positions the
	 * base class set.
	 */
	@Override
	public void onCreate(){

		super.onCreate();		
		
		faceBtn = new SpriteDarkButton("awards_fb.png");		
		Action shareaction = new ActionExecuteFunctionEvent(this, "btnFacebook");
		faceBtn.setClickAction(shareaction);
		faceBtn.setPivot(0.5f, 0.5f);
		faceBtn.setX(level.getScreenWidth()/2);
		faceBtn.setY(210);
		telaScore.addChild(faceBtn);
		
		// Exit takes restart's old position and restart takes next's, which closes the gap left by
		// the removed next button.
		btn_exit.setY(btn_restart.getY());
		txtExit.setY(btn_exit.getY());

		btn_restart.setY(btn_next.getY());
		txtRestart.setY(btn_restart.getY());
		
		telaScore.removeChild(star1);
		telaScore.removeChild(star2);
		telaScore.removeChild(star3);
		
		telaScore.removeChild(btn_next);
		telaScore.removeChild(txtNext);
		
	}//end method
	
	/**
	 * There is no fail path in this mode. The saved endurance points change only when points are
	 * strictly higher. Unlike the base class, no store item is used up and memory is not written
	 * to disk here.
	 */
	@Override
	public void showScore(double numTime,int totalMobIni, int mobTotal, int starTotal, int mobMinCapture, int coins, int points, List<Mob> mobList, TileMap levelmap){
			
		
		txtValorRecord.setText("");
		txtValorScore.setText("");
				
		int score = points;
		int scoreRecord = FCPlacar.getInstance().getEndurancePoints();
		int lastRecordScore = scoreRecord;

		// The fail flag is always removed, because endurance results never count as failed.
		telaScore.removeChild(spriteFail);		
						
		if(score>scoreRecord){
									
			txtRecord.setText("Record: ");
			telaScore.addChild(spriteRecord);
		}
		else{
			txtRecord.setText("Record: ");
			telaScore.removeChild(spriteRecord);
		}
	

		// Saves only on a strict improvement; a tie keeps the stored value.
		if(FCPlacar.getInstance().getEndurancePoints()<points){
			
			FCPlacar.getInstance().saveEndurancePoints(points);
		}
		
		Map<String, Integer> flurryparams = new HashMap<String, Integer>();    
		flurryparams.put("pontos", score);
			    
		FlurryAgent.logEvent("Endurance", flurryparams);
		
		StoreManager.getInstance().sumUserCoin(coins);		
				
		//MOSTRAR O PLACAR
		
		level.setPause(true);
		level.addChild(telaScore);
				
		easeScore.start(0, score, 1500);
		// Shows the record as it was before this run, taken before the save above.
		txtValorRecord.setText(""+lastRecordScore);					
		
		scoreAnimation.clearActionsOnComplete();
		Action animationComplete = new ActionExecuteFunctionEvent(this, "scoreAnimationComplete");
		scoreAnimation.addActionOnComplete(animationComplete);
		
		Resources.PlaySound("whoosh.wav");
		scoreAnimation.start(-570, 0, 400);
		
		Resources.StopMusic();
		Resources.PlayMusic("telapontos.wav", true);
		
		// The coin label is set after the slide-in has started, unlike the base class, which sets
		// it before.
		txtCoins.setText(Integer.toString(coins));
		
	}//end method
	
	/**
	 * Builds and sends the share post on the Android UI thread through level.myBrain. The message
	 * uses the saved endurance points at click time, which already include any record saved by
	 * showScore.
	 */
	public void btnFacebook(ZEvent event){	
		
		level.myBrain.runOnUiThread(new Runnable() {
		    public void run() {
				String msgface = "My Endurance record is ";
				
				msgface = msgface+Integer.toString(FCPlacar.getInstance().getEndurancePoints());
				msgface = msgface+". Can you beat me?";
				Bundle facepost = new Bundle();
				facepost.putString("name", msgface);
				facepost.putString("link", "https://play.google.com/store/apps/details?id=br.com.cyvovex.android.fingercowboy");
				facepost.putString("picture", "http://www.games-studio.example/fingercowboy/icone_96.png");				
				new FacebookSender(level.myBrain , FCAlias.FACEBOOK_ID, facepost); 		
		    }
		});		

	}//end method
}//end class
