/*
 * Builds and draws one sprite as a single quad of two triangles, either filled with the sprite's
 * color or mapped to a region of a texture that Resources looks up by ID. loadBuffers turns the
 * source rectangle into the index, vertex and texture-coordinate buffers that draw sends to OpenGL
 * ES 1.1. If the texture isn't loaded at construction, draw finishes that setup on the first frame
 * after it loads. A second, two-slot set of buffers is refilled by updateBuffers, one slot per
 * call, after each load. The texture-enable flag and the last bound texture are shared with other
 * sprites through GLStatics.
 */
package br.com.cyvovex.android.minizombie.opengl;

import android.opengl.GLES11;

import br.com.cyvovex.android.minizombie.Resources;
import br.com.cyvovex.android.minizombie.game.display.Sprite;
import br.com.cyvovex.android.minizombie.utils.ZRect;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;

public class GLSprite {
	
	/**
	 * Source rectangle in sprite pixels; its width and height size the quad, and its position and
	 * size pick the texture region.
	 */
	private ZRect mSource = new ZRect();
	
	private boolean loaded = false;
	/**
	 * Counts slots still to rebuild: loadBuffers sets it to 2, and each updateBuffers call that
	 * rebuilds a slot lowers it by one.
	 */
	private int trocaBuffer = 0;
	/**
	 * Slot 0 or 1 of the arrays below that the getters return; updateBuffers alternates it.
	 */
	private int currentBuffer = 0;
	
	private FloatBuffer vertexBuffer;  // buffer holding the vertices
	private FloatBuffer frameBuffer;  // buffer holding the textures 
	private ShortBuffer indexBuffer;

	private FloatBuffer[] vertexBuffers = new FloatBuffer[2];  // buffer holding the vertices
	private FloatBuffer[] textBuffers = new FloatBuffer[2];  // buffer holding the textures 
	private ShortBuffer[] indexBuffers = new ShortBuffer[2];

	
	private short[] indices = new short[6];
	
	private float[] vertices = new float[12];
	private float[] textures = new float[8];

	private Sprite mSprite;
	private String mTexture;
	
	/**
	 * Set when the caller supplied its own source rectangle, so draw keeps that rectangle instead
	 * of resetting it to the whole texture once the texture loads.
	 */
	private boolean customRect = false;
	private boolean solidColor = false;
	
	// untextured quad drawn in the sprite's color
	public GLSprite(Sprite sprite, ZRect source){
		solidColor = true;
		mSprite = sprite;
		mSource.set(source);
		loadIndexBuffer();
		loadBuffers(mSource.width, mSource.height);
	}
	
	public GLSprite(Sprite sprite, String textID){
	
		mTexture = textID;
		GLTexture t = Resources.GetTexture(textID);
		mSprite = sprite;
		// With scale correction, the source size is the texture size divided by the factor, and
		// loadBuffers multiplies it back; e.g. a 128-pixel-wide texture with factor 2 gives a
		// 64-wide quad.
		if(t.useScaleCorrection()){
			mSource.set(0, 0, (int)(t.getWidth()/Resources.GetScaleCorrection()), (int)(t.getHeight()/Resources.GetScaleCorrection()));
			
		} else {
			mSource.set(0, 0, t.getWidth(), t.getHeight());
		}
		
		loadIndexBuffer();
		
		// If the texture isn't loaded yet, the buffers stay empty and draw builds them on the
		// first frame after it loads.
		if(t.isLoaded()){
			loadBuffers(mSource.width, mSource.height);
		}
	}
	
	public GLSprite(Sprite sprite, String textID, ZRect source){
	
		mTexture = textID;
		mSprite = sprite;
		mSource.set(source);
		customRect = true;
		
		GLTexture t = Resources.GetTexture(textID);
		
		loadIndexBuffer();
		
		if(t.isLoaded()){
			loadBuffers(mSource.width, mSource.height);
		}
	}
	
