package br.com.cyvovex.android.minizombie.game;

import br.com.cyvovex.android.minizombie.actions.Action;
import br.com.cyvovex.android.minizombie.actions.ZMouseEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Tracks up to 10 touch pointers (IDs 0 to 9); every per-pointer array and action list is indexed
 * by pointer ID, so an ID outside 0..9 throws.
 */
public class ZMouse{

	// uma lista de actions por ponteiro (0 a 9), o ponteiro 0 e o padrao
	private List<List<Action>> actionsOnDown = new ArrayList<List<Action>>();
	private List<List<Action>> actionsOnUp = new ArrayList<List<Action>>();
	private List<List<Action>> actionsOnMove = new ArrayList<List<Action>>();
	private List<List<Action>> actionsOnClick = new ArrayList<List<Action>>();
	private List<List<Action>> actionsOnLongPress = new ArrayList<List<Action>>();
	
	/**
	 * Thresholds are in milliseconds, the same unit that update() accumulates from
	 * gameTime.getMilliseconds().
	 */
	private float tempoClick = 300;
	private float tempoLongPress = 600;
	/**
	 * Not read by update(); only exposed through getTempoDoubleClick().
	 */
	private float tempoDoubleClick = 300;
	
	/**
	 * Ensures the long-press actions fire once per press; reset when the pointer is released.
	 */
	private boolean[] jaOcorreuLongPress = new boolean[10];
	
	private float[] x = new float[10];
	private float[] y = new float[10];
	
	private boolean[] stillDown = new boolean[10];
	private boolean[] isTouching = new boolean[10];
	
	private float[] xIniTouch = new float[10];
	private float[] yIniTouch = new float[10];
	private float[] xLastTouch = new float[10];
	private float[] yLastTouch = new float[10];
	
	/**
	 * Despite the name this holds milliseconds held down so far, accumulated per frame, not a
	 * start timestamp.
	 */
	private float[] timeIniTouch = new float[10];
	private ZMouseEvent zEvent = new ZMouseEvent();
	/**
	 * Stored as given by update(); nothing here checks it against the isTouching flags.
	 */
	private int touchCount = 0;
	
	/**
	 * Each event list gets one inner list per pointer up front so get(i) never fails for i in
	 * 0..9.
	 */
	public ZMouse(){
		zEvent.setTarget1(this);
		for(int i=0; i<10; i++){
			actionsOnDown.add(new ArrayList<Action>());
			actionsOnUp.add(new ArrayList<Action>());
			actionsOnMove.add(new ArrayList<Action>());
			actionsOnClick.add(new ArrayList<Action>());
			actionsOnLongPress.add(new ArrayList<Action>());
		}
	}
	
	public int getTouchCount(){
		return touchCount;
	}
	
