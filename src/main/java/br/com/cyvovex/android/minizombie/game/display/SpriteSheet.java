package br.com.cyvovex.android.minizombie.game.display;

import br.com.cyvovex.android.minizombie.utils.ZRect;

import java.util.HashMap;

import javax.microedition.khronos.opengles.GL11;

/**
 * Frames are stored by key and selected one at a time; drawing is skipped until at least one frame
 * exists.
 */
public class SpriteSheet extends Sprite {
	private HashMap<Integer,  ZRect> sheets = new HashMap<Integer, ZRect>();
	
	private int currentKey;

	public SpriteSheet(String texturePath) {
		super(texturePath);
	}
	
	public int addSheetFrame(int key, ZRect source) {
		// The first frame added becomes the visible source, so a fresh sheet never draws without
		// one.
		if (sheets.size() < 1) {
			changeSource(source);
		}
		sheets.put(Integer.valueOf(key), new ZRect(source));
		return key;
	}

	public void gotoSheetFrame(int key){
		// An unknown key passes null to changeSource and still updates currentKey.
		changeSource(sheets.get(Integer.valueOf(key)));
		currentKey = key;
	}
	
	public int currentSheetFrame() {
		return currentKey;
	}
	
	@Override
	public void draw(GL11 gl) {
		if (sheets.size() > 0)
			super.draw(gl);
	}
	
	/** Creates an animation where the frames are arranged in a grid of the same size for each frame.
	 */
	public static SpriteSheet CreateQuadSheet(String texturePath, ZRect frameRect, int totalframes) {
		int index = 0;
		int fX = 0;
		int fY = 0;
		int i = 0;
		ZRect tempRect = new ZRect();		
		SpriteSheet ss = new SpriteSheet(texturePath);
		
		// Each iteration either adds a frame or wraps to the next row; a wrap after a frame
		// does not count toward totalframes. Example: a 64-wide texture with 32-wide frames and
		// totalframes 5 yields keys 0,1 then a wrap, then 2,3, a wrap and 4.
		for (i = 0; i < totalframes; i++) {
			tempRect.x = fX * frameRect.width;
			tempRect.width = frameRect.width;
			tempRect.y = fY * frameRect.height;
			tempRect.height = frameRect.height;
			
			if (tempRect.right() <= ss.getTextureWidth()) {				
				ss.addSheetFrame(index, new ZRect(tempRect));
				index++;
				fX++;
			} else {
				if (fX > 0) i--;
				fX = 0;
				fY++;
			}
		}
		
		return ss;
	}
}