	public void updateBuffers(){
		
		// The slot flips first, so with trocaBuffer at 2, two calls rebuild slot 1 and then slot
		// 0.
		currentBuffer++;
		if(currentBuffer>=2){
			currentBuffer  = 0;
		}
		
		if(trocaBuffer>0){
			swapBuffers();
		}
	}
	
	public FloatBuffer getVertexBuffer(){
		return vertexBuffers[currentBuffer];
	}
	
	public FloatBuffer getFrameBuffer(){
		return textBuffers[currentBuffer];
	}
	
	public ShortBuffer getIndexBuffer(){
		return indexBuffers[currentBuffer];
	}
	
	/**
	 * Returns the index count of the current slot, 6 once filled; the slot is null until
	 * updateBuffers has rebuilt it after a load.
	 */
	public int getIndices(){
		return indexBuffers[currentBuffer].capacity();
	}
	
	private void loadIndexBuffer(){
		// Vertices 0 to 3 are the corners (0,0), (0,h), (w,0) and (w,h), so triangles 0-1-2 and
		// 2-1-3 together cover the rectangle.
		indices[0] = 0;
		indices[1] = 1;
		indices[2] = 2;
		indices[3] = 2;
		indices[4] = 1;
		indices[5] = 3;
		
		// Direct buffer in native byte order, as OpenGL reads client arrays, at two bytes per
		// short.
		ByteBuffer ibb = ByteBuffer.allocateDirect(indices.length * 2);
		ibb.order(ByteOrder.nativeOrder());
		indexBuffer = ibb.asShortBuffer();
		indexBuffer.put(indices);
		indexBuffer.position(0);
	}
	
	ZRect tempRect = new ZRect();
	float correction = 1.0f;
	
	private void loadBuffers(float width, float height){
		
		GLTexture t = Resources.GetTexture(mTexture);
		
		vertices[0] = 0.0f;
		vertices[1] = 0.0f;
		vertices[2] = 0.0f;

		vertices[3] = 0.0f;
		vertices[4] = height;
		vertices[5] = 0.0f;

		vertices[6] = width;
		vertices[7] = 0.0f;
		vertices[8] = 0.0f;

		vertices[9] = width;
		vertices[10] = height;
		vertices[11] = 0.0f;
				

		ByteBuffer byteBuf = ByteBuffer.allocateDirect(vertices.length * 4);
		byteBuf.order(ByteOrder.nativeOrder());
		vertexBuffer = byteBuf.asFloatBuffer();
		vertexBuffer.put(vertices);
		vertexBuffer.position(0);
		
		if (!solidColor) {
			if (t.useScaleCorrection()) {
				// Turns the source rectangle from sprite pixels back into texture pixels.
				correction = Resources.GetScaleCorrection();
			}

			// Normalizes to 0..1 texture space, moving the start in by half a texel and shrinking
			// the size by half a texel; e.g. x 0 and width 32 on a 64-wide texture at factor 1
			// give 0.5/64 ≈ 0.0078 and 31.5/64 ≈ 0.492.
			tempRect.x = (mSource.x + 0.5f)*correction / (float) t.getWidth();
			tempRect.y = (mSource.y + 0.5f)*correction / (float) t.getHeight();
			tempRect.width = (mSource.width - 0.5f)*correction / (float) t.getWidth();
			tempRect.height = (mSource.height -0.5f)*correction / (float) t.getHeight();
			
			// Texture corners follow the same order as the vertices, so each vertex gets the
			// matching corner of the region.
			textures[0] = tempRect.x;
			textures[1] = tempRect.y;
			
			textures[2] = tempRect.x;
			textures[3] = tempRect.bottom();
			
			textures[4] = tempRect.right();
			textures[5] = tempRect.y;
			
			textures[6] = tempRect.right();
			textures[7] = tempRect.bottom();
			
			byteBuf = ByteBuffer.allocateDirect(textures.length * 4);
			byteBuf.order(ByteOrder.nativeOrder());
			frameBuffer = byteBuf.asFloatBuffer();
			frameBuffer.put(textures);
			frameBuffer.position(0);
		}
		
		
		this.loaded = true;
		// Arms updateBuffers to rebuild both slots from the new rectangle.
		trocaBuffer = 2;
	}
	
