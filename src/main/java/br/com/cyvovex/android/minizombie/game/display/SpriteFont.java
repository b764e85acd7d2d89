/*
 * Renders a text string as glyph quads laid out from per-glyph metrics: charMap turns a code point
 * into a glyph index, charRects gives that glyph's offsets and size, and charTextures its texture
 * region. setText splits the text on newlines into lines of pooled SpriteFontChar slots, then
 * setAlignment places every quad and loads them into two SpriteComposed children, the text and an
 * optional dark shadow copy. setFontTexture must run first, as it creates both children that
 * layout writes to. The font factor is kept inside the inherited scale, and the public scale
 * methods divide it back out.
 */
package br.com.cyvovex.android.minizombie.game.display;

import br.com.cyvovex.android.minizombie.opengl.GLStatics;
import br.com.cyvovex.android.minizombie.utils.ZRect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.microedition.khronos.opengles.GL11;

public class SpriteFont extends SpriteGroup
{
	public static int ALIGN_LEFT = 0;
	public static int ALIGN_RIGHT = 1;
	public static int ALIGN_CENTER = 2;
	
	private float scaleLineSize = 1;
	/**
	 * Factor from setFontSize, stored inside the inherited scale so callers see only their own
	 * scale.
	 */
	private float scaleFont = 1;

	private String text = "";
	private int alignment = ALIGN_LEFT;
	private float fontSize = 24;

	/**
	 * Glyph slots reused across texts; the pool grows to the text's length and is indexed by
	 * character position, newline positions included.
	 */
	private List<SpriteFontChar> rectPool = new ArrayList<SpriteFontChar>();

	SpriteFontChar prevChild;
	SpriteFontChar child;
	int difference;
	private ArrayList<ArrayList<SpriteFontChar>> lines = new ArrayList<ArrayList<SpriteFontChar>>();
	private ArrayList<ArrayList<SpriteFontChar>> linesShadow = new ArrayList<ArrayList<SpriteFontChar>>();
	
	private boolean shadow = false;
	private float shadowDistance = 2;

	List<ZRect> quads = new ArrayList<ZRect>();
	List<ZRect> maps = new ArrayList<ZRect>();
	
	protected HashMap<Integer,Integer> charMap;
	protected HashMap<Integer,ZRect> charRects;
	protected HashMap<Integer,ZRect> charTextures;
	
	protected float initSize;
	
	private String fontTexture;
	
	private SpriteComposed glstring;
	private SpriteComposed glstringShadow;

	protected ZRect fontRect;
	
	protected int totalFrames;
	
	/**
	 * Creates empty maps; they must be filled and the texture set before any text is set.
	 */
	protected SpriteFont()
	{
		super();
		charMap = new HashMap<Integer,Integer>();
		charRects = new HashMap<Integer,ZRect>();
		charTextures = new HashMap<Integer,ZRect>();
		text = "";
	}

	
	public SpriteFont(String fontTexture, ZRect fontRect, int initSize,HashMap<Integer,Integer> charMap,HashMap<Integer,ZRect> charRects)
	{
		super();
		this.charRects=charRects;
		this.charMap=charMap;
		this.fontTexture = fontTexture;
		this.initSize = initSize;
	}

	public void setText(String text)
	{
		if(!this.text.equals(text))
		{
			this.text = text;
			textToSprite();
		}
	}

	protected void setFontTexture(String texture)
	{
		fontTexture = texture;
		glstring = new SpriteComposed(fontTexture);
		glstringShadow = new SpriteComposed(fontTexture);
		// The shadow is added first, so the child loop in draw draws it beneath the text.
		this.addChild(glstringShadow);
		this.addChild(glstring);
	}
	public void setFontSize(float size) 
	{
		//TODO: ARRUMAR A ALTURA DAS LETRAS, COM REMOCAO DO CONSTRUTOR
		//normaly, a fontSize corresponde ao init size, removendo o menos pixel error
		fontSize = size;		
		// With fontSize 36 and initSize 24 the factor is 1.5, raised by 25% to 1.875; the scale
		// reset below then stores 1.875 in the inherited scale and drops any earlier caller scale.
		scaleFont = (fontSize /initSize);		
		//aumenta em 25% para aproximar
		scaleFont +=scaleFont*0.25;
		this.setScaleX(1);
		this.setScaleY(1);
	}
	
	public float getFontSize() {
		return fontSize;
	}
	public float getScaleFont() {
		return scaleFont;
	}
	
