/*
 * Sets up a bitmap font for the game's text by filling the SpriteFont maps inherited from the
 * parent class. Everything happens in the constructor. It sets a few size fields, names the
 * texture image, and then fills three tables that share one glyph index. charMap turns a character
 * code into that index, charRects holds a per-glyph rectangle, and charTextures holds a rectangle
 * in the image. The only characters covered are space, A to Z, a to z, 0 to 9 and sixteen
 * punctuation marks.
 */
package br.com.cyvovex.android.fingercowboy;

import br.com.cyvovex.android.minizombie.game.display.SpriteFont;
import br.com.cyvovex.android.minizombie.utils.ZRect;

/**
 * The class adds no methods or fields of its own, so all of its behavior comes from SpriteFont
 * working on the values the constructor stores.
 */
public class FCFont extends SpriteFont {
	
	/**
	 * Each glyph index from 0 to 78 is written exactly once to charRects and once to charTextures.
	 * Each mapped character has exactly one entry, and no two characters share an index.
	 */
	public FCFont() {
		// Kept equal to the number of glyph indices filled below (0 to 78, so 79). Adding a glyph
		// means using index 79, raising this count, and adding entries to all three maps.
		totalFrames = 79;
		// Starts as a rectangle of four zeros; nothing in this class changes it afterwards.
		this.fontRect = new ZRect(0.0f,0.0f,0.0f,0.0f);
		// Set next to the font size of 24 on the following line; this class does not combine the
		// two values itself.
		this.initSize = 50.0f;
		
		// Initialize common propertie
		this.setFontSize(24.0f);
		// The pixel rectangles in charTextures below are positions inside this image, so a
		// different image needs a matching table.
		this.setFontTexture("rustler.png");
		
		// Initialize map
		this.charMap.put((int) '-', 0);
		// Each charRects entry follows one pattern. The first value is between -3 and 0, and the
		// second is between -32 and 0. The third runs from 10 for space and 11 for '-' up to 31
		// for 'M' and 'm'. The fourth is 51 in every entry.
		this.charRects.put(0, new ZRect(-3.0f, -22.0f, 11.0f, 51.0f));
		// '.' and ',' use the same rectangle (-3, -32, 13, 51); only their texture cells differ.
		this.charMap.put((int) '.', 1);
		this.charRects.put(1, new ZRect(-3.0f, -32.0f, 13.0f, 51.0f));
		// Character keys are the int codes of the chars, so a lookup must use the same integer
		// code for a character to find its index.
		this.charMap.put((int) '\'', 2);
		this.charRects.put(2, new ZRect(-1.0f, 0.0f, 13.0f, 51.0f));
		this.charMap.put((int) ',', 3);
		this.charRects.put(3, new ZRect(-3.0f, -32.0f, 13.0f, 51.0f));
		this.charMap.put((int) '"', 4);
		this.charRects.put(4, new ZRect(-2.0f, -3.0f, 19.0f, 51.0f));
		this.charMap.put((int) ':', 5);
		this.charRects.put(5, new ZRect(-3.0f, -11.0f, 13.0f, 51.0f));
		this.charMap.put((int) '[', 6);
		this.charRects.put(6, new ZRect(-3.0f, -4.0f, 13.0f, 51.0f));
		this.charMap.put((int) ')', 7);
		this.charRects.put(7, new ZRect(-2.0f, -4.0f, 13.0f, 51.0f));
		this.charMap.put((int) '(', 8);
		this.charRects.put(8, new ZRect(-3.0f, -4.0f, 13.0f, 51.0f));
		this.charMap.put((int) ']', 9);
		this.charRects.put(9, new ZRect(-2.0f, -4.0f, 13.0f, 51.0f));
		this.charMap.put((int) ';', 10);
		this.charRects.put(10, new ZRect(-3.0f, -11.0f, 13.0f, 51.0f));
		// Case is not folded: 'i' and 'I' get separate indices 11 and 12 with equal rectangles,
		// but they point to different texture cells at x 196 and x 181.
		this.charMap.put((int) 'i', 11);
		this.charRects.put(11, new ZRect(-1.0f, -2.0f, 13.0f, 51.0f));
		this.charMap.put((int) 'I', 12);
		this.charRects.put(12, new ZRect(-1.0f, -2.0f, 13.0f, 51.0f));
		this.charMap.put((int) '1', 13);
		this.charRects.put(13, new ZRect(-1.0f, -3.0f, 14.0f, 51.0f));
		this.charMap.put((int) '!', 14);
		this.charRects.put(14, new ZRect(-1.0f, -2.0f, 13.0f, 51.0f));
		// The backslash and '/' (indices 15 and 16) have identical rectangles and texture cells of
		// the same 14 by 41 size, but their cells lie in different places in the image.
		this.charMap.put((int) '\\', 15);
		this.charRects.put(15, new ZRect(0.0f, -3.0f, 11.0f, 51.0f));
		this.charMap.put((int) '/', 16);
		this.charRects.put(16, new ZRect(0.0f, -3.0f, 11.0f, 51.0f));
		this.charMap.put((int) '3', 17);
		this.charRects.put(17, new ZRect(-1.0f, -4.0f, 18.0f, 51.0f));
		this.charMap.put((int) '0', 18);
		this.charRects.put(18, new ZRect(-1.0f, -3.0f, 18.0f, 51.0f));
		this.charMap.put((int) 'O', 19);
		this.charRects.put(19, new ZRect(-1.0f, -3.0f, 18.0f, 51.0f));
		this.charMap.put((int) '8', 20);
		this.charRects.put(20, new ZRect(-2.0f, -3.0f, 19.0f, 51.0f));
		this.charMap.put((int) 'o', 21);
		this.charRects.put(21, new ZRect(-2.0f, -3.0f, 19.0f, 51.0f));
		this.charMap.put((int) 'Z', 22);
		this.charRects.put(22, new ZRect(-1.0f, -3.0f, 18.0f, 51.0f));
		this.charMap.put((int) '2', 23);
		this.charRects.put(23, new ZRect(-1.0f, -3.0f, 19.0f, 51.0f));
		this.charMap.put((int) 'z', 24);
		this.charRects.put(24, new ZRect(-1.0f, -3.0f, 18.0f, 51.0f));
		this.charMap.put((int) 'c', 25);
		this.charRects.put(25, new ZRect(-1.0f, -3.0f, 19.0f, 51.0f));
		this.charMap.put((int) 'C', 26);
		this.charRects.put(26, new ZRect(-1.0f, -3.0f, 19.0f, 51.0f));
		this.charMap.put((int) 's', 27);
		this.charRects.put(27, new ZRect(-1.0f, -3.0f, 19.0f, 51.0f));
		this.charMap.put((int) 'S', 28);
		this.charRects.put(28, new ZRect(-1.0f, -3.0f, 19.0f, 51.0f));
		this.charMap.put((int) '9', 29);
		this.charRects.put(29, new ZRect(-1.0f, -3.0f, 19.0f, 51.0f));
		this.charMap.put((int) '5', 30);
		this.charRects.put(30, new ZRect(-1.0f, -3.0f, 19.0f, 51.0f));
		// '$' and the apostrophe are the only entries besides space whose second value is 0; most
		// glyphs use -2 to -4.
		this.charMap.put((int) '$', 31);
		this.charRects.put(31, new ZRect(-2.0f, 0.0f, 19.0f, 51.0f));
		this.charMap.put((int) '?', 32);
		this.charRects.put(32, new ZRect(-1.0f, -3.0f, 19.0f, 51.0f));
		this.charMap.put((int) 'L', 33);
		this.charRects.put(33, new ZRect(-1.0f, -2.0f, 20.0f, 51.0f));
		this.charMap.put((int) 'l', 34);
		this.charRects.put(34, new ZRect(-1.0f, -2.0f, 20.0f, 51.0f));
		this.charMap.put((int) '6', 35);
		this.charRects.put(35, new ZRect(-1.0f, -3.0f, 19.0f, 51.0f));
		this.charMap.put((int) '7', 36);
		this.charRects.put(36, new ZRect(-1.0f, -2.0f, 20.0f, 51.0f));
		this.charMap.put((int) 'G', 37);
		this.charRects.put(37, new ZRect(-1.0f, -3.0f, 20.0f, 51.0f));
		this.charMap.put((int) 'P', 38);
		this.charRects.put(38, new ZRect(0.0f, -3.0f, 20.0f, 51.0f));
		this.charMap.put((int) 'p', 39);
		this.charRects.put(39, new ZRect(0.0f, -3.0f, 20.0f, 51.0f));
		this.charMap.put((int) 'g', 40);
		this.charRects.put(40, new ZRect(-1.0f, -3.0f, 20.0f, 51.0f));
		this.charMap.put((int) 'T', 41);
		this.charRects.put(41, new ZRect(-1.0f, -4.0f, 22.0f, 51.0f));
		this.charMap.put((int) 'y', 42);
		this.charRects.put(42, new ZRect(-1.0f, -3.0f, 21.0f, 51.0f));
		this.charMap.put((int) 'e', 43);
		this.charRects.put(43, new ZRect(0.0f, -3.0f, 20.0f, 51.0f));
		this.charMap.put((int) 'f', 44);
		this.charRects.put(44, new ZRect(0.0f, -2.0f, 20.0f, 51.0f));
		this.charMap.put((int) 'E', 45);
		this.charRects.put(45, new ZRect(0.0f, -3.0f, 20.0f, 51.0f));
		this.charMap.put((int) 'Y', 46);
		this.charRects.put(46, new ZRect(-1.0f, -3.0f, 21.0f, 51.0f));
		this.charMap.put((int) 'F', 47);
		this.charRects.put(47, new ZRect(0.0f, -3.0f, 20.0f, 51.0f));
		this.charMap.put((int) 'D', 48);
		this.charRects.put(48, new ZRect(0.0f, -3.0f, 21.0f, 51.0f));
		this.charMap.put((int) 'd', 49);
		this.charRects.put(49, new ZRect(0.0f, -3.0f, 21.0f, 51.0f));
		this.charMap.put((int) 'j', 50);
		this.charRects.put(50, new ZRect(-1.0f, -3.0f, 21.0f, 51.0f));
		this.charMap.put((int) 'J', 51);
		this.charRects.put(51, new ZRect(-1.0f, -3.0f, 21.0f, 51.0f));
		this.charMap.put((int) 'u', 52);
		this.charRects.put(52, new ZRect(-1.0f, -3.0f, 23.0f, 51.0f));
		this.charMap.put((int) 'U', 53);
		this.charRects.put(53, new ZRect(-1.0f, -3.0f, 23.0f, 51.0f));
		this.charMap.put((int) 't', 54);
		this.charRects.put(54, new ZRect(-1.0f, -3.0f, 22.0f, 51.0f));
		this.charMap.put((int) 'b', 55);
		this.charRects.put(55, new ZRect(0.0f, -3.0f, 22.0f, 51.0f));
		this.charMap.put((int) 'B', 56);
		this.charRects.put(56, new ZRect(0.0f, -3.0f, 22.0f, 51.0f));
		this.charMap.put((int) 'V', 57);
		this.charRects.put(57, new ZRect(-1.0f, -2.0f, 22.0f, 51.0f));
		this.charMap.put((int) 'v', 58);
		this.charRects.put(58, new ZRect(-1.0f, -2.0f, 22.0f, 51.0f));
		this.charMap.put((int) 'a', 59);
		this.charRects.put(59, new ZRect(-1.0f, -3.0f, 23.0f, 51.0f));
		// Worked example for 'A'. charMap gives index 60, charRects at 60 is (-1, -3, 23, 51), and
		// charTextures at 60 is (258, 79, 23, 37). Its lowercase partner 'a' at index 59 has the
		// same rectangle but its cell is at (156, 84).
		this.charMap.put((int) 'A', 60);
		this.charRects.put(60, new ZRect(-1.0f, -3.0f, 23.0f, 51.0f));
		this.charMap.put((int) 'k', 61);
		this.charRects.put(61, new ZRect(-1.0f, -2.0f, 24.0f, 51.0f));
		this.charMap.put((int) 'K', 62);
		this.charRects.put(62, new ZRect(-1.0f, -2.0f, 24.0f, 51.0f));
		this.charMap.put((int) 'H', 63);
		this.charRects.put(63, new ZRect(0.0f, -3.0f, 23.0f, 51.0f));
		this.charMap.put((int) 'X', 64);
		this.charRects.put(64, new ZRect(-1.0f, -2.0f, 23.0f, 51.0f));
		this.charMap.put((int) 'h', 65);
		this.charRects.put(65, new ZRect(0.0f, -3.0f, 23.0f, 51.0f));
		this.charMap.put((int) '4', 66);
		this.charRects.put(66, new ZRect(0.0f, -3.0f, 23.0f, 51.0f));
		this.charMap.put((int) 'x', 67);
		this.charRects.put(67, new ZRect(-1.0f, -2.0f, 23.0f, 51.0f));
		this.charMap.put((int) 'Q', 68);
		this.charRects.put(68, new ZRect(-1.0f, -3.0f, 18.0f, 51.0f));
		this.charMap.put((int) 'q', 69);
		this.charRects.put(69, new ZRect(-1.0f, -3.0f, 18.0f, 51.0f));
		this.charMap.put((int) 'r', 70);
		this.charRects.put(70, new ZRect(-1.0f, -3.0f, 25.0f, 51.0f));
		this.charMap.put((int) 'R', 71);
		this.charRects.put(71, new ZRect(-1.0f, -3.0f, 25.0f, 51.0f));
		this.charMap.put((int) 'n', 72);
		this.charRects.put(72, new ZRect(-1.0f, -3.0f, 25.0f, 51.0f));
		this.charMap.put((int) 'N', 73);
		this.charRects.put(73, new ZRect(-1.0f, -3.0f, 25.0f, 51.0f));
		// 'W' and 'w' share the third value 30, while 'M' and 'm' use 31; these four are the
		// widest entries in charRects.
		this.charMap.put((int) 'W', 74);
		this.charRects.put(74, new ZRect(0.0f, -3.0f, 30.0f, 51.0f));
		this.charMap.put((int) 'M', 75);
		this.charRects.put(75, new ZRect(-1.0f, -3.0f, 31.0f, 51.0f));
		this.charMap.put((int) 'm', 76);
		this.charRects.put(76, new ZRect(-1.0f, -3.0f, 31.0f, 51.0f));
		this.charMap.put((int) 'w', 77);
		this.charRects.put(77, new ZRect(0.0f, -3.0f, 30.0f, 51.0f));
		// Space is the last index and the only glyph whose rectangle is all zero except its third
		// value of 10 and the common 51.
		this.charMap.put((int) ' ', 78);
		this.charRects.put(78, new ZRect(0.0f, 0.0f, 10.0f, 51.0f));
		
		// Initialize textures
		this.charTextures.put(0, new ZRect(58.0f, 259.0f, 10.0f, 6.0f));
		// Texture entries use the same glyph index as charRects, not the character. For example,
		// index 1 here belongs to '.', not to any character whose code is 1.
		this.charTextures.put(1, new ZRect(46.0f, 259.0f, 10.0f, 9.0f));
		this.charTextures.put(2, new ZRect(34.0f, 259.0f, 10.0f, 19.0f));
		this.charTextures.put(3, new ZRect(22.0f, 258.0f, 10.0f, 19.0f));
		this.charTextures.put(4, new ZRect(272.0f, 244.0f, 18.0f, 16.0f));
		this.charTextures.put(5, new ZRect(158.0f, 240.0f, 10.0f, 30.0f));
		this.charTextures.put(6, new ZRect(145.0f, 238.0f, 11.0f, 36.0f));
		this.charTextures.put(7, new ZRect(132.0f, 238.0f, 11.0f, 36.0f));
		this.charTextures.put(8, new ZRect(211.0f, 235.0f, 11.0f, 36.0f));
		this.charTextures.put(9, new ZRect(259.0f, 233.0f, 11.0f, 36.0f));
		this.charTextures.put(10, new ZRect(100.0f, 233.0f, 10.0f, 40.0f));
		this.charTextures.put(11, new ZRect(196.0f, 235.0f, 13.0f, 36.0f));
		this.charTextures.put(12, new ZRect(181.0f, 235.0f, 13.0f, 36.0f));
		this.charTextures.put(13, new ZRect(243.0f, 233.0f, 14.0f, 36.0f));
		this.charTextures.put(14, new ZRect(228.0f, 233.0f, 13.0f, 39.0f));
		this.charTextures.put(15, new ZRect(84.0f, 233.0f, 14.0f, 41.0f));
		// This is the only cell in the first rows placed at y 118. Its neighbours by index sit
		// near y 231 to 233, so the cells are not laid out in index order.
		this.charTextures.put(16, new ZRect(275.0f, 118.0f, 14.0f, 41.0f));
		this.charTextures.put(17, new ZRect(112.0f, 231.0f, 18.0f, 35.0f));
		this.charTextures.put(18, new ZRect(2.0f, 223.0f, 18.0f, 36.0f));
		this.charTextures.put(19, new ZRect(64.0f, 221.0f, 18.0f, 36.0f));
		this.charTextures.put(20, new ZRect(44.0f, 220.0f, 18.0f, 37.0f));
		this.charTextures.put(21, new ZRect(272.0f, 205.0f, 18.0f, 37.0f));
		this.charTextures.put(22, new ZRect(23.0f, 220.0f, 19.0f, 36.0f));
		this.charTextures.put(23, new ZRect(160.0f, 202.0f, 19.0f, 36.0f));
		this.charTextures.put(24, new ZRect(139.0f, 200.0f, 19.0f, 36.0f));
		this.charTextures.put(25, new ZRect(250.0f, 196.0f, 20.0f, 35.0f));
		this.charTextures.put(26, new ZRect(228.0f, 196.0f, 20.0f, 35.0f));
		this.charTextures.put(27, new ZRect(207.0f, 196.0f, 19.0f, 37.0f));
		this.charTextures.put(28, new ZRect(186.0f, 196.0f, 19.0f, 37.0f));
		this.charTextures.put(29, new ZRect(91.0f, 194.0f, 19.0f, 37.0f));
		this.charTextures.put(30, new ZRect(118.0f, 192.0f, 19.0f, 37.0f));
		// The '$' cell is 42 tall, one of the tallest. 'Q' and 'q' at indices 68 and 69 are also
		// 42; most cells are 35 to 38.
		this.charTextures.put(31, new ZRect(273.0f, 161.0f, 17.0f, 42.0f));
		this.charTextures.put(32, new ZRect(2.0f, 183.0f, 19.0f, 38.0f));
		this.charTextures.put(33, new ZRect(69.0f, 182.0f, 20.0f, 37.0f));
		this.charTextures.put(34, new ZRect(47.0f, 181.0f, 20.0f, 37.0f));
		this.charTextures.put(35, new ZRect(25.0f, 181.0f, 20.0f, 37.0f));
		this.charTextures.put(36, new ZRect(164.0f, 163.0f, 20.0f, 37.0f));
		this.charTextures.put(37, new ZRect(142.0f, 161.0f, 20.0f, 37.0f));
		this.charTextures.put(38, new ZRect(220.0f, 158.0f, 21.0f, 36.0f));
		this.charTextures.put(39, new ZRect(197.0f, 158.0f, 21.0f, 36.0f));
		this.charTextures.put(40, new ZRect(251.0f, 156.0f, 20.0f, 38.0f));
		this.charTextures.put(41, new ZRect(118.0f, 155.0f, 22.0f, 35.0f));
		this.charTextures.put(42, new ZRect(95.0f, 155.0f, 21.0f, 37.0f));
		this.charTextures.put(43, new ZRect(2.0f, 144.0f, 21.0f, 37.0f));
		this.charTextures.put(44, new ZRect(72.0f, 143.0f, 21.0f, 37.0f));
		this.charTextures.put(45, new ZRect(49.0f, 142.0f, 21.0f, 37.0f));
		this.charTextures.put(46, new ZRect(26.0f, 142.0f, 21.0f, 37.0f));
		this.charTextures.put(47, new ZRect(174.0f, 124.0f, 21.0f, 37.0f));
		this.charTextures.put(48, new ZRect(150.0f, 123.0f, 22.0f, 36.0f));
		this.charTextures.put(49, new ZRect(251.0f, 118.0f, 22.0f, 36.0f));
		this.charTextures.put(50, new ZRect(228.0f, 118.0f, 21.0f, 38.0f));
		this.charTextures.put(51, new ZRect(205.0f, 118.0f, 21.0f, 38.0f));
		this.charTextures.put(52, new ZRect(125.0f, 118.0f, 23.0f, 35.0f));
		this.charTextures.put(53, new ZRect(100.0f, 118.0f, 23.0f, 35.0f));
		this.charTextures.put(54, new ZRect(76.0f, 104.0f, 22.0f, 37.0f));
		this.charTextures.put(55, new ZRect(51.0f, 104.0f, 23.0f, 36.0f));
		this.charTextures.put(56, new ZRect(26.0f, 104.0f, 23.0f, 36.0f));
		this.charTextures.put(57, new ZRect(2.0f, 104.0f, 22.0f, 38.0f));
		this.charTextures.put(58, new ZRect(181.0f, 84.0f, 22.0f, 38.0f));
		this.charTextures.put(59, new ZRect(156.0f, 84.0f, 23.0f, 37.0f));
		this.charTextures.put(60, new ZRect(258.0f, 79.0f, 23.0f, 37.0f));
		this.charTextures.put(61, new ZRect(232.0f, 79.0f, 24.0f, 37.0f));
		this.charTextures.put(62, new ZRect(206.0f, 79.0f, 24.0f, 37.0f));
		this.charTextures.put(63, new ZRect(130.0f, 79.0f, 24.0f, 37.0f));
		this.charTextures.put(64, new ZRect(104.0f, 79.0f, 24.0f, 37.0f));
		this.charTextures.put(65, new ZRect(258.0f, 40.0f, 24.0f, 37.0f));
		this.charTextures.put(66, new ZRect(232.0f, 40.0f, 24.0f, 37.0f));
		this.charTextures.put(67, new ZRect(206.0f, 40.0f, 24.0f, 37.0f));
		this.charTextures.put(68, new ZRect(182.0f, 40.0f, 22.0f, 42.0f));
		this.charTextures.put(69, new ZRect(158.0f, 40.0f, 22.0f, 42.0f));
		this.charTextures.put(70, new ZRect(131.0f, 40.0f, 25.0f, 37.0f));
		this.charTextures.put(71, new ZRect(104.0f, 40.0f, 25.0f, 37.0f));
		// The third value here is 26 for 'n' and 'N', one more than the 25 in their charRects
		// entries. So the two tables need not agree on this value for a glyph.
		this.charTextures.put(72, new ZRect(264.0f, 2.0f, 26.0f, 36.0f));
		this.charTextures.put(73, new ZRect(236.0f, 2.0f, 26.0f, 36.0f));
		this.charTextures.put(74, new ZRect(203.0f, 2.0f, 31.0f, 36.0f));
		this.charTextures.put(75, new ZRect(170.0f, 2.0f, 31.0f, 36.0f));
		this.charTextures.put(76, new ZRect(137.0f, 2.0f, 31.0f, 36.0f));
		this.charTextures.put(77, new ZRect(104.0f, 2.0f, 31.0f, 36.0f));
		// The space cell is 100 by 100 at (2, 2), far larger than any letter cell. It is the last
		// entry needed for index 78 to be complete in all three maps.
		this.charTextures.put(78, new ZRect(2.0f, 2.0f, 100.0f, 100.0f));
		
	}

}
