/*
 * Purchase button that shows a price: a centre-pivoted button image with centred text on top, set
 * from an int through setPreco. Width and height report only the background image, so the label
 * does not change the button's measured size.
 */
package br.com.cyvovex.android.fingercowboy;

import br.com.cyvovex.android.minizombie.game.display.SpriteDarkButton;
import br.com.cyvovex.android.minizombie.game.display.SpriteFont;
import br.com.cyvovex.android.minizombie.game.display.SpriteGroup;

public class BuyChapterBtn extends SpriteGroup
{
	SpriteDarkButton buttonbg = new SpriteDarkButton("botao_buychapter.png");
	DimboFont preco;
	
	public BuyChapterBtn()
	{
		buttonbg.setPivot(0.5f, 0.5f);
		addChild(buttonbg);
		
		preco = new DimboFont();
		preco.setAlignment(SpriteFont.ALIGN_CENTER);
		// Shifts the centred price 2 px up from the image's centre.
		preco.setY(-2);
		preco.setText("0");
		addChild(preco);
	}
	
	public void setPreco(int preco)
	{
		this.preco.setText(Integer.toString(preco));
	}
	
	@Override
	public float getWidth()
	{
		return buttonbg.getWidth();
	}
	
	@Override
	public float getHeight()
	{
		return buttonbg.getHeight();
	}
}
