/*
 * Builds a bitmap font on top of SpriteFont by filling the inherited lookup tables from a single
 * glyph sheet, "dimboregular.png". For each supported character, the constructor assigns the next
 * frame number and records the character code against that frame in charMap. Under the same frame
 * it stores two rectangles: one in charRects with per-glyph placement numbers, and one in
 * charTextures locating the glyph on the sheet. The three tables are linked only through that
 * shared frame key. Everything is fixed at construction, and nothing here changes the tables
 * afterwards.
 */
package br.com.cyvovex.android.fingercowboy;

import br.com.cyvovex.android.minizombie.game.display.SpriteFont;
import br.com.cyvovex.android.minizombie.utils.ZRect;

/**
 * Declares no fields of its own; all of its state is the parent's, set once in the constructor.
 */
public class DimboFont extends SpriteFont {

	/**
	 * Each new instance rebuilds the full 87-entry tables, so the work is repeated per object
	 * rather than shared.
	 */
	public DimboFont() {
		// super() must run before any put call, because the constructor writes into charMap,
		// charRects and charTextures without creating them and relies on the parent having done
		// so.
		super();

		// 87 equals the number of characters registered below: frames run from 0 for '.' to 86 for
		// the space, so adding or removing a glyph means changing this count too.
		totalFrames = 87;
		// fontRect starts as a zero-sized rectangle, and nothing in this constructor changes it
		// afterwards.
		fontRect = new ZRect(0,0,0,0);
		initSize = 50f;

		setFontSize(24);
		// Every charTextures rectangle below is a region of this one image, so replacing the image
		// needs a matching set of rectangles.
		setFontTexture("dimboregular.png");

		// frame is the shared key: each block maps a character to it, stores both rectangles under
		// it, then advances it, so the order of this listing fixes every frame number. Inserting a
		// block in the middle shifts the frame of every later character, which keeps the tables
		// consistent as long as all three puts of a block use the same value.
		int frame = 0;

		// Keys are int character codes, so '.' is stored under 46 and gets frame 0.
		charMap.put((int)'.', frame);
		// In every charRects entry the fourth value is 59; the third value stays close to the
		// third value of the texture rectangle, 9 here against 8, and 16 in both for 'z'.
		charRects.put(frame, new ZRect(-1,-40,9,59));
		charTextures.put(frame, new ZRect(68,161,8,8)); frame++;

		charMap.put((int)'-', frame);
		charRects.put(frame, new ZRect(0,-27,14,59));
		charTextures.put(frame, new ZRect(197,211,14,7)); frame++;

		charMap.put((int)',', frame);
		charRects.put(frame, new ZRect(-1,-40,9,59));
		charTextures.put(frame, new ZRect(167,150,8,13)); frame++;

		// The apostrophe must be escaped inside a char literal; the key stored is its code, 39.
		charMap.put((int)'\'', frame);
		charRects.put(frame, new ZRect(-1,-9,9,59));
		charTextures.put(frame, new ZRect(203,147,8,13)); frame++;

		charMap.put((int)'_', frame);
		charRects.put(frame, new ZRect(1,-52,16,59));
		charTextures.put(frame, new ZRect(41,265,18,6)); frame++;

		charMap.put((int)'*', frame);
		charRects.put(frame, new ZRect(-1,-10,15,59));
		charTextures.put(frame, new ZRect(197,195,14,14)); frame++;

		charMap.put((int)':', frame);
		charRects.put(frame, new ZRect(-1,-22,9,59));
		charTextures.put(frame, new ZRect(169,122,8,26)); frame++;

		charMap.put((int)'\"', frame);
		charRects.put(frame, new ZRect(-1,-9,17,59));
		charTextures.put(frame, new ZRect(179,262,16,14)); frame++;

		charMap.put((int)';', frame);
		charRects.put(frame, new ZRect(-1,-22,9,59));
		charTextures.put(frame, new ZRect(206,114,8,31)); frame++;

		// Letters, digits and punctuation are interleaved rather than alphabetical. Since lookups
		// go through charMap, order only affects frame numbers; 'l', the tenth block, gets frame
		// 9.
		charMap.put((int)'l', frame);
		charRects.put(frame, new ZRect(-1,-12,8,59));
		charTextures.put(frame, new ZRect(171,84,7,36)); frame++;

		charMap.put((int)'i', frame);
		charRects.put(frame, new ZRect(0,-13,8,59));
		charTextures.put(frame, new ZRect(209,77,8,35)); frame++;

		charMap.put((int)'I', frame);
		charRects.put(frame, new ZRect(-1,-12,9,59));
		charTextures.put(frame, new ZRect(171,47,8,35)); frame++;

		charMap.put((int)'!', frame);
		charRects.put(frame, new ZRect(0,-13,8,59));
		charTextures.put(frame, new ZRect(209,40,8,35)); frame++;

		charMap.put((int)'=', frame);
		charRects.put(frame, new ZRect(0,-20,21,59));
		charTextures.put(frame, new ZRect(197,264,21,19)); frame++;

		charMap.put((int)'z', frame);
		charRects.put(frame, new ZRect(0,-22,16,59));
		charTextures.put(frame, new ZRect(64,257,16,26)); frame++;

		charMap.put((int)'s', frame);
		charRects.put(frame, new ZRect(0,-22,17,59));
		charTextures.put(frame, new ZRect(2,257,17,26)); frame++;

		charMap.put((int)'c', frame);
		charRects.put(frame, new ZRect(0,-21,17,59));
		charTextures.put(frame, new ZRect(22,255,17,27)); frame++;

		charMap.put((int)'r', frame);
		charRects.put(frame, new ZRect(-1,-22,18,59));
		charTextures.put(frame, new ZRect(265,254,17,27)); frame++;

		charMap.put((int)'+', frame);
		charRects.put(frame, new ZRect(0,-20,22,59));
		charTextures.put(frame, new ZRect(241,254,22,21)); frame++;

		charMap.put((int)'o', frame);
		charRects.put(frame, new ZRect(0,-22,18,59));
		charTextures.put(frame, new ZRect(105,253,18,26)); frame++;

		charMap.put((int)'e', frame);
		charRects.put(frame, new ZRect(0,-22,18,59));
		charTextures.put(frame, new ZRect(221,248,18,26)); frame++;

		charMap.put((int)'v', frame);
		charRects.put(frame, new ZRect(0,-22,18,59));
		charTextures.put(frame, new ZRect(135,239,19,26)); frame++;

		charMap.put((int)'x', frame);
		charRects.put(frame, new ZRect(0,-22,19,59));
		charTextures.put(frame, new ZRect(84,237,19,26)); frame++;

		charMap.put((int)'n', frame);
		charRects.put(frame, new ZRect(0,-22,19,59));
		charTextures.put(frame, new ZRect(43,237,19,26)); frame++;

		charMap.put((int)'a', frame);
		charRects.put(frame, new ZRect(0,-22,19,59));
		charTextures.put(frame, new ZRect(200,236,19,26)); frame++;

		// '1' sits among the lowercase letters and gets frame 25, while the other digits are
		// registered much later.
		charMap.put((int)'1', frame);
		charRects.put(frame, new ZRect(0,-11,14,59));
		charTextures.put(frame, new ZRect(124,187,14,36)); frame++;

		charMap.put((int)'u', frame);
		charRects.put(frame, new ZRect(0,-21,19,59));
		charTextures.put(frame, new ZRect(179,233,19,27)); frame++;

		charMap.put((int)'t', frame);
		charRects.put(frame, new ZRect(0,-14,16,59));
		charTextures.put(frame, new ZRect(161,233,16,34)); frame++;

		charMap.put((int)'F', frame);
		charRects.put(frame, new ZRect(-1,-12,17,59));
		charTextures.put(frame, new ZRect(66,220,16,35)); frame++;

		// The four brackets share one charRects entry (-1,-7,13,59) and texture regions with the
		// same third and fourth values (12, 47), differing only in where they sit on the sheet.
		charMap.put((int)')', frame);
		charRects.put(frame, new ZRect(-1,-7,13,59));
		charTextures.put(frame, new ZRect(276,178,12,47)); frame++;

		charMap.put((int)']', frame);
		charRects.put(frame, new ZRect(-1,-7,13,59));
		charTextures.put(frame, new ZRect(162,165,12,47)); frame++;

		charMap.put((int)'[', frame);
		charRects.put(frame, new ZRect(-1,-7,13,59));
		charTextures.put(frame, new ZRect(127,138,12,47)); frame++;

		charMap.put((int)'(', frame);
		charRects.put(frame, new ZRect(-1,-7,13,59));
		charTextures.put(frame, new ZRect(276,2,12,47)); frame++;

		// '÷' is the only non-ASCII key (code 247); the source must be compiled with an encoding
		// that reads this character correctly, or the key stored here changes.
		charMap.put((int)'÷', frame);
		charRects.put(frame, new ZRect(0,-18,23,59));
		charTextures.put(frame, new ZRect(110,225,23,26)); frame++;

		charMap.put((int)'j', frame);
		// 'j' has a first value of 5, the largest in the table where others range from -1 to 1,
		// and a third value of 8 against 13 in its texture region.
		charRects.put(frame, new ZRect(5,-13,8,59));
		charTextures.put(frame, new ZRect(130,43,13,46)); frame++;

		charMap.put((int)'E', frame);
		charRects.put(frame, new ZRect(-1,-12,19,59));
		charTextures.put(frame, new ZRect(2,220,18,35)); frame++;

		charMap.put((int)'k', frame);
		charRects.put(frame, new ZRect(-1,-13,19,59));
		charTextures.put(frame, new ZRect(23,218,18,35)); frame++;

		charMap.put((int)'7', frame);
		charRects.put(frame, new ZRect(-1,-11,20,59));
		charTextures.put(frame, new ZRect(253,217,18,35)); frame++;

		charMap.put((int)'f', frame);
		charRects.put(frame, new ZRect(0,-11,17,59));
		charTextures.put(frame, new ZRect(234,208,17,38)); frame++;

		charMap.put((int)'b', frame);
		charRects.put(frame, new ZRect(-1,-13,20,59));
		charTextures.put(frame, new ZRect(140,202,19,35)); frame++;

		charMap.put((int)'d', frame);
		charRects.put(frame, new ZRect(-1,-13,20,59));
		charTextures.put(frame, new ZRect(89,200,19,35)); frame++;

		charMap.put((int)'?', frame);
		charRects.put(frame, new ZRect(-1,-12,20,59));
		charTextures.put(frame, new ZRect(45,199,19,36)); frame++;

		charMap.put((int)'p', frame);
		charRects.put(frame, new ZRect(-1,-22,20,59));
		charTextures.put(frame, new ZRect(213,198,19,36)); frame++;

		charMap.put((int)'T', frame);
		charRects.put(frame, new ZRect(-1,-12,20,59));
		charTextures.put(frame, new ZRect(176,195,19,36)); frame++;

		charMap.put((int)'Z', frame);
		charRects.put(frame, new ZRect(-1,-11,20,59));
		charTextures.put(frame, new ZRect(68,182,19,36)); frame++;

		charMap.put((int)'J', frame);
		charRects.put(frame, new ZRect(-1,-12,22,59));
		charTextures.put(frame, new ZRect(23,181,20,35)); frame++;

		charMap.put((int)'L', frame);
		charRects.put(frame, new ZRect(-1,-11,20,59));
		charTextures.put(frame, new ZRect(2,181,19,37)); frame++;

		charMap.put((int)'h', frame);
		charRects.put(frame, new ZRect(0,-12,19,59));
		charTextures.put(frame, new ZRect(255,178,19,37)); frame++;

		charMap.put((int)'y', frame);
		charRects.put(frame, new ZRect(0,-22,19,59));
		charTextures.put(frame, new ZRect(234,169,19,37)); frame++;

		charMap.put((int)'q', frame);
		charRects.put(frame, new ZRect(-1,-22,20,59));
		charTextures.put(frame, new ZRect(141,163,19,37)); frame++;

		// Backslash and slash share one charRects entry and use texture regions with the same
		// third and fourth values (16, 45).
		charMap.put((int)'\\', frame);
		charRects.put(frame, new ZRect(1,-8,14,59));
		charTextures.put(frame, new ZRect(127,91,16,45)); frame++;

		charMap.put((int)'/', frame);
		charRects.put(frame, new ZRect(1,-8,14,59));
		charTextures.put(frame, new ZRect(271,51,16,45)); frame++;

		charMap.put((int)'2', frame);
		charRects.put(frame, new ZRect(-1,-11,20,59));
		charTextures.put(frame, new ZRect(102,162,20,36)); frame++;

		charMap.put((int)'P', frame);
		charRects.put(frame, new ZRect(-1,-12,21,59));
		charTextures.put(frame, new ZRect(46,161,20,36)); frame++;

		charMap.put((int)'g', frame);
		charRects.put(frame, new ZRect(-1,-22,20,59));
		charTextures.put(frame, new ZRect(213,158,19,38)); frame++;

		charMap.put((int)'K', frame);
		charRects.put(frame, new ZRect(-1,-13,22,59));
		charTextures.put(frame, new ZRect(177,158,21,35)); frame++;

		charMap.put((int)'8', frame);
		charRects.put(frame, new ZRect(0,-11,20,59));
		charTextures.put(frame, new ZRect(80,143,20,37)); frame++;

		charMap.put((int)'6', frame);
		charRects.put(frame, new ZRect(-1,-10,21,59));
		charTextures.put(frame, new ZRect(24,142,20,37)); frame++;

		charMap.put((int)'5', frame);
		charRects.put(frame, new ZRect(0,-10,20,59));
		charTextures.put(frame, new ZRect(2,142,20,37)); frame++;

		charMap.put((int)'3', frame);
		charRects.put(frame, new ZRect(0,-11,20,59));
		charTextures.put(frame, new ZRect(261,139,20,37)); frame++;

		charMap.put((int)'9', frame);
		charRects.put(frame, new ZRect(-1,-10,21,59));
		charTextures.put(frame, new ZRect(239,130,20,37)); frame++;

		charMap.put((int)'D', frame);
		charRects.put(frame, new ZRect(-1,-11,21,59));
		charTextures.put(frame, new ZRect(145,124,20,37)); frame++;

		charMap.put((int)'H', frame);
		charRects.put(frame, new ZRect(-1,-12,22,59));
		charTextures.put(frame, new ZRect(82,104,20,37)); frame++;

		charMap.put((int)'m', frame);
		charRects.put(frame, new ZRect(0,-21,27,59));
		charTextures.put(frame, new ZRect(50,132,28,27)); frame++;

		charMap.put((int)'N', frame);
		charRects.put(frame, new ZRect(-1,-11,23,59));
		charTextures.put(frame, new ZRect(104,123,21,37)); frame++;

		charMap.put((int)'C', frame);
		charRects.put(frame, new ZRect(-1,-11,21,59));
		charTextures.put(frame, new ZRect(216,119,21,37)); frame++;

		charMap.put((int)'U', frame);
		charRects.put(frame, new ZRect(-1,-11,22,59));
		charTextures.put(frame, new ZRect(180,119,21,37)); frame++;

		charMap.put((int)'R', frame);
		charRects.put(frame, new ZRect(-1,-11,21,59));
		charTextures.put(frame, new ZRect(267,98,20,39)); frame++;

		charMap.put((int)'w', frame);
		charRects.put(frame, new ZRect(1,-22,28,59));
		charTextures.put(frame, new ZRect(50,104,30,26)); frame++;

		charMap.put((int)'0', frame);
		charRects.put(frame, new ZRect(0,-11,21,59));
		charTextures.put(frame, new ZRect(26,104,22,36)); frame++;

		charMap.put((int)'4', frame);
		charRects.put(frame, new ZRect(0,-11,22,59));
		charTextures.put(frame, new ZRect(2,104,22,36)); frame++;

		charMap.put((int)'B', frame);
		charRects.put(frame, new ZRect(-1,-10,22,59));
		charTextures.put(frame, new ZRect(244,90,21,38)); frame++;

		charMap.put((int)'&', frame);
		charRects.put(frame, new ZRect(0,-11,22,59));
		charTextures.put(frame, new ZRect(145,85,22,37)); frame++;

		charMap.put((int)'S', frame);
		charRects.put(frame, new ZRect(-1,-10,22,59));
		charTextures.put(frame, new ZRect(104,82,21,39)); frame++;

		charMap.put((int)'O', frame);
		charRects.put(frame, new ZRect(0,-11,23,59));
		charTextures.put(frame, new ZRect(219,81,23,36)); frame++;

		charMap.put((int)'X', frame);
		charRects.put(frame, new ZRect(0,-12,22,59));
		charTextures.put(frame, new ZRect(181,81,23,36)); frame++;

		charMap.put((int)'G', frame);
		charRects.put(frame, new ZRect(0,-11,23,59));
		charTextures.put(frame, new ZRect(246,51,23,37)); frame++;

		charMap.put((int)'V', frame);
		charRects.put(frame, new ZRect(1,-11,22,59));
		charTextures.put(frame, new ZRect(145,47,24,36)); frame++;

		charMap.put((int)'Y', frame);
		charRects.put(frame, new ZRect(1,-11,20,59));
		charTextures.put(frame, new ZRect(104,43,24,37)); frame++;

		charMap.put((int)'A', frame);
		charRects.put(frame, new ZRect(1,-11,23,59));
		charTextures.put(frame, new ZRect(219,42,25,37)); frame++;

		charMap.put((int)'Q', frame);
		charRects.put(frame, new ZRect(0,-11,23,59));
		charTextures.put(frame, new ZRect(183,40,24,39)); frame++;

		// '$' and the four brackets have the tallest texture regions by fourth value (47), and all
		// five use -7 as their second charRects value.
		charMap.put((int)'$', frame);
		charRects.put(frame, new ZRect(-1,-7,22,59));
		charTextures.put(frame, new ZRect(253,2,21,47)); frame++;

		charMap.put((int)'M', frame);
		charRects.put(frame, new ZRect(0,-11,31,59));
		charTextures.put(frame, new ZRect(220,2,31,38)); frame++;

		charMap.put((int)'W', frame);
		charRects.put(frame, new ZRect(1,-12,32,59));
		charTextures.put(frame, new ZRect(183,2,35,36)); frame++;

		charMap.put((int)'@', frame);
		charRects.put(frame, new ZRect(0,-14,35,59));
		charTextures.put(frame, new ZRect(146,2,35,43)); frame++;

		charMap.put((int)'%', frame);
		charRects.put(frame, new ZRect(-1,-10,41,59));
		charTextures.put(frame, new ZRect(104,2,40,39)); frame++;

		// The space (code 32) comes last and is the only block without frame++, leaving frame at
		// 86, the highest index that totalFrames allows. Its charRects has zeros in the first two
		// values and 9 as the third, the same width value as '.' and ','.
		charMap.put((int)' ', frame);
		charRects.put(frame, new ZRect(0,0,9,59));
		// To add a glyph after this block, first add frame++ here; otherwise the new character
		// would overwrite frame 86 in charRects and charTextures and share it with the space.
		charTextures.put(frame, new ZRect(2,2,100,100));
	}
}
