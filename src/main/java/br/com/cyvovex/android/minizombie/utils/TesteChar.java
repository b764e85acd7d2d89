/*
 * Subclass of InterpObject whose constructor builds an InterpAnimation named "teste" with argument
 * 20 and an InterpFrame, held only in local variables.
 */
package br.com.cyvovex.android.minizombie.utils;

import br.com.cyvovex.android.minizombie.game.display.InterpAnimation;
import br.com.cyvovex.android.minizombie.game.display.InterpFrame;
import br.com.cyvovex.android.minizombie.game.display.InterpObject;

public class TesteChar extends InterpObject{

	public TesteChar()
	{
	    InterpAnimation animation = new InterpAnimation("teste", 20);
	    InterpFrame frame = new InterpFrame();
	}
	
}
