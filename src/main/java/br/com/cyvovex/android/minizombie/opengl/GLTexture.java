/*
 * Loads an image from the app's "images" asset folder and uploads it as an OpenGL ES texture. If a
 * scale correction is active, it prefers a variant of the image named for that scale, and it pads
 * images to power-of-two sides before upload. The constructor only stores the asset name and the
 * filter choice. load calls loadBitmap to fill the bitmap and size fields, then generates and
 * binds a texture, sets filter and wrap modes, and uploads the pixels. The bitmap reference is
 * dropped after upload, so getID, getWidth, getHeight and useScaleCorrection report what the last
 * load left behind.
 */
package br.com.cyvovex.android.minizombie.opengl;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLUtils;

import br.com.cyvovex.android.minizombie.Resources;
import br.com.cyvovex.android.minizombie.utils.PNGDecoder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.IntBuffer;

import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;

public class GLTexture
{

	private PNGDecoder decoder;
	private int textureID;
	private int[] imgBytes;
	private int imgBytesW;
	private int imgBytesH;
	/**
	 * Size of the decoded image before power-of-two padding; stays 0 until load runs.
	 */
	private int width = 0;
	private int height = 0;
	private Bitmap mBmp;
	/**
	 * Set only when both decoded sides are already powers of two, and chooses REPEAT wrapping
	 * instead of edge clamping in load.
	 */
	private boolean isPOT = false;
	private boolean smooth = true;
	private boolean loaded = false;
	private boolean scaleCorrected = false;
	private boolean raw = true;
	private String resID;

	public GLTexture(String resource, boolean smooth)
	{
		resID = resource;
		this.smooth = smooth;
	}

	public boolean isLoaded()
	{
		return loaded;
	}

	private void loadBitmap(Context context, String resource)
	{
		BitmapFactory.Options bmOpts = new BitmapFactory.Options();
		bmOpts.inScaled = false;
		
		// The lookahead splits on the last dot only, so "ui.menu.png" gives "ui.menu" and "png";
		// the name must contain at least one dot.
		String[] completeFileName = resource.split("\\.(?=[^\\.]+$)");
		String filename = completeFileName[0];
		String extension = completeFileName[1];
		
		AssetManager mg = context.getResources().getAssets();

		InputStream istr = null;
		try
		{
			istr = mg.open("images/" + resource);
		} catch (IOException ex)
		{
			ex.printStackTrace();
		}

		InputStream istrHD = null;
		
		/* Se ScaleCorrection for diferente o padrao (1.0), tenta carregar uma imagem HD, para ser escalada ao tamanho correto na textura. */		
		if (Resources.GetScaleCorrection() != 1.0f)
		{
			// A scale of 1.5 gives "_zx1_5", so "hero.png" is looked for as
			// "images/hero_zx1_5.png".
			String stringScale = ("_zx"+ Resources.GetScaleCorrection()).replace(".", "_");

			try
			{
				// Tenta HD
				istrHD = mg.open("images/" + filename + stringScale + "." + extension);
			} catch (IOException ex)
			{
				ex.printStackTrace();
			}
		}
		// When the scaled variant opened, the default stream is closed and replaced so only one
		// image is decoded.
		if(istrHD != null)
		{
			/* Variavel para retorno avisando que a textura deve ser escalada. */ 
			scaleCorrected = true;
			
			closeStream(istr);
			istr = istrHD;
		}

		Bitmap bmptemp = BitmapFactory.decodeStream(istr);
		closeStream(istr);

		/* Salva tamanho real (sem corrigir para POT) */
		width = bmptemp.getWidth();
		height = bmptemp.getHeight();

		// Other images are stretched up to the next power of two per side, so 100x60 becomes
		// 128x64 while width and height keep 100 and 60.
		if (IsPowerOfTwo(bmptemp.getWidth())
				&& IsPowerOfTwo(bmptemp.getHeight()))
		{
			isPOT = true;
			mBmp = bmptemp;
		} else
		{
			Bitmap bmp = Bitmap.createScaledBitmap(bmptemp, get2Fold(bmptemp
					.getWidth()), get2Fold(bmptemp.getHeight()), true);
			mBmp = bmp;
		}



	}

