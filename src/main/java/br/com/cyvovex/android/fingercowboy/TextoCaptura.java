/*
 * Displays a one-line capture counter, "<captured> of <min> captured.", where each of the four
 * texts has a black copy at 40% alpha, offset 2 units right and down, as a drop shadow. setMin
 * changes the target number. setCaptured changes the count, recolors it and starts one shared
 * ease, whose update action rescales the count and its shadow.
 */
package br.com.cyvovex.android.fingercowboy;

import br.com.cyvovex.android.minizombie.actions.Action;
import br.com.cyvovex.android.minizombie.actions.ActionExecuteFunctionEvent;
import br.com.cyvovex.android.minizombie.actions.ZEvent;
import br.com.cyvovex.android.minizombie.defaults.EaseOut;
import br.com.cyvovex.android.minizombie.game.calls.EaseCall;
import br.com.cyvovex.android.minizombie.game.display.SpriteFont;
import br.com.cyvovex.android.minizombie.game.display.SpriteGroup;

public class TextoCaptura extends SpriteGroup {

	/**
	 * Shared by setCaptured, changeEasing and executeEasing. Its result value is used directly as
	 * the scale of both count texts.
	 */
	EaseCall easeCap = new EaseCall(new EaseOut());	
	SpriteFont qtdCap;
	SpriteFont qtdCapS;
	SpriteFont qtdMin;
	SpriteFont qtdMinS;
	
	SpriteFont of;
	SpriteFont ofS;
	SpriteFont captured;
	SpriteFont capturedS;
	
	public TextoCaptura() {
		
		easeCap.setPauseImmunity(true);
		// The action names its handler by a string, so renaming executeEasing or changeEasing
		// means updating these strings too.
		Action easeAction = new ActionExecuteFunctionEvent(this, "executeEasing");
		easeCap.addActionOnUpdate(easeAction);
		addCall(easeCap);
		
		qtdCap = new DimboFont();
		qtdCapS = new DimboFont();
		
		qtdMin = new DimboFont();
		qtdMinS = new DimboFont();
		
		of = new DimboFont();
		ofS = new DimboFont();
		
		captured = new DimboFont();
		capturedS = new DimboFont();
		
		qtdCap.setText("0");
        qtdCap.setAlignment(SpriteFont.ALIGN_CENTER);
        qtdCap.setPivot(0.5f,0.5f);
        
        qtdCapS.setText("0");
        qtdCapS.setAlignment(SpriteFont.ALIGN_CENTER);
        qtdCapS.setPivot(0.5f,0.5f);
        
        qtdMin.setText("0");
        qtdMin.setAlignment(SpriteFont.ALIGN_CENTER);
        qtdMin.setPivot(0.5f,0.5f);

        qtdMinS.setText("0");
        qtdMinS.setAlignment(SpriteFont.ALIGN_CENTER);
        qtdMinS.setPivot(0.5f,0.5f);
        
        of.setText("of");
        of.setAlignment(SpriteFont.ALIGN_LEFT);
        of.setPivot(0,0.5f);
        of.setScale(0.8f);
        
        ofS.setText("of");
        ofS.setAlignment(SpriteFont.ALIGN_LEFT);
        ofS.setPivot(0,0.5f);
        ofS.setScale(0.8f);        
        
        captured.setText("captured.");
        captured.setAlignment(SpriteFont.ALIGN_LEFT);        
        captured.setPivot(0,0.5f);
        captured.setScale(0.8f);
        
        capturedS.setText("captured.");
        capturedS.setAlignment(SpriteFont.ALIGN_LEFT);        
        capturedS.setPivot(0,0.5f);
        capturedS.setScale(0.8f);
        
        addChild(qtdCapS);
        addChild(ofS);
        addChild(qtdMinS);
        addChild(capturedS);
        addChild(qtdMin);
        addChild(qtdCap);        
        addChild(of);
        addChild(captured);
        
        // Each shadow's Y is taken from its main text's current Y, so the main texts must be
        // positioned first. adjustPos does the same for X.
        qtdCapS.setY(qtdCap.getY() + 2);
        qtdCapS.setColor(0);
        qtdCapS.setAlpha(0.4f);
        
        ofS.setY(of.getY() + 2);
        ofS.setColor(0);
        ofS.setAlpha(0.4f);
        
        qtdMinS.setY(qtdMin.getY() + 2);
        qtdMinS.setColor(0);
        qtdMinS.setAlpha(0.4f);
        
        capturedS.setY(captured.getY() + 2);
        capturedS.setColor(0);
        capturedS.setAlpha(0.4f);        
        
        adjustPos();
		
	}
	
	private void adjustPos(){
		
		// The count is center-aligned with a center pivot, so it sits centered on 0. The other
		// texts are left-anchored: "of" at 17, the minimum at 47 and "captured." at 65. Each
		// shadow sits 2 units further right, at 2, 19, 49 and 67.
		qtdCap.setX(0);
		of.setX(17);
		qtdMin.setX(of.getX()+30);
        captured.setX(qtdMin.getX()+18);
        
        qtdCapS.setX(qtdCap.getX()+2);
 		ofS.setX(of.getX()+2);
 		qtdMinS.setX(qtdMin.getX()+2);
 	    capturedS.setX(captured.getX()+2);
        
	}
	
	public void setMin(String min){
		
		qtdMin.setText(min);
		qtdMinS.setText(min);
		
	}
	
	/**
	 * Clearing completion actions first stops repeated calls from stacking several changeEasing
	 * handlers on the ease. Only the main count takes the color, so its shadow stays black.
	 */
	public void setCaptured(String cap, int color){
		
		easeCap.clearActionsOnComplete();
		Action easeComplete = new ActionExecuteFunctionEvent(this, "changeEasing");
		easeCap.addActionOnComplete(easeComplete);
		easeCap.start(1, 2, 100);
		
		qtdCap.setColor(color);		
		qtdCap.setText(cap);
		qtdCapS.setText(cap);
		
	}
	
	public void executeEasing(ZEvent event){
		
		qtdCap.setScale(easeCap.getResultObj().getFloatValue());
		qtdCapS.setScale(easeCap.getResultObj().getFloatValue());
		
	}
	
	public void changeEasing(ZEvent event){
		
		// Clearing before the second run stops its completion from calling changeEasing again. The
		// pulse therefore runs once, first start(1, 2, 100) and then start(2, 1, 100), instead of
		// looping.
		easeCap.clearActionsOnComplete();
		easeCap.start(2, 1, 100);
		
	}
		
	
}
