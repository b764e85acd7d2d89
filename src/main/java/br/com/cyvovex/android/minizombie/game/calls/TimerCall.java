package br.com.cyvovex.android.minizombie.game.calls;

import br.com.cyvovex.android.minizombie.actions.Action;
import br.com.cyvovex.android.minizombie.actions.ZEvent;
import br.com.cyvovex.android.minizombie.game.GameTime;

import java.util.ArrayList;
import java.util.List;

/**
 * Fires its complete actions each time the accumulated time reaches the delay; repeat count
 * controls how many more times.
 */
public class TimerCall implements CallObject{

	// Default pause immunity
	private boolean pauseImmune = false;

	/**
	 * Whole milliseconds; += with the float from gameTime narrows, dropping fractions each frame.
	 */
	private int time;
	private boolean started; 
	private boolean paused;
	private double mDelay;
	/**
	 * Negative repeats forever; 0 fires once more then stops; N fires N more times.
	 */
	private int mRepeat;

	//Array de ações para Start, Stop e Complete;
	private List<Action> actionsStart = new ArrayList<Action>();
	private List<Action> actionsStop = new ArrayList<Action>();
	private List<Action> actionsComplete = new ArrayList<Action>();

	private ZEvent zEvent = new ZEvent();

	/**
	 * Timer a ser utilizado para executar ação depois de um tempo determinado a qualquer momento de sua execução.
	 * @param delay Tempo de delay de execução da ação.
	 * @param repeat Quantidade de vezes de execuçao depois do primeiro delay.
	 */
	public TimerCall(double delay, int repeat) {
		this.mDelay = delay;
		this.mRepeat = repeat;
		zEvent.setTarget1(this);
	}

	public void addActionOnStart(Action action){
		this.actionsStart.add(action);
	}
	public void addActionOnStop(Action action){
		this.actionsStop.add(action);
	}
	public void addActionOnComplete(Action action){
		this.actionsComplete.add(action);
	}
	
	public void removeActionOnStart(Action action){
		this.actionsStart.remove(action);
	}
	public void clearActionsOnStart(){
		this.actionsStart.clear();
	}
	public void removeActionOnStop(Action action){
		this.actionsStop.remove(action);
	}
	public void clearActionsOnStop(){
		this.actionsStop.clear();
	}
	public void removeActionOnComplete(Action action){
		this.actionsComplete.remove(action);
	}
	public void clearActionsOnComplete(){
		this.actionsComplete.clear();
	}
	
	public double getDelay(){
		return this.mDelay;
	}

	/**
	 * Inicializa ou retorna o Timer.
	 */
	public void start(){
		// Starting an already started timer does nothing and keeps its elapsed time.
		if(!this.started){
			this.started = true;
			timerStarted();
		}
	}

	/**
	 * Para o Timer (podera ser reinicializado por start);
	 */
	public void stop(){
		// Stop keeps the elapsed time, so a later start() continues from it unless the timer
		// completed.
		if(this.started){
			this.started = false;
			timerStopped();
		}
	}

	/**
	 * Pausa o Timer. Para reiniciar, utilizar resume.
	 */
	public void pauseCall(){
		if(!this.paused){
			this.paused = true;
		}
	}
	
	/**
	 * Reinicia um Timer que foi previamente pausado.
	 */
	public void resumeCall(){
		if(this.paused){
			this.paused = false;
		}
	}

	@Override
	public void setPauseImmunity(boolean immune) {
		this.pauseImmune = immune;
	}

	@Override 
	public boolean isPauseImmune() {
		return this.pauseImmune;
	}

	/**
	 * Atualiza o Timer.
	 * @param gameTime Tempo decorrido desde a ultima atualização.
	 */
	public void update(GameTime gameTime){
		if(!this.paused && this.started){
			this.time += gameTime.getMilliseconds();
			// Surplus time past the delay is discarded when reset to 0. Example: delay 100, frames
			// of 30 ms fire at 120, and the next cycle starts from 0.
			if(this.time >= this.mDelay){
				timerComplete();

				if(this.mRepeat < 0){
					this.time = 0;
				}
				else if(this.mRepeat > 0){
					this.mRepeat--;
					this.time = 0;
				}
				else if(this.mRepeat == 0){
					this.time = 0;
					stop();
				}
			}
		}
	}

	private void timerStopped(){
		for(int i=0; i<this.actionsStop.size(); i++){
			this.actionsStop.get(i).play(zEvent);
		}
	}
	private void timerStarted(){
		for(int i=0; i<this.actionsStart.size(); i++){
			this.actionsStart.get(i).play(zEvent);
		}
	}
	private void timerComplete(){
		for(int i=0; i<this.actionsComplete.size(); i++){
			this.actionsComplete.get(i).play(zEvent);
		}
	}
}