	public void setScale(float scale)
	{
		this.setScaleX(scale);
		this.setScaleY(scale);
	}
	
	/**
	 * Stores the caller's scale times scaleFont; with scaleFont 1.875, setScaleX(2) stores 3.75
	 * and getScaleX returns 2 again.
	 */
	public void setScaleX(float scaleX)
	{
		super.setScaleX(scaleFont*scaleX);
	}
	
	public void setScaleY(float scaleY)
	{
		super.setScaleY(scaleFont*scaleY);
	}
	
	public float getScaleX()
	{
		return super.getScaleX()/scaleFont;
	}
	
	public float getScaleY()
	{
		return super.getScaleY()/scaleFont;
	}
	
	public String getText()
	{
		return text;
	}
	public void setAlignment(int alignment)
	{
		this.alignment = alignment;
		quads.clear();			
		maps.clear();
		glstring.clearQuads();
		glstringShadow.clearQuads();
		
		// Left alignment: the first glyph sits at its own left offset, and each next glyph starts
		// at the previous x plus the previous width, minus its own left offset.
		if(alignment==ALIGN_LEFT)
		{
			for(int line=0; line < lines.size(); line++)
			{					
				for(int i=0; i < lines.get(line).size(); i++){
					child = lines.get(line).get(i);	
					float currentLineY = charRects.get(child.index).height*0.85f*scaleLineSize*line;
					child.quad.y = -charRects.get(child.index).top() + currentLineY;
					
					// offset nas textures, para comecarem com offset= 0
					if(i>0){
						prevChild = lines.get(line).get(i-1);	
						child.quad.x = prevChild.quad.x + charRects.get(prevChild.index).width;
						child.quad.x = child.quad.x - charRects.get(child.index).left();
					}else{
						child.quad.x = charRects.get(child.index).left();
					}
					
					//adiciona no glSprite
					quads.add(child.quad);
					maps.add(child.map);
				}		
			}	
		}
		else if(alignment==ALIGN_RIGHT)
		{
			for(int line = 0; line < lines.size();line ++)
			{
				// Right alignment walks each line backward so the last glyph ends at x 0 and
				// earlier glyphs are stacked leftward by their widths; quads are added in reverse
				// order but stay paired with their maps.
				for(int i = lines.get(line).size()-1; i > -1; i--)
				{	
					child = lines.get(line).get(i);	
					float currentLineY = charRects.get(child.index).height*0.85f*scaleLineSize*line;
					child.quad.y = -charRects.get(child.index).top() + currentLineY;
					if(i < lines.get(line).size()-1){
						prevChild = lines.get(line).get(i+1);
						child.quad.x = prevChild.quad.x - charRects.get(child.index).width;
					}else{
						child.quad.x = -charRects.get(child.index).width;
					}
					//adiciona no glSprite
					quads.add(child.quad);
					maps.add(child.map);
					
				}
			}	
		}
		else if(alignment==ALIGN_CENTER)
		{
			for(int line = 0; line < lines.size();line ++)
			{
				// Center alignment first sums the line's glyph widths; widths 10, 12 and 14 give
				// 36, so the line starts at -18.
				float charW = 0;
				for(int i = 0; i < lines.get(line).size(); i++)
				{
					child = lines.get(line).get(i);
					charW+=charRects.get(child.index).width;
				}
				for(int i=0; i < lines.get(line).size(); i++){		
					child = lines.get(line).get(i);	
					float currentLineY = charRects.get(child.index).height*0.85f*scaleLineSize*line;
					child.quad.y = -charRects.get(child.index).top() + currentLineY;
					if(i>0){
						prevChild = lines.get(line).get(i-1);
						child.quad.x = prevChild.quad.x + charRects.get(prevChild.index).width;
						child.quad.x = child.quad.x - charRects.get(child.index).left();
					}else{
						child.quad.x = -charW*0.5f;
					}
					//adiciona no glSprite
					quads.add(child.quad);
					maps.add(child.map);
				}
			}	
		}
		
		// Nothing is loaded when there are no glyphs; the shadow gets the same quad lists, offset
		// by shadowDistance, black at half alpha and depth -1.
		if(quads.size()>0){
			//adiciona no glSprite
			glstring.addQuadList(quads, maps);
			if(shadow){
			//adiciona o shadow
				glstringShadow.addQuadList(quads, maps);
				glstringShadow.setX(glstring.getX() + shadowDistance);
				glstringShadow.setY(glstring.getY() + shadowDistance);
				glstringShadow.setColor(0x000000);
				glstringShadow.setAlpha(0.5f);
				glstringShadow.setDepth(-1);
			}
		}
	}
	
