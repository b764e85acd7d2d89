package br.com.cyvovex.android.minizombie;

import android.os.SystemClock;

import br.com.cyvovex.android.minizombie.game.GameTime;

/**
 * Its state is static, so every call to runUpdate shares the same timer and GameTime, one update
 * at a time.
 */
public class StaticWorker {
	//class to call game thread once Brain extended class creation
	private static final long _sleep = 16;
	private static long _elapsed = 0;
	private static long _now = 0;
	private static long _last = SystemClock.uptimeMillis();

	private static GameTime gametime = new GameTime();

	public static void runUpdate(final Brain brain, final double framerate){

		// This thread runs one update and then ends; it has no loop.
		Thread thread = new Thread() {
			  @Override
			  public void run() {
				// One update at a time: a thread started before the last one ended waits for it.
				synchronized (StaticWorker.class) {

					_now = SystemClock.uptimeMillis();
					// The first run measures elapsed time from the class's loading.
					if(_last>_now)return;
					_elapsed = _now - _last;
					_last = _now;

					StaticWorker.gametime.setFrameRate(framerate);
					StaticWorker.gametime.setTime(_elapsed);

					brain.update(StaticWorker.gametime);
				}
			  }
		};

		thread.start();

	}
}