	/**
	 * Rebuilds only the current slot from mSource, repeating the quad and texture math of
	 * loadBuffers into newly allocated buffers.
	 */
	private void swapBuffers(){
		indices[0] = 0;
		indices[1] = 1;
		indices[2] = 2;
		indices[3] = 2;
		indices[4] = 1;
		indices[5] = 3;
		
		ByteBuffer ibb = ByteBuffer.allocateDirect(indices.length * 2);
		ibb.order(ByteOrder.nativeOrder());
		indexBuffers[currentBuffer] = ibb.asShortBuffer();
		indexBuffers[currentBuffer].put(indices);
		indexBuffers[currentBuffer].position(0);
				
		vertices[0] = 0;
		vertices[1] = 0;
		vertices[2] = 0.0f;

		vertices[3] = 0;
		vertices[4] = mSource.height;
		vertices[5] = 0.0f;

		vertices[6] = mSource.width;
		vertices[7] = 0;
		vertices[8] = 0.0f;

		vertices[9] = mSource.width;
		vertices[10] = mSource.height;
		vertices[11] = 0.0f;
		
		ByteBuffer byteBuf = ByteBuffer.allocateDirect(vertices.length * 4);
		byteBuf.order(ByteOrder.nativeOrder());
		vertexBuffers[currentBuffer] = byteBuf.asFloatBuffer();
		vertexBuffers[currentBuffer].put(vertices);
		vertexBuffers[currentBuffer].position(0);
		
		if (!solidColor) {
			
			GLTexture t = Resources.GetTexture(mTexture);
			
			if (t.useScaleCorrection()) {
				correction = Resources.GetScaleCorrection();

			}

			tempRect.x = (mSource.x + 0.5f)*correction / (float) t.getWidth();
			tempRect.y = (mSource.y + 0.5f)*correction / (float) t.getHeight();
			tempRect.width = (mSource.width - 0.5f)*correction / (float) t.getWidth();
			tempRect.height = (mSource.height - 0.5f)*correction / (float) t.getHeight();
			
			textures[0] = tempRect.x;
			textures[1] = tempRect.y;
			
			textures[2] = tempRect.x;
			textures[3] = tempRect.bottom();
			
			textures[4] = tempRect.right();
			textures[5] = tempRect.y;
			
			textures[6] = tempRect.right();
			textures[7] = tempRect.bottom();
			
			byteBuf = ByteBuffer.allocateDirect(textures.length * 4);
			byteBuf.order(ByteOrder.nativeOrder());
			textBuffers[currentBuffer] = byteBuf.asFloatBuffer();
			textBuffers[currentBuffer].put(textures);
			textBuffers[currentBuffer].position(0);
		}
		
		trocaBuffer--;
	}

	
	/**
	 * Replaces the source rectangle and rebuilds the draw buffers at the new size, which also
	 * re-arms both slots.
	 */
	public void changeRect(ZRect rect){
		mSource.set(rect);
		loadBuffers(rect.width,rect.height);
	}
	
