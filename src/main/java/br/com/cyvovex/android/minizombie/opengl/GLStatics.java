/*
 * Holds OpenGL state shared by all sprites: a multiplicative alpha stack that draw reads, the last
 * bound texture ID, and whether 2D texturing is enabled.
 */
package br.com.cyvovex.android.minizombie.opengl;

public class GLStatics {

	private static float alphaValue = 1.0f;
	private static int colorValue = 0xFFFFFF;
	
	private static float[] alphas = new float[10];
	private static int alphaIndex = 0;
	
	
	public static float getAlpha(){
		return alphaValue;
	}
	public static int getColor(){
		return colorValue;
	}
	
	public static void pushColor(int r){
		
	}
	
	public static void popColor(){
		
	}
	
	/**
	 * Saves the current alpha and multiplies it by a; e.g. pushing 0.5 twice gives 0.25, and
	 * popAlpha returns to 0.5. At most ten levels can be saved.
	 */
	public static void pushAlpha(float a){
		alphas[alphaIndex] = alphaValue;
		alphaIndex++;
		alphaValue*=a;
	}
	
	public static void popAlpha(){
		if(alphaIndex>0){
			alphaIndex--;
			alphaValue = alphas[alphaIndex];
		}
	}
	
	/**
	 * -1 means no texture is recorded as bound.
	 */
	public static int lastTexID = -1;
	public static boolean usingTexture = false;
}
