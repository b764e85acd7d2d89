package br.com.cyvovex.android.minizombie.game.calls;

/**
 * Tween function in the t,b,c,d form used by EaseCall.
 */
public interface EaseFunction {

	/**
	 * t = tempo decorrido<br>
	 * b = posição inicial da função<br>
	 * c = posição final da função<br>
	 * d = tempo total decorrido para a função (tween)<br>
	 * @return
	 */
	public float onUpdate(float t, float b, float c, float d);
	
}
