/*
 * Records touch input per pointer id for up to ten pointers. A listener installed by init routes
 * down, up, move and cancel events to capture methods. These pass each raw view position through
 * the camera and store the result as that pointer's world coordinates, plus a touching flag.
 * Getters hand out these arrays directly or read the slot of pointer id 0.
 */
package br.com.cyvovex.android.minizombie.input;

import android.view.MotionEvent;
import android.view.View;

import br.com.cyvovex.android.minizombie.game.Camera;

import java.lang.reflect.Array;
import java.util.Arrays;

public class TouchHandler implements Touch {
	private View.OnTouchListener mTouchListener;
	
	private Camera mCamera;

	private boolean[] touching = new boolean[10];	
	private float[] touchX = new float[10];
	private float[] touchY = new float[10];	
	private float[] touchScreenX = new float[10];
	private float[] touchScreenY = new float[10];
	
	private int touchCount;
	
	/**
	 * Scratch x,y pairs per pointer id, used as both input and output of the camera conversion.
	 */
	private float[][] screenXY;

	public TouchHandler() {
		int[] size ={10,2};
		// Array.newInstance with {10,2} builds the same shape as new float[10][2].
		screenXY = (float[][]) Array.newInstance(float.class, size);
	}
	
	@Override	
	public void init(View view, Camera camera) {
		mCamera = camera;
		
		mTouchListener = new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// getActionMasked strips the pointer index bits, so secondary fingers arrive as
				// the POINTER_DOWN and POINTER_UP cases.
				switch (event.getActionMasked()) {
					case MotionEvent.ACTION_DOWN:
					case MotionEvent.ACTION_POINTER_DOWN:
						captureDown(event);					
						break;
					case MotionEvent.ACTION_UP:
					case MotionEvent.ACTION_POINTER_UP:
						captureUp(event);					
						break;
					case MotionEvent.ACTION_MOVE:
						capturePointerMoves(event);					
						break;
					case MotionEvent.ACTION_CANCEL:
						// A cancelled gesture lifts every finger.
						Arrays.fill(touching, false);
						break;
					default:
						break;
				}
				
				// Returning true claims the gesture, so the later move and up events keep coming
				// to this listener.
				return true;
			}
		};
		
		view.setOnTouchListener(mTouchListener);
	}
	

	private void captureDown(MotionEvent event) {
		int index = event.getActionIndex();
		int id = event.getPointerId(index);
		
		screenXY[id][0] = event.getX(index); 
		screenXY[id][1] = event.getY(index);
		
		// The slot then holds whatever array the camera returns, and the next event for this id
		// writes its raw position into that array.
		screenXY[id] = mCamera.getCameraXY(screenXY[id]);
		
		touchX[id] = screenXY[id][0]; 
		touchY[id] = screenXY[id][1];
		
		touching[id] = true;
	}

	/**
	 * The lift position is stored too, so a lifted finger's last coordinates stay readable after
	 * its touching flag goes false.
	 */
	private void captureUp(MotionEvent event) {
		int index = event.getActionIndex();
		int id = event.getPointerId(index);
		
		screenXY[id][0] = event.getX(index); 
		screenXY[id][1] = event.getY(index);
		
		screenXY[id] = mCamera.getCameraXY(screenXY[id]);
		
		touchX[id] = screenXY[id][0]; 
		touchY[id] = screenXY[id][1];
		
		touching[id] = false;
	}

	/**
	 * Move events carry every active pointer, so each one is mapped from its index to its id and
	 * updated; touching flags are left as they are.
	 */
	private void capturePointerMoves(MotionEvent event) {	
		int length = event.getPointerCount();
		
		for (int i = 0; i < length; i++) {
			int id = event.getPointerId(i);
			
			try {
			screenXY[id][0] = event.getX(i); 
			screenXY[id][1] = event.getY(i);
			
			screenXY[id] = mCamera.getCameraXY(screenXY[id]);
			
			touchX[id] = screenXY[id][0]; 
			touchY[id] = screenXY[id][1];
			} catch (IndexOutOfBoundsException e) {
				// Pointer ids beyond the supported count are ignored.
			}
		}
	}

	@Override
	public int touchCount() {
		return touchCount;
	}	
	
	@Override
	public boolean isTouching() {
		// Any finger down counts, so a second finger alone still reads as touching.
		for (int i = 0; i < touching.length; i++) {
			if (touching[i]) return true;
		}
		return false;
	}
	@Override
	public boolean[] multiTouching() {
		return touching;
	}

	/**
	 * Single-touch getters read the slot of pointer id 0.
	 */
	@Override
	public float touchX() {
		return touchX[0];
	}
	@Override
	public float[] multiTouchX() {
		return touchX;
	}

	@Override
	public float touchY() {
		return touchY[0];
	}
	@Override
	public float[] multiTouchY() {
		return touchY;
	}
	@Override
	public float touchScreenX() {
		return touchScreenX[0];
	}
	@Override
	public float touchScreenY() {
		return touchScreenY[0];
	}

}
