package br.com.cyvovex.android.minizombie.game.display;

import br.com.cyvovex.android.minizombie.opengl.GLSpriteComposed;
import br.com.cyvovex.android.minizombie.opengl.GLStatics;
import br.com.cyvovex.android.minizombie.utils.ZRect;

import java.util.List;

import javax.microedition.khronos.opengles.GL11;

/**
 * Draws many textured quads from one texture as a single object, each quad paired with a
 * texture-map rect and stored in a GLSpriteComposed. Quads are added or cleared through that
 * wrapper, createBatch passes its buffers to the batch, and draw applies the inherited transform,
 * alpha and color before drawing the quads and then any children.
 */
public class SpriteComposed extends InteractiveObject {
	private String mTexture;
	
	private GLSpriteComposed glSprite;

	public SpriteComposed(String textureID){
		super();
		mTexture = textureID;
		
		glSprite = new GLSpriteComposed(this, textureID);
	}
	
	public void addQuad(ZRect quad, ZRect texturemap)	{
		glSprite.addQuad(quad,texturemap);
	}
	
	public void addQuadList(List<ZRect> quads,List<ZRect> maps){
		glSprite.addQuadList(quads,maps);
	}
	
	public void clearQuads(){
		glSprite.clearQuads();
	}
	
	/**
	 * Reports zero size whatever quads it holds.
	 */
	@Override
	public float getWidth() {
		return 0;
	}

	@Override
	public float getHeight() {
		return 0;
	}

	public void createBatch(){
		super.createBatch();
		batchObject.solidColor = false;
		batchObject.textureFile = mTexture;
		// With no quads the buffers are neither rebuilt nor passed to the batch; only the texture
		// settings are set.
		if(glSprite.currentQuads()>0){
			glSprite.updateBuffers();
			batchObject.setBuffers(glSprite.getIndices(),glSprite.getIndexBuffer(),glSprite.getVertexBuffer(), glSprite.getFrameBuffer());
		}
	}

	@Override
	public void draw(GL11 gl) {    	
    	if (!render) return;
    	
    	//TODO implementar no futuro a verificacao de visible

		gl.glPushMatrix();
		
			//TODO implementar no futuro o alpha normal
			GLStatics.pushAlpha(this.getAlpha());
			GLStatics.pushColor(this.getColor());
		
			// Applied to vertices in reverse, so the pivot shift happens first, then scale and
			// rotation, then the move to x, y.
			gl.glTranslatef(this.getX(),this.getY(),0);
			gl.glRotatef(this.getRotationX(), 1, 0, 0);
			gl.glRotatef(this.getRotationY(), 0, 1, 0);
			gl.glRotatef(this.getRotationZ(), 0, 0, 1);
			gl.glScalef(this.getScaleX(), this.getScaleY(), 0);
				
			gl.glTranslatef(-this.getPivotX() * this.getTextureRect().width, -getPivotY() * this.getTextureRect().height, 0);			
			
			//sprite wrapper
			glSprite.draw(gl);
			
			//other sprites might be attached
			for(int i=0;i<numChild();i++){
				this.getChildAt(i).draw(gl);
			}
			
			GLStatics.popAlpha();
			GLStatics.popColor();
	
			gl.glPopMatrix();
	}
}
