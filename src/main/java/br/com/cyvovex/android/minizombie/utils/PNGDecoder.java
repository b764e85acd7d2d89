package br.com.cyvovex.android.minizombie.utils;

/** Only a field type in GLTexture: the textures are decoded by BitmapFactory. */
public class PNGDecoder
{

}