	public void draw(GL11 gl) {
		
		GLTexture t = Resources.GetTexture(mTexture);

		// Completes the setup the constructors deferred once the texture loads; loaded is set even
		// in the changeSource branches, whose effect depends on Sprite.
		if (!loaded&&t.isLoaded()) {
			if(customRect){
				loadBuffers(mSource.width, mSource.height);
				
			} else if(t.useScaleCorrection()){
				mSprite.changeSource(new ZRect(0, 0, (int)(t.getWidth()/Resources.GetScaleCorrection()), (int)(t.getHeight()/Resources.GetScaleCorrection())));
				
			} else {
				mSprite.changeSource(new ZRect(0, 0, t.getWidth(), t.getHeight()));
			}
			this.loaded = true;
		}
		if (mSprite.render && loaded) {
			
			// Alpha comes from the GLStatics stack and is applied through glColor4f with standard
			// source-alpha blending.
			float alphatarget = GLStatics.getAlpha();
			gl.glBlendFunc(GL10.GL_SRC_ALPHA,GL10.GL_ONE_MINUS_SRC_ALPHA);
			
			if (!solidColor) {
				// GLStatics.usingTexture mirrors GL_TEXTURE_2D, so enable and disable are issued
				// only when the state changes between sprites.
				if (!GLStatics.usingTexture) {
					gl.glEnable(GLES11.GL_TEXTURE_2D);
					GLStatics.usingTexture = true;
				}
				// Enable texturing.
				if (mSprite.getColor()==0xFFFFFF) {
					// Binding is skipped when this texture is already the last one any sprite
					// bound.
					if(GLStatics.lastTexID!=t.getID()){
						gl.glBindTexture(GLES11.GL_TEXTURE_2D, t.getID());
						GLStatics.lastTexID = t.getID(); // update last
						// id.
	
					}
					gl.glColor4f(1.0f, 1.0f, 1.0f, alphatarget);
				}
				else {
					// Splits a 24-bit RGB value; e.g. 0xFF8000 gives red 255/255 = 1.0, green 0x80
					// = 128/255 ≈ 0.5 and blue 0. Red is not masked, so the color must not exceed
					// 0xFFFFFF.
					gl.glColor4f((mSprite.getColor() >>> 16) / 255f,
							(mSprite.getColor() >>> 8 & 0xFF) / 255f,
							(mSprite.getColor() & 0xFF) / 255f, alphatarget);
					gl.glActiveTexture(GLES11.GL_TEXTURE0);
	
					if(GLStatics.lastTexID!=t.getID()){
						gl.glBindTexture(GLES11.GL_TEXTURE_2D, t.getID());
						GLStatics.lastTexID = t.getID(); // update last
						// id.
					}
					// GL_MODULATE multiplies each texel by this color, which tints the texture.
					gl.glTexEnvi(GL10.GL_TEXTURE_ENV, GL10.GL_TEXTURE_ENV_MODE, GL10.GL_MODULATE);
				}
			} else {
				
				if (GLStatics.usingTexture) {
					gl.glDisable(GLES11.GL_TEXTURE_2D);
					GLStatics.usingTexture = false;
				}
	
				gl.glColor4f((mSprite.getColor() >>> 16) / 255f,
						(mSprite.getColor() >>> 8 & 0xFF) / 255f,
						(mSprite.getColor() & 0xFF) / 255f, alphatarget);
			}
	
			if (!solidColor) {
				gl.glEnableClientState(GLES11.GL_TEXTURE_COORD_ARRAY);
			}
			gl.glEnableClientState(GLES11.GL_VERTEX_ARRAY);
	
			gl.glVertexPointer(3, GLES11.GL_FLOAT, 0, vertexBuffer);	
			if (!solidColor) {
				gl.glTexCoordPointer(2, GLES11.GL_FLOAT, 0, frameBuffer);
			}
			
			// Draws the six indices as two triangles from the buffers that loadBuffers built.
			gl.glDrawElements(GLES11.GL_TRIANGLES, indices.length,
					GLES11.GL_UNSIGNED_SHORT, indexBuffer);
	
			// Client arrays are disabled again so the next draw starts from a known state.
			gl.glDisableClientState(GLES11.GL_VERTEX_ARRAY);
			if (!solidColor) {
				gl.glDisableClientState(GLES11.GL_TEXTURE_COORD_ARRAY);
			}	
		
		}
		
	}
	

	public float getWidth(){
		return mSource.width;
	}
	
	public float getHeight(){
		return mSource.height;
	}
	
	/**
	 * Returns a new ZRect instance, not mSource itself.
	 */
	public ZRect getSource(){
		return new ZRect(mSource);
	}
	
	public GLTexture getTexture(){
		return Resources.GetTexture(mTexture);
	}
	
}