	public float getX(){
		// retorna o valor X do 1o ponteiro
		return x[0];
	}
	public float getX(int touchID){
		return x[touchID];
	}
	public float getY(){
		// retorna o valor Y do 1o ponteiro
		return y[0];
	}
	public float getY(int touchID){
		return y[touchID];
	}
	public float getXIniTouch(){
		return xIniTouch[0];
	}
	public float getYIniTouch(){
		return yIniTouch[0];
	}
	/**
	 * Retorna se o Mouse esta pressionando a tela (1o ponteiro)
	 * @return
	 */
	public boolean stillDown(){
		return stillDown[0];
	}
	/**
	 * Retorna se o Mouse esta pressionando a tela no ID selecionado
	 * @param touchID
	 * @return
	 */
	public boolean stillDown(int touchID){
		return stillDown[touchID];
	}
	/**
	 * Retorna se o Mouse esta abaixado (ponteiro '0')
	 * @return
	 */
	public boolean isDown(){
		return isTouching[0];
	}
	/**
	 * Retorna se o Mouse esta abaixado no touchID passado
	 * @param touchID
	 * @return
	 */
	public boolean isDown(int touchID){
		return isTouching[touchID];
	}
	/**
	 * Retorna se o Mouse esta solto (ponteiro '0')
	 * @return
	 */
	public boolean isUp(){
		return !(isTouching[0]);
	}
	/**
	 * Retorna se o Mouse esta solto no touchID passado
	 * @return
	 */
	public boolean isUp(int touchID){
		return !(isTouching[touchID]);
	}
	public float getTimeIniTouch(){
		return timeIniTouch[0];
	}
	public float getTempoClick(){
		return tempoClick;
	}
	public float getTempoDoubleClick(){
		return tempoDoubleClick;
	}
	public boolean jaOcorreuLongPress(){
		return jaOcorreuLongPress[0];
	}
	public float getTempoLongPress(){
		return tempoLongPress;
	}
	/**
	 * Update necessario para modulo que atualiza Mouse
	 * @param x
	 * @param y
	 * @param isTouching
	 * @param touchCount
	 * @param gameTime
	 */
	public void update(float[] x, float[] y, boolean[] isTouching, int touchCount, GameTime gameTime){
		// Copies only as many entries as the caller passes; arrays longer than 10 throw, shorter
		// ones leave the higher pointers with their previous values.
		System.arraycopy(x, 0, this.x, 0, x.length);
		System.arraycopy(y, 0, this.y, 0, y.length);
		System.arraycopy(isTouching, 0, this.isTouching, 0, isTouching.length);
		this.touchCount = touchCount;
		
		// atualiza todos os ponteiros
		for(int i=0; i<10; i++){
			// se estiver com o dedo abaixado
			if(this.isTouching[i]){
				// se não estava abaixado, acabou de pressionar
				if(stillDown[i] == false){
					// quer dizer que acabou de pressionar
					stillDown[i] = true;
					// The press start position is recorded before onDown so handlers can read
					// getXIniTouch()/getYIniTouch().
					xIniTouch[i] = this.x[i];
					yIniTouch[i] = this.y[i];
					this.onDown(i);
				}
				// se já estava abaixado
				else{
					// continua abaixado
					timeIniTouch[i] += gameTime.getMilliseconds();
					// se a posição do Mouse mudou
					if(xLastTouch[i] != this.x[i] || yLastTouch[i] != this.y[i]){
						// Compared with the last frame's position; the first held frame compares
						// against the previous press's last position, or 0 initially.
						this.onMove(i);
					}
					xLastTouch[i] = this.x[i];
					yLastTouch[i] = this.y[i];
					// se já está abaixado por um tempo (tempoLongPress),
					if(timeIniTouch[i] >= tempoLongPress && !jaOcorreuLongPress[i]){
						onLongPress(i);
						jaOcorreuLongPress[i] = true;
					}
				}
			}
			// está com o dedo solto
			else{
				// se estava abaixado
				if(stillDown[i]){
					// quer dizer que acabou de "depressionar"
					stillDown[i] = false;
					// onUp always fires before a possible onClick on the same release.
					this.onUp(i);
					// faz o click
					if(timeIniTouch[i] <= tempoClick){
						this.onClick(i);
					}
					// Reset on release so the next press can long-press again and timing starts
					// from zero.
					jaOcorreuLongPress[i] = false;
					// zera propriedades
					timeIniTouch[i] = 0;
					stillDown[i] = false;
				}
			}
		}
	}
	/**
	 * @param action Adiciona a action no ponteiro 0 para evento OnDown
	 */
	public void addActionOnDown(Action action){
		this.actionsOnDown.get(0).add(action);
	}
	/**
	 * Adiciona a action no ponteiro 0 para evento OnUp
	 * @param action
	 */
	public void addActionOnUp(Action action){
		this.actionsOnUp.get(0).add(action);
	}
	/**
	 * Adiciona a action no ponteiro 0 para evento OnMove
	 * @param action
	 */
	public void addActionOnMove(Action action){
		this.actionsOnMove.get(0).add(action);
	}
	/**
	 * Adiciona a action no ponteiro 0 para evento OnClick
	 * @param action
	 */
	public void addActionOnClick(Action action){
		this.actionsOnClick.get(0).add(action);
	}
	/**
	 * Adiciona a action no ponteiro 0 para evento OnLongPress;
	 * @param action
	 */
	public void addActionOnLongPress(Action action){
		this.actionsOnLongPress.get(0).add(action);
	}
	/**
	 * 
	 * @param action
	 * @param touchID
	 */
	public void addActionOnDown(Action action, int touchID){
		// IDs above 9 are clamped to 9; negative IDs are not, and throw.
		if(touchID > 9){
			touchID = 9;
		}
		this.actionsOnDown.get(touchID).add(action);
	}
	/**
	 * 
	 * @param action
	 * @param touchID
	 */
	public void addActionOnUp(Action action, int touchID){
		if(touchID > 9){
			touchID = 9;
		}
		this.actionsOnUp.get(touchID).add(action);
	}
	public void addActionOnMove(Action action, int touchID){
		if(touchID > 9){
			touchID = 9;
		}
		this.actionsOnMove.get(touchID).add(action);
	}
	public void addActionOnClick(Action action, int touchID){
		if(touchID > 9){
			touchID = 9;
		}
		this.actionsOnClick.get(touchID).add(action);
	}
	public void addActionOnLongPress(Action action, int touchID){
		if(touchID > 9){
			touchID = 9;
		}
		this.actionsOnLongPress.get(touchID).add(action);
	}
	
