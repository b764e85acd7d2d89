/*
 * Shows the scrollable awards screen: a title, a share button, the saved endurance record and one
 * graph per achievement, stacked top to bottom in the list container. Before reading completion
 * flags it marks any count-based achievements the saved totals have earned. It recounts the
 * completed ones both when the list is built and on each resume. The share button posts the record
 * and the completed count, and the back button and the Android back key both fade out and return
 * to the main menu.
 */
package br.com.cyvovex.android.fingercowboy;

import android.os.Bundle;

import br.com.cyvovex.android.fingercowboy.store.DragList;
import br.com.cyvovex.android.minizombie.Brain;
import br.com.cyvovex.android.minizombie.Resources;
import br.com.cyvovex.android.minizombie.actions.Action;
import br.com.cyvovex.android.minizombie.actions.ActionExecuteFunctionEvent;
import br.com.cyvovex.android.minizombie.actions.ActionExecuteFunctionObjToInt;
import br.com.cyvovex.android.minizombie.actions.ZEvent;
import br.com.cyvovex.android.minizombie.game.display.Sprite;
import br.com.cyvovex.android.minizombie.game.display.SpriteButton;
import br.com.cyvovex.android.minizombie.game.display.SpriteDarkButton;
import br.com.cyvovex.android.minizombie.game.display.SpriteFont;
import br.com.cyvovex.android.minizombie.utils.ZNumber;
import br.com.cyvovex.android.minizombie.utils.ZRect;

import com.facebook.android.old.FacebookSender;

import java.util.ArrayList;
import java.util.List;

public class MenuAchievements extends DragList {

	private DimboFont endurancePoints;
	private DimboFont multipliersUnlocked;
	private DimboFont toadTitle;
	private ZNumber faseTarget = new ZNumber();

	private List<AchievGraph> achivs = new ArrayList<AchievGraph>();
	private int achivsCompleted;

	public MenuAchievements(Brain brain) {
		super(brain);

	}

	@Override
	public void onCreate() {
		Sprite imgFundo = new Sprite("bgmadeira.png");
		imgFundo.setPivot(0.5f, 0.5f);
		imgFundo.setX(getScreenWidth() / 2);
		imgFundo.setY(getScreenHeight() / 2);
		addChild(imgFundo);

		// The background is added before the list setup, so it is the first child added.
		super.onCreate();

		ZRect voltarUp = new ZRect(0, 0, 57, 53);
		ZRect voltarDown = new ZRect(0, 54, 57, 53);
		SpriteButton backButton = new SpriteButton("botao_voltar.png", voltarUp, voltarDown, voltarUp);
		Action actionBtnVoltar = new ActionExecuteFunctionEvent(this, "btnVoltar");
		backButton.setClickAction(actionBtnVoltar);
		backButton.setX(15);
		backButton.setY(getScreenHeight() - (backButton.getHeight() + 9));
		backButton.setDepth(1);
		addChild(backButton);

	}

	@Override
	protected void dragList() {

		// TITULO ACHIEVEMENTS
		Sprite achivTitle = new Sprite("awardstitle.png");
		achivTitle.setPivotX(0.5f);
		achivTitle.setX(this.getScreenWidth() / 2);
		achivTitle.setY(16);
		buttonsContainer.addChild(achivTitle);

		// BOTAO FACEBOOK
		SpriteDarkButton faceBtn = new SpriteDarkButton("awards_fb.png");
		Action shareaction = new ActionExecuteFunctionEvent(this, "btnFacebook");
		faceBtn.setClickAction(shareaction);

		faceBtn.setPivotX(0.5f);
		faceBtn.setX(this.getScreenWidth() / 2);
		// Overlaps the title: the button starts 15 px above the title's bottom edge.
		faceBtn.setY(achivTitle.getY() + achivTitle.getHeight() - 15);
		buttonsContainer.addChild(faceBtn);
		
		float ylista = 0;
		
		// ylista is the running y for each following item, starting 20 px below the share button;
		// each later step adds the gap for the item just placed.
		ylista += 20 + faceBtn.getY() + faceBtn.getHeight();
		
		// TEXTOS
		DimboFont enduranceTitle = new DimboFont();
		enduranceTitle.setAlignment(SpriteFont.ALIGN_CENTER);
		enduranceTitle.setText("- Endurance Record -");
		enduranceTitle.setColor(0xFFFF99);
		enduranceTitle.setFontSize(21);
		enduranceTitle.setX(getScreenWidth() / 2);
		enduranceTitle.setY(ylista);
		buttonsContainer.addChild(enduranceTitle);

		ylista += 40;

		endurancePoints = new DimboFont();
		endurancePoints.setAlignment(SpriteFont.ALIGN_CENTER);
		endurancePoints.setText(Integer.toString(FCPlacar.getInstance().getEndurancePoints()));
		endurancePoints.setFontSize(28);
		endurancePoints.setX(getScreenWidth() / 2);
		endurancePoints.setY(ylista);
		buttonsContainer.addChild(endurancePoints);

		ylista += 60 ;
		
		DimboFont achievementsTitle = new DimboFont();
		achievementsTitle.setAlignment(SpriteFont.ALIGN_CENTER);
		achievementsTitle.setText("- Achievements -");
		achievementsTitle.setColor(0xFFFF99);
		achievementsTitle.setFontSize(21);
		achievementsTitle.setX(getScreenWidth() / 2);
		achievementsTitle.setY(ylista);
		buttonsContainer.addChild(achievementsTitle);

		ylista += 50;
		
		// Reset before counting, so rebuilding the list does not add to an earlier total.
		achivsCompleted = 0;
		
		// Runs first so awards earned since the last visit are already marked when the flags are
		// read below.
		checkAchievs();
		
		// Graph i is appended at list index i, which onResume relies on when it reads completion
		// for index i.
		for(int i=0; i<AchievementsManager.TOTAL_ACHIEVEMENTS; i++){
			AchievGraph achiv = new AchievGraph();
			achiv.setDescription(AchievementsManager.getAchievDescription(i));
			achiv.setCompleted(AchievementsManager.getCompletedAchiv(i));
			if(AchievementsManager.getCompletedAchiv(i)){
				achivsCompleted++;
			}
			achiv.setX(getScreenWidth() - 15);
			achiv.setY(ylista);
			buttonsContainer.addChild(achiv);
			achivs.add(achiv);
			ylista += 45; // spacing between achievement graphs
		}

		ylista += 80; // space after the last graph
		// With a starting y and 10 achievements, the list ends at y + 40 + 60 + 50 + 450 + 80 = y
		// + 680.
		this.listSize = ylista;
		
		addChild(buttonsContainer);

	}

