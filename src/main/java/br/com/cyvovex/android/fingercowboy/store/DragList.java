/*
 * Provides a scrollable level screen. Subclasses fill buttonsContainer in dragList(), and the
 * player drags it vertically. When the finger lifts, the list keeps coasting with momentum until
 * friction stops it. Mouse down, move and up are routed to clicou, moveLista and soltou, and these
 * share the offset, velocity and timing fields with onUpdate. onUpdate adds up the drag time and
 * runs the coasting. The list stays between listTop and screenHeight minus listSize. A full-screen
 * sprite fades out on create and again on resume, then calls endFade.
 */
package br.com.cyvovex.android.fingercowboy.store;

import br.com.cyvovex.android.minizombie.Brain;
import br.com.cyvovex.android.minizombie.actions.Action;
import br.com.cyvovex.android.minizombie.actions.ActionExecuteFunctionEvent;
import br.com.cyvovex.android.minizombie.actions.ActionExecuteFunctionObjToFloat;
import br.com.cyvovex.android.minizombie.actions.ZEvent;
import br.com.cyvovex.android.minizombie.defaults.EaseLinear;
import br.com.cyvovex.android.minizombie.game.GameTime;
import br.com.cyvovex.android.minizombie.game.Level;
import br.com.cyvovex.android.minizombie.game.ZMouse;
import br.com.cyvovex.android.minizombie.game.calls.EaseCall;
import br.com.cyvovex.android.minizombie.game.display.Sprite;
import br.com.cyvovex.android.minizombie.game.display.SpriteGroup;
import br.com.cyvovex.android.minizombie.utils.ZRect;

public class DragList extends Level {
	//Framework
	private ZMouse zMouse = getZMouse();
	protected EaseCall fadeAnimation;
	protected Sprite fadeSprite;
	
	//Variables for Drag List
	protected SpriteGroup buttonsContainer = new SpriteGroup();
	private boolean isPressed = false;
	protected float listTop = 0;
	protected float listSize = 800;
	/**
	 * Offset from the finger's Y to the list's Y, so the list follows the finger without jumping
	 * to it.
	 */
	private float pontoList;
	
	//Variables for Momentum
	protected float veloMomentum = 0; //pixels por segundo
	/**
	 * Grows the longer the list coasts, so it slows down faster and faster.
	 */
	protected float atrito = 0; //friction
	private float firstPress = 0; //first click position of the drag
	private float pressTime = 0; //total time drag
	private float pontoInercia = 0;
	private float oldPosition = 0;


	public DragList(Brain brain) {
		super(brain);
	}
	
	@Override
	public void onCreate() {
		//Fade animation
		fadeSprite = new Sprite(new ZRect(0,0,getScreenWidth(), getScreenHeight()), 0);
		fadeAnimation = new EaseCall(new EaseLinear());
		Action fadeAction = new ActionExecuteFunctionObjToFloat(fadeSprite, "setAlpha", fadeAnimation.getResultObj());
		Action endfadeAction = new ActionExecuteFunctionEvent(this, "endFade");
		fadeAnimation.addActionOnComplete(endfadeAction);
		fadeAnimation.addActionOnUpdate(fadeAction);
		fadeSprite.setDepth(2);
		addCall(fadeAnimation);
		addChild(fadeSprite);
		
		// Called before the fade starts and before the mouse actions are registered, so subclasses
		// can fill buttonsContainer and set listSize and listTop first.
		dragList();
		
		fadeAnimation.start(fadeSprite.getAlpha(), 0, 200);
		
		//events
		ActionExecuteFunctionEvent acaoMouseMove = new ActionExecuteFunctionEvent(this, "moveLista");
		ActionExecuteFunctionEvent acaoMouseUp = new ActionExecuteFunctionEvent(this, "soltou");
		ActionExecuteFunctionEvent acaoMouseDown = new ActionExecuteFunctionEvent(this, "clicou");

		zMouse.addActionOnMove(acaoMouseMove);
		zMouse.addActionOnUp(acaoMouseUp);
		zMouse.addActionOnDown(acaoMouseDown);
	}   

	public void endFade(ZEvent event){}
	