	/**
	 * With allTouchs the same action instance is added to all 10 lists, so removing it from one
	 * pointer leaves the others.
	 */
	public void addActionOnDown(Action action, boolean allTouchs){
		if(allTouchs){
			for(int i=0; i<10; i++){
				this.actionsOnDown.get(i).add(action);
			}
		}
		else{
			this.addActionOnDown(action);
		}
	}
	public void addActionOnUp(Action action, boolean allTouchs){
		if(allTouchs){
			for(int i=0; i<10; i++){
				this.actionsOnUp.get(i).add(action);
			}
		}
		else{
			this.addActionOnUp(action);
		}
	}
	public void addActionOnMove(Action action, boolean allTouchs){
		if(allTouchs){
			for(int i=0; i<10; i++){
				this.actionsOnMove.get(i).add(action);
			}
		}
		else{
			this.addActionOnMove(action);
		}
	}
	public void addActionOnClick(Action action, boolean allTouchs){
		if(allTouchs){
			for(int i=0; i<10; i++){
				this.actionsOnClick.get(i).add(action);
			}
		}
		else{
			this.addActionOnClick(action);
		}
	}
	public void addActionOnLongPress(Action action, boolean allTouchs){
		if(allTouchs){
			for(int i=0; i<10; i++){
				this.actionsOnLongPress.get(i).add(action);
			}
		}
		else{
			this.addActionOnLongPress(action);
		}
	}
	
	/**
	 * 
	 * @param action Remove the action no ponteiro 0 para evento OnDown
	 */
	public void removeActionOnDown(Action action){
		this.actionsOnDown.get(0).remove(action);
	}
	/**
	 * Remove a action no ponteiro 0 para evento OnUp
	 * @param action
	 */
	public void removeActionOnUp(Action action){
		this.actionsOnUp.get(0).remove(action);
	}
	/**
	 * Remove a action no ponteiro 0 para evento OnMove
	 * @param action
	 */
	public void removeActionOnMove(Action action){
		this.actionsOnMove.get(0).remove(action);
	}
	/**
	 * Remove a action no ponteiro 0 para evento OnClick
	 * @param action
	 */
	public void removeActionOnClick(Action action){
		this.actionsOnClick.get(0).remove(action);
	}
	/**
	 * Remove a action no ponteiro 0 para evento OnLongPress;
	 * @param action
	 */
	public void removeActionOnLongPress(Action action){
		this.actionsOnLongPress.get(0).remove(action);
	}
	/**
	 * Remove a action do ID selecionado (de 0 a 9)
	 * @param action
	 * @param touchID
	 */
	public void removeActionOnDown(Action action, int touchID){
		// No clamping here, unlike the add methods; IDs above 9 throw.
		this.actionsOnDown.get(touchID).remove(action);
	}
	public void removeActionOnUp(Action action, int touchID){
		this.actionsOnUp.get(touchID).remove(action);
	}
	public void removeActionOnMove(Action action, int touchID){
		this.actionsOnMove.get(touchID).remove(action);
	}
	public void removeActionOnClick(Action action, int touchID){
		this.actionsOnClick.get(touchID).remove(action);
	}
	public void removeActionOnLongPress(Action action, int touchID){
		this.actionsOnLongPress.get(touchID).remove(action);
	}
	
	public void clearActionOnDown(){
		for(int i=0; i<10; i++){
			this.actionsOnDown.get(i).clear();
		}
	}
	public void clearActionOnUp(){
		for(int i=0; i<10; i++){
			this.actionsOnUp.get(i).clear();
		}
	}
	public void clearActionOnMove(){
		for(int i=0; i<10; i++){
			this.actionsOnMove.get(i).clear();
		}
	}
	public void clearActionOnClick(){
		for(int i=0; i<10; i++){
			this.actionsOnClick.get(i).clear();
		}
	}
	public void clearActionOnLongPress(){
		for(int i=0; i<10; i++){
			this.actionsOnLongPress.get(i).clear();
		}
	}
	
	/**
	 * The loop reads size() every pass, so actions added or removed by a handler during dispatch
	 * change which ones run.
	 */
	private void onDown(int touchID){
		for(int i=0; i<this.actionsOnDown.get(touchID).size(); i++){
			// The single shared event object is reused; handlers must not keep it past the call,
			// since the touch ID is overwritten.
			zEvent.setTouchID(touchID);
			this.actionsOnDown.get(touchID).get(i).play(zEvent);
		}
	}
	private void onUp(int touchID){
		for(int i=0; i<this.actionsOnUp.get(touchID).size(); i++){
			zEvent.setTouchID(touchID);
			this.actionsOnUp.get(touchID).get(i).play(zEvent);
		}
	}
	private void onMove(int touchID){
		for(int i=0; i<this.actionsOnMove.get(touchID).size(); i++){
			zEvent.setTouchID(touchID);
			this.actionsOnMove.get(touchID).get(i).play(zEvent);
		}
	}
	private void onClick(int touchID){
		for(int i=0; i<this.actionsOnClick.get(touchID).size(); i++){
			zEvent.setTouchID(touchID);
			this.actionsOnClick.get(touchID).get(i).play(zEvent);
		}
	}
	private void onLongPress(int touchID){
		for(int i=0; i<this.actionsOnLongPress.get(touchID).size(); i++){
			zEvent.setTouchID(touchID);
			this.actionsOnLongPress.get(touchID).get(i).play(zEvent);
		}
	}
	
	private float distance(float x1, float y1, float x2, float y2){
		return (float) Math.sqrt((x1 - x2)*(x1 - x2) + (y1 - y2)*(y1 - y2));
	}
}
