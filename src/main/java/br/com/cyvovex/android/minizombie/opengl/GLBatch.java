/*
 * Double-buffers trees of draw objects between the game update and the GL thread. updateBatch
 * fills the buffer slot with a new tree. prepareBatch advances both indices when the next frame is
 * ready, and drawBatch draws the current frame and marks it consumed. Killed objects go to a
 * static pool that getGLBatchObject reuses after reset; all of this state is static and shared.
 */
package br.com.cyvovex.android.minizombie.opengl;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL11;

public class GLBatch {	
	private static int maxBuffer = 2;
	
	private static int currentBuffer = 0;
	/**
	 * Frame starts at 1 and buffer at 0, and both advance together, so with two slots the drawn
	 * frame and the filled buffer never coincide.
	 */
	private static int currentFrame = 1;
	
	private static List<GLBatchObject> pool = new ArrayList<GLBatchObject>();
	private static GLBatchFrame[] frames = new GLBatchFrame[maxBuffer];
	
	static {		
		for (int i = 0; i < frames.length; i++) {
			frames[i] = new GLBatchFrame();
			// Every slot starts ready, so the first prepareBatch call swaps.
			frames[i].isReady = true;
		}
	}	
	
	public static GLBatchObject getGLBatchObject() {
		GLBatchObject obj;
		if (pool.size() > 0) {
			obj = pool.get(0);
			pool.remove(0);
			obj.reset();
		} else {
			obj = new GLBatchObject();
		}
		
		return obj;
	}
	
	/**
	 * Example: with currentFrame 1 and currentBuffer 0, if frame 0 is ready then currentFrame
	 * becomes 0, currentBuffer becomes 1 and true is returned.
	 */
	public static boolean prepareBatch() {
		int nFrame = nextFrame();

		// Swap frame and buffer only when the next frame is ready
		if (frames[nFrame].isReady) {			
			currentFrame = nextFrame();
			currentBuffer = nextBuffer();
		}
		
		return frames[nFrame].isReady;
	}
	
	public static void StartDraw(GL11 gl) {
	}
	
	public static void EndDraw() {		
	}
	
	public static void drawBatch(GL11 gl) {
		frames[currentFrame].draw(gl);
		frames[currentFrame].isReady = false;
	}
	
	public static void updateBatch(GLBatchObject first) {
		// Killing first returns the old tree's objects to the pool, and then the new root replaces
		// it.
		frames[currentBuffer].kill(pool);
		frames[currentBuffer].addChild(first);
		frames[currentBuffer].isReady = true;
	}

	public static void StartBatch(GLBatchObject first) {
	}
	
	public static void EndBatch() {
	}
	
	private static int nextFrame(){
		int nframe = currentFrame + 1;
		
		if (nframe >= maxBuffer)
			nframe = 0;
		
		return nframe;
	}
	
	private static int prevFrame(){
		int pframe = currentFrame - 1;
		
		if (pframe < 0)
			pframe = maxBuffer - 1;
		
		return pframe;
	}

	private static int nextBuffer(){
		int nbuffer = currentBuffer + 1;
		if (nbuffer >= maxBuffer)
			nbuffer = 0;
		
		return nbuffer;
	}
	
	private static int prevBuffer(){
		int pbuffer = currentBuffer - 1;
		
		if (pbuffer < 0)
			pbuffer = maxBuffer - 1;
		
		return pbuffer;
	}
}
