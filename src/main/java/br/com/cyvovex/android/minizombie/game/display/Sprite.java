/*
 * Displays one textured or solid-color quad by handing its geometry to a GLSprite, built from a
 * sheet region, a whole texture or a colored rect. The local source rect starts at the origin and
 * holds only the quad's size, which getWidth, getHeight and the pivot shift in draw read through
 * textureRect. draw applies this object's transform, alpha and color, renders the quad, then draws
 * any children under the same state; createBatch instead gives the GLSprite's buffers to the batch
 * object.
 */
package br.com.cyvovex.android.minizombie.game.display;

import br.com.cyvovex.android.minizombie.opengl.GLSprite;
import br.com.cyvovex.android.minizombie.opengl.GLStatics;
import br.com.cyvovex.android.minizombie.utils.ZRect;

import javax.microedition.khronos.opengles.GL11;

//wraps the glSprite class
public class Sprite extends InteractiveObject 
{
	/**
	 * Texture name; it stays null for solid-color sprites, and getClone uses that to choose how to
	 * rebuild.
	 */
	private String mTexture;
	
	private ZRect source = new ZRect();
	
	private GLSprite glSprite;
	
	private boolean solidColor = false;

	//construct from a sheet, with a rect
	public Sprite(String texture, ZRect sourceRect)
	{
		super();
		mTexture = texture;
		// mapRect keeps the region's position on the sheet, while source below drops the position
		// and keeps only the size.
		mapRect.set(sourceRect);
		source.set(0,0,sourceRect.width,sourceRect.height);
		
		glSprite = new GLSprite(this, texture, sourceRect);
		textureRect.set(source);
	}
	
	//construct from a texture
	public Sprite(String texture)
	{
		super();
		solidColor = false;
		mTexture = texture;
		glSprite = new GLSprite(this, texture);
		source.set(0,0,glSprite.getWidth(),glSprite.getHeight());
		mapRect.set(source);
		textureRect.set(source);
	}
	
	//construct a solid color sprite, without texture
	public Sprite(ZRect sourceRect, int color)
	{
		super();
		solidColor = true;
		mapRect.set(sourceRect);
		source.set(0,0,sourceRect.width,sourceRect.height);
		// A rect that starts left of or above its origin becomes a pivot fraction: left() of -16
		// with width 32 gives pivot 0.5, which draw turns into a -16 shift.
		if(sourceRect.left()!=0)
			setPivotX(-sourceRect.left()/sourceRect.width);
		if(sourceRect.top()!=0)
			setPivotY(-sourceRect.top()/sourceRect.height);
		glSprite = new GLSprite(this,sourceRect);
		textureRect.set(source);
		
		this.setColor(color);
		
	}

	public void changeSource(ZRect sourceRect)
	{
		source.set(0, 0, sourceRect.width, sourceRect.height);
		textureRect.set(source);
		
		glSprite.changeRect(sourceRect);
	}
	
	public float getTextureWidth()
	{
		return glSprite.getTexture().getWidth();
	}
	
	public float getTextureHeight()
	{
		return glSprite.getTexture().getHeight();
	}
	
	/**
	 * Size scaled by the inherited scaleX: a 32-wide source at scaleX 2 reports 64.
	 */
	public float getWidth()
	{
		return source.width * scaleX;
	}
	
	public float getHeight()
	{
		return source.height * scaleY;
	}
	
	public void createBatch()
	{
		super.createBatch();
		batchObject.solidColor = solidColor;
		if(!solidColor)
			batchObject.textureFile = mTexture;
		glSprite.updateBuffers();
		batchObject.setBuffers(glSprite.getIndices(),glSprite.getIndexBuffer(),glSprite.getVertexBuffer(), glSprite.getFrameBuffer());
	}
	
    public void draw(GL11 gl)
    {      	
    	if (!render) return;
    	
    	//TODO implementar no futuro a verificacao de visible

		gl.glPushMatrix();
		
			//TODO implementar no futuro o alpha normal
			GLStatics.pushAlpha(this.getAlpha());
			GLStatics.pushColor(this.getColor());
		
			// OpenGL applies these to vertices in reverse: the pivot shift first, then scale and
			// rotations, then the move to x, y, so rotation and scaling happen around the pivot.
			gl.glTranslatef(this.getX(),this.getY(),0);
			gl.glRotatef(this.getRotationX(), 1, 0, 0);
			gl.glRotatef(this.getRotationY(), 0, 1, 0);
			gl.glRotatef(this.getRotationZ(), 0, 0, 1);
			gl.glScalef(this.getScaleX(), this.getScaleY(), 0);
			gl.glTranslatef(-this.getPivotX() * this.getTextureRect().width, -getPivotY() * this.getTextureRect().height, 0);	
			
			//sprite wrapper
			glSprite.draw(gl);
			
			//other sprites might be attached
			for(int i=0;i<numChild();i++)
			{
				this.getChildAt(i).draw(gl);
			}
			
			GLStatics.popAlpha();
			GLStatics.popColor();
	
			gl.glPopMatrix();
    }   
    
    /**
     * Builds a new sprite from the same texture region, or the same size and color, and copies
     * only the pivot; position, scale, alpha and children are not copied.
     */
    public Sprite getClone()
    {
    	Sprite stemp;
    	if(mTexture!=null){
	    	stemp= new Sprite(mTexture,new ZRect(glSprite.getSource()));
	    	stemp.setPivot(this.getPivotX(), this.getPivotY());
    	}else{
    		stemp= new Sprite(new ZRect(source.x,source.y,source.width,source.height),this.getColor());
	    	stemp.setPivot(this.getPivotX(), this.getPivotY());
    	}
    	return stemp;
    }
}