	public void load(GL11 gl)
	{
		loadBitmap(Resources.GetContext(), resID);
		
			int[] textureIDCreator = new int[1];
			gl.glGenTextures(1, textureIDCreator, 0);
			textureID = textureIDCreator[0];
			gl.glBindTexture(GL10.GL_TEXTURE_2D, textureID);
			GLStatics.lastTexID = textureID;

			if (smooth)
			{
				gl.glTexParameterf(GL10.GL_TEXTURE_2D,
						GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
				gl.glTexParameterf(GL10.GL_TEXTURE_2D,
						GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
			} else
			{
				gl.glTexParameterf(GL10.GL_TEXTURE_2D,
						GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_NEAREST);
				gl.glTexParameterf(GL10.GL_TEXTURE_2D,
						GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_NEAREST);
			}

			if (isPOT)
			{
				gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_S,
						GL10.GL_REPEAT);
				gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_T,
						GL10.GL_REPEAT);
			} else
			{
				gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_S,
						GL10.GL_CLAMP_TO_EDGE);
				gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_T,
						GL10.GL_CLAMP_TO_EDGE);
			}

			// Bitmaps with alpha are uploaded from raw pixels swapped into RGBA byte order; opaque
			// ones go through GLUtils directly.
			if(mBmp.hasAlpha())
			{
				gl.glTexImage2D(GL10.GL_TEXTURE_2D, 0, GL10.GL_RGBA,
						mBmp.getWidth(), mBmp.getHeight(), 0, GL10.GL_RGBA,
						GL10.GL_UNSIGNED_BYTE, IntBuffer.wrap(extract(mBmp)));
			}
			else
			{
				 GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, mBmp, 0);	
			}
			
			// Releases the bitmap reference once its pixels are on the GPU side.
			mBmp = null;

		loaded = true;
	}

	/**
	 * Returns the smallest power of two not below the input, starting at 2: 100 gives 128, 128
	 * stays 128, and 0 or 1 gives 2.
	 */
	private int get2Fold(int fold)
	{
		int ret = 2;
		while (ret < fold)
		{
			ret *= 2;
		}
		return ret;
	}

	private boolean IsPowerOfTwo(int x)
	{
		// Subtracting one clears the lowest set bit and sets all bits below it, so the AND is zero
		// only for a single set bit: 64 & 63 is 0, 96 & 95 is 64.
		return (x != 0) && ((x & (x - 1)) == 0);
	}

	/** Closes an asset stream once it is read or replaced; a stream that never opened is null. */
	private void closeStream(InputStream stream)
	{
		try
		{
			if (stream != null) stream.close();
		} catch (IOException ex)
		{
			ex.printStackTrace();
		}
	}

	private int[] extract(Bitmap src)
	{
		// Pixels are copied out before the field is cleared and a collection is requested, so the
		// int array carries the image from here on.
		int[] pixels = extractPixels(src);
		mBmp = null;
		System.gc();
		return convertRGBA(pixels);
	}

	private int[] extractPixels(Bitmap src)
	{
		int x = 0;
		int y = 0;
		int w = src.getWidth();
		int h = src.getHeight();

		int[] colors = new int[w * h];

		imgBytesW = w;
		imgBytesH = h;

		src.getPixels(colors, 0, w, x, y, w, h);
		return colors;
	}

	private int[] convertRGBA(int[] pixels)
	{
		
		int p;
		for (int i = 0; i < pixels.length; i++)
		{
			p = pixels[i];
			// Keeps alpha and green and swaps the red and blue bytes, so 0xFF112233 becomes
			// 0xFF332211; the mask after the shift drops sign-extended bits.
			pixels[i] = p & 0xFF00FF00 | (p & 0x000000FF) << 16
					| (p >> 16) & 0x000000FF;
		}
		return pixels;
	}
	
	public boolean useScaleCorrection()
	{
		return scaleCorrected;
	}
	
	public int getID()
	{
		return textureID;
	}

	public int getWidth()
	{
		return width;
	}

	public int getHeight()
	{
		return height;
	}

}
