/*
 * A frame holding at most one root object, which each addChild replaces. Drawing or killing passes
 * straight to that root, with no transform, alpha or pooling of the frame itself. isReady drives
 * GLBatch's swap logic.
 */
package br.com.cyvovex.android.minizombie.opengl;

import java.util.List;

import javax.microedition.khronos.opengles.GL11;

public class GLBatchFrame extends GLBatchObject {

	public boolean isReady = false;
	public boolean wasDraw = true;
	
	public GLBatchFrame() {
		super();
	}

	@Override
	public void addChild(GLBatchObject child) {
		childList.clear();
		childList.add(child);
	}

	@Override
	public void draw(GL11 gl) {
		for (int i = 0; i < childList.size(); i++) {
			childList.get(i).draw(gl);
		}
	}
	
	@Override
	public void kill(List<GLBatchObject> pool) {
		for (int i = 0; i < childList.size(); i++) {
			childList.get(i).kill(pool);
		}
	}
}
