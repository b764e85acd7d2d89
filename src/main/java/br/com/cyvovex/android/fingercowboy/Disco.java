/*
 * Builds a composite figure out of nineteen regions of a single atlas image, together with one
 * four-frame animation named voando that gives every region a transform in every frame. The
 * constructor first fills the inherited parts map with named sprites. Then, frame by frame, it
 * creates an InterpFrame with a duration, attaches one newly built InterpTransform per sprite
 * fetched back by its name, and adds the frame at its index. Finally it passes the whole animation
 * to addAnimation. No fields or methods are declared here; the inherited parts map and that one
 * animation hold all the state.
 */
package br.com.cyvovex.android.fingercowboy;

import br.com.cyvovex.android.minizombie.game.display.InterpAnimation;
import br.com.cyvovex.android.minizombie.game.display.InterpFrame;
import br.com.cyvovex.android.minizombie.game.display.InterpObject;
import br.com.cyvovex.android.minizombie.game.display.InterpTransform;
import br.com.cyvovex.android.minizombie.game.display.Sprite;
import br.com.cyvovex.android.minizombie.utils.ZRect;

/**
 * The constructor takes no arguments and uses only literal values, so each new object gets the
 * same nineteen sprites and the same voando animation; related numbers across frames stay
 * consistent only when they are edited together.
 */
