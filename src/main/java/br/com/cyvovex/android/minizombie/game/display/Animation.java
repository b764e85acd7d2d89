package br.com.cyvovex.android.minizombie.game.display;

import br.com.cyvovex.android.minizombie.game.GameTime;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays a list of frames, each shown for its own duration in milliseconds, and swaps the owner's
 * child sprite whenever the current frame changes.
 */
public class Animation {
	private SpriteAnimation mOwner;
	private List<Frame> timeLine;
	private boolean paused;
	private Frame currentFrame;
	private float elapsedRest = 0;
	private int frameIndex = 0;
	private int repeat;
	
	private boolean trocou_Frame_e_Desenhou = false;
	
	public Animation( List<Frame> timeLine ) {
		super();
		this.timeLine = timeLine;
	}
	
	/**
	 * Construtor que cria uma TimeLine vazia.
	 */
	public Animation() {
		super();
		this.timeLine = new ArrayList<Frame>();
	}
	
	/**
	 * Add uma FRAME da TIMELINE.
	 * Passa o Sprite do SpriteSheet e o tempo do frame.
	 */
	public void addFrame( SpriteSheet sprite, int sheetframe, float millis ){
		timeLine.add( new Frame(sprite, sheetframe, millis) );   
		if ( timeLine.size() == 1 ){
			currentFrame = timeLine.get( 0 );
		}
	}
	
	/**
	 * Add uma FRAME da TIMELINE.
	 * Passa o Sprite e o tempo do frame.
	 */
	public void addFrame( Sprite sprite, float millis ) {
		timeLine.add( new Frame(sprite, millis) );   
		if ( timeLine.size() == 1 ){
			currentFrame = timeLine.get( 0 );
		}
	}
	
	/**
	 * Add uma FRAME ja criada a TIMELINE.
	 */
	public void addFrame( Frame frame ){
		timeLine.add( frame );
		if ( timeLine.size() == 1 ){
			currentFrame = timeLine.get( 0 );
		}
	}
		
	public Frame getCurrentFrame() {
		return this.currentFrame;
	}
	
	public int getAnimationSize() {
		return timeLine.size();
	}
	
	public void setOwner( SpriteAnimation owner ){
		mOwner = owner;
	}
	
	private void changeSpriteOnOwner(){
		if ( mOwner != null ) {
			mOwner.clearChildren();
			mOwner.addChild( this.currentFrame.getSprite() );
		}
	}

	public void update( GameTime gameTime ){
		if ( !paused ) {
			elapsedRest += gameTime.getMilliseconds();
			// Carries leftover time into the next frame, so one long tick can skip several frames
			// until the last repeat stops it; a frame with zero or negative millis never exits
			// this loop, and an empty timeline throws here.
			while ( !paused && elapsedRest > timeLine.get( frameIndex ).getMillis() ) {
				elapsedRest -= timeLine.get( frameIndex ).getMillis();
				this.gotoNextFrame();
			}
		}
	}
	
	/**
	 * Vai para o PROXIMO quadro da animacao.
	 */
	public void gotoNextFrame(){
		
		if ( frameIndex == timeLine.size() - 1 ) {
			frameIndex = 0;
			// A negative repeat means loop forever; a positive count is reduced on each wrap and
			// stops both this animation and its owner when it reaches zero.
			if (repeat >= 0) {
				repeat--;
				if (repeat == 0) {
					this.stop();
					// Requires an owner here, unlike changeSpriteOnOwner, which tolerates a null
					// owner.
					this.mOwner.stopAnimation();
				}
			}
		} else {
			frameIndex++;
		}
		currentFrame = timeLine.get( frameIndex );
		changeSpriteOnOwner();
		// Clears the drawn flag so precisaTrocarDeFrame reports true until desenhouUltimoFrame is
		// called after the next draw.
		this.trocou_Frame_e_Desenhou = false;
	}
	
	/**
	 * Vai para o quadro ANTERIOR da animacao.
	 */
	public void gotoPrevFrame() {
		if ( frameIndex == 0 ) {
			frameIndex = timeLine.size() - 1;
		} else {
			frameIndex--;
		}
		currentFrame = timeLine.get( frameIndex );
		changeSpriteOnOwner();
		this.trocou_Frame_e_Desenhou = false;
	}
	
	public void gotoAndPlay( int frame ){
		frameIndex = frame;
		// Resets accumulated time so the chosen frame gets its full duration.
		elapsedRest = 0;
		currentFrame = timeLine.get( frameIndex );
		changeSpriteOnOwner();
		this.trocou_Frame_e_Desenhou = false;
	}
	
	public void gotoAndStop( int frame ){
		this.stop();
		elapsedRest = 0;
		frameIndex = frame;
		currentFrame = timeLine.get( frameIndex );
		changeSpriteOnOwner();
		this.trocou_Frame_e_Desenhou = false;
	}
	
	public void play(){
		paused = false;
		// Restarts from the first frame but keeps elapsedRest and the repeat count from before.
		frameIndex = 0;
		currentFrame = timeLine.get( frameIndex );
		changeSpriteOnOwner();
	}
	
	public void playAndRepeat( int _repeats ){
		paused = false;
		frameIndex = 0;
		currentFrame = timeLine.get( frameIndex );
		changeSpriteOnOwner();
		this.trocou_Frame_e_Desenhou = false;
		this.repeat = _repeats;
	}
	
	public void stop() {
		if ( !paused ){
			paused = true;
		}
	}
	
	public void resume() {
		if ( paused ) {
			paused = false;
		}
	}
	
	/**
	 * Copies frames from their sprites and durations but not the owner, repeat count or playback
	 * position.
	 */
	public Animation getClone(){
		Animation anima =  new Animation();
		for( int i = 0; i < timeLine.size(); i++ ){
			anima.addFrame(new Frame(timeLine.get(i).getSprite(), timeLine.get(i).getMillis()));
		}
		return anima;
	}
	public void desenhouUltimoFrame(){
		this.trocou_Frame_e_Desenhou = true;
	}
	public boolean precisaTrocarDeFrame(){
		return !this.trocou_Frame_e_Desenhou;
	}
	
}