	protected void dragList(){}
	
	
	public void moveLista(ZEvent e){
		if(isPressed == true && !isPaused()){
			// The list only follows the finger when it is taller than the screen. Velocity is
			// still measured below either way.
			if(listSize > getScreenHeight()){
				buttonsContainer.setY(zMouse.getY()+pontoList);
				
				//Bottom Marker
				if(buttonsContainer.getY() + listSize < getScreenHeight()){
					buttonsContainer.setY(getScreenHeight()-listSize);
					pontoList = buttonsContainer.getY() - zMouse.getY();
				//Top Marker
				}else if(buttonsContainer.getY() > listTop){
					buttonsContainer.setY(listTop);
					pontoList = buttonsContainer.getY() - zMouse.getY();
				}
			}
			
			// Velocity is pixels moved since the last move event divided by the time since it;
			// e.g. 30 px over 0.05 s gives 600 px/s. If no frame has passed, pressTime is 0 and
			// the earlier velocity is kept.
			float distance = buttonsContainer.getY() - oldPosition; //calculates the list moved from one touch to another
			if(pressTime > 0) veloMomentum = distance / pressTime; //defines the speed px/s
			
			oldPosition = buttonsContainer.getY();
			pressTime = 0;
		}
	}
	
	/**
	 * Resetting atrito and veloMomentum stops any coasting the moment the list is touched again.
	 * pontoList and oldPosition are taken from the touch point.
	 */
	public void clicou(ZEvent e){
		atrito = 0;
		isPressed = true;
		firstPress = zMouse.getY();
		pontoList = buttonsContainer.getY()-zMouse.getY();
		oldPosition = buttonsContainer.getY();
		veloMomentum = 0;
	}
	
	/**
	 * The coast continues from the list's current Y, using the last velocity that moveLista
	 * measured.
	 */
	public void soltou(ZEvent e){
		isPressed = false;
		pontoInercia = buttonsContainer.getY();
	}
	
	@Override
	public void onUpdate(GameTime gametime) {
		
		if(isPressed == true){
			pressTime = pressTime + (float)gametime.getSeconds();
		}else if(isPressed == false && veloMomentum != 0){
			// Example: at 0.05 s per frame and 600 px/s, the first frame sets atrito to 0.5 and
			// the velocity to 600 × (1 − 0.5 × 0.05) = 585. The list then moves 585 × 0.05 ≈ 29
			// px.
			atrito = atrito + ((float)gametime.getSeconds()*10);
			veloMomentum = veloMomentum - (veloMomentum*atrito*(float)gametime.getSeconds());
		
			buttonsContainer.setY(pontoInercia + veloMomentum*(float)gametime.getSeconds());
			pontoInercia = buttonsContainer.getY();//setting used for stopping the momentum when get in extreme points
		
			//Bottom Marker
			if(buttonsContainer.getY() + listSize < getScreenHeight()){
				buttonsContainer.setY(getScreenHeight()-listSize);
				pontoInercia = buttonsContainer.getY();
				veloMomentum = 0;
			//Top Marker
			}else if(buttonsContainer.getY() > listTop){
				buttonsContainer.setY(listTop);
				pontoInercia = buttonsContainer.getY();
				veloMomentum = 0;
			}
			
			// Velocities under 0.1 px/s are snapped to 0, which ends the coast instead of leaving
			// it creeping forever.
			if(veloMomentum > -0.1 && veloMomentum < 0.1){
				veloMomentum = 0;
			}
		
		}
			
	}

	@Override
	public void onPauseUpdate(GameTime gameTime) {}

	@Override
	public void onResume() {
		// Puts the list back at the top. The completion actions are cleared before endFade is
		// added again, so endFade is not registered twice. The fade then restarts with a duration
		// of 400 instead of 200.
		buttonsContainer.setY(listTop);
		fadeAnimation.clearActionsOnComplete();
		Action endfadeAction = new ActionExecuteFunctionEvent(this, "endFade");
		fadeAnimation.addActionOnComplete(endfadeAction);
		fadeAnimation.start(fadeSprite.getAlpha(), 0, 400);
	}
}
