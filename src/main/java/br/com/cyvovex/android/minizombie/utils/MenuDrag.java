/*
 * A Level that shows buttons in a horizontal strip the user drags, snapping one button to the menu
 * centre. Scenery layers move by the strip's movement divided by their depth, and a row of dots
 * marks the centred button. Subclasses register buttons and scenery before onCreate, which adds
 * scenery deeper than 1 before the strip and the rest after it. Touch down records the start and
 * touch move drags the strip and scenery. Touch up picks a target button from swipe distance and
 * speed, then an ease call animates there: deslocaBotoes runs on each update and ajustaBotoes on
 * completion.
 */
package br.com.cyvovex.android.minizombie.utils;

import br.com.cyvovex.android.minizombie.Brain;
import br.com.cyvovex.android.minizombie.actions.ActionExecuteFunctionEvent;
import br.com.cyvovex.android.minizombie.actions.ZEvent;
import br.com.cyvovex.android.minizombie.defaults.EaseOut;
import br.com.cyvovex.android.minizombie.game.GameTime;
import br.com.cyvovex.android.minizombie.game.Level;
import br.com.cyvovex.android.minizombie.game.ZMouse;
import br.com.cyvovex.android.minizombie.game.calls.EaseCall;
import br.com.cyvovex.android.minizombie.game.display.InteractiveObject;
import br.com.cyvovex.android.minizombie.game.display.SpriteButton;
import br.com.cyvovex.android.minizombie.game.display.SpriteGroup;

import java.util.ArrayList;
import java.util.List;

public class MenuDrag extends Level
{
	private ZMouse zMouse;
	private SpriteGroup buttonsContainer;

	private boolean mouseBtn = false;

	private List<InteractiveObject> listBtn = new ArrayList<InteractiveObject>();
	private List<InteractiveObject> listCenario = new ArrayList<InteractiveObject>();
	private List<SpriteButton> listPointBtn = new ArrayList<SpriteButton>();
	/**
	 * Parallel to listCenario by index, this holds the divisor applied to strip movement, so depth
	 * 2 moves half as far and depth 1 moves with the strip.
	 */
	private List<Float> listCenarioDepth = new ArrayList<Float>();
	/**
	 * Per layer, the x from which the current drag or ease offset is measured; reset on touch down
	 * and before each ease.
	 */
	private List<Float> listCenarioDistIni = new ArrayList<Float>();

	private EaseCall easeCall = new EaseCall(new EaseOut());

	/**
	 * Gap between the target button's screen x and the menu centre when the ease starts; the ease
	 * runs from 0 to its negative.
	 */
	private float distanciaDoCentro = 0;
	private int indexBtnCentroAtual;

	/**
	 * Strip x that drag or ease offsets are added to: strip x minus touch x during a drag, plain
	 * strip x before an ease.
	 */
	private float pontoBtn = 0;
	private float firstPress = 0;
	private boolean recordTime = false;
	private float pressTime = 0;

	/**
	 * Thresholds a release must exceed to step one button: speed in x units per second and
	 * distance in x units.
	 */
	protected float minVel = 200;
	protected float minSpace = 5;
	protected float distanciaEntreBtns = 160;
	protected String imgBtnPoint = "btn_point.png";
	protected float centroMenuX;
	protected float centroMenuY;

	public MenuDrag(Brain brain)
	{
		super(brain);

		zMouse = this.getZMouse();
		buttonsContainer = new SpriteGroup();

		centroMenuX = getScreenWidth() / 2;
		centroMenuY = getScreenHeight() / 2;

		// Handlers are registered by method name strings, so these strings must match the public
		// methods below.
		ActionExecuteFunctionEvent acaoMouseUp = new ActionExecuteFunctionEvent(this, "soltou");
		ActionExecuteFunctionEvent acaoMouseDown = new ActionExecuteFunctionEvent(this, "clicou");
		ActionExecuteFunctionEvent acaoMouseMove = new ActionExecuteFunctionEvent(this, "moveBtn");

		zMouse.addActionOnUp(acaoMouseUp);
		zMouse.addActionOnDown(acaoMouseDown);
		zMouse.addActionOnMove(acaoMouseMove);

		ActionExecuteFunctionEvent acaoDeslocaBotoes = new ActionExecuteFunctionEvent(
				this, "deslocaBotoes");
		easeCall.addActionOnUpdate(acaoDeslocaBotoes);

		ActionExecuteFunctionEvent acaoAjustaBotoes = new ActionExecuteFunctionEvent(
				this, "ajustaBotoes");
		easeCall.addActionOnComplete(acaoAjustaBotoes);

		addCall(easeCall);
	}