public class Disco extends InterpObject {
	/**
	 * Inside this constructor the order is fixed: every sprite is put into parts before the first
	 * frame looks it up by name, and all four frames are added to voando before it is registered
	 * at the end.
	 */
	public Disco() {
		// Each region is cut from the same file, disco_atlas.png, and differs only in its four
		// ZRect values; the string key is what each parts.get call in the frames must match
		// exactly, or that frame would not find this sprite.
		parts.put("luz2", new Sprite("disco_atlas.png", new ZRect(
			407,
			228,
			41,
			41
		)));
		// luzbaixo's ZRect ends in 43, 138, unlike the 41, 41 ending shared by the fifteen light
		// regions named luz and luz1 to luz14; in the frames it is also the only part given pivot
		// 0, 0.
		parts.put("luzbaixo", new Sprite("disco_atlas.png", new ZRect(
			433,
			2,
			43,
			138
		)));
		// luz7 keeps scale 1 in all four frames while its x steps left through 18.35, 2.8, -12.75
		// and -23.15, moving toward luz6's frame 0 spot at x -28.35.
		parts.put("luz7", new Sprite("disco_atlas.png", new ZRect(
			192,
			205,
			41,
			41
		)));
		// luz1 stays near the top, y from -89.45 to -98.05, while its scale shrinks from about
		// 0.368 to 0.324; its frame 3 spot (-57.6, -98.05) is close to luz's frame 0 spot (-55.15,
		// -99.15).
		parts.put("luz1", new Sprite("disco_atlas.png", new ZRect(
			364,
			201,
			41,
			41
		)));
		// luz14 shares its frame 0 scale pair 0.31851196, 0.32876587 with luz and luz13, and its x
		// rises through 30.1, 38.6, 47.15 and 52.8, ending near luz13's frame 0 x of 55.65.
		parts.put("luz14", new Sprite("disco_atlas.png", new ZRect(
			321,
			201,
			41,
			41
		)));
		// brilho is one of the three parts whose transform is identical in all four frames (x
		// 4.85, y 28.15, pivot about 0.5, 0.5, scale 1); corpo and sombra are the other two.
		parts.put("brilho", new Sprite("disco_atlas.png", new ZRect(
			247,
			2,
			184,
			154
		)));
		// luz6 keeps scale 1 while x goes -28.35, -43.15, -57.95, -67.85 and y falls from 22.5 to
		// 9.9, ending near luz5's frame 0 spot at (-72.8, 8.35).
		parts.put("luz6", new Sprite("disco_atlas.png", new ZRect(
			235,
			201,
			41,
			41
		)));
		// The plain key luz names a sprite separate from luz1, with its own region; it gets depth
		// 18, the highest, in every frame, and its last spot (-37.2, -103.85) is not near any
		// light's frame 0 position.
		parts.put("luz", new Sprite("disco_atlas.png", new ZRect(
			462,
			185,
			41,
			41
		)));
		// luz13 moves right through x 55.65, 63.05, 70.4, 75.3 and its scale grows from about
		// 0.319 to 0.362, approaching luz12's frame 0 spot (77.7, -89.9) and scale 0.368.
		parts.put("luz13", new Sprite("disco_atlas.png", new ZRect(
			419,
			185,
			41,
			41
		)));
		// luz5's x steps -72.8, -84.1, -95.45, -103.0: two steps of about -11.3, then -7.55, which
		// is two thirds as large, the same ratio as frame 2's duration of 83.33 to the 125 of
		// frames 0 and 1.
		parts.put("luz5", new Sprite("disco_atlas.png", new ZRect(
			450,
			228,
			41,
			41
		)));
		// corpo keeps one transform in all four frames, x -40.45 and y 0.6, with its own pivot
		// pair 0.32455778, 0.6922591 that no other part uses.
		parts.put("corpo", new Sprite("disco_atlas.png", new ZRect(
			2,
			2,
			243,
			158
		)));
		// luz12 roughly mirrors luz1 in frame 0: x 77.7 against -77.95, y -89.9 against -89.45,
		// and the same scale pair 0.36810303, 0.3799591; from there luz12 grows while luz1
		// shrinks.
		parts.put("luz12", new Sprite("disco_atlas.png", new ZRect(
			278,
			201,
			41,
			41
		)));
		// Of the six lights at scale 1 in frame 0 (luz4 to luz9), only luz4 changes scale later,
		// dropping to about 0.913, 0.826 and 0.767 as its y falls from -19.05 to -47.55, toward
		// luz3's frame 0 spot and scale.
		parts.put("luz4", new Sprite("disco_atlas.png", new ZRect(
			290,
			158,
			41,
			41
		)));
		// luz9 roughly mirrors luz4 in frame 0 (y -19.45 against -19.05), keeps scale 1
		// throughout, and ends at (66.55, 4.9), close to luz8's frame 0 spot at (62.8, 7.95).
		parts.put("luz9", new Sprite("disco_atlas.png", new ZRect(
			333,
			158,
			41,
			41
		)));
		// luz11's scale grows from about 0.368 through 0.498 and 0.628 to 0.714 as its y rises
		// from -74.85 to -54.2, ending near luz10's frame 0 spot (108.65, -51.5) and scale 0.739.
		parts.put("luz11", new Sprite("disco_atlas.png", new ZRect(
			376,
			158,
			41,
			41
		)));
		// luz3's frame 0 scale pair 0.73880005, 0.72154236 is the same as luz10's, and their frame
		// 0 spots (-114.6, -51.15) and (108.65, -51.5) are near mirror images; luz3 then shrinks
		// toward luz2's frame 0 scale of about 0.523.
		parts.put("luz3", new Sprite("disco_atlas.png", new ZRect(
			247,
			158,
			41,
			41
		)));
		// sombra gets depth 0, the lowest, and the same transform in every frame at x 5.35, y
		// 97.0, the largest y of any part in any frame.
		parts.put("sombra", new Sprite("disco_atlas.png", new ZRect(
			2,
			162,
			188,
			96
		)));
		// luz8's x goes 62.8, 48.0, 33.2, 23.3: steps of -14.8, -14.8 and -9.9, tracking durations
		// 125, 125 and 83.33. One third of 14.8, matching frame 3's 41.67, is about 4.93, and 23.3
		// minus 4.93 is 18.37, within 0.02 of luz7's frame 0 x of 18.35, so the step pattern
		// extended over frame 3 lands almost exactly on luz7's starting place.
		parts.put("luz8", new Sprite("disco_atlas.png", new ZRect(
			433,
			142,
			41,
			41
		)));
		// luz10 is the last of the nineteen sprites; a new part needs its own put here plus one
		// transform in each of the four frames, and the current depths 0 to 18 are each already
		// taken once per frame.
		parts.put("luz10", new Sprite("disco_atlas.png", new ZRect(
			192,
			162,
			41,
			41
		)));
		// The 4 passed here equals the number of frames added below, at indices 0 to 3.
		InterpAnimation voando = new InterpAnimation("voando", 4);
		// Frames are built strictly one after another: each InterpFrame receives all nineteen
		// transforms before addFrame is called with its index.
		InterpFrame voando_frame0 = new InterpFrame();
		// Frames 0 and 1 last 125 each, frame 2 83.333336 and frame 3 41.666668, in whatever unit
		// setDuration uses; that is 125, 125, two thirds of 125 and one third of 125, about 375 in
		// total.
		voando_frame0.setDuration(125);
		// Every part in every frame gets its own new InterpTransform, so changing a value here
		// affects only frame 0. In all 76 transforms rotate stays 0 and alpha stays 1, so only
		// position, pivot, scale and depth differ between parts and frames.
		InterpTransform trans_voando__0_0 = new InterpTransform();
		// In frame 0 the lights sit in rough left-right pairs with nearly equal y: luz2 at
		// (-99.25, -74.95) with luz11 at (97.8, -74.85), and likewise luz1 with luz12, luz with
		// luz13, luz3 with luz10, luz4 with luz9, luz5 with luz8 and luz6 with luz7; luz14 has no
		// partner.
		trans_voando__0_0.x = -99.25f;
		trans_voando__0_0.y = -74.95f;
		// The pivot pair 0.32816228, 0.26849642 is used by all fifteen light transforms in all
		// four frames; brilho, corpo, sombra and luzbaixo each have their own pair.
		trans_voando__0_0.pivotX = 0.32816228f;
		trans_voando__0_0.pivotY = 0.26849642f;
		trans_voando__0_0.rotate = 0.0f;
		// scaleX and scaleY are set separately: luz2's two factors differ here (0.5226 against
		// 0.4450), and by frame 3 they have nearly converged at 0.385 and 0.387.
		trans_voando__0_0.scaleX = 0.5226135f;
		trans_voando__0_0.scaleY = 0.44502258f;
		trans_voando__0_0.alpha = 1.0f;
		// Within each frame the depths 0 to 18 are each used exactly once, and every part keeps
		// the same depth in all four frames: 0 to 3 go to sombra, brilho, luzbaixo and corpo, and
		// 4 to 18 to the fifteen lights.
		trans_voando__0_0.depth = 16;
		// The frame's parts map is keyed by the Sprite object fetched by name rather than by the
		// string, so all four frames refer to the very sprites put into parts above.
		voando_frame0.parts.put(parts.get("luz2"), trans_voando__0_0);
		InterpTransform trans_voando__0_1 = new InterpTransform();
		// luzbaixo's position jumps instead of gliding like the lights: x is -30.8 here, 34.2 in
		// frame 1, then -70.8 in both frames 2 and 3, with y -30.8, -33.25, -40.8, -40.8.
		trans_voando__0_1.x = -30.8f;
		trans_voando__0_1.y = -30.8f;
		trans_voando__0_1.pivotX = 0.0f;
		trans_voando__0_1.pivotY = 0.0f;
		trans_voando__0_1.rotate = 0.0f;
		trans_voando__0_1.scaleX = 1.0f;
		trans_voando__0_1.scaleY = 1.0f;
		trans_voando__0_1.alpha = 1.0f;
		trans_voando__0_1.depth = 2;
		voando_frame0.parts.put(parts.get("luzbaixo"), trans_voando__0_1);
		InterpTransform trans_voando__0_2 = new InterpTransform();
		trans_voando__0_2.x = 18.35f;
		trans_voando__0_2.y = 22.1f;
		trans_voando__0_2.pivotX = 0.32816228f;
		trans_voando__0_2.pivotY = 0.26849642f;
		trans_voando__0_2.rotate = 0.0f;
		trans_voando__0_2.scaleX = 1.0f;
		trans_voando__0_2.scaleY = 1.0f;
		trans_voando__0_2.alpha = 1.0f;
		trans_voando__0_2.depth = 11;
		voando_frame0.parts.put(parts.get("luz7"), trans_voando__0_2);
		InterpTransform trans_voando__0_3 = new InterpTransform();
		trans_voando__0_3.x = -77.95f;
		trans_voando__0_3.y = -89.45f;
		trans_voando__0_3.pivotX = 0.32816228f;
		trans_voando__0_3.pivotY = 0.26849642f;
		trans_voando__0_3.rotate = 0.0f;
		trans_voando__0_3.scaleX = 0.36810303f;
		trans_voando__0_3.scaleY = 0.3799591f;
		trans_voando__0_3.alpha = 1.0f;
		trans_voando__0_3.depth = 17;
		voando_frame0.parts.put(parts.get("luz1"), trans_voando__0_3);
		InterpTransform trans_voando__0_4 = new InterpTransform();
		trans_voando__0_4.x = 30.1f;
		trans_voando__0_4.y = -105.5f;
		trans_voando__0_4.pivotX = 0.32816228f;
		trans_voando__0_4.pivotY = 0.26849642f;
		trans_voando__0_4.rotate = 0.0f;
		trans_voando__0_4.scaleX = 0.31851196f;
		trans_voando__0_4.scaleY = 0.32876587f;
		trans_voando__0_4.alpha = 1.0f;
		trans_voando__0_4.depth = 4;
		voando_frame0.parts.put(parts.get("luz14"), trans_voando__0_4);
		InterpTransform trans_voando__0_5 = new InterpTransform();
		trans_voando__0_5.x = 4.85f;
		trans_voando__0_5.y = 28.15f;
		trans_voando__0_5.pivotX = 0.49986476f;
		trans_voando__0_5.pivotY = 0.49983814f;
		trans_voando__0_5.rotate = 0.0f;
		trans_voando__0_5.scaleX = 1.0f;
		trans_voando__0_5.scaleY = 1.0f;
		trans_voando__0_5.alpha = 1.0f;
		trans_voando__0_5.depth = 1;
		voando_frame0.parts.put(parts.get("brilho"), trans_voando__0_5);
		InterpTransform trans_voando__0_6 = new InterpTransform();
		trans_voando__0_6.x = -28.35f;
		trans_voando__0_6.y = 22.5f;
		trans_voando__0_6.pivotX = 0.32816228f;
		trans_voando__0_6.pivotY = 0.26849642f;
		trans_voando__0_6.rotate = 0.0f;
		trans_voando__0_6.scaleX = 1.0f;
		trans_voando__0_6.scaleY = 1.0f;
		trans_voando__0_6.alpha = 1.0f;
		trans_voando__0_6.depth = 12;
		voando_frame0.parts.put(parts.get("luz6"), trans_voando__0_6);
		InterpTransform trans_voando__0_7 = new InterpTransform();
		trans_voando__0_7.x = -55.15f;
		trans_voando__0_7.y = -99.15f;
		trans_voando__0_7.pivotX = 0.32816228f;
		trans_voando__0_7.pivotY = 0.26849642f;
		trans_voando__0_7.rotate = 0.0f;
		trans_voando__0_7.scaleX = 0.31851196f;
		trans_voando__0_7.scaleY = 0.32876587f;
		trans_voando__0_7.alpha = 1.0f;
		trans_voando__0_7.depth = 18;
		voando_frame0.parts.put(parts.get("luz"), trans_voando__0_7);
		InterpTransform trans_voando__0_8 = new InterpTransform();
		trans_voando__0_8.x = 55.65f;
		trans_voando__0_8.y = -99.55f;
		trans_voando__0_8.pivotX = 0.32816228f;
		trans_voando__0_8.pivotY = 0.26849642f;
		trans_voando__0_8.rotate = 0.0f;
		trans_voando__0_8.scaleX = 0.31851196f;
		trans_voando__0_8.scaleY = 0.32876587f;
		trans_voando__0_8.alpha = 1.0f;
		trans_voando__0_8.depth = 5;
		voando_frame0.parts.put(parts.get("luz13"), trans_voando__0_8);
		InterpTransform trans_voando__0_9 = new InterpTransform();
		trans_voando__0_9.x = -72.8f;
		trans_voando__0_9.y = 8.35f;
		trans_voando__0_9.pivotX = 0.32816228f;
		trans_voando__0_9.pivotY = 0.26849642f;
		trans_voando__0_9.rotate = 0.0f;
		trans_voando__0_9.scaleX = 1.0f;
		trans_voando__0_9.scaleY = 1.0f;
		trans_voando__0_9.alpha = 1.0f;
		trans_voando__0_9.depth = 13;
		voando_frame0.parts.put(parts.get("luz5"), trans_voando__0_9);
		InterpTransform trans_voando__0_10 = new InterpTransform();
		trans_voando__0_10.x = -40.45f;
		trans_voando__0_10.y = 0.6f;
		trans_voando__0_10.pivotX = 0.32455778f;
		trans_voando__0_10.pivotY = 0.6922591f;
		trans_voando__0_10.rotate = 0.0f;
		trans_voando__0_10.scaleX = 1.0f;
		trans_voando__0_10.scaleY = 1.0f;
		trans_voando__0_10.alpha = 1.0f;
		trans_voando__0_10.depth = 3;
		voando_frame0.parts.put(parts.get("corpo"), trans_voando__0_10);
		InterpTransform trans_voando__0_11 = new InterpTransform();
		trans_voando__0_11.x = 77.7f;
		trans_voando__0_11.y = -89.9f;
		trans_voando__0_11.pivotX = 0.32816228f;
		trans_voando__0_11.pivotY = 0.26849642f;
		trans_voando__0_11.rotate = 0.0f;
		trans_voando__0_11.scaleX = 0.36810303f;
		trans_voando__0_11.scaleY = 0.3799591f;
		trans_voando__0_11.alpha = 1.0f;
		trans_voando__0_11.depth = 6;
		voando_frame0.parts.put(parts.get("luz12"), trans_voando__0_11);
		InterpTransform trans_voando__0_12 = new InterpTransform();
		trans_voando__0_12.x = -106.75f;
		trans_voando__0_12.y = -19.05f;
		trans_voando__0_12.pivotX = 0.32816228f;
		trans_voando__0_12.pivotY = 0.26849642f;
		trans_voando__0_12.rotate = 0.0f;
		trans_voando__0_12.scaleX = 1.0f;
		trans_voando__0_12.scaleY = 1.0f;
		trans_voando__0_12.alpha = 1.0f;
		trans_voando__0_12.depth = 14;
		voando_frame0.parts.put(parts.get("luz4"), trans_voando__0_12);
		InterpTransform trans_voando__0_13 = new InterpTransform();
		trans_voando__0_13.x = 96.75f;
		trans_voando__0_13.y = -19.45f;
		trans_voando__0_13.pivotX = 0.32816228f;
		trans_voando__0_13.pivotY = 0.26849642f;
		trans_voando__0_13.rotate = 0.0f;
		trans_voando__0_13.scaleX = 1.0f;
		trans_voando__0_13.scaleY = 1.0f;
		trans_voando__0_13.alpha = 1.0f;
		trans_voando__0_13.depth = 9;
		voando_frame0.parts.put(parts.get("luz9"), trans_voando__0_13);
		InterpTransform trans_voando__0_14 = new InterpTransform();
		trans_voando__0_14.x = 97.8f;
		trans_voando__0_14.y = -74.85f;
		trans_voando__0_14.pivotX = 0.32816228f;
		trans_voando__0_14.pivotY = 0.26849642f;
		trans_voando__0_14.rotate = 0.0f;
		trans_voando__0_14.scaleX = 0.36810303f;
		trans_voando__0_14.scaleY = 0.3799591f;
		trans_voando__0_14.alpha = 1.0f;
		trans_voando__0_14.depth = 7;
		voando_frame0.parts.put(parts.get("luz11"), trans_voando__0_14);
		InterpTransform trans_voando__0_15 = new InterpTransform();
		trans_voando__0_15.x = -114.6f;
		trans_voando__0_15.y = -51.15f;
		trans_voando__0_15.pivotX = 0.32816228f;
		trans_voando__0_15.pivotY = 0.26849642f;
		trans_voando__0_15.rotate = 0.0f;
		trans_voando__0_15.scaleX = 0.73880005f;
		trans_voando__0_15.scaleY = 0.72154236f;
		trans_voando__0_15.alpha = 1.0f;
		trans_voando__0_15.depth = 15;
		voando_frame0.parts.put(parts.get("luz3"), trans_voando__0_15);
		InterpTransform trans_voando__0_16 = new InterpTransform();
		trans_voando__0_16.x = 5.35f;
		trans_voando__0_16.y = 97.0f;
		trans_voando__0_16.pivotX = 0.501061f;
		trans_voando__0_16.pivotY = 0.4857439f;
		trans_voando__0_16.rotate = 0.0f;
		trans_voando__0_16.scaleX = 1.0f;
		trans_voando__0_16.scaleY = 1.0f;
		trans_voando__0_16.alpha = 1.0f;
		trans_voando__0_16.depth = 0;
		voando_frame0.parts.put(parts.get("sombra"), trans_voando__0_16);
		InterpTransform trans_voando__0_17 = new InterpTransform();
		trans_voando__0_17.x = 62.8f;
		trans_voando__0_17.y = 7.95f;
		trans_voando__0_17.pivotX = 0.32816228f;
		trans_voando__0_17.pivotY = 0.26849642f;
		trans_voando__0_17.rotate = 0.0f;
		trans_voando__0_17.scaleX = 1.0f;
		trans_voando__0_17.scaleY = 1.0f;
		trans_voando__0_17.alpha = 1.0f;
		trans_voando__0_17.depth = 10;
		voando_frame0.parts.put(parts.get("luz8"), trans_voando__0_17);
		InterpTransform trans_voando__0_18 = new InterpTransform();
		trans_voando__0_18.x = 108.65f;
		trans_voando__0_18.y = -51.5f;
		trans_voando__0_18.pivotX = 0.32816228f;
		trans_voando__0_18.pivotY = 0.26849642f;
		trans_voando__0_18.rotate = 0.0f;
		trans_voando__0_18.scaleX = 0.73880005f;
		trans_voando__0_18.scaleY = 0.72154236f;
		trans_voando__0_18.alpha = 1.0f;
		trans_voando__0_18.depth = 8;
		voando_frame0.parts.put(parts.get("luz10"), trans_voando__0_18);
		// Frame 0 is added only after all nineteen of its transforms are attached; indices go 0,
		// 1, 2, 3 in the order the frames are built.
		voando.addFrame(0, voando_frame0);
		InterpFrame voando_frame1 = new InterpFrame();
		// Same 125 duration as frame 0; the lights move about as far between frames 1 and 2 as
		// between frames 0 and 1, for example luz8 by -14.8 both times.
		voando_frame1.setDuration(125);
		InterpTransform trans_voando__1_0 = new InterpTransform();
		trans_voando__1_0.x = -92.15f;
		trans_voando__1_0.y = -79.75f;
		trans_voando__1_0.pivotX = 0.32816228f;
		trans_voando__1_0.pivotY = 0.26849642f;
		trans_voando__1_0.rotate = 0.0f;
		trans_voando__1_0.scaleX = 0.47106934f;
		trans_voando__1_0.scaleY = 0.42314148f;
		trans_voando__1_0.alpha = 1.0f;
		trans_voando__1_0.depth = 16;
		voando_frame1.parts.put(parts.get("luz2"), trans_voando__1_0);
		InterpTransform trans_voando__1_1 = new InterpTransform();
		// luzbaixo jumps 65 units right, from frame 0's x of -30.8 to 34.2 here, while its y
		// shifts only from -30.8 to -33.25.
		trans_voando__1_1.x = 34.2f;
		trans_voando__1_1.y = -33.25f;
		trans_voando__1_1.pivotX = 0.0f;
		trans_voando__1_1.pivotY = 0.0f;
		trans_voando__1_1.rotate = 0.0f;
		trans_voando__1_1.scaleX = 1.0f;
		trans_voando__1_1.scaleY = 1.0f;
		trans_voando__1_1.alpha = 1.0f;
		trans_voando__1_1.depth = 2;
		voando_frame1.parts.put(parts.get("luzbaixo"), trans_voando__1_1);
		InterpTransform trans_voando__1_2 = new InterpTransform();
		trans_voando__1_2.x = 2.8f;
		trans_voando__1_2.y = 22.25f;
		trans_voando__1_2.pivotX = 0.32816228f;
		trans_voando__1_2.pivotY = 0.26849642f;
		trans_voando__1_2.rotate = 0.0f;
		trans_voando__1_2.scaleX = 1.0f;
		trans_voando__1_2.scaleY = 1.0f;
		trans_voando__1_2.alpha = 1.0f;
		trans_voando__1_2.depth = 11;
		voando_frame1.parts.put(parts.get("luz7"), trans_voando__1_2);
		InterpTransform trans_voando__1_3 = new InterpTransform();
		trans_voando__1_3.x = -70.3f;
		trans_voando__1_3.y = -92.7f;
		trans_voando__1_3.pivotX = 0.32816228f;
		trans_voando__1_3.pivotY = 0.26849642f;
		trans_voando__1_3.rotate = 0.0f;
		trans_voando__1_3.scaleX = 0.3514557f;
		trans_voando__1_3.scaleY = 0.36268616f;
		trans_voando__1_3.alpha = 1.0f;
		trans_voando__1_3.depth = 17;
		voando_frame1.parts.put(parts.get("luz1"), trans_voando__1_3);
		InterpTransform trans_voando__1_4 = new InterpTransform();
		trans_voando__1_4.x = 38.6f;
		trans_voando__1_4.y = -103.5f;
		trans_voando__1_4.pivotX = 0.32816228f;
		trans_voando__1_4.pivotY = 0.26849642f;
		trans_voando__1_4.rotate = 0.0f;
		trans_voando__1_4.scaleX = 0.31837463f;
		trans_voando__1_4.scaleY = 0.3285675f;
		trans_voando__1_4.alpha = 1.0f;
		trans_voando__1_4.depth = 4;
		voando_frame1.parts.put(parts.get("luz14"), trans_voando__1_4);
		InterpTransform trans_voando__1_5 = new InterpTransform();
		trans_voando__1_5.x = 4.85f;
		trans_voando__1_5.y = 28.15f;
		trans_voando__1_5.pivotX = 0.49986476f;
		trans_voando__1_5.pivotY = 0.49983814f;
		trans_voando__1_5.rotate = 0.0f;
		trans_voando__1_5.scaleX = 1.0f;
		trans_voando__1_5.scaleY = 1.0f;
		trans_voando__1_5.alpha = 1.0f;
		trans_voando__1_5.depth = 1;
		voando_frame1.parts.put(parts.get("brilho"), trans_voando__1_5);
		InterpTransform trans_voando__1_6 = new InterpTransform();
		trans_voando__1_6.x = -43.15f;
		trans_voando__1_6.y = 17.8f;
		trans_voando__1_6.pivotX = 0.32816228f;
		trans_voando__1_6.pivotY = 0.26849642f;
		trans_voando__1_6.rotate = 0.0f;
		trans_voando__1_6.scaleX = 1.0f;
		trans_voando__1_6.scaleY = 1.0f;
		trans_voando__1_6.alpha = 1.0f;
		trans_voando__1_6.depth = 12;
		voando_frame1.parts.put(parts.get("luz6"), trans_voando__1_6);
		InterpTransform trans_voando__1_7 = new InterpTransform();
		trans_voando__1_7.x = -48.4f;
		trans_voando__1_7.y = -100.9f;
		trans_voando__1_7.pivotX = 0.32816228f;
		trans_voando__1_7.pivotY = 0.26849642f;
		trans_voando__1_7.rotate = 0.0f;
		trans_voando__1_7.scaleX = 0.31837463f;
		trans_voando__1_7.scaleY = 0.3285675f;
		trans_voando__1_7.alpha = 1.0f;
		trans_voando__1_7.depth = 18;
		voando_frame1.parts.put(parts.get("luz"), trans_voando__1_7);
		InterpTransform trans_voando__1_8 = new InterpTransform();
		trans_voando__1_8.x = 63.05f;
		trans_voando__1_8.y = -96.35f;
		trans_voando__1_8.pivotX = 0.32816228f;
		trans_voando__1_8.pivotY = 0.26849642f;
		trans_voando__1_8.rotate = 0.0f;
		trans_voando__1_8.scaleX = 0.33499146f;
		trans_voando__1_8.scaleY = 0.3456421f;
		trans_voando__1_8.alpha = 1.0f;
		trans_voando__1_8.depth = 5;
		voando_frame1.parts.put(parts.get("luz13"), trans_voando__1_8);
		InterpTransform trans_voando__1_9 = new InterpTransform();
		trans_voando__1_9.x = -84.1f;
		trans_voando__1_9.y = -0.8f;
		trans_voando__1_9.pivotX = 0.32816228f;
		trans_voando__1_9.pivotY = 0.26849642f;
		trans_voando__1_9.rotate = 0.0f;
		trans_voando__1_9.scaleX = 1.0f;
		trans_voando__1_9.scaleY = 1.0f;
		trans_voando__1_9.alpha = 1.0f;
		trans_voando__1_9.depth = 13;
		voando_frame1.parts.put(parts.get("luz5"), trans_voando__1_9);
		InterpTransform trans_voando__1_10 = new InterpTransform();
		trans_voando__1_10.x = -40.45f;
		trans_voando__1_10.y = 0.6f;
		trans_voando__1_10.pivotX = 0.32455778f;
		trans_voando__1_10.pivotY = 0.6922591f;
		trans_voando__1_10.rotate = 0.0f;
		trans_voando__1_10.scaleX = 1.0f;
		trans_voando__1_10.scaleY = 1.0f;
		trans_voando__1_10.alpha = 1.0f;
		trans_voando__1_10.depth = 3;
		voando_frame1.parts.put(parts.get("corpo"), trans_voando__1_10);
		InterpTransform trans_voando__1_11 = new InterpTransform();
		trans_voando__1_11.x = 84.0f;
		trans_voando__1_11.y = -85.0f;
		trans_voando__1_11.pivotX = 0.32816228f;
		trans_voando__1_11.pivotY = 0.26849642f;
		trans_voando__1_11.rotate = 0.0f;
		trans_voando__1_11.scaleX = 0.4195099f;
		trans_voando__1_11.scaleY = 0.40153503f;
		trans_voando__1_11.alpha = 1.0f;
		trans_voando__1_11.depth = 6;
		voando_frame1.parts.put(parts.get("luz12"), trans_voando__1_11);
		InterpTransform trans_voando__1_12 = new InterpTransform();
		trans_voando__1_12.x = -109.4f;
		trans_voando__1_12.y = -29.75f;
		trans_voando__1_12.pivotX = 0.32816228f;
		trans_voando__1_12.pivotY = 0.26849642f;
		trans_voando__1_12.rotate = 0.0f;
		// luz4 leaves scale 1 here (0.91275024, 0.9071808) while moving to y -29.75, the first of
		// its three shrinking steps.
		trans_voando__1_12.scaleX = 0.91275024f;
		trans_voando__1_12.scaleY = 0.9071808f;
		trans_voando__1_12.alpha = 1.0f;
		trans_voando__1_12.depth = 14;
		voando_frame1.parts.put(parts.get("luz4"), trans_voando__1_12);
		InterpTransform trans_voando__1_13 = new InterpTransform();
		trans_voando__1_13.x = 85.45f;
		trans_voando__1_13.y = -10.3f;
		trans_voando__1_13.pivotX = 0.32816228f;
		trans_voando__1_13.pivotY = 0.26849642f;
		trans_voando__1_13.rotate = 0.0f;
		trans_voando__1_13.scaleX = 1.0f;
		trans_voando__1_13.scaleY = 1.0f;
		trans_voando__1_13.alpha = 1.0f;
		trans_voando__1_13.depth = 9;
		voando_frame1.parts.put(parts.get("luz9"), trans_voando__1_13);
		InterpTransform trans_voando__1_14 = new InterpTransform();
		trans_voando__1_14.x = 101.4f;
		trans_voando__1_14.y = -67.1f;
		trans_voando__1_14.pivotX = 0.32816228f;
		trans_voando__1_14.pivotY = 0.26849642f;
		trans_voando__1_14.rotate = 0.0f;
		trans_voando__1_14.scaleX = 0.4979248f;
		trans_voando__1_14.scaleY = 0.49650574f;
		trans_voando__1_14.alpha = 1.0f;
		trans_voando__1_14.depth = 7;
		voando_frame1.parts.put(parts.get("luz11"), trans_voando__1_14);
		InterpTransform trans_voando__1_15 = new InterpTransform();
		trans_voando__1_15.x = -109.45f;
		trans_voando__1_15.y = -59.1f;
		trans_voando__1_15.pivotX = 0.32816228f;
		trans_voando__1_15.pivotY = 0.26849642f;
		trans_voando__1_15.rotate = 0.0f;
		trans_voando__1_15.scaleX = 0.66659546f;
		trans_voando__1_15.scaleY = 0.6292877f;
		trans_voando__1_15.alpha = 1.0f;
		trans_voando__1_15.depth = 15;
		voando_frame1.parts.put(parts.get("luz3"), trans_voando__1_15);
		InterpTransform trans_voando__1_16 = new InterpTransform();
		trans_voando__1_16.x = 5.35f;
		trans_voando__1_16.y = 97.0f;
		trans_voando__1_16.pivotX = 0.501061f;
		trans_voando__1_16.pivotY = 0.4857439f;
		trans_voando__1_16.rotate = 0.0f;
		trans_voando__1_16.scaleX = 1.0f;
		trans_voando__1_16.scaleY = 1.0f;
		trans_voando__1_16.alpha = 1.0f;
		trans_voando__1_16.depth = 0;
		voando_frame1.parts.put(parts.get("sombra"), trans_voando__1_16);
		InterpTransform trans_voando__1_17 = new InterpTransform();
		trans_voando__1_17.x = 48.0f;
		trans_voando__1_17.y = 12.7f;
		trans_voando__1_17.pivotX = 0.32816228f;
		trans_voando__1_17.pivotY = 0.26849642f;
		trans_voando__1_17.rotate = 0.0f;
		trans_voando__1_17.scaleX = 1.0f;
		trans_voando__1_17.scaleY = 1.0f;
		trans_voando__1_17.alpha = 1.0f;
		trans_voando__1_17.depth = 10;
		voando_frame1.parts.put(parts.get("luz8"), trans_voando__1_17);
		InterpTransform trans_voando__1_18 = new InterpTransform();
		trans_voando__1_18.x = 104.7f;
		trans_voando__1_18.y = -40.8f;
		trans_voando__1_18.pivotX = 0.32816228f;
		trans_voando__1_18.pivotY = 0.26849642f;
		trans_voando__1_18.rotate = 0.0f;
		trans_voando__1_18.scaleX = 0.8258362f;
		trans_voando__1_18.scaleY = 0.8143463f;
		trans_voando__1_18.alpha = 1.0f;
		trans_voando__1_18.depth = 8;
		voando_frame1.parts.put(parts.get("luz10"), trans_voando__1_18);
		voando.addFrame(1, voando_frame1);
		InterpFrame voando_frame2 = new InterpFrame();
		// Frame 2's duration, 83.333336, is two thirds of 125, and the step each light takes from
		// here to frame 3 shrinks in the same ratio: luz14's x steps are 8.5, 8.55, then 5.65.
		voando_frame2.setDuration(83.333336f);
		InterpTransform trans_voando__2_0 = new InterpTransform();
		trans_voando__2_0.x = -85.1f;
		trans_voando__2_0.y = -84.65f;
		trans_voando__2_0.pivotX = 0.32816228f;
		trans_voando__2_0.pivotY = 0.26849642f;
		trans_voando__2_0.rotate = 0.0f;
		trans_voando__2_0.scaleX = 0.4195404f;
		trans_voando__2_0.scaleY = 0.40127563f;
		trans_voando__2_0.alpha = 1.0f;
		trans_voando__2_0.depth = 16;
		voando_frame2.parts.put(parts.get("luz2"), trans_voando__2_0);
		InterpTransform trans_voando__2_1 = new InterpTransform();
		// luzbaixo is set to (-70.8, -40.8) here and again, unchanged, in frame 3, so it holds
		// still across that last pair of frames while the lights keep moving.
		trans_voando__2_1.x = -70.8f;
		trans_voando__2_1.y = -40.8f;
		trans_voando__2_1.pivotX = 0.0f;
		trans_voando__2_1.pivotY = 0.0f;
		trans_voando__2_1.rotate = 0.0f;
		trans_voando__2_1.scaleX = 1.0f;
		trans_voando__2_1.scaleY = 1.0f;
		trans_voando__2_1.alpha = 1.0f;
		trans_voando__2_1.depth = 2;
		voando_frame2.parts.put(parts.get("luzbaixo"), trans_voando__2_1);
		InterpTransform trans_voando__2_2 = new InterpTransform();
		trans_voando__2_2.x = -12.75f;
		trans_voando__2_2.y = 22.35f;
		trans_voando__2_2.pivotX = 0.32816228f;
		trans_voando__2_2.pivotY = 0.26849642f;
		trans_voando__2_2.rotate = 0.0f;
		trans_voando__2_2.scaleX = 1.0f;
		trans_voando__2_2.scaleY = 1.0f;
		trans_voando__2_2.alpha = 1.0f;
		trans_voando__2_2.depth = 11;
		voando_frame2.parts.put(parts.get("luz7"), trans_voando__2_2);
		InterpTransform trans_voando__2_3 = new InterpTransform();
		trans_voando__2_3.x = -62.75f;
		trans_voando__2_3.y = -95.85f;
		trans_voando__2_3.pivotX = 0.32816228f;
		trans_voando__2_3.pivotY = 0.26849642f;
		trans_voando__2_3.rotate = 0.0f;
		trans_voando__2_3.scaleX = 0.33480835f;
		trans_voando__2_3.scaleY = 0.34542847f;
		trans_voando__2_3.alpha = 1.0f;
		trans_voando__2_3.depth = 17;
		voando_frame2.parts.put(parts.get("luz1"), trans_voando__2_3);
		InterpTransform trans_voando__2_4 = new InterpTransform();
		trans_voando__2_4.x = 47.15f;
		trans_voando__2_4.y = -101.45f;
		trans_voando__2_4.pivotX = 0.32816228f;
		trans_voando__2_4.pivotY = 0.26849642f;
		trans_voando__2_4.rotate = 0.0f;
		trans_voando__2_4.scaleX = 0.31825256f;
		trans_voando__2_4.scaleY = 0.32836914f;
		trans_voando__2_4.alpha = 1.0f;
		trans_voando__2_4.depth = 4;
		voando_frame2.parts.put(parts.get("luz14"), trans_voando__2_4);
		InterpTransform trans_voando__2_5 = new InterpTransform();
		trans_voando__2_5.x = 4.85f;
		trans_voando__2_5.y = 28.15f;
		trans_voando__2_5.pivotX = 0.49986476f;
		trans_voando__2_5.pivotY = 0.49983814f;
		trans_voando__2_5.rotate = 0.0f;
		trans_voando__2_5.scaleX = 1.0f;
		trans_voando__2_5.scaleY = 1.0f;
		trans_voando__2_5.alpha = 1.0f;
		trans_voando__2_5.depth = 1;
		voando_frame2.parts.put(parts.get("brilho"), trans_voando__2_5);
		InterpTransform trans_voando__2_6 = new InterpTransform();
		trans_voando__2_6.x = -57.95f;
		trans_voando__2_6.y = 13.05f;
		trans_voando__2_6.pivotX = 0.32816228f;
		trans_voando__2_6.pivotY = 0.26849642f;
		trans_voando__2_6.rotate = 0.0f;
		trans_voando__2_6.scaleX = 1.0f;
		trans_voando__2_6.scaleY = 1.0f;
		trans_voando__2_6.alpha = 1.0f;
		trans_voando__2_6.depth = 12;
		voando_frame2.parts.put(parts.get("luz6"), trans_voando__2_6);
		InterpTransform trans_voando__2_7 = new InterpTransform();
		trans_voando__2_7.x = -41.7f;
		trans_voando__2_7.y = -102.65f;
		trans_voando__2_7.pivotX = 0.32816228f;
		trans_voando__2_7.pivotY = 0.26849642f;
		trans_voando__2_7.rotate = 0.0f;
		trans_voando__2_7.scaleX = 0.31825256f;
		trans_voando__2_7.scaleY = 0.32836914f;
		trans_voando__2_7.alpha = 1.0f;
		trans_voando__2_7.depth = 18;
		voando_frame2.parts.put(parts.get("luz"), trans_voando__2_7);
		InterpTransform trans_voando__2_8 = new InterpTransform();
		trans_voando__2_8.x = 70.4f;
		trans_voando__2_8.y = -93.15f;
		trans_voando__2_8.pivotX = 0.32816228f;
		trans_voando__2_8.pivotY = 0.26849642f;
		trans_voando__2_8.rotate = 0.0f;
		trans_voando__2_8.scaleX = 0.35147095f;
		trans_voando__2_8.scaleY = 0.36250305f;
		trans_voando__2_8.alpha = 1.0f;
		trans_voando__2_8.depth = 5;
		voando_frame2.parts.put(parts.get("luz13"), trans_voando__2_8);
		InterpTransform trans_voando__2_9 = new InterpTransform();
		trans_voando__2_9.x = -95.45f;
		trans_voando__2_9.y = -9.9f;
		trans_voando__2_9.pivotX = 0.32816228f;
		trans_voando__2_9.pivotY = 0.26849642f;
		trans_voando__2_9.rotate = 0.0f;
		trans_voando__2_9.scaleX = 1.0f;
		trans_voando__2_9.scaleY = 1.0f;
		trans_voando__2_9.alpha = 1.0f;
		trans_voando__2_9.depth = 13;
		voando_frame2.parts.put(parts.get("luz5"), trans_voando__2_9);
		InterpTransform trans_voando__2_10 = new InterpTransform();
		trans_voando__2_10.x = -40.45f;
		trans_voando__2_10.y = 0.6f;
		trans_voando__2_10.pivotX = 0.32455778f;
		trans_voando__2_10.pivotY = 0.6922591f;
		trans_voando__2_10.rotate = 0.0f;
		trans_voando__2_10.scaleX = 1.0f;
		trans_voando__2_10.scaleY = 1.0f;
		trans_voando__2_10.alpha = 1.0f;
		trans_voando__2_10.depth = 3;
		voando_frame2.parts.put(parts.get("corpo"), trans_voando__2_10);
		InterpTransform trans_voando__2_11 = new InterpTransform();
		trans_voando__2_11.x = 90.3f;
		trans_voando__2_11.y = -80.15f;
		trans_voando__2_11.pivotX = 0.32816228f;
		trans_voando__2_11.pivotY = 0.26849642f;
		trans_voando__2_11.rotate = 0.0f;
		trans_voando__2_11.scaleX = 0.4709015f;
		trans_voando__2_11.scaleY = 0.42311096f;
		trans_voando__2_11.alpha = 1.0f;
		trans_voando__2_11.depth = 6;
		voando_frame2.parts.put(parts.get("luz12"), trans_voando__2_11);
		InterpTransform trans_voando__2_12 = new InterpTransform();
		trans_voando__2_12.x = -111.95f;
		trans_voando__2_12.y = -40.45f;
		trans_voando__2_12.pivotX = 0.32816228f;
		trans_voando__2_12.pivotY = 0.26849642f;
		trans_voando__2_12.rotate = 0.0f;
		trans_voando__2_12.scaleX = 0.82551575f;
		trans_voando__2_12.scaleY = 0.8143616f;
		trans_voando__2_12.alpha = 1.0f;
		trans_voando__2_12.depth = 14;
		voando_frame2.parts.put(parts.get("luz4"), trans_voando__2_12);
		InterpTransform trans_voando__2_13 = new InterpTransform();
		trans_voando__2_13.x = 74.1f;
		trans_voando__2_13.y = -1.2f;
		trans_voando__2_13.pivotX = 0.32816228f;
		trans_voando__2_13.pivotY = 0.26849642f;
		trans_voando__2_13.rotate = 0.0f;
		trans_voando__2_13.scaleX = 1.0f;
		trans_voando__2_13.scaleY = 1.0f;
		trans_voando__2_13.alpha = 1.0f;
		trans_voando__2_13.depth = 9;
		voando_frame2.parts.put(parts.get("luz9"), trans_voando__2_13);
		InterpTransform trans_voando__2_14 = new InterpTransform();
		trans_voando__2_14.x = 105.0f;
		trans_voando__2_14.y = -59.3f;
		trans_voando__2_14.pivotX = 0.32816228f;
		trans_voando__2_14.pivotY = 0.26849642f;
		trans_voando__2_14.rotate = 0.0f;
		trans_voando__2_14.scaleX = 0.6277313f;
		trans_voando__2_14.scaleY = 0.6130676f;
		trans_voando__2_14.alpha = 1.0f;
		trans_voando__2_14.depth = 7;
		voando_frame2.parts.put(parts.get("luz11"), trans_voando__2_14);
		InterpTransform trans_voando__2_15 = new InterpTransform();
		trans_voando__2_15.x = -104.35f;
		trans_voando__2_15.y = -67.0f;
		trans_voando__2_15.pivotX = 0.32816228f;
		trans_voando__2_15.pivotY = 0.26849642f;
		trans_voando__2_15.rotate = 0.0f;
		trans_voando__2_15.scaleX = 0.5944061f;
		trans_voando__2_15.scaleY = 0.5370178f;
		trans_voando__2_15.alpha = 1.0f;
		trans_voando__2_15.depth = 15;
		voando_frame2.parts.put(parts.get("luz3"), trans_voando__2_15);
		InterpTransform trans_voando__2_16 = new InterpTransform();
		trans_voando__2_16.x = 5.35f;
		trans_voando__2_16.y = 97.0f;
		trans_voando__2_16.pivotX = 0.501061f;
		trans_voando__2_16.pivotY = 0.4857439f;
		trans_voando__2_16.rotate = 0.0f;
		trans_voando__2_16.scaleX = 1.0f;
		trans_voando__2_16.scaleY = 1.0f;
		trans_voando__2_16.alpha = 1.0f;
		trans_voando__2_16.depth = 0;
		voando_frame2.parts.put(parts.get("sombra"), trans_voando__2_16);
		InterpTransform trans_voando__2_17 = new InterpTransform();
		trans_voando__2_17.x = 33.2f;
		trans_voando__2_17.y = 17.4f;
		trans_voando__2_17.pivotX = 0.32816228f;
		trans_voando__2_17.pivotY = 0.26849642f;
		trans_voando__2_17.rotate = 0.0f;
		trans_voando__2_17.scaleX = 1.0f;
		trans_voando__2_17.scaleY = 1.0f;
		trans_voando__2_17.alpha = 1.0f;
		trans_voando__2_17.depth = 10;
		voando_frame2.parts.put(parts.get("luz8"), trans_voando__2_17);
		InterpTransform trans_voando__2_18 = new InterpTransform();
		trans_voando__2_18.x = 100.75f;
		trans_voando__2_18.y = -30.1f;
		trans_voando__2_18.pivotX = 0.32816228f;
		trans_voando__2_18.pivotY = 0.26849642f;
		trans_voando__2_18.rotate = 0.0f;
		trans_voando__2_18.scaleX = 0.9128723f;
		trans_voando__2_18.scaleY = 0.90715027f;
		trans_voando__2_18.alpha = 1.0f;
		trans_voando__2_18.depth = 8;
		voando_frame2.parts.put(parts.get("luz10"), trans_voando__2_18);
		voando.addFrame(2, voando_frame2);
		InterpFrame voando_frame3 = new InterpFrame();
		// Frame 3's duration, 41.666668, is one third of 125 and half of frame 2's, the shortest
		// of the four.
		voando_frame3.setDuration(41.666668f);
		// Comparing frame 3 with frame 0 shows each light ending close to where another began:
		// luz14 ends near luz13's start, luz13 near luz12's, and so on down the numbers through
		// luz10, luz9, luz8, luz7, luz6, luz5, luz4, luz3, luz2 and luz1 to luz. For example, luz2
		// ends here at (-80.35, -87.9), near luz1's frame 0 spot (-77.95, -89.45). Only luz14's
		// start and luz's end have no partner.
		InterpTransform trans_voando__3_0 = new InterpTransform();
		trans_voando__3_0.x = -80.35f;
		trans_voando__3_0.y = -87.9f;
		trans_voando__3_0.pivotX = 0.32816228f;
		trans_voando__3_0.pivotY = 0.26849642f;
		trans_voando__3_0.rotate = 0.0f;
		trans_voando__3_0.scaleX = 0.3851776f;
		trans_voando__3_0.scaleY = 0.38668823f;
		trans_voando__3_0.alpha = 1.0f;
		trans_voando__3_0.depth = 16;
		voando_frame3.parts.put(parts.get("luz2"), trans_voando__3_0);
		InterpTransform trans_voando__3_1 = new InterpTransform();
		trans_voando__3_1.x = -70.8f;
		trans_voando__3_1.y = -40.8f;
		trans_voando__3_1.pivotX = 0.0f;
		trans_voando__3_1.pivotY = 0.0f;
		trans_voando__3_1.rotate = 0.0f;
		trans_voando__3_1.scaleX = 1.0f;
		trans_voando__3_1.scaleY = 1.0f;
		trans_voando__3_1.alpha = 1.0f;
		trans_voando__3_1.depth = 2;
		voando_frame3.parts.put(parts.get("luzbaixo"), trans_voando__3_1);
		InterpTransform trans_voando__3_2 = new InterpTransform();
		trans_voando__3_2.x = -23.15f;
		trans_voando__3_2.y = 22.45f;
		trans_voando__3_2.pivotX = 0.32816228f;
		trans_voando__3_2.pivotY = 0.26849642f;
		trans_voando__3_2.rotate = 0.0f;
		trans_voando__3_2.scaleX = 1.0f;
		trans_voando__3_2.scaleY = 1.0f;
		trans_voando__3_2.alpha = 1.0f;
		trans_voando__3_2.depth = 11;
		voando_frame3.parts.put(parts.get("luz7"), trans_voando__3_2);
		InterpTransform trans_voando__3_3 = new InterpTransform();
		trans_voando__3_3.x = -57.6f;
		trans_voando__3_3.y = -98.05f;
		trans_voando__3_3.pivotX = 0.32816228f;
		trans_voando__3_3.pivotY = 0.26849642f;
		trans_voando__3_3.rotate = 0.0f;
		trans_voando__3_3.scaleX = 0.32369995f;
		trans_voando__3_3.scaleY = 0.33390808f;
		trans_voando__3_3.alpha = 1.0f;
		trans_voando__3_3.depth = 17;
		voando_frame3.parts.put(parts.get("luz1"), trans_voando__3_3);
		InterpTransform trans_voando__3_4 = new InterpTransform();
		trans_voando__3_4.x = 52.8f;
		trans_voando__3_4.y = -100.15f;
		trans_voando__3_4.pivotX = 0.32816228f;
		trans_voando__3_4.pivotY = 0.26849642f;
		trans_voando__3_4.rotate = 0.0f;
		trans_voando__3_4.scaleX = 0.318161f;
		trans_voando__3_4.scaleY = 0.3282318f;
		trans_voando__3_4.alpha = 1.0f;
		trans_voando__3_4.depth = 4;
		voando_frame3.parts.put(parts.get("luz14"), trans_voando__3_4);
		InterpTransform trans_voando__3_5 = new InterpTransform();
		trans_voando__3_5.x = 4.85f;
		trans_voando__3_5.y = 28.15f;
		trans_voando__3_5.pivotX = 0.49986476f;
		trans_voando__3_5.pivotY = 0.49983814f;
		trans_voando__3_5.rotate = 0.0f;
		trans_voando__3_5.scaleX = 1.0f;
		trans_voando__3_5.scaleY = 1.0f;
		trans_voando__3_5.alpha = 1.0f;
		trans_voando__3_5.depth = 1;
		voando_frame3.parts.put(parts.get("brilho"), trans_voando__3_5);
		InterpTransform trans_voando__3_6 = new InterpTransform();
		trans_voando__3_6.x = -67.85f;
		trans_voando__3_6.y = 9.9f;
		trans_voando__3_6.pivotX = 0.32816228f;
		trans_voando__3_6.pivotY = 0.26849642f;
		trans_voando__3_6.rotate = 0.0f;
		trans_voando__3_6.scaleX = 1.0f;
		trans_voando__3_6.scaleY = 1.0f;
		trans_voando__3_6.alpha = 1.0f;
		trans_voando__3_6.depth = 12;
		voando_frame3.parts.put(parts.get("luz6"), trans_voando__3_6);
		InterpTransform trans_voando__3_7 = new InterpTransform();
		trans_voando__3_7.x = -37.2f;
		trans_voando__3_7.y = -103.85f;
		trans_voando__3_7.pivotX = 0.32816228f;
		trans_voando__3_7.pivotY = 0.26849642f;
		trans_voando__3_7.rotate = 0.0f;
		trans_voando__3_7.scaleX = 0.318161f;
		trans_voando__3_7.scaleY = 0.3282318f;
		trans_voando__3_7.alpha = 1.0f;
		trans_voando__3_7.depth = 18;
		voando_frame3.parts.put(parts.get("luz"), trans_voando__3_7);
		InterpTransform trans_voando__3_8 = new InterpTransform();
		trans_voando__3_8.x = 75.3f;
		trans_voando__3_8.y = -91.0f;
		trans_voando__3_8.pivotX = 0.32816228f;
		trans_voando__3_8.pivotY = 0.26849642f;
		trans_voando__3_8.rotate = 0.0f;
		trans_voando__3_8.scaleX = 0.36245728f;
		trans_voando__3_8.scaleY = 0.37374878f;
		trans_voando__3_8.alpha = 1.0f;
		trans_voando__3_8.depth = 5;
		voando_frame3.parts.put(parts.get("luz13"), trans_voando__3_8);
		InterpTransform trans_voando__3_9 = new InterpTransform();
		trans_voando__3_9.x = -103.0f;
		trans_voando__3_9.y = -16.0f;
		trans_voando__3_9.pivotX = 0.32816228f;
		trans_voando__3_9.pivotY = 0.26849642f;
		trans_voando__3_9.rotate = 0.0f;
		trans_voando__3_9.scaleX = 1.0f;
		trans_voando__3_9.scaleY = 1.0f;
		trans_voando__3_9.alpha = 1.0f;
		trans_voando__3_9.depth = 13;
		voando_frame3.parts.put(parts.get("luz5"), trans_voando__3_9);
		InterpTransform trans_voando__3_10 = new InterpTransform();
		trans_voando__3_10.x = -40.45f;
		trans_voando__3_10.y = 0.6f;
		trans_voando__3_10.pivotX = 0.32455778f;
		trans_voando__3_10.pivotY = 0.6922591f;
		trans_voando__3_10.rotate = 0.0f;
		trans_voando__3_10.scaleX = 1.0f;
		trans_voando__3_10.scaleY = 1.0f;
		trans_voando__3_10.alpha = 1.0f;
		trans_voando__3_10.depth = 3;
		voando_frame3.parts.put(parts.get("corpo"), trans_voando__3_10);
		InterpTransform trans_voando__3_11 = new InterpTransform();
		trans_voando__3_11.x = 94.65f;
		trans_voando__3_11.y = -76.95f;
		trans_voando__3_11.pivotX = 0.32816228f;
		trans_voando__3_11.pivotY = 0.26849642f;
		trans_voando__3_11.rotate = 0.0f;
		trans_voando__3_11.scaleX = 0.5051727f;
		trans_voando__3_11.scaleY = 0.43748474f;
		trans_voando__3_11.alpha = 1.0f;
		trans_voando__3_11.depth = 6;
		voando_frame3.parts.put(parts.get("luz12"), trans_voando__3_11);
		InterpTransform trans_voando__3_12 = new InterpTransform();
		trans_voando__3_12.x = -113.75f;
		trans_voando__3_12.y = -47.55f;
		trans_voando__3_12.pivotX = 0.32816228f;
		trans_voando__3_12.pivotY = 0.26849642f;
		trans_voando__3_12.rotate = 0.0f;
		trans_voando__3_12.scaleX = 0.76734924f;
		trans_voando__3_12.scaleY = 0.7524872f;
		trans_voando__3_12.alpha = 1.0f;
		trans_voando__3_12.depth = 14;
		voando_frame3.parts.put(parts.get("luz4"), trans_voando__3_12);
		InterpTransform trans_voando__3_13 = new InterpTransform();
		trans_voando__3_13.x = 66.55f;
		trans_voando__3_13.y = 4.9f;
		trans_voando__3_13.pivotX = 0.32816228f;
		trans_voando__3_13.pivotY = 0.26849642f;
		trans_voando__3_13.rotate = 0.0f;
		trans_voando__3_13.scaleX = 1.0f;
		trans_voando__3_13.scaleY = 1.0f;
		trans_voando__3_13.alpha = 1.0f;
		trans_voando__3_13.depth = 9;
		voando_frame3.parts.put(parts.get("luz9"), trans_voando__3_13);
		InterpTransform trans_voando__3_14 = new InterpTransform();
		trans_voando__3_14.x = 107.35f;
		trans_voando__3_14.y = -54.2f;
		trans_voando__3_14.pivotX = 0.32816228f;
		trans_voando__3_14.pivotY = 0.26849642f;
		trans_voando__3_14.rotate = 0.0f;
		trans_voando__3_14.scaleX = 0.7142792f;
		trans_voando__3_14.scaleY = 0.6907654f;
		trans_voando__3_14.alpha = 1.0f;
		trans_voando__3_14.depth = 7;
		voando_frame3.parts.put(parts.get("luz11"), trans_voando__3_14);
		InterpTransform trans_voando__3_15 = new InterpTransform();
		trans_voando__3_15.x = -100.85f;
		trans_voando__3_15.y = -72.35f;
		trans_voando__3_15.pivotX = 0.32816228f;
		trans_voando__3_15.pivotY = 0.26849642f;
		trans_voando__3_15.rotate = 0.0f;
		trans_voando__3_15.scaleX = 0.54626465f;
		trans_voando__3_15.scaleY = 0.47550964f;
		trans_voando__3_15.alpha = 1.0f;
		trans_voando__3_15.depth = 15;
		voando_frame3.parts.put(parts.get("luz3"), trans_voando__3_15);
		InterpTransform trans_voando__3_16 = new InterpTransform();
		trans_voando__3_16.x = 5.35f;
		trans_voando__3_16.y = 97.0f;
		trans_voando__3_16.pivotX = 0.501061f;
		trans_voando__3_16.pivotY = 0.4857439f;
		trans_voando__3_16.rotate = 0.0f;
		trans_voando__3_16.scaleX = 1.0f;
		trans_voando__3_16.scaleY = 1.0f;
		trans_voando__3_16.alpha = 1.0f;
		trans_voando__3_16.depth = 0;
		voando_frame3.parts.put(parts.get("sombra"), trans_voando__3_16);
		InterpTransform trans_voando__3_17 = new InterpTransform();
		trans_voando__3_17.x = 23.3f;
		trans_voando__3_17.y = 20.55f;
		trans_voando__3_17.pivotX = 0.32816228f;
		trans_voando__3_17.pivotY = 0.26849642f;
		trans_voando__3_17.rotate = 0.0f;
		trans_voando__3_17.scaleX = 1.0f;
		trans_voando__3_17.scaleY = 1.0f;
		trans_voando__3_17.alpha = 1.0f;
		trans_voando__3_17.depth = 10;
		voando_frame3.parts.put(parts.get("luz8"), trans_voando__3_17);
		InterpTransform trans_voando__3_18 = new InterpTransform();
		trans_voando__3_18.x = 98.0f;
		trans_voando__3_18.y = -23.05f;
		trans_voando__3_18.pivotX = 0.32816228f;
		trans_voando__3_18.pivotY = 0.26849642f;
		trans_voando__3_18.rotate = 0.0f;
		// luz10's scale climbs to about 0.971 and 0.969 here, near the 1.0 that luz9 holds in
		// frame 0, as its spot (98.0, -23.05) nears luz9's (96.75, -19.45).
		trans_voando__3_18.scaleX = 0.9709015f;
		trans_voando__3_18.scaleY = 0.96902466f;
		trans_voando__3_18.alpha = 1.0f;
		trans_voando__3_18.depth = 8;
		voando_frame3.parts.put(parts.get("luz10"), trans_voando__3_18);
		// Frame 3 is the last one added, at index 3, which makes four frames in total, the count
		// passed when voando was created.
		voando.addFrame(3, voando_frame3);
		// Registers voando on this object once all four frames are in it; it is the only animation
		// this constructor creates.
		addAnimation(voando);
	}
}