	/**
	 * Builds the message on the UI thread and reads achivsCompleted at run time; e.g. a record of
	 * 1200 with 7 of 20 done gives "My Endurance record is 1200 and i have 7/20 achievements
	 * completed. Can you beat me?", which is put in a Bundle with a link and a picture and handed
	 * to the sender.
	 */
	public void btnFacebook(ZEvent event) {
		myBrain.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				String msgface = "My Endurance record is ";
				msgface += Integer.toString(FCPlacar.getInstance().getEndurancePoints());
				msgface += " and i have ";
				msgface += Integer.toString(achivsCompleted);
				msgface += "/" + Integer.toString(AchievementsManager.TOTAL_ACHIEVEMENTS);
				msgface += " achievements completed. Can you beat me?";

				Bundle facepost = new Bundle();
				facepost.putString("name", msgface);
				facepost.putString("link", "https://play.google.com/store/apps/details?id=br.com.cyvovex.android.fingercowboy");
				facepost.putString("picture", "http://www.gamestudio.example/images/icone_96.png");

				new FacebookSender(myBrain, FCAlias.FACEBOOK_ID, facepost);
			}

		});
	}

	/**
	 * Clears earlier completion actions so only the menu jump runs when the 200 ms fade to opaque
	 * ends; the target id is carried in the faseTarget holder.
	 */
	public void btnVoltar(ZEvent event) {
		Resources.PlaySound("click.mp3");

		faseTarget.setIntValue(FCAlias.MENU_PRINCIPAL);
		Action actionGoMenu = new ActionExecuteFunctionObjToInt(this, "gotoLevel", faseTarget);
		fadeAnimation.clearActionsOnComplete();
		fadeAnimation.addActionOnComplete(actionGoMenu);
		fadeAnimation.start(fadeSprite.getAlpha(), 1, 200);

	}

	/**
	 * Marks the count-based achievements whose thresholds are strictly exceeded. For example, 100
	 * animals does not complete CAPTURE_100, but 101 does. The upgrade awards are set by the store.
	 */
	private void checkAchievs() {
		// CONQUISTAS PARA ATUALIZAR
		if (FCPlacar.getInstance().getTotalAnimals() > 100) {
			AchievementsManager.setCompletedAchiv(AchievementsManager.CAPTURE_100);// Total animals
		}
		if (FCPlacar.getInstance().getTotalAnimals() > 500) {
			AchievementsManager.setCompletedAchiv(AchievementsManager.CAPTURE_500);// Total animals
		}
		if (FCPlacar.getInstance().getTotalAnimals() > 1000) {
			AchievementsManager.setCompletedAchiv(AchievementsManager.CAPTURE_1000);// Total animals
		}
		if (FCPlacar.getInstance().getTotalAnimals() > 10000) {
			AchievementsManager.setCompletedAchiv(AchievementsManager.CAPTURE_10000);// Total animals
		}
		if (FCPlacar.getInstance().getTotalAbductions() > 100) {
			AchievementsManager.setCompletedAchiv(AchievementsManager.USE_100_DISCOVOADOR);// Total abductions
		}
		if (FCPlacar.getInstance().getTotalBlackholes() > 100) {
			AchievementsManager.setCompletedAchiv(AchievementsManager.USE_100_CAPTURESTAR);// Total blackholes
		}
	}

	/**
	 * Recomputes the completed count and each graph's state, since achievements may have been
	 * earned while this screen was away; this needs the graphs and endurancePoints already built
	 * by dragList.
	 */
	@Override
	public void onResume() {
		super.onResume();
		
		achivsCompleted = 0;
		
		checkAchievs();
		
		for(int i=0; i<achivs.size(); i++){
			AchievGraph achiv = achivs.get(i);
			achiv.setCompleted(AchievementsManager.getCompletedAchiv(i));
			if(AchievementsManager.getCompletedAchiv(i)){
				achivsCompleted++;
			}
			
		}
		
		endurancePoints.setText(Integer.toString(FCPlacar.getInstance().getEndurancePoints()));
	
	}

	@Override
	public boolean androidBackPressed() {
		btnVoltar(null);
		return true;
	}

}
