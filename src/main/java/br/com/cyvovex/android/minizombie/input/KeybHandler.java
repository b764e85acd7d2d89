/*
 * Tracks which key codes are held by listening for key down and up events on a view. It stores one
 * flag per code in an array that callers can read, override or obtain directly.
 */
package br.com.cyvovex.android.minizombie.input;

import android.view.KeyEvent;
import android.view.View;

public class KeybHandler implements Keyboard {
	private View.OnKeyListener mKeyListener;
	
	private boolean[] keys = new boolean[1024];
	
	@Override
	public void init(View view) {
		mKeyListener = new View.OnKeyListener() {

			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if (event.getAction() == KeyEvent.ACTION_DOWN) {
					keys[keyCode] = true;
				} else if (event.getAction() == KeyEvent.ACTION_UP) {
					keys[keyCode] = false;
				}
				// Returning true consumes every key event, so the view itself handles none.
				return true;
			}			
		};
		
		view.setOnKeyListener(mKeyListener);
	}
	
	@Override
	public boolean isPressed(int key) {
		return keys[key];
	}
	
	@Override
	public void setPressed(int key, boolean pressed) {
		keys[key] = pressed;
	}

	@Override
	public boolean[] getKeys() {
		return keys;
	}
}
