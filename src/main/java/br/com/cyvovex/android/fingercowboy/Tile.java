/*
 * Turns a tile-style code into what a map cell needs: a sprite with a fractional pivot, a hit
 * type, and solid rectangles in the cell's own 40-by-40 coordinates. The sprite is cut from a
 * region of fcatlas.png, or is the whole grass.png. The constructor fills all three in one if/else
 * chain keyed on the style, and callers such as TileMap read them through the getters. A style
 * value not in the chain leaves the sprite null, the type at 0 (HIT_NORMAL) and no rectangles.
 */
package br.com.cyvovex.android.fingercowboy;

import br.com.cyvovex.android.minizombie.game.display.Sprite;
import br.com.cyvovex.android.minizombie.utils.ZRect;

import java.util.ArrayList;
import java.util.List;

public class Tile {
	
	/**
	 * Hit types returned by getType. They are separate from the style codes below, which only pick
	 * the art and the collision shape.
	 */
	public final static int HIT_NORMAL = 0;
	public final static int HIT_CAPTURA = 1;
	public final static int HIT_AGUA = 2;
	public final static int HIT_ESTRELA = 3;
	
	/**
	 * Style codes passed to the constructor. Grass is 999, outside the 0 to 20 range used by the
	 * rest.
	 */
	public final static int TileGrass = 999;
	public final static int TileAgua = 0;
	public final static int TileAguaBaixo = 1;
	public final static int TileAguaCantoDS = 2;
	public final static int TileAguaCantoES = 3;
	public final static int TileAguaCantoID = 4;
	public final static int TileAguaCantoIE = 5;
	public final static int TileAguaCima = 6;
	public final static int TileAguaLateralD = 7;
	public final static int TileArvore = 8;
	public final static int TileCeleiroDireita = 9;
	public final static int TileCeleiroEntrada = 10;
	public final static int TileCeleiroEsquerda = 11;
	public final static int TileCercaHorizontal = 12;
	public final static int TileCercaJuncaoID = 13;
	public final static int TileCercaJuncaoIE = 14;
	public final static int TileCercaJuncaoSD = 15;
	public final static int TileCercaJuncaoSE = 16;
	public final static int TileCercaVerticalD = 17;
	public final static int TileCercaVerticalE = 18;
	public final static int TileMoita = 19;
	public final static int TileAguaLateralE = 20;
	
	private Sprite sprite;
	/**
	 * Rectangles given as (x, y, width, height) from the tile's top-left corner. An empty list
	 * means the tile adds no solid area.
	 */
	private List<ZRect> solidRects = new ArrayList<ZRect>();
	private int type;
	
	
	
