package br.com.cyvovex.android.minizombie;

import android.os.SystemClock;

import br.com.cyvovex.android.minizombie.game.GameTime;

/**
 * Runs Brain.update over and over until stopWorker is called. No sleep is done, so the loop runs
 * as fast as it can.
 */
public class BrainWorker extends Thread{
	//Game thread called within the brain

	private final long _sleep = 16;
	private long _elapsed = 0;
	private long _now = 0;
	private long _last = 0;
	
	private volatile boolean running = true;
	private GameTime gametime;
	private Brain brain;

	public BrainWorker(Brain brain, double framerate){
		this.gametime = new GameTime();
		this.brain = brain;
		this.gametime.setFrameRate(framerate);
	}
	
	public void setFrameRate(double framerate){
		this.gametime.setFrameRate(framerate);
	}
	
	public void stopWorker(){
		this.running = false;
	}
	
	public void run(){
		_last = SystemClock.uptimeMillis();
		while(this.running){
			_now = SystemClock.uptimeMillis();
			// The thread ends if the clock ever goes backward.
			if(_last>_now)return;
			// _last starts at the thread's start, so the first pass measures only the time since.
			_elapsed = _now - _last;
			_last = _now;
			
			gametime.setTime(_elapsed);
			
			this.brain.update(gametime);
		}
	}
	
}
