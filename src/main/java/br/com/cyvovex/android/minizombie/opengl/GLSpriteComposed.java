/*
 * Batches many textured quads that share one texture into a single draw call. Each added quad
 * rectangle gives screen positions, and its paired texture-map rectangle gives a texture region.
 * Every add rebuilds the whole index, vertex and texture-coordinate arrays and their direct
 * buffers from both lists. As in GLSprite, a two-slot copy of those buffers is refreshed by
 * updateBuffers, and texture state is shared with other sprites through GLStatics.
 */
package br.com.cyvovex.android.minizombie.opengl;

import android.opengl.GLES11;

import br.com.cyvovex.android.minizombie.Resources;
import br.com.cyvovex.android.minizombie.game.display.SpriteComposed;
import br.com.cyvovex.android.minizombie.utils.ZRect;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;

public class GLSpriteComposed {
	
	
	private boolean loaded = false;
	private int trocaBuffer = 0;
	private int currentBuffer = 0;
	
	private FloatBuffer vertexBuffer;  // buffer holding the vertices
	private FloatBuffer frameBuffer;  // buffer holding the textures 
	private ShortBuffer indexBuffer;

	private FloatBuffer[] vertexBuffers = new FloatBuffer[2];  // buffer holding the vertices
	private FloatBuffer[] textBuffers = new FloatBuffer[2];  // buffer holding the textures 
	private ShortBuffer[] indexBuffers = new ShortBuffer[2];

	/**
	 * Sized to the quad count on each rebuild at 6 indices, 12 vertex floats and 8 texture floats
	 * per quad; null after clearQuads.
	 */
	private short[] indices;

	private float[] vertices;
	private float[] textures;

	private SpriteComposed mSprite;
	private String mTexture;
	
	
	public GLSpriteComposed(SpriteComposed sprite, String textID){		
		mTexture = textID;
		mSprite = sprite;
	}
	
	/**
	 * Paired by position: maps.get(i) is the texture region for quads.get(i), so both lists must
	 * stay the same length.
	 */
	private List<ZRect> quads = new ArrayList<ZRect>();
	private List<ZRect> maps = new ArrayList<ZRect>();
	
	public void addQuad (ZRect quad, ZRect texturemap) {
		quads.add(quad);
		maps.add(texturemap);
		reloadBuffers();
	}
	
	/**
	 * Both lists are appended in order and must match one to one; the buffers are rebuilt once for
	 * the whole batch.
	 */
	public void addQuadList(List<ZRect> quads, List<ZRect> texturemaps) {
		this.quads.addAll(quads);
		maps.addAll(texturemaps);
		reloadBuffers();
	}
	
	public int currentQuads () {
		return quads.size();
	}
	