	public Tile(int tileStyle){
		
		if(tileStyle==TileAgua){
			
			type = HIT_AGUA;
			sprite = new Sprite("fcatlas.png", new ZRect(302,320,41,41));
			sprite.setPivot(0.0157767f, 0.014527845f);
			// A full water cell is one rectangle covering the whole 40 by 40.
			addSolidRect(new ZRect(0,0, 40, 40));
				
		}else if(tileStyle==TileAguaBaixo){
			
			type = HIT_AGUA;
			sprite = new Sprite("fcatlas.png", new ZRect(391,360,41,19));
			sprite.setPivot(0.014634146f, 0.02631579f);
			// Only the top 13 units of this cell are solid.
			addSolidRect(new ZRect(0,0, 40,13));
			
		}else if(tileStyle==TileAguaCantoDS){
			
			type = HIT_AGUA;
			sprite = new Sprite("fcatlas.png", new ZRect(1,235,25,25));
			sprite.setPivot(0.055555556f, -0.7113821f);
			// The y of 32.95 - 5.95 works out to 27, so this strip spans y 27 to 39.95 at the
			// cell's left edge. The two smaller rectangles step inward to shape the corner.
			addSolidRect(new ZRect(0.05f,32.95f-5.95f, 8.1f,12.95f));
			addSolidRect(new ZRect(8.15f,32.65f, 6.6f,7.3f));
			addSolidRect(new ZRect(8.15f,29.1f, 3.2f,3.55f));
			
			
		}else if(tileStyle==TileAguaCantoES){
			
			type = HIT_AGUA;
			sprite = new Sprite("fcatlas.png", new ZRect(115,244,25,24));
			sprite.setPivot(-0.65789473f, -0.7379455f);
			// Mirror of TileAguaCantoDS on the right side: x 31.9 plus width 8.1 reaches the
			// cell's right edge at 40.
			addSolidRect(new ZRect(31.9f,32-4.9f, 8.1f,12.95f));
			addSolidRect(new ZRect(25.3f,32.65f, 6.6f,7.3f));
			addSolidRect(new ZRect(28.8f,29.15f, 3.2f,3.55f));			
			
			
		}else if(tileStyle==TileAguaCantoID){
			
			type = HIT_AGUA;
			sprite = new Sprite("fcatlas.png", new ZRect(1,260,25,20));
			sprite.setPivot(0.03937008f, 0.089058526f);
			// Same three-rectangle shape as TileAguaCantoDS, but placed at the top of the cell (y
			// 0) instead of from y 27.
			addSolidRect(new ZRect(0.05f,0, 8.1f,12.95f));
			addSolidRect(new ZRect(8.15f,0.05f, 6.6f,7.3f));
			addSolidRect(new ZRect(8.15f,7.35f, 3.2f,3.55f));
			
		}else if(tileStyle==TileAguaCantoIE){
			
			type = HIT_AGUA;
			sprite = new Sprite("fcatlas.png", new ZRect(27,249,25,20));
			sprite.setPivot(-0.63492066f, 0.1f);
			// Mirror of the previous case against the right edge. The small negative y extends the
			// rectangles 0.1 above the cell.
			addSolidRect(new ZRect(31.85f,-0.1f, 8.1f,12.95f));
			addSolidRect(new ZRect(25.25f,-0.1f, 6.6f,7.3f));
			addSolidRect(new ZRect(28.65f,7.15f, 3.2f,3.55f));
			
		}else if(tileStyle==TileAguaCima){
			
			type = HIT_AGUA;
			sprite = new Sprite("fcatlas.png", new ZRect(48,344,41,24));
			sprite.setPivot(0.014510278f, -0.69815195f);
			// Solid from y 27 to 39.95, the bottom strip of the cell.
			addSolidRect(new ZRect(0,27, 40,12.95f));
			
		}else if(tileStyle==TileAguaLateralD){
			
			type = HIT_AGUA;
			sprite = new Sprite("fcatlas.png", new ZRect(40,207,25,41));
			sprite.setPivot(0.007968128f, 0.013381995f);
			addSolidRect(new ZRect(0,0, 15,40));
			
		}else if(tileStyle==TileAguaLateralE){
			
			type = HIT_AGUA;
			sprite = new Sprite("fcatlas.png", new ZRect(128,202,25,41));
			sprite.setPivot(-0.5976096f, 0.013317191f);
			// Covers x 25.95 to 39.95, the right-hand counterpart of the 15-wide strip used for
			// TileAguaLateralD.
			addSolidRect(new ZRect(25.95f,0, 14,40));
			
		}else if(tileStyle==TileArvore){
			
			type = HIT_NORMAL;
			sprite = new Sprite("fcatlas.png", new ZRect(84,1,47,74));
			sprite.setPivot(0.011664899f, 0.6228956f);
			// The sprite region is 74 high, taller than a cell, but only the top 28 units of the
			// cell are solid.
			addSolidRect(new ZRect(0,0, 40,28));
			
		}else if(tileStyle==TileCeleiroDireita){
			
			type = HIT_NORMAL;			
			sprite = new Sprite("fcatlas.png", new ZRect(44,1,39,92));
			sprite.setPivot(0.042580646f, 0.5971846f);
			addSolidRect(new ZRect(-0.05f,0, 37.15f,35));
			
		}else if(tileStyle==TileCeleiroEntrada){
			
			// The only style given HIT_CAPTURA.
			type = HIT_CAPTURA;			
			sprite = new Sprite("fcatlas.png", new ZRect(1,1,42,88));
			sprite.setPivot(0.01775148f, 0.6256381f);
			addSolidRect(new ZRect(0,0, 40,33));
			
			
		}else if(tileStyle==TileCeleiroEsquerda){
			
			type = HIT_NORMAL;			
			sprite = new Sprite("fcatlas.png", new ZRect(132,1,37,92));
			sprite.setPivot(-0.09690444f, 0.5971846f);
			// Mirror of TileCeleiroDireita: the solid area starts at x 3.6 instead of ending near
			// x 37.
			addSolidRect(new ZRect(3.6f,0, 36.4f,35));
			
			
		}else if(tileStyle==TileCercaHorizontal){
			
			type = HIT_NORMAL;						
			sprite = new Sprite("fcatlas.png", new ZRect(206,267,49,49));
			sprite.setPivot(0.093495935f, 0.28939238f);
			addSolidRect(new ZRect(0,4.5f, 40,30));			
			
		}else if(tileStyle==TileCercaJuncaoID){
			
			type = HIT_NORMAL;						
			sprite = new Sprite("fcatlas.png", new ZRect(1,153,38,50));			
			sprite.setPivot(0.100662254f, 0.2821285f);
			// The fence junction styles each use a 33-wide rectangle. The right-hand variants
			// start at x 7.25, so they end at 40.25.
			addSolidRect(new ZRect(0,5.75f, 33,30));
			
		}else if(tileStyle==TileCercaJuncaoIE){
			
			type = HIT_NORMAL;						
			sprite = new Sprite("fcatlas.png", new ZRect(40,157,38,50));			
			sprite.setPivot(-0.16556291f, 0.2821285f);
			addSolidRect(new ZRect(7.25f,5.75f, 33,30));
			
		}else if(tileStyle==TileCercaJuncaoSD){
			
			type = HIT_NORMAL;						
			sprite = new Sprite("fcatlas.png", new ZRect(1,90,38,62));
			sprite.setPivot(0.100662254f, 0.22808442f);
			addSolidRect(new ZRect(0,4.5f, 33,30));
			
		}else if(tileStyle==TileCercaJuncaoSE){
			
			type = HIT_NORMAL;						
			sprite = new Sprite("fcatlas.png", new ZRect(40,94,38,62));
			sprite.setPivot(-0.16556291f, 0.22808442f);
			addSolidRect(new ZRect(7.25f,4.5f, 33,30));
			
		}else if(tileStyle==TileCercaVerticalD){
			
			type = HIT_NORMAL;						
			sprite = new Sprite("fcatlas.png", new ZRect(128,148,25,53));
			sprite.setPivot(-0.344F, 0.17212348F);
			// Both vertical fence styles share this rectangle. Only the sprite region and the
			// pivot differ.
			addSolidRect(new ZRect(8.6f,-0.2f, 25,40.1f));
			
		}else if(tileStyle==TileCercaVerticalE){
			
			type = HIT_NORMAL;						
			sprite = new Sprite("fcatlas.png", new ZRect(132,94,27,53));
			sprite.setPivot(-0.25842696F, 0.17212348F);
			addSolidRect(new ZRect(8.6f,-0.2f, 25,40.1f));
			
		}else if(tileStyle==TileMoita){
			
			type = HIT_NORMAL;						
			sprite = new Sprite("fcatlas.png", new ZRect(1,203,38,31));
			// The sprite is set but no solid rectangle is added, so this tile adds no collision
			// area.
			sprite.setPivot(-0.028985508f, -0.10823909f);			
			
		}else if(tileStyle==TileGrass){
			
			type = HIT_NORMAL;			
			// Uses the whole image with the default pivot and no rectangles.
			sprite = new Sprite("grass.png");			
			
		}		
		
	}
	
	
	public Sprite getSprite(){
		
		return sprite;
		
	}
	
	
	/**
	 * Can also be called after construction to add collision areas to any style.
	 */
	public void addSolidRect(ZRect rect){
		
		solidRects.add(rect);
		
	}
	
	
	/**
	 * Returns this tile's own list, not a copy, so changes made through it alter the tile's
	 * collision.
	 */
	public List<ZRect> getSolidRects(){
		
		return solidRects;
		
	}
	
	
	public int getType(){
		
		return type;
		
	}
	
	
	/**
	 * Replaces the hit type chosen by the constructor.
	 */
	public void setType(int type){
		
		this.type = type;
		
	}
	
	
}