	protected void setCenterButton(int numButton)
	{
		// Places the strip instantly with no ease; button i sits at centroMenuX + 160i inside the
		// strip, so button 2 is centred by strip x -320.
		float auxDistancia = (distanciaEntreBtns * numButton);
		// The scenery moves by the buttons' own move over its depth, as in a drag.
		float auxDeslocamento = -(auxDistancia) - buttonsContainer.getX();
		
		buttonsContainer.setX(-(auxDistancia));

		for (int i = 0; i < listCenario.size(); i++)
		{
			listCenario.get(i).sumX(auxDeslocamento / listCenarioDepth.get(i));
		}
		
		indexBtnCentroAtual = numButton;
		updatePointButtons();
	}
	
	protected void addButton(InteractiveObject interactiveObject)
	{
		listBtn.add(interactiveObject);
	}

	protected void addCenario(InteractiveObject interactiveObject,
			float distanciaCam)
	{
		// Layers with a negative depth are not registered.
		if (distanciaCam >= 0)
		{
			listCenario.add(interactiveObject);
			listCenarioDepth.add(distanciaCam);
			listCenarioDistIni.add((float) 0);
		}
	}

	@Override
	public void onCreate()
	{
		onCreateAddButtons();

		buttonsContainer.setY(centroMenuY);
		createPointButtons();
		updatePointButtons();
	}

	private void onCreateAddButtons()
	{
		int i;
		for (i = 0; i < listCenario.size(); i++)
		{
			// Layers deeper than 1 are added before the button strip and the others after it.
			if (listCenarioDepth.get(i) > 1f)
			{
				addChild(listCenario.get(i));
			}
		}
		for (i = 0; i < listBtn.size(); i++)
		{
			InteractiveObject bntAux = listBtn.get(i);

			// Both branches place the button the same way; only buttons with a nonzero size get a
			// centred pivot.
			if (bntAux.getWidth() == 0 || bntAux.getHeight() == 0)
			{
				bntAux.setX(centroMenuX+(i * distanciaEntreBtns));
			} else
			{
				bntAux.setX(centroMenuX + (i * distanciaEntreBtns));
				bntAux.setPivot(0.5f, 0.5f);
			}

			buttonsContainer.addChild(bntAux);
		}
		addChild(buttonsContainer);
		for (i = 0; i < listCenario.size(); i++)
		{
			InteractiveObject auxCenario = listCenario.get(i);
			if (listCenarioDepth.get(i) <= 1f)
			{
				addChild(auxCenario);
			}
		}
	}

	public void ajustaBotoes(ZEvent event)
	{
		InteractiveObject object;
		float distanciaXCenario;

		// Sets the end position from the stored full offset rather than from the last eased value,
		// then rebases scenery the same way.
		buttonsContainer.setX(-distanciaDoCentro + pontoBtn);

		for (int i = 0; i < listCenario.size(); i++)
		{
			object = listCenario.get(i);
			distanciaXCenario = -(distanciaDoCentro / listCenarioDepth.get(i));
			object.setX(listCenarioDistIni.get(i) + (distanciaXCenario));
		}
		updatePointButtons();
	}

	public void deslocaBotoes(ZEvent event)
	{
		InteractiveObject object;
		float distanciaXCenario;

		// The eased offset runs from 0 toward -distanciaDoCentro; layers move by it divided by
		// their depth.
		float moveX = easeCall.getResult();

		buttonsContainer.setX(pontoBtn + moveX);

		for (int i = 0; i < listCenario.size(); i++)
		{
			object = listCenario.get(i);
			distanciaXCenario = (moveX / listCenarioDepth.get(i));
			object.setX(listCenarioDistIni.get(i) + (distanciaXCenario));
		}
	}

	public void clicou(ZEvent e)
	{
		recordTime = true;
		mouseBtn = true;
		firstPress = getMouseX();
		// Stops a running snap so the drag starts from where the strip currently is.
		easeCall.stop();
		// Strip x minus touch x, so moveBtn can set the strip to touch x plus this and keep the
		// touched point under the finger; each layer stores the same offset with touch x scaled by
		// its depth.
		pontoBtn = buttonsContainer.getX() - getMouseX();

		for (int i = 0; i < listCenario.size(); i++)
		{
			listCenarioDistIni.set(i, listCenario.get(i).getX()
					- (getMouseX() / listCenarioDepth.get(i)));
		}

	}

	public void soltou(ZEvent e)
	{
		mouseBtn = false;
		recordTime = false;

		float distance = Math.abs(firstPress-getMouseX());
		// Speed is distance over held time from onUpdate: a 120-unit swipe in 0.4 s gives 300,
		// above minVel 200. If no update ran while held, pressTime is 0 and any distance above
		// minSpace counts as fast.
		float velocity = distance / pressTime;

		if (distance > minSpace && velocity > minVel)
		{
			// Releasing left of the start moves to the next button, and releasing right moves to
			// the previous one. At either end the strip snaps to the nearest button instead.
			if (firstPress > getMouseX())
			{
				if (indexBtnCentroAtual < listBtn.size() - 1)
				{
					centerBtn(indexBtnCentroAtual + 1, true);
				} else
				{
					centerBtn();
				}
			} else
			{
				if (indexBtnCentroAtual > 0)
				{
					centerBtn(indexBtnCentroAtual - 1, true);
				} else
				{
					centerBtn();
				}
			}
		} else
		{
			centerBtn();
		}

		pressTime = 0;
	}

