/*
 * A node in a draw tree, holding a transform, color, alpha and optional GL buffers. draw applies
 * the node's transform, pushes its alpha and color into GLStatics and draws its own triangles. It
 * then draws its children inside the same matrix, so they inherit it. Nodes are pooled: kill puts
 * a node and its subtree into a list, and reset restores the defaults before reuse.
 */
package br.com.cyvovex.android.minizombie.opengl;

import br.com.cyvovex.android.minizombie.Resources;
import br.com.cyvovex.android.minizombie.utils.ZRect;

import java.nio.FloatBuffer;
import java.nio.ShortBuffer;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;

public class GLBatchObject {	
	public ZRect quadRect = new ZRect();
	public float alpha;
	
	public float x;
	public float y;
	public float pivotX;
	public float pivotY;
	public float scaleX;
	public float scaleY;
	public float rotationX;
	public float rotationY;
	public float rotationZ;	
	
	public int color;
	public String textureFile;
	public boolean solidColor;
	/**
	 * Count of indices passed to glDrawElements; reset sets it to zero.
	 */
	public int indices;
		
	private FloatBuffer frameBuffer;
	private ShortBuffer indexBuffer;
	private FloatBuffer vertexBuffer;
	
	protected List<GLBatchObject> childList = new ArrayList<GLBatchObject>();
	
	public GLBatchObject() {
	}
	
	public void addChild(GLBatchObject child) {
		childList.add(child);
	}
	
	public void setBuffers(int indices, ShortBuffer indBuffer, FloatBuffer vertBuffer, FloatBuffer textBuffer) {
		this.indices = indices;
		this.indexBuffer = indBuffer;
		this.frameBuffer = textBuffer;
		this.vertexBuffer = vertBuffer;
	}
		
	public void draw(GL11 gl){
		gl.glPushMatrix();
		
		GLStatics.pushAlpha(alpha);
		GLStatics.pushColor(color);
		
		// Movimentacao da imagem
		gl.glTranslatef(x, y, 0f);
		
		gl.glRotatef(rotationX, 1.0f, 0.0f, 0.0f);
		gl.glRotatef(rotationY, 0.0f, 1.0f, 0.0f);
		gl.glRotatef(rotationZ, 0.0f, 0.0f, 1.0f);
		
		// A z scale of zero flattens depth, which the 2D orthographic projection does not use.
		gl.glScalef(scaleX, scaleY, 0);
		
		// Pivot is a fraction of the quadRect size, so pivot 0.5 on a 64x32 rect shifts by -32,-16
		// and rotation and scale then turn around the rect's center.
		gl.glTranslatef(-pivotX * quadRect.width, -pivotY * quadRect.height, 0);

		// A textured node needs all three buffers; a solid-color node needs no texture
		// coordinates.
		if((vertexBuffer != null && indexBuffer != null && frameBuffer != null)) {
			drawFrame(gl);
		} else if (vertexBuffer != null && indexBuffer != null && solidColor) {
			drawFrame(gl);
		}
		
		for (int i = 0; i < childList.size(); i++) {
			childList.get(i).draw(gl);
		}
		
		GLStatics.popAlpha();
		GLStatics.popColor();
		
		gl.glPopMatrix();
	}
	
	/**
	 * Internal method used for drawing the frames.
	 */
	private void drawFrame(GL11 gl) {
		float alphatarget = GLStatics.getAlpha();
		
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		
		if (!solidColor) {
			GLTexture texture = Resources.GetTexture(textureFile);
			// An unloaded texture skips only this node's quad; draw still goes on to its children.
			if (!texture.isLoaded()) return;
			
			// GLStatics caches the enabled state and the bound texture id, so GL calls are skipped
			// when nothing changes.
			if (!GLStatics.usingTexture) {
				gl.glEnable(GL10.GL_TEXTURE_2D);
				GLStatics.usingTexture = true;
			}
				
			// Color is 0xRRGGBB: white draws the texture untinted, and any other value is
			// multiplied in. For 0x80FF00 that gives red 128/255, about 0.5, green 1 and blue 0.
			if ((color) == 0xFFFFFF) {
				if (GLStatics.lastTexID != texture.getID()) {
					gl.glBindTexture(GL10.GL_TEXTURE_2D, texture.getID());
					GLStatics.lastTexID = texture.getID();
				}
				gl.glColor4f(1f, 1f, 1f, alphatarget);
				
			} else {
				// Seta a cor baseando-se no RGB que veio
				gl.glColor4f((float) (color >>> 16 ) / 255f,
						 (float) (color >>> 8 & 0xFF) / 255f, 
						 (float) (color & 0xFF) / 255f, alphatarget);				 
				
				gl.glActiveTexture(GL10.GL_TEXTURE0);
				if (GLStatics.lastTexID != texture.getID()) {
					gl.glBindTexture(GL10.GL_TEXTURE_2D, texture.getID());
					GLStatics.lastTexID = texture.getID();
				}
				gl.glTexEnvi(GL10.GL_TEXTURE_ENV, GL10.GL_TEXTURE_ENV_MODE, GL10.GL_MODULATE);
			}
			
		} else {
			 if (GLStatics.usingTexture) {
				gl.glDisable(GL10.GL_TEXTURE_2D);
				GLStatics.usingTexture = false;
			 }
			
			 // Seta a cor baseando-se no RGB que veio
			 gl.glColor4f((float) (color >>> 16 ) / 255f,
						 (float) (color >>> 8 & 0xFF) / 255f, 
						 (float) (color & 0xFF) / 255f, alphatarget);
		}

		// The texture coordinate array is enabled only for textured nodes and disabled after the
		// draw, so a following solid node does not read a stale pointer.
		if (!solidColor) {
			gl.glEnableClientState(GL11.GL_TEXTURE_COORD_ARRAY);
		}
		gl.glEnableClientState(GL11.GL_VERTEX_ARRAY);
		
		//Point to our vertex buffer
		gl.glVertexPointer(3, GL11.GL_FLOAT, 0, vertexBuffer);
		if (!solidColor) {
			gl.glTexCoordPointer(2, GL11.GL_FLOAT, 0, frameBuffer);
		}
		
		//Draw the vertices as triangles
		gl.glDrawElements(GL11.GL_TRIANGLES, indices, GL10.GL_UNSIGNED_SHORT, indexBuffer);

		gl.glDisableClientState(GL11.GL_VERTEX_ARRAY);
		
		if (!solidColor) {
			gl.glDisableClientState(GL11.GL_TEXTURE_COORD_ARRAY);
		}	
	}

	/**
	 * Restores the defaults: opaque white, unit scale, no rotation and no buffers, so a pooled
	 * node draws nothing until setBuffers is called.
	 */
	public void reset() {
		solidColor = false;
		
		alpha = 1;
		color = 0xFFFFFF;
		
		x = 0;
		y = 0;		
		pivotX = 0;
		pivotY = 0;		
		scaleX = 1;
		scaleY = 1;		
		rotationX = 0;
		rotationY = 0;
		rotationZ = 0;
		
		indices = 0;	
		quadRect.set(0, 0, 0, 0);
		
		indexBuffer = null;
		vertexBuffer = null;		
		frameBuffer = null;
		
		childList.clear();
	}

	/**
	 * Adds this node and then, recursively, its children; the child list stays filled until reset
	 * clears it on reuse.
	 */
	public void kill(List<GLBatchObject> pool) {
		pool.add(this);
		
		for (int i = 0; i < childList.size(); i++) {
			childList.get(i).kill(pool);
		}
	}
}
