/*
 * Turns map bitmaps stored as app assets into level data: each pixel's green channel selects a
 * tile, its blue channel selects a mob to spawn at that cell, and the alpha of the top-left three
 * pixels gives the level time. One shared instance caches decoded bitmaps by name, so addMap must
 * load a name before getMap or getMobsFromMap can read it. The four cria methods build each kind
 * of mob with animations made from fcatlas.png sprites. Each places its mob at 40 units per pixel
 * and gives it a ground rectangle. getMobsFromMap picks which one to call for each pixel.
 */
package br.com.cyvovex.android.fingercowboy;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import br.com.cyvovex.android.minizombie.Resources;
import br.com.cyvovex.android.minizombie.game.display.Animation;
import br.com.cyvovex.android.minizombie.game.display.Sprite;
import br.com.cyvovex.android.minizombie.utils.ZRect;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TileMapFactory {
	
	/**
	 * Created eagerly when the class loads, so getInstance never returns null and every caller
	 * shares the one bitmap cache below.
	 */
	private static TileMapFactory instance = new TileMapFactory();
	
	/**
	 * Private so no other code can create a second instance with its own separate cache.
	 */
	private TileMapFactory() {
		
	}
	
	public static TileMapFactory getInstance() {
		return instance;
	}
	
	/**
	 * Decoded map bitmaps keyed by the name passed to addMap; loading the same name again replaces
	 * the earlier bitmap.
	 */
	private HashMap<String, Bitmap> dictMapsBmp = new HashMap<String, Bitmap>();
	
	public void addMap(String imageName) {
		InputStream ims = null;
		try {
			// The asset path is built as maps/ plus the name plus .wzt, so addMap("level1") opens
			// maps/level1.wzt. If opening fails, the exception is only printed and ims stays null.
			ims = Resources.GetContext().getAssets().open("maps/"+imageName+".wzt");
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		
		// Only reached with an open stream; when the asset could not be opened, no entry is stored
		// for this name.
		if(ims!=null) {
			// If decoding fails, null is stored under this name, and getMap and getMobsFromMap
			// will then throw when they read its size.
			Bitmap bmp = BitmapFactory.decodeStream(ims);
			// The stream is closed once decoding is done; a failure to close is only printed and
			// does not stop the bitmap from being stored.
			try {
				ims.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			dictMapsBmp.put(imageName, bmp);
		}
	}
	
	// The level time is the sum of the alpha values of the first three pixels.
	private int getTime(Bitmap mapimg) {
		// Each alpha lies in 0..255, so the time ranges from 0 to 765; for example, alphas 255,
		// 255 and 30 give 540. The image needs at least three columns or getPixel throws. These
		// same pixels are also read as tiles and mobs by the other scans.
		int auxTime = 0;
		auxTime += Color.alpha(mapimg.getPixel(0, 0));
		auxTime += Color.alpha(mapimg.getPixel(1, 0));
		auxTime += Color.alpha(mapimg.getPixel(2, 0));
		return auxTime;
	}
	
	public TileMap getMap(String imageName) {
		
		// The name must already have been loaded by addMap; an unknown name gives null here, and
		// getWidth then throws.
		Bitmap mapimg = dictMapsBmp.get(imageName);
		
		int auxImgWidth = mapimg.getWidth();
		int auxImgHeight = mapimg.getHeight();
		
		// The map has one cell per pixel, so a 20x15 image gives a 20x15 TileMap.
		TileMap map = new TileMap(auxImgWidth, auxImgHeight);
		
		// Scans row by row, left to right, decoding each pixel on its own; a pixel whose green
		// value has no tile style stores null in its cell.
		for (int ty = 0; ty < auxImgHeight; ty++) {
			for (int tx = 0; tx < auxImgWidth; tx++) {
				int pixel = mapimg.getPixel(tx, ty);
				map.setTile(getTile(pixel), tx, ty);
			}
		}
		
		// The time is set after the tiles and is read from the same bitmap by getTime.
		map.setTime(getTime(mapimg));
		
		return map;
		
	}
	
	// The mob type is encoded in the blue channel of each pixel.
	public List<Mob> getMobsFromMap(String imageName, FCLevel fcLevel) {
		// A fresh list and fresh mob objects are built on every call, so calling it twice for one
		// map gives two independent sets of mobs.
		List<Mob> mobs = new ArrayList<Mob>();
		Bitmap mapimg = dictMapsBmp.get(imageName);
		int auxImgWidth = mapimg.getWidth();
		int auxImgHeight = mapimg.getHeight();
		
		// Scans in row order, so the list holds mobs from the top row first and left to right
		// within each row.
		for (int ty = 0; ty < auxImgHeight; ty++) {
			for (int tx = 0; tx < auxImgWidth; tx++) {
				int pixel = mapimg.getPixel(tx, ty);
				// Blue 255 is a cow, 254 a bull, 253 a sheep and 252 an estrela; any other value
				// spawns nothing. A pixel can therefore hold both a tile (green) and a mob (blue).
				// The pixel coordinates are passed on unscaled.
				if(Color.blue(pixel) == 255) {
					mobs.add(criaMobCow(tx, ty, fcLevel));
				} else if(Color.blue(pixel) == 254) {
					mobs.add(criaMobBull(tx, ty, fcLevel));
				} else if(Color.blue(pixel) == 252) {
					mobs.add(criaMobEstrela(tx, ty, fcLevel));
				} else if(Color.blue(pixel) == 253) {
					mobs.add(criaMobSheep(tx, ty, fcLevel));
				}
			}
		}
		
		return mobs;
	}
	
	public MobBull criaMobBull(float tx, float ty, FCLevel fcLevel) {
		// Idle loop: frames 1 to 9, a hold on frame 5, the same nine again, another hold on 5,
		// then frames 10 and 11. The later passes add the earlier Sprite objects again rather than
		// creating new ones.
		Animation stopped = new Animation();
		Sprite stoppedFrame1 = new Sprite("fcatlas.png", new ZRect(448,164,56,51));
		stoppedFrame1.setPivot(0.3003565f, 0.2546706f);
		// The first frame lasts 581 plus a random amount just under 1000 from Math.random. For
		// example, 0.25 gives 831, so the first hold differs from one bull to the next.
		stopped.addFrame(stoppedFrame1, 581 + ((float) Math.random() * 1000));
		
		Sprite stoppedFrame2 = new Sprite("fcatlas.png", new ZRect(334,114,56,51));
		stoppedFrame2.setPivot(0.3003565f, 0.2546706f);
		stopped.addFrame(stoppedFrame2, 83);
		
		Sprite stoppedFrame3 = new Sprite("fcatlas.png", new ZRect(391,158,56,51));
		stoppedFrame3.setPivot(0.3003565f, 0.2546706f);
		stopped.addFrame(stoppedFrame3, 83);
		
		Sprite stoppedFrame4 = new Sprite("fcatlas.png", new ZRect(159,119,56,51));
		stoppedFrame4.setPivot(0.3003565f, 0.2546706f);
		stopped.addFrame(stoppedFrame4, 83);
		
		Sprite stoppedFrame5 = new Sprite("fcatlas.png", new ZRect(330,166,56,51));
		stoppedFrame5.setPivot(0.3003565f, 0.2546706f);
		stopped.addFrame(stoppedFrame5, 83);
		
		Sprite stoppedFrame6 = new Sprite("fcatlas.png", new ZRect(273,165,56,51));
		stoppedFrame6.setPivot(0.3003565f, 0.2546706f);
		stopped.addFrame(stoppedFrame6, 83);
		
		Sprite stoppedFrame7 = new Sprite("fcatlas.png", new ZRect(216,165,56,51));
		stoppedFrame7.setPivot(0.3003565f, 0.2546706f);
		stopped.addFrame(stoppedFrame7, 83);
		
		Sprite stoppedFrame8 = new Sprite("fcatlas.png", new ZRect(453,113,57,51));
		stoppedFrame8.setPivot(0.29613358f, 0.2546706f);
		stopped.addFrame(stoppedFrame8, 83);
		
		Sprite stoppedFrame9 = new Sprite("fcatlas.png", new ZRect(394,106,59,51));
		stoppedFrame9.setPivot(0.28656462f, 0.2546706f);
		stopped.addFrame(stoppedFrame9, 83);
		
		stopped.addFrame(stoppedFrame5, 332);
		stopped.addFrame(stoppedFrame1, 166);
		stopped.addFrame(stoppedFrame2, 83);
		stopped.addFrame(stoppedFrame3, 83);
		stopped.addFrame(stoppedFrame4, 83);
		stopped.addFrame(stoppedFrame5, 83);
		stopped.addFrame(stoppedFrame6, 83);
		stopped.addFrame(stoppedFrame7, 83);
		stopped.addFrame(stoppedFrame8, 83);
		stopped.addFrame(stoppedFrame9, 83);
		stopped.addFrame(stoppedFrame5, 332);
		
		Sprite stoppedFrame10 = new Sprite("fcatlas.png", new ZRect(442,216,54,51));
		stoppedFrame10.setPivot(0.27849266f, 0.2546706f);
		stopped.addFrame(stoppedFrame10, 83);
		
		Sprite stoppedFrame11 = new Sprite("fcatlas.png", new ZRect(387,209,54,51));
		stoppedFrame11.setPivot(0.27849266f, 0.2546706f);
		stopped.addFrame(stoppedFrame11, 498);
		
		// Running cycle of eight distinct frames, each held 83.
		Animation running = new Animation();
		Sprite runningFrame1 = new Sprite("fcatlas.png", new ZRect(224,1,62,52));
		runningFrame1.setPivot(0.24278846f, 0.26904532f);
		running.addFrame(runningFrame1, 83);
		
		Sprite runningFrame2 = new Sprite("fcatlas.png", new ZRect(277,62,59,51));
		runningFrame2.setPivot(0.2801358f, 0.26192793f);
		running.addFrame(runningFrame2, 83);
		
		Sprite runningFrame3 = new Sprite("fcatlas.png", new ZRect(220,113,56,52));
		runningFrame3.setPivot(0.27192205f, 0.26550388f);
		running.addFrame(runningFrame3, 83);
		
		Sprite runningFrame4 = new Sprite("fcatlas.png", new ZRect(395,53,57,53));
		runningFrame4.setPivot(0.312007f, 0.28287607f);
		running.addFrame(runningFrame4, 83);
		
		Sprite runningFrame5 = new Sprite("fcatlas.png", new ZRect(336,62,57,52));
		runningFrame5.setPivot(0.3065371f, 0.26904532f);
		running.addFrame(runningFrame5, 83);
		
		Sprite runningFrame6 = new Sprite("fcatlas.png", new ZRect(212,217,55,49));
		runningFrame6.setPivot(0.2857143f, 0.2281059f);
		running.addFrame(runningFrame6, 83);
		
		Sprite runningFrame7 = new Sprite("fcatlas.png", new ZRect(154,170,57,50));
		runningFrame7.setPivot(0.2662566f, 0.24351297f);
		running.addFrame(runningFrame7, 83);
		
		Sprite runningFrame8 = new Sprite("fcatlas.png", new ZRect(395,1,62,51));
		runningFrame8.setPivot(0.24455206f, 0.2546706f);
		running.addFrame(runningFrame8, 83);
		
		// The mob is built in the STOPPED state with the idle animation; the RUNNING animation is
		// added to it after construction.
		MobBull bull = new MobBull(Mob.STOPPED, stopped, fcLevel);
		bull.addAnimation(Mob.RUNNING, running);
		// Pixel coordinates become world position at 40 units per pixel, so a mob at pixel (3, 5)
		// is placed at (120, 200).
		bull.setX(40*tx);
		bull.setY(40*ty);
		bull.setGroundRect(new ZRect( 9.65f,17.15f,20.75f,20.75f));
		return bull;
	}

	public MobCow criaMobCow(float tx, float ty, FCLevel fcLevel) {
		// Idle loop: frames 1 to 3, with frame 3 held 415, then frames 4 to 7 played three times
		// in a row. The last two passes reuse the same Sprite objects.
		Animation stopped = new Animation();
		Sprite stoppedFrame1 = new Sprite("fcatlas.png", new ZRect(159,272,43,51));
		stoppedFrame1.setPivot(0.081871346f, 0.26192793f);
		// Same random first hold as the bull, from 581 up to just under 1581.
		stopped.addFrame(stoppedFrame1, 581 + ((float) Math.random() * 1000));
		
		Sprite stoppedFrame2 = new Sprite("fcatlas.png", new ZRect(115,272,43,51));
		stoppedFrame2.setPivot(0.081871346f, 0.26192793f);
		stopped.addFrame(stoppedFrame2,83);

		Sprite stoppedFrame3 = new Sprite("fcatlas.png", new ZRect(469,267,43,51));
		stoppedFrame3.setPivot(0.081871346f, 0.26192793f);
		stopped.addFrame(stoppedFrame3,415);		
		
		Sprite stoppedFrame4 = new Sprite("fcatlas.png", new ZRect(202,316,40,51));
		stoppedFrame4.setPivot(0.013819096f, 0.26192793f);
		stopped.addFrame(stoppedFrame4,83);		
				
		Sprite stoppedFrame5 = new Sprite("fcatlas.png", new ZRect(48,292,42,51));
		stoppedFrame5.setPivot(0.062126644f, 0.26192793f);
		stopped.addFrame(stoppedFrame5,83);		

		Sprite stoppedFrame6 = new Sprite("fcatlas.png", new ZRect(256,269,45,51));
		stoppedFrame6.setPivot(0.123883925f, 0.26192793f);
		stopped.addFrame(stoppedFrame6,83);		
		
		Sprite stoppedFrame7 = new Sprite("fcatlas.png", new ZRect(348,311,42,51));
		stoppedFrame7.setPivot(0.062126644f, 0.26192793f);
		stopped.addFrame(stoppedFrame7,83);		
		
		stopped.addFrame(stoppedFrame4,83);
		stopped.addFrame(stoppedFrame5,83);
		stopped.addFrame(stoppedFrame6,83);
		stopped.addFrame(stoppedFrame7,83);
		stopped.addFrame(stoppedFrame4,83);
		stopped.addFrame(stoppedFrame5,83);
		stopped.addFrame(stoppedFrame6,83);
		stopped.addFrame(stoppedFrame7,83);
		
		Animation running = new Animation();
		Sprite runningFrame1 = new Sprite("fcatlas.png", new ZRect(453,60,57,52));
		runningFrame1.setPivot(0.17177914f, 0.26833978f);
		running.addFrame(runningFrame1, 83);
		
		Sprite runningFrame2 = new Sprite("fcatlas.png", new ZRect(267,217,52,51));
		runningFrame2.setPivot(0.18773946f, 0.26192793f);
		running.addFrame(runningFrame2, 83);
		
		Sprite runningFrame3 = new Sprite("fcatlas.png", new ZRect(320,217,51,52));
		runningFrame3.setPivot(0.19253439f, 0.26407766f);
		running.addFrame(runningFrame3, 83);
		
		Sprite runningFrame4 = new Sprite("fcatlas.png", new ZRect(78,186,49,53));
		runningFrame4.setPivot(0.1915551f, 0.28151658f);
		running.addFrame(runningFrame4, 83);
		
		Sprite runningFrame5 = new Sprite("fcatlas.png", new ZRect(66,240,49,52));
		runningFrame5.setPivot(0.19321686f, 0.26974952f);
		running.addFrame(runningFrame5, 83);
		
		Sprite runningFrame6 = new Sprite("fcatlas.png", new ZRect(372,261,49,49));
		runningFrame6.setPivot(0.19897959f, 0.2281059f);
		running.addFrame(runningFrame6, 83);
		
		Sprite runningFrame7 = new Sprite("fcatlas.png", new ZRect(154,221,52,50));
		runningFrame7.setPivot(0.19010669f, 0.2442672f);
		running.addFrame(runningFrame7, 83);
		
		Sprite runningFrame8 = new Sprite("fcatlas.png", new ZRect(277,114,57,51));
		runningFrame8.setPivot(0.17314488f, 0.2546706f);
		running.addFrame(runningFrame8, 83);
		
		// Set up the same way as the bull, apart from a wider ground rectangle.
		MobCow cow = new MobCow(Mob.STOPPED, stopped, fcLevel);
		cow.addAnimation(Mob.RUNNING, running);
		cow.setX(40*tx);
		cow.setY(40*ty);
		cow.setGroundRect(new ZRect(10.8f,17.15f,22.5f,20.75f));
		return cow;
	}

	public MobSheep criaMobSheep(float tx, float ty, FCLevel fcLevel) {
		// Idle loop: frames 1 and 2 alternate, frame 1 is held 581, then 3, 4 and a long hold on
		// 5, back through 4 and 3, and a final hold of 1245 on frame 1.
		Animation stopped = new Animation();
		Sprite stoppedFrame1 = new Sprite("fcatlas.png", new ZRect(438,358,46,38));
		stoppedFrame1.setPivot(0.2062635f, 0.0f);
		// The random first hold here starts at 415 instead of 581, giving 415 up to just under
		// 1415.
		stopped.addFrame(stoppedFrame1, 415 + ((float) Math.random() * 1000));
		
		Sprite stoppedFrame2 = new Sprite("fcatlas.png", new ZRect(139,324,46,38));
		stoppedFrame2.setPivot(0.2062635f, 0.0f);
		stopped.addFrame(stoppedFrame2,166);
		
		stopped.addFrame(stoppedFrame1,166);
		stopped.addFrame(stoppedFrame2,166);
		stopped.addFrame(stoppedFrame1,581);
		
		Sprite stoppedFrame3 = new Sprite("fcatlas.png", new ZRect(243,359,46,38));
		stoppedFrame3.setPivot(0.20454545f, 0.0f);
		stopped.addFrame(stoppedFrame3,166);
		
		Sprite stoppedFrame4 = new Sprite("fcatlas.png", new ZRect(243,321,49,38));
		stoppedFrame4.setPivot(0.24692623f, 0.0f);
		stopped.addFrame(stoppedFrame4,166);
		
		Sprite stoppedFrame5 = new Sprite("fcatlas.png", new ZRect(438,319,49,38));
		stoppedFrame5.setPivot(0.24692623f, 0.0f);
		stopped.addFrame(stoppedFrame5,498);
		
		stopped.addFrame(stoppedFrame4,166);
		stopped.addFrame(stoppedFrame3,166);
		stopped.addFrame(stoppedFrame1,1245);

		// Running plays frames 1 to 4 and then back down to 1, reusing the same Sprite objects on
		// the way down.
		Animation running = new Animation();
		Sprite runningFrame1 = new Sprite("fcatlas.png", new ZRect(1,328,46,38));
		runningFrame1.setPivot(0.2062635f, 0.0f);
		running.addFrame(runningFrame1,83);
		
		Sprite runningFrame2 = new Sprite("fcatlas.png", new ZRect(391,318,46,42));
		runningFrame2.setPivot(0.2062635f, 0.09438471f);
		running.addFrame(runningFrame2,83);
		
		Sprite runningFrame3 = new Sprite("fcatlas.png", new ZRect(1,281,46,47));
		runningFrame3.setPivot(0.2062635f, 0.18843684f);
		running.addFrame(runningFrame3,83);
		
		Sprite runningFrame4 = new Sprite("fcatlas.png", new ZRect(422,267,46,50));
		runningFrame4.setPivot(0.2062635f, 0.24124125f);
		running.addFrame(runningFrame4,83);		
		
		running.addFrame(runningFrame3,83);
		running.addFrame(runningFrame2,83);		
		running.addFrame(runningFrame1,83);
		
		// A single frame held 332, registered under DESMAIA; of the four mobs built here, only the
		// sheep gets this state.
		Animation desmaia = new Animation();
		Sprite desmaiaFrame1 = new Sprite("fcatlas.png", new ZRect(91,324,47,37));
		desmaiaFrame1.setPivot(0.22139831f, -0.020188425f);
		desmaia.addFrame(desmaiaFrame1,332);
		
		MobSheep sheep = new MobSheep(Mob.STOPPED, stopped, fcLevel);
		sheep.addAnimation(Mob.RUNNING, running);
		sheep.addAnimation(Mob.DESMAIA, desmaia);
		sheep.setX(40*tx);
		sheep.setY(40*ty);
		sheep.setGroundRect(new ZRect(9.65f,17.15f,20.75f,20.75f));
		return sheep;
	}

	public MobEstrela criaMobEstrela(float tx, float ty, FCLevel fcLevel) {
		Animation stopped = new Animation();
		
		// Frame 1 is created here but first added after frame 4, so the loop starts on frame 2.
		// Unlike the other three mobs, this one has no random first hold.
		Sprite stoppedFrame1 = new Sprite("fcatlas.png", new ZRect(287,1,53, 60));
		stoppedFrame1.setPivot(0.14675447f,0.37040135f);
		
		Sprite stoppedFrame2 = new Sprite("fcatlas.png", new ZRect(84,76,47,53));
		stoppedFrame2.setPivot(0.11758474f,0.28353947f);
		stopped.addFrame(stoppedFrame2,83);
		
		Sprite stoppedFrame3 = new Sprite("fcatlas.png", new ZRect(78,130,49,56));
		stoppedFrame3.setPivot(0.1263903f,0.32466367f);
		stopped.addFrame(stoppedFrame3,83);
				
		Sprite stoppedFrame4 = new Sprite("fcatlas.png", new ZRect(224,54,52,58));
		stoppedFrame4.setPivot(0.13676043f,0.3542024f);
		stopped.addFrame(stoppedFrame4,83);
				
				
		stopped.addFrame(stoppedFrame1,83);
		
		Sprite stoppedFrame5 = new Sprite("fcatlas.png", new ZRect(170,1,54,60));
		stoppedFrame5.setPivot(0.15097857f,0.37562189f);
		stopped.addFrame(stoppedFrame5,83);
		
		Sprite stoppedFrame6 = new Sprite("fcatlas.png", new ZRect(341,1,53,60));
		stoppedFrame6.setPivot(0.14675447f,0.3709273f);
		stopped.addFrame(stoppedFrame6,83);
		
		Sprite stoppedFrame7 = new Sprite("fcatlas.png", new ZRect(458,1,52,58));
		stoppedFrame7.setPivot(0.13676043f,0.3542024f);
		stopped.addFrame(stoppedFrame7,83);
		
		Sprite stoppedFrame8 = new Sprite("fcatlas.png", new ZRect(170,62,49,56));
		stoppedFrame8.setPivot(0.12740141f,0.3252688f);
		stopped.addFrame(stoppedFrame8,83);
		
		stopped.addFrame(stoppedFrame2,83);
		
		Sprite stoppedFrame9 = new Sprite("fcatlas.png", new ZRect(302,270,46,50));
		stoppedFrame9.setPivot(0.10273224f,0.24169184f);
		// The loop ends with frame 9 held 249, three times the 83 of the other frames.
		stopped.addFrame(stoppedFrame9,249);
		
		// Only the STOPPED animation is registered; no RUNNING animation is added for this mob.
		MobEstrela estrela = new MobEstrela(Mob.STOPPED, stopped, fcLevel);
		estrela.setX(40*tx);
		estrela.setY(40*ty);
		// Its ground rectangle is larger than those of the other three mobs.
		estrela.setGroundRect(new ZRect(0.55f,12.1f,38.65f,25.55f));
		return estrela;
	}
	
	// The tile type is encoded in the green channel of each pixel.
	private Tile getTile(int pixel) {
		// Maps the green channel of a pixel to a tile style; the mapping does not follow the
		// styles' order. Any green value not listed yields null, so callers storing the result
		// must accept null tiles for plain pixels.
		return Color.green(pixel) == 10?(new Tile(Tile.TileAgua)):
			Color.green(pixel) == 11?(new Tile(Tile.TileAguaBaixo)):
			Color.green(pixel) == 12?(new Tile(Tile.TileAguaCantoDS)):
			Color.green(pixel) == 13?(new Tile(Tile.TileAguaCantoES)):
			Color.green(pixel) == 14?(new Tile(Tile.TileAguaCantoID)):
			Color.green(pixel) == 15?(new Tile(Tile.TileAguaCantoIE)):
			Color.green(pixel) == 16?(new Tile(Tile.TileAguaCima)):
			Color.green(pixel) == 17?(new Tile(Tile.TileAguaLateralD)):
			Color.green(pixel) == 18?(new Tile(Tile.TileAguaLateralE)):
			Color.green(pixel) == 19?(new Tile(Tile.TileArvore)):
			Color.green(pixel) == 20?(new Tile(Tile.TileMoita)):
			Color.green(pixel) == 90?(new Tile(Tile.TileCeleiroEsquerda)):
			Color.green(pixel) == 100?(new Tile(Tile.TileCeleiroEntrada)):
			Color.green(pixel) == 110?(new Tile(Tile.TileCeleiroDireita)):
			Color.green(pixel) == 251?(new Tile(Tile.TileCercaJuncaoSE)):
			Color.green(pixel) == 255?(new Tile(Tile.TileCercaVerticalE)):
			Color.green(pixel) == 248?(new Tile(Tile.TileCercaVerticalD)):
			Color.green(pixel) == 252?(new Tile(Tile.TileCercaJuncaoSD)):
			Color.green(pixel) == 253?(new Tile(Tile.TileCercaHorizontal)):
			Color.green(pixel) == 249?(new Tile(Tile.TileCercaJuncaoIE)):
			Color.green(pixel) == 250?(new Tile(Tile.TileCercaJuncaoID)):	
			null;
	}
		
}