	/**
	 * Drops all quads and arrays and returns to the unloaded state; trocaBuffer is zeroed so that
	 * updateBuffers won't rebuild slots from the nulled arrays.
	 */
	public void clearQuads () {
		quads.clear();
		maps.clear();
		vertexBuffer = null;  // buffer holding the vertices
		frameBuffer = null;  // buffer holding the textures 
		indexBuffer = null;
		indices = null;
		vertices = null;
		textures = null;
		loaded = false;
		trocaBuffer = 0;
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
	
	public int getIndices(){
		return indexBuffers[currentBuffer].capacity();
	}
	
	float correction = 1.0f;
	ZRect tempRect = new ZRect();
	
	private void reloadBuffers(){

		// With no quads nothing is rebuilt, and the previous state stays as it was.
		if(quads.size()>0){
			
			indices = new short[quads.size()*6];
			vertices = new float[quads.size()*12];
			textures = new float[quads.size()*8];
			
			GLTexture t = Resources.GetTexture(mTexture);
			
			for (int i = 0; i < quads.size(); i++) {
				// Each quad uses four consecutive vertices starting at i*4; e.g. quad 1 gives
				// 4,5,6 and 6,5,7. The values are read as unsigned shorts, so vertex numbers up to
				// 65535, that is 16384 quads, fit.
				indices[i*6+0] = (short)(i*4+0);
				indices[i*6+1] = (short)(i*4+1);
				indices[i*6+2] = (short)(i*4+2);
				indices[i*6+3] = (short)(i*4+2);
				indices[i*6+4] = (short)(i*4+1);
				indices[i*6+5] = (short)(i*4+3);
				// Unlike GLSprite, the corners come from each quad's own position, so all quads
				// share one coordinate space.
				vertices[i*12+0] = quads.get(i).x;
				vertices[i*12+1] = quads.get(i).y;
				vertices[i*12+2] = 0;			
				
				vertices[i*12+3] = quads.get(i).x;
				vertices[i*12+4] = quads.get(i).bottom();
				vertices[i*12+5] = 0;
				
				vertices[i*12+6] = quads.get(i).right();
				vertices[i*12+7] = quads.get(i).y;
				vertices[i*12+8] = 0;
				
				vertices[i*12+9] = quads.get(i).right();
				vertices[i*12+10] = quads.get(i).bottom();
				vertices[i*12+11] = 0;
				// Converts the map rectangle from sprite pixels to texture pixels when the texture
				// uses scale correction.
				if (t.useScaleCorrection()) {
					correction = Resources.GetScaleCorrection();
				}

				// Same half-texel inset as GLSprite; e.g. map x 16 and width 16 on a 64-wide
				// texture at factor 1 give 16.5/64 ≈ 0.258 and 15.5/64 ≈ 0.242.
				tempRect.x = (maps.get(i).x + 0.5f)*correction / (float) t.getWidth();
				tempRect.y = (maps.get(i).y + 0.5f)*correction / (float) t.getHeight();
				tempRect.width = (maps.get(i).width - 0.5f)*correction / (float) t.getWidth();
				tempRect.height = (maps.get(i).height -0.5f)*correction / (float) t.getHeight();

				
				textures[i*8+0] = tempRect.x;
				textures[i*8+1] = tempRect.y;
				
				textures[i*8+2] = tempRect.x;
				textures[i*8+3] = tempRect.bottom();
				
				textures[i*8+4] = tempRect.right();
				textures[i*8+5] = tempRect.y;
				
				textures[i*8+6] = tempRect.right();
				textures[i*8+7] = tempRect.bottom();
			}
			
			ByteBuffer ibb = ByteBuffer.allocateDirect(indices.length * 2);
			ibb.order(ByteOrder.nativeOrder());
			indexBuffer = ibb.asShortBuffer();
			indexBuffer.put(indices);
			indexBuffer.position(0);

			ByteBuffer byteBuf = ByteBuffer.allocateDirect(vertices.length * 4);
			byteBuf.order(ByteOrder.nativeOrder());
			vertexBuffer = byteBuf.asFloatBuffer();
			vertexBuffer.put(vertices);
			vertexBuffer.position(0);
			
			byteBuf = ByteBuffer.allocateDirect(textures.length * 4);
			byteBuf.order(ByteOrder.nativeOrder());
			frameBuffer = byteBuf.asFloatBuffer();
			frameBuffer.put(textures);
			frameBuffer.position(0);

			
			loaded = true;
			// Arms updateBuffers to refresh both slots.
			trocaBuffer = 2;
		}
	
	}

	/**
	 * Alternates the slot and then refills it while trocaBuffer is positive, so two calls after a
	 * rebuild refresh both slots.
	 */
	public void updateBuffers(){
		
		
		currentBuffer++;
		if(currentBuffer>=2){
			currentBuffer  = 0;
		}
		
		if(trocaBuffer>0){
			swapBuffers();
		}
	}
	

	/**
	 * Copies the current arrays into new direct buffers for the current slot, so it needs the
	 * arrays that reloadBuffers built.
	 */
	private void swapBuffers(){

			GLTexture t = Resources.GetTexture(mTexture);

			
			ByteBuffer ibb = ByteBuffer.allocateDirect(indices.length * 2);
			ibb.order(ByteOrder.nativeOrder());
			indexBuffers[currentBuffer] = ibb.asShortBuffer();
			indexBuffers[currentBuffer].put(indices);
			indexBuffers[currentBuffer].position(0);
			
			ByteBuffer byteBuf = ByteBuffer.allocateDirect(vertices.length * 4);
			byteBuf.order(ByteOrder.nativeOrder());
			vertexBuffers[currentBuffer] = byteBuf.asFloatBuffer();
			vertexBuffers[currentBuffer].put(vertices);
			vertexBuffers[currentBuffer].position(0);
			
			byteBuf = ByteBuffer.allocateDirect(textures.length * 4);
			byteBuf.order(ByteOrder.nativeOrder());
			textBuffers[currentBuffer] = byteBuf.asFloatBuffer();
			textBuffers[currentBuffer].put(textures);
			textBuffers[currentBuffer].position(0);

		
		trocaBuffer--;
	}
	

	public void draw(GL11 gl) {
		

		
		GLTexture t = Resources.GetTexture(mTexture);

		// loaded also becomes true once the texture is available, but the quad-count check below
		// still stops an empty batch from drawing.
		if (!loaded&&t.isLoaded()) {
			this.loaded = true;
		}
			if(mSprite.render&&loaded&&quads.size()>0){
				float alphatarget = GLStatics.getAlpha();
				gl.glBlendFunc(GL10.GL_SRC_ALPHA,GL10.GL_ONE_MINUS_SRC_ALPHA);
				if (!GLStatics.usingTexture) {
						gl.glEnable(GLES11.GL_TEXTURE_2D);
						GLStatics.usingTexture = true;
					}
					// Enable texturing.
					if (mSprite.getColor()==0xFFFFFF) {
						if(GLStatics.lastTexID!=t.getID()){
							gl.glBindTexture(GLES11.GL_TEXTURE_2D, t.getID());
							GLStatics.lastTexID = t.getID(); // update last id.
						}
						gl.glColor4f(1.0f, 1.0f, 1.0f, alphatarget);
					}
					else {
						// Same 24-bit color split and GL_MODULATE tint as GLSprite.
						gl.glColor4f((mSprite.getColor() >>> 16) / 255f,
								(mSprite.getColor() >>> 8 & 0xFF) / 255f,
								(mSprite.getColor() & 0xFF) / 255f, alphatarget);
						gl.glActiveTexture(GLES11.GL_TEXTURE0);
						if(GLStatics.lastTexID!=t.getID()){
							gl.glBindTexture(GLES11.GL_TEXTURE_2D, t.getID());
							GLStatics.lastTexID = t.getID(); // update last id.

						}
						gl.glTexEnvi(GL10.GL_TEXTURE_ENV, GL10.GL_TEXTURE_ENV_MODE, GL10.GL_MODULATE);
					}
				
				gl.glEnableClientState(GLES11.GL_TEXTURE_COORD_ARRAY);
				gl.glEnableClientState(GLES11.GL_VERTEX_ARRAY);
		
				gl.glVertexPointer(3, GLES11.GL_FLOAT, 0, vertexBuffer);	
					gl.glTexCoordPointer(2, GLES11.GL_FLOAT, 0, frameBuffer);
				
				// One call draws every quad, since indices.length is six times the quad count.
				gl.glDrawElements(GLES11.GL_TRIANGLES, indices.length,
						GLES11.GL_UNSIGNED_SHORT, indexBuffer);
		
				gl.glDisableClientState(GLES11.GL_VERTEX_ARRAY);
				gl.glDisableClientState(GLES11.GL_TEXTURE_COORD_ARRAY);
			}
		
	}
	
	public GLTexture getTexture(){
		return Resources.GetTexture(mTexture);
	}
	
	
}
