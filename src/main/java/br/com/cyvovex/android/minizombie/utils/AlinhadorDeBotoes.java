/*
 * Lays out queued buttons in a grid of qtdColunas columns centred on the origin and returns them
 * in a new SpriteGroup. addButton queues buttons, and geraContainer places them row by row. When
 * autoCenterPivot is set, geraContainer also moves the group to the menu centre and centres each
 * button's pivot. Placement removes buttons from the queue, so a second geraContainer call returns
 * an empty group unless more buttons were added.
 */
package br.com.cyvovex.android.minizombie.utils;

import br.com.cyvovex.android.minizombie.game.display.InteractiveObject;
import br.com.cyvovex.android.minizombie.game.display.SpriteGroup;

import java.util.ArrayList;
import java.util.List;

public class AlinhadorDeBotoes
{
	private List<InteractiveObject> listBtn = new ArrayList<InteractiveObject>();
	
	private float distanciaEntreBtnsW = 100;
	private float distanciaEntreBtnsH = 100;
	private float centroMenuX, centroMenuY;
	private int qtdColunas = 3;
	
	private boolean autoCenterPivot = true;
	
	public AlinhadorDeBotoes(float distanciaEntreBtnsW, float distanciaEntreBtnsH, float centroMenuX, float centroMenuY, int qtdColunas, boolean autoCenterBtnPivot)
	{
		this.distanciaEntreBtnsW = distanciaEntreBtnsW;
		this.distanciaEntreBtnsH = distanciaEntreBtnsH;
		this.centroMenuX = centroMenuX;
		this.centroMenuY = centroMenuY;
		this.qtdColunas = qtdColunas;
		this.autoCenterPivot = autoCenterBtnPivot;
	}

	public SpriteGroup geraContainer()
	{
		SpriteGroup buttonsContainer = new SpriteGroup();
		
		ajustaBtnsLinhas(listBtn, buttonsContainer);
		
		if(autoCenterPivot)
		{
			buttonsContainer.setX(centroMenuX);
			buttonsContainer.setY(centroMenuY);
		}

		return buttonsContainer;
	}
	
	private void ajustaBtnsLinhas(List<InteractiveObject> listBtn, SpriteGroup buttonsContainer)
	{
		int lineCount = 0;
		// Seven buttons in three columns give three rows; with row spacing 100 the first row sits
		// at -100, so rows land at -100, 0 and 100.
		int qtdLinhas = (int) Math.ceil((float)listBtn.size() / (float) qtdColunas);

		float pontoIniY = -(((qtdLinhas-1)*distanciaEntreBtnsH)/2);

		// Each pass removes up to one row of buttons from the front of the list, so the loop ends
		// when the queue is empty.
		while(listBtn.size() > 0)
		{
			ajustaBtnsColunas(listBtn, (lineCount * distanciaEntreBtnsH) + pontoIniY, buttonsContainer);
			lineCount++;
		}
	}	
	
	private void ajustaBtnsColunas(List<InteractiveObject> listBtnLinha, float linhaY, SpriteGroup buttonsContainer)
	{
		int auxQtdColuna = listBtnLinha.size();
		
		if(auxQtdColuna > qtdColunas)
		{
			auxQtdColuna = qtdColunas;
		}
		
		// Each row is centred on its own button count, so a last row holding one button sits at x
		// 0.
		float pontoIniX = -(((auxQtdColuna-1)*distanciaEntreBtnsW)/2);
		
		for(int i = 0; i < auxQtdColuna; i++)
		{
			InteractiveObject btnAux = listBtnLinha.get(0);
			listBtnLinha.remove(0);
			
			btnAux.setX((i * distanciaEntreBtnsW) + pontoIniX);
			btnAux.setY(linhaY);
			
			if(autoCenterPivot)
			{
				btnAux.setPivot(0.5f, 0.5f);
			}
			
			buttonsContainer.addChild(btnAux);
		}
	}
	
	public void addButton(InteractiveObject interactiveObject)
	{
		listBtn.add(interactiveObject);
	}

}
