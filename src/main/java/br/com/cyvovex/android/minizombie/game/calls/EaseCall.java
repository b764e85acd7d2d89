/*
 * Runs one numeric tween from a start value to an end value over a duration in milliseconds, with
 * lists of actions for start, stop, each update and completion. start resets the state, stores the
 * start value, the change and the duration, and fires the start actions. Each update while started
 * and not paused adds the frame's milliseconds, asks the EaseFunction for the value at that time,
 * writes it into the shared ZNumber and fires the update actions. Reaching the duration ends the
 * run, and completion is reported one update later. The pause-immunity flag is only stored and
 * returned here.
 */
package br.com.cyvovex.android.minizombie.game.calls;

import br.com.cyvovex.android.minizombie.actions.Action;
import br.com.cyvovex.android.minizombie.actions.ZEvent;
import br.com.cyvovex.android.minizombie.game.GameTime;
import br.com.cyvovex.android.minizombie.utils.ZNumber;

import java.util.ArrayList;
import java.util.List;

public class EaseCall implements CallObject{
	
	private List<Action> actionsStart = new ArrayList<Action>();
	private List<Action> actionsStop = new ArrayList<Action>();
	private List<Action> actionsUpdate = new ArrayList<Action>();
	private List<Action> actionsComplete = new ArrayList<Action>();
	
	/**
	 * One event, targeting this call, is reused for every action list.
	 */
	private ZEvent zEvent = new ZEvent();

	private ZNumber objResult = new ZNumber();

	private boolean pauseImmune;
	
	private boolean started;
	private boolean paused;
	private boolean completed;
	/**
	 * Set on the update that reaches the duration, so that the next update fires the completion
	 * actions.
	 */
	private boolean finalized;
	
	/**
	 * Milliseconds accumulated since the last start.
	 */
	private float timeLapsed= 0;
	/**
	 * b is the start value, c the change (end minus start), d the duration, and t the elapsed
	 * time, clamped to d, that is passed to the function.
	 */
	private float b, c, d, t;
	
	private EaseFunction easefunction;
	
	public EaseCall(EaseFunction easeFunction){
		this.easefunction = easeFunction;
		zEvent.setTarget1(this);
	}
	
	public boolean isRunning(){
		return started;
	}
	
	public boolean isPaused(){
		return paused;
	}
	
	public boolean isCompleted(){
		return completed;
	}
	
	/**
	 * Inicializa o início do Tween do Easing.
	 * @param b Posição inicial da função
	 * @param c Posição final da função
	 * @param d Tempo total decorrido da função
	 */
	public void start(float b, float c, float d){
		this.completed = false;
		this.finalized = false;
		this.timeLapsed = 0;
		this.b = b;
		// Stores the change, not the end: start(10, 50, 1000) gives c = 40, so a function
		// returning b + c at t = d ends at 50.
		this.c = c-b;
		this.d = d;
		// On a restart, the stop actions fire before the start actions, and they already see the
		// new values set above.
		if(this.started){
			stop();
		}
		this.started = true;
		tweenStarted();
	}
	
	/**
	 * Para o Tween do Easing.
	 */
	public void stop(){
		this.started = false;
		tweenStopped();
	}
	
	/** Pausa as atualizações do Ease. */
	public void pauseCall(){
		if(!this.paused){
			this.paused = true;
		}
	}
	
	/** Retoma as atualizações do Ease. */
	public void resumeCall(){
		if(this.paused){
			this.paused = false;
		}
	}

	/** Sets PauseImmunity to true or false */
	@Override
	public void setPauseImmunity(boolean immune) {
		pauseImmune = immune;
	}

	/** Returns true or false if object is PauseImmune */
	@Override
	public boolean isPauseImmune() {
		return this.pauseImmune;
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
	public void addActionOnUpdate(Action action){
		this.actionsUpdate.add(action);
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
	public void removeActionOnUpdate(Action action){
		this.actionsUpdate.remove(action);
	}
	public void clearActionsOnUpdate(){
		this.actionsUpdate.clear();
	}
	public void removeActionOnComplete(Action action){
		this.actionsComplete.remove(action);
	}
	public void clearActionsOnComplete(){
		this.actionsComplete.clear();
	}
	
	/** Atualiza a função do Ease. */
	public void update(GameTime gameTime){
		// Completion lags one update behind the final value: that frame fires update actions, and
		// the next fires completion and sets completed.
		if(this.finalized){
			tweenComplete();
			this.completed = true;
			this.finalized = false;
		}
		
		// While paused, no time accumulates, but a pending completion above still fires.
		if(!this.paused && this.started){
			this.timeLapsed +=gameTime.getMilliseconds();
			this.t = this.timeLapsed;
			
			// With d = 1000 and time jumping from 950 to 1016, t is clamped to 1000, so the last
			// value is computed exactly at the end.
			if(t >= d){
				t = d;
				float result = this.easefunction.onUpdate(this.t, this.b, this.c, this.d);
				
				this.objResult.setFloatValue(result);
				tweenUpdate();
				
				this.started = false;
				this.finalized = true;
			}
			else{
				float result = this.easefunction.onUpdate(this.t, this.b, this.c, this.d);
				
				this.objResult.setFloatValue(result);
				tweenUpdate();
			}
		}
	}

	/** Pega o resultado do Ease no formato de ZNumber. Ideal para adicionar na Action. */
	public ZNumber getResultObj(){
		return this.objResult;
	}
	
	/** Pega o resultado do Ease no formato de float. */
	public float getResult(){
		return this.objResult.getFloatValue();
	}
	
	private void tweenComplete(){
		for(int i=0; i<this.actionsComplete.size(); i++){
			this.actionsComplete.get(i).play(zEvent);
		}
	}
	private void tweenUpdate(){
		for(int i=0; i<this.actionsUpdate.size(); i++){
			this.actionsUpdate.get(i).play(zEvent);
		}
	}
	private void tweenStarted(){
		for(int i=0; i<this.actionsStart.size(); i++){
			this.actionsStart.get(i).play(zEvent);
		}
	}
	private void tweenStopped(){
		for(int i=0; i<this.actionsStop.size(); i++){
			this.actionsStop.get(i).play(zEvent);
		}
	}
}
