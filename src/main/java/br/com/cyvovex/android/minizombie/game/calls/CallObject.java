package br.com.cyvovex.android.minizombie.game.calls;

import br.com.cyvovex.android.minizombie.game.display.UpdateObject;

/**
 * Interface generica para todos os objetos Call (EaseCall, TimerCall, etc)
 *
 */
public interface CallObject extends UpdateObject{
	
	/**
	 * Pausa o objeto Call
	 */
	public void pauseCall();
	
	/**
	 * Retoma o objeto Call que foi previamente pausado pelo pauseCall()
	 */
	public void resumeCall();
	
}
