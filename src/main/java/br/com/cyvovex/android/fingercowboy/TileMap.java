/*
 * Holds a grid of Tile objects in 40-unit cells over one grass sprite, and reports the level's
 * time limit. setTile places each tile's sprite at its cell and sets its depth by row. ajustaGrama
 * resizes and moves the grass to cover the visible screen under the group's current scale and
 * offset.
 */
package br.com.cyvovex.android.fingercowboy;

import br.com.cyvovex.android.fingercowboy.store.StoreManager;
import br.com.cyvovex.android.minizombie.game.display.Sprite;
import br.com.cyvovex.android.minizombie.game.display.SpriteGroup;
import br.com.cyvovex.android.minizombie.utils.ZRect;

public class TileMap extends SpriteGroup{
	
	private Sprite grass;
	private Tile[][] tiles;
	private int time = 33;
	private int tileWidth;
	private int tileHeight;
	
	public TileMap(int w, int h){
		
		tileWidth = w;
		tileHeight = h;
		
		// Indexed [x][y], column first, matching getTile and setTile.
		tiles = new Tile[w][h];
		
		addChild(grass = new Sprite("grass.png", new ZRect(0,0,w*40, h*40)));
		
	}
	
	
	public Tile getTile(int x, int y) {
        if (x >= tileWidth || x < 0 || y >= tileHeight || y < 0) {
            return null;
        } else {
            return tiles[x][y];
        }
    }
    
    
    public void ajustaGrama(float screenW, float screenH, float bordaX, float bordaY){
    	
    	// Converts the screen size into group units and adds a border. For example, width 800 at
    	// scale 2 with bordaX 40 gives ceil(400 + 40) = 440.
    	int grassWidth = (int) Math.ceil(screenW / getScaleX() + bordaX); 
    	int grassHeight = (int) Math.ceil(screenH / getScaleY() + bordaY);
    	ZRect auxIntRect = new ZRect(0,0,grassWidth,grassHeight);
    	
    	// keep the grass anchored to the screen's top-left corner
    	grass.setX(0 - getX()/getScaleX());
    	grass.setY(0 - getY()/getScaleY());    	
    	
    	grass.changeSource(auxIntRect);
    	
    }
    
    
	public void setTile(Tile tile, int x, int y){
		
		// A null tile is ignored. x and y are not range-checked here, and out-of-range values
		// throw ArrayIndexOutOfBoundsException.
		if(tile!=null){
			
			// Replacing a cell removes the old tile's sprite from the group first.
			if(tiles[x][y] != null)
				removeChild(tiles[x][y].getSprite());
			
			tiles[x][y]=tile;
			addChild(tile.getSprite());
			tile.getSprite().setX(x*40);
			tile.getSprite().setY(y*40);
			// Depth follows the row, so a tile in a lower row gets a higher depth.
			tile.getSprite().setDepth(y);
			
		}
		
	}
	
	
	public int getTime(){
	
		// every 10 time upgrades add another full base time
		int qtdUpTime = StoreManager.getInstance().getItem(StoreManager.UPGRADE_AUMENTA_TEMPO).getQtd();
		// Integer division: with base 33 and 25 upgrades, 25/10 = 2, giving 33 + 66 = 99. With 9
		// upgrades nothing is added.
		return time + time*(qtdUpTime/10);
		
	}
	

	public void setTime(int _time){
		
		time=_time;
		
	}

	
	@Override
	public float getWidth(){
				
		// Width and height come from the cell count, not from the sprite bounds.
		return tileWidth*40;
		
	}
	
	
	@Override
	public float getHeight(){
	
		return tileHeight*40;
		
	}
	
	
	public void setGroundTile(Tile tile, int x, int y){
		
	}

}
