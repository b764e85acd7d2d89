package br.com.cyvovex.android.fingercowboy;

import br.com.cyvovex.android.minizombie.Resources;
import br.com.cyvovex.android.minizombie.actions.Action;
import br.com.cyvovex.android.minizombie.actions.ActionExecuteFunctionEvent;
import br.com.cyvovex.android.minizombie.actions.ZEvent;
import br.com.cyvovex.android.minizombie.defaults.EaseOut;
import br.com.cyvovex.android.minizombie.game.calls.EaseCall;
import br.com.cyvovex.android.minizombie.game.display.Sprite;
import br.com.cyvovex.android.minizombie.game.display.SpriteGroup;
import br.com.cyvovex.android.minizombie.utils.ZRect;

/**
 * Relogio que vai sendo virado com o tempo 
 *
 */

public class FCWatch extends SpriteGroup {
	
	float time;
	float timeTotal;
	
	
	Sprite spriteBackUp;
	Sprite spriteBackDown;
	Sprite spriteForeUp;
	Sprite spriteForeDown;
	
	EaseCall scaleAnima;
	EaseCall colorAnima;
	
	boolean pulsando;
	
	/**
	 * Construtor. Altura e largura pode serem diferentes, mas nao se os quadros
	 * @param backGround imagem estatica de fundo, sera escalada e nao rodara. Deixe pivot no centro desse sprite
	 * @param fBackground retangulo onde state imagem
	 * @param foreGround sprite que sera invertido e rotaionado. Deixe o pivot no centro desse sprite
	 * @param foreBackground retangulo que engloba essa imagem
	 */
	public FCWatch(String backGround, ZRect fBackground, String foreGround, ZRect foreBackground) {
		
		// The background is split into two halves of the same image; this half covers the left
		// side of the given rectangle.
		ZRect backUp= new ZRect( fBackground.x, fBackground.y, fBackground.width/2f, fBackground.height );
		spriteBackUp = new Sprite( backGround,  backUp );
		
		// The other half starts where the first ends, so a rect of width 100 gives halves at x and
		// x+50, each 50 wide.
		ZRect backDown= new ZRect( fBackground.x+(fBackground.width/2f), fBackground.y , fBackground.width/2f, fBackground.height );
		spriteBackDown = new Sprite( backGround,  backDown );
		
		ZRect foreUp= new ZRect( foreBackground.x, foreBackground.y, foreBackground.width/2f, foreBackground.height );
		spriteForeUp = new Sprite( foreGround,  foreUp );
		
		ZRect foreDown= new ZRect( foreBackground.x+(foreBackground.width/2f), foreBackground.y , foreBackground.width/2f, foreBackground.height );
		spriteForeDown = new Sprite( foreGround,  foreDown );
		
		addChild(spriteBackUp);
		addChild(spriteBackDown);
		
		addChild(spriteForeUp);
		addChild(spriteForeDown);
		
		// Depth order keeps the left pair under the right pair, and each foreground above its own
		// background; setAngle swaps the right pair when the hand passes 180.
		spriteBackUp.setDepth(1);
		spriteForeUp.setDepth(2);
		
		spriteBackDown.setDepth(3);
		spriteForeDown.setDepth(4);
		
		//monta configurando os pivots
		spriteBackUp.setPivot(1, .5f);
		// The left halves pivot on their right edge and the right halves on their left edge, so
		// both turn around the shared centre line.
		spriteForeUp.setPivot(1, .5f);
		spriteBackDown.setPivot(0, .5f);
		spriteForeDown.setPivot(0, .5f);
		
		//cria a animacao de pulso
		
		scaleAnima = new EaseCall( new EaseOut() );
		// These actions call the methods by name, so renaming changeScale, changeScaleComplete or
		// changeColor breaks the pulse without a compile error.
		Action scaleAction =  new ActionExecuteFunctionEvent(this, "changeScale");
		Action scaleComplete = new ActionExecuteFunctionEvent(this, "changeScaleComplete");
		
		scaleAnima.addActionOnUpdate(scaleAction);
		scaleAnima.addActionOnComplete(scaleComplete);
		
		//e a animacao de cor
		colorAnima = new EaseCall( new EaseOut() );
		Action colorAction =  new ActionExecuteFunctionEvent(this, "changeColor");
		
		colorAnima.addActionOnUpdate(colorAction);
		addCall(colorAnima);
		addCall(scaleAnima);
		
		pulsando=false;
	}
	/**
	 * The eased value runs between packed white and red, which differ only in green and blue, so
	 * its low 16 bits give how far it is, and both channels get that share of 255, for example
	 * 255*65536 for pure red, on both foreground halves.
	 */
	public void changeColor(ZEvent event) {
		int greenBlue = (int) (((int) colorAnima.getResult() & 0xFFFF) / 257f);
		spriteForeUp.setColor( 0xFF0000 | greenBlue << 8 | greenBlue );
		spriteForeDown.setColor( 0xFF0000 | greenBlue << 8 | greenBlue );
		
	}
	public void changeScale(ZEvent event) {
		spriteBackUp.setScale( scaleAnima.getResult() );
		spriteForeUp.setScale( scaleAnima.getResult() );
		spriteBackDown.setScale( scaleAnima.getResult() );
		spriteForeDown.setScale( scaleAnima.getResult() );
		
	}
	/**
	 * Alternates the pulse: when the scale is back at 1 it grows to 1.3 and turns red; otherwise
	 * it ticks and shrinks back to 1 and white, so the pulse repeats until stopped.
	 */
	public void changeScaleComplete(ZEvent event) {
		
		if(spriteBackUp.getScaleX()==1){
			scaleAnima.start(1, 1.3f, 200);
			colorAnima.start(0xFFFFFF, 0xFF0000, 200);
		} else {
			Resources.PlaySound("clocktick.mp3");
			scaleAnima.start(1.3f, 1, 200);
			colorAnima.start(0xFF0000,0xFFFFFF, 200);
		}
		
		
		
	}
	public void setAngle(float angle) {
		
		// Angles of 360 or more wrap around, so 370 behaves as 10.
		float ang = angle%360;
		
		// In the first half turn the right foreground sits on top; past 180 the left foreground is
		// hidden and the right one drops below its background.
		if(ang<180) {
			spriteForeUp.render=true;
			spriteBackDown.setDepth(3);
			spriteForeDown.setDepth(4);
			
		}else {
			spriteForeUp.render=false;
			spriteBackDown.setDepth(4);
			spriteForeDown.setDepth(3);
		}
		
		spriteForeDown.setRotation(ang);
		
		
		
	}
	/**
	 * Resets the pulse and redraws the hand for the new total; a total of zero makes calcAngle
	 * divide by zero.
	 */
	public void setTotalTime(float _total) {
		this.timeTotal = _total;
		
		stopPulsando();
		calcAngle();
		
		
	}
	public void setTime(float _time) {
		
		// Negative times are ignored and leave the previous time and angle in place.
		if(_time<0) {
			return;
		}
		
		//calcular quando deve bater o ponteiro?
		if(_time>timeTotal-5 && _time<timeTotal && !pulsando) {
			scaleAnima.start(1, 1.5f, 200);
			colorAnima.start(0xFFFFFF, 0xFF0000, 200);
			pulsando = true;
			
		} else if((_time < timeTotal - 5 || _time >= timeTotal) && pulsando) {
			if(_time >= timeTotal) {
				Resources.PlaySound("clockalarm.mp3");
			}
			stopPulsando();
		}
		
		this.time = _time;
		
		calcAngle();
		
		// Outside the pulse this resets colour and scale on every call.
		if(!pulsando) {
			stopPulsando();
		}
		
		
		
	}
	
	private void stopPulsando() {
		pulsando=false;
		scaleAnima.stop();
		colorAnima.stop();
		
		spriteForeUp.setColor( 0xFFFFFF );
		spriteForeDown.setColor( 0xFFFFFF );
		
		spriteBackUp.setScale( 1f );
		spriteForeUp.setScale( 1f );
		spriteBackDown.setScale( 1f );
		spriteForeDown.setScale( 1f );
	}
	public void refresh() {
		
		calcAngle();
		
	}
	
	private void calcAngle() {
		
		// Time is a fraction of the total turned into degrees: 15 of 30 gives 180.
		float angle = time/timeTotal*360;
		
		setAngle(angle);
	}
}