	private void textToSprite()
	{
		glstring.clearQuads();
		glstringShadow.clearQuads();
		
		//cria os quadrantes do sprite
		//se precisar, cria os demais
		if(text.length()>rectPool.size())
		{
			difference = text.length()-rectPool.size();
			for(int i=0;i<difference;i++)
			{
				rectPool.add(new SpriteFontChar());
			}
		}
	
		if(lines!=null){
			lines.clear();
		}
		ArrayList<SpriteFontChar> line = new ArrayList<SpriteFontChar>();
		for(int i=0;i < text.length(); i++)
		{		
				// A newline closes the current line and takes no glyph, so its pool slot goes
				// unused for this text.
				if(text.charAt(i)=='\n'){
					lines.add(line);
					line = new ArrayList<SpriteFontChar>();
				}else{
					SpriteFontChar fchar = rectPool.get(i);
					// Every non-newline character must be a key in charMap, since its value is
					// unboxed into index.
					fchar.index = charMap.get(text.codePointAt(i));
					ZRect textmap = charTextures.get(fchar.index);
					fchar.map.set(textmap);
		
			
					fchar.quad.set(textmap);
					fchar.quad.x = 0;
					fchar.quad.y = 0;
			
					line.add(fchar);
				}
			// After the last character the open line is appended, so text A, B, newline, C gives
			// lines [A,B] and [C], and a trailing newline gives an empty last line.
			if(i>=text.length()-1){
				lines.add(line);
			}
		}
		setAlignment(alignment);
	}
	
	public void setScaleLineSize(float scale) {
		scaleLineSize = scale;
	}
	
	public float getScaleLineSize() {
		return scaleLineSize;
	}
	
	public void enableShadow(){
		shadow = true;
		setAlignment(alignment);
	}
	
	public void disableShadow(){
		shadow = false;
		setAlignment(alignment);
	}
	
	public void setShadowDistance(float distance){
		shadowDistance = distance;
		setAlignment(alignment);
	}
	
	public float getShadowDistance() {
		return shadowDistance;
	}
	
	@Override
	public void setColor(int color){
		// Only the text child takes the color; the shadow keeps the black set during layout.
		super.setColor(color);
		glstring.setColor(color);
	}

    public void setPivot(float pivotx, float pivoty)
    {
    	setPivotY(pivoty);
    }
    
    public void setPivotY(float pivoty)
    {
    	super.setPivotY(pivoty);
    	// The shift is subtracted from the children's current Y, so each call adds to earlier
    	// shifts: initSize 24 at pivot 0.5 moves them by -12.
    	glstring.setY(glstring.getY() - (this.initSize*this.getPivotY()));
    	glstringShadow.setY(glstringShadow.getY() - (this.initSize*this.getPivotY()));
    }
	
	public void createBatch(){
		super.createBatch();
		batchObject.scaleX *= getScaleFont();     
		batchObject.scaleY *= getScaleFont();     
	}

	public void draw(GL11 gl) 
	{
		if(render)
		{
			//push the model matrix
			gl.glPushMatrix();
	
			//push color and alpha references
			GLStatics.pushAlpha(getAlpha());
			GLStatics.pushColor(getColor());
	
			gl.glTranslatef(this.getX(), this.getY(), 0);
			gl.glRotatef(this.getRotationX(), 1, 0, 0);
			gl.glRotatef(this.getRotationY(), 0, 1, 0);
			gl.glRotatef(this.getRotationZ(), 0, 0, 1);
			// getScaleX divides scaleFont out, so multiplying it back applies the full inherited
			// scale, 3.75 in the setScaleX example.
			gl.glScalef(this.getScaleX()*getScaleFont(), this.getScaleY() * getScaleFont(), 0);
			
			gl.glTranslatef(-getPivotX() * getTextureRect().width, -getPivotY() * getTextureRect().height, 0);			
		
			for(int i=0;i<numChild();i++){
					getChildAt(i).draw(gl);
			}
			
			//pop color and alpha
			GLStatics.popAlpha();
			GLStatics.popColor();
	
			//pop the matrix
			gl.glPopMatrix();
		}
	}
}