	public void moveBtn(ZEvent e)
	{
		if (!mouseBtn || isPaused())
			return;

		buttonsContainer.setX(getMouseX() + pontoBtn);

		for (int i = 0; i < listCenario.size(); i++)
		{
			InteractiveObject object = listCenario.get(i);

			float distanciaXCenario = getMouseX()
					/ listCenarioDepth.get(i);

			object.setX(listCenarioDistIni.get(i) + distanciaXCenario);
		}
	}

	/**
	 * Picks the button whose screen x (strip x plus button x) is closest to centroMenuX, keeping
	 * the earlier one on ties. With centre 240 and strip -300, button 2 is 20 away and button 1 is
	 * 140 away, so it eases by -20.
	 */
	private void centerBtn()
	{
		indexBtnCentroAtual = 0;

		InteractiveObject btnMaisProximo = listBtn
				.get(indexBtnCentroAtual);
		for (int i = 0; i < listBtn.size(); i++)
		{
			float abs1 = Math.abs(buttonsContainer.getX()
					+ btnMaisProximo.getX() - centroMenuX);
			float x2 = buttonsContainer.getX();
			float abs2 = Math.abs(listBtn.get(i).getX() + x2
					- centroMenuX);

			if (abs1 > abs2)
			{
				btnMaisProximo = listBtn.get(i);
				indexBtnCentroAtual = i;
			}
		}

		pontoBtn = buttonsContainer.getX();

		// Layer offsets are rebased on their current x so deslocaBotoes moves them from where the
		// snap starts.
		for (int i = 0; i < listCenario.size(); i++)
		{
			listCenarioDistIni.set(i, listCenario.get(i).getX());
		}

		distanciaDoCentro = buttonsContainer.getX()
				+ btnMaisProximo.getX() - centroMenuX;

		easeCall.start(0, -distanciaDoCentro, 250);
	}

	public void centerBtn(int btn, boolean easing)
	{
		InteractiveObject btnMaisProximo = listBtn
				.get(btn);

		indexBtnCentroAtual = btn;
		pontoBtn = buttonsContainer.getX();

		for (int i = 0; i < listCenario.size(); i++)
		{
			listCenarioDistIni.set(i, listCenario.get(i).getX());
		}

		distanciaDoCentro = buttonsContainer.getX()
				+ btnMaisProximo.getX() - centroMenuX;

		if (easing)
		{
			easeCall.start(0, -distanciaDoCentro, 250);
		} else
		{
			// Without easing the ease still runs, over a duration of 1 instead of 250, so the same
			// callbacks move the strip and layers.
			easeCall.start(0, -distanciaDoCentro, 1);
		}
	}

	private void createPointButtons()
	{
		SpriteGroup spriteGroupPoint = new SpriteGroup();

		ZRect rectBtnOn = new ZRect(0, 0, 14, 12);
		ZRect rectBtnOff = new ZRect(16, 0, 30, 12);

		for (int i = 0; i < listBtn.size(); i++)
		{
			SpriteButton pointButton = new SpriteButton(imgBtnPoint,
					rectBtnOn, rectBtnOff, rectBtnOff);
			// Dots sit 14 apart and the group is shifted left by half the row width, so 5 dots on
			// a 480-wide screen start at 240 - 35 = 205.
			pointButton.setX(i * 14);
			listPointBtn.add(pointButton);
			spriteGroupPoint.addChild(pointButton);
		}

		spriteGroupPoint.setPivotX(0.5f);

		spriteGroupPoint.setX((getScreenWidth() / 2f)
				- ((listBtn.size() * 14) / 2));
		spriteGroupPoint.setY(getScreenHeight() * 4f / 5f);

		addChild(spriteGroupPoint);
	}

	private void updatePointButtons()
	{
		for (int i = 0; i < listPointBtn.size(); i++)
		{
			if (indexBtnCentroAtual == i)
			{
				listPointBtn.get(i).enable();
			} else
			{
				listPointBtn.get(i).disable();
			}
		}
	}

	public SpriteGroup getButtonsContainer()
	{
		return buttonsContainer;
	}

	@Override
	public void onUpdate(GameTime gameTime)
	{
		getZMouse().isDown();

		if (recordTime)
		{
			// Accumulates held time only between touch down and touch up; soltou reads it and
			// resets it to 0.
			pressTime += gameTime.getSeconds();
		}
	}

	@Override
	public void onPauseUpdate(GameTime gameTime)
	{
	}

}
