/*
 * A display node that keeps a depth-sorted list of child nodes and per-touch action slots for up
 * to ten touches. Each update polls the shared ZMouse and turns each touch's state into touch-in,
 * touch-out, down, move, long-press, up and click callbacks, then updates its children and its
 * timed calls. Hit tests and local mouse coordinates undo the node's pivot, scale, rotation and
 * position, and getMouseX/Y recurse through parents so a point is mapped down the whole chain.
 * draw applies the same transforms on the GL matrix stack and recurses into children. updateBatch
 * builds one batch object per rendered node and attaches it to the parent's batch, so a parent has
 * to build its batch before its children do.
 */
package br.com.cyvovex.android.minizombie.game.display;

import android.graphics.Matrix;
import android.graphics.RectF;

import br.com.cyvovex.android.minizombie.Resources;
import br.com.cyvovex.android.minizombie.actions.Action;
import br.com.cyvovex.android.minizombie.actions.ZMouseEvent;
import br.com.cyvovex.android.minizombie.game.GameTime;
import br.com.cyvovex.android.minizombie.game.ZMouse;
import br.com.cyvovex.android.minizombie.game.calls.CallObject;
import br.com.cyvovex.android.minizombie.opengl.GLBatch;
import br.com.cyvovex.android.minizombie.opengl.GLBatchObject;
import br.com.cyvovex.android.minizombie.opengl.GLDisplayObject;
import br.com.cyvovex.android.minizombie.opengl.GLStatics;
import br.com.cyvovex.android.minizombie.utils.ZRect;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.microedition.khronos.opengles.GL11;

public abstract class InteractiveObject extends DisplayObject implements UpdateObject, GLDisplayObject, Comparable<InteractiveObject> {

	// touch actions, one slot per touch
	private Action[] onTouchClickAction = new Action[10];
	private Action[] onLongPressAction = new Action[10];
	private Action[] onTouchMoveAction = new Action[10];
	private Action[] onTouchDownAction = new Action[10];
	private Action[] onTouchUpAction = new Action[10];
	private Action[] onTouchInAction = new Action[10];
	private Action[] onTouchOutAction = new Action[10];
	/**
	 * One event instance is reused for every callback. Its target is set once in the constructor,
	 * and its touch ID is overwritten just before each action plays.
	 */
	private ZMouseEvent zEvent = new ZMouseEvent();

	
	protected ZRect textureRect = new ZRect(); // Rectangle of the texture 
	protected ZRect mapRect = new ZRect();
	protected ZRect boundingBox = new ZRect(); // bounding box around the displayobject
	
	protected boolean customTextureRect;
	protected boolean pauseImmune;
	/**
	 * When true, update tracks touches even if none of the click, long-press, move, down or up
	 * slots is set. Touch-in and touch-out actions alone do not turn tracking on.
	 */
	protected boolean testMouse = false;
	
	private List<InteractiveObject> childList;
	protected List<CallObject> timetaskList;
	/**
	 * Scratch point shared by hitPoint and the getMouse methods; every call overwrites it.
	 */
	private float[] hitpoint = new float[2];
	private Matrix invMatrix = new Matrix();
	private Matrix hitMatrix = new Matrix();	
	private ZMouse zMouse ;
	
	
	private float[] mouseX = new float[10];
	private float[] mouseY = new float[10];		
	/**
	 * Screen position from zMouse when the press began inside the object; used for the click
	 * distance test.
	 */
	private float[] iniTouchX = new float[10];	
	private float[] iniTouchY = new float[10];
	/**
	 * Screen position seen on the previous update, used to detect movement and for the click
	 * distance.
	 */
	private float[] xLastTouch = new float[10];
	private float[] yLastTouch = new float[10];
	/**
	 * Milliseconds added up on each update after the down frame; reset to 0 on release or on
	 * leaving the object.
	 */
	private float[] timeIniTouch = new float[10];
	/**
	 * Makes the long press fire only once per press.
	 */
	private boolean[] jaOcorreuLongPress = new boolean[10];
	/**
	 * Whether touch i was inside the object on the last update.
	 */
	private boolean[] touchInside = new boolean[10];
	/**
	 * Whether the down callback has already fired for the current press inside.
	 */
	private boolean[] stillInside = new boolean[10];
	
	private Object userObject;
	private Integer ID;
	/**
	 * Sort key for the parent's child list; lower values come first and so are drawn first.
	 */
	private int depth;
	private int lastTextID;	
	protected GLBatchObject batchObject;
	
	public InteractiveObject() {
		childList = new ArrayList<InteractiveObject>();
		timetaskList = new ArrayList<CallObject>();
		zMouse = Resources.getZMouse();
		// The ID is assigned once per instance by Resources at construction.
		ID = Resources.getInstance().getInteractiveObjectID();
		zEvent.setTarget1(this);
	}
	
	public Integer getID() {
		// Returns a new Integer on each call, so compare results with equals or intValue and not
		// with ==.
		return new Integer(ID.intValue());
	}
	
	public Object getUserObj() {
		return userObject;
	}
	
	public void setUserObj(Object userobj) {
		this.userObject = userobj;
	}
	
	
	public void setClickAction(Action action) {
		this.onTouchClickAction[0] = action;
	}
	
	/**
	 * id selects the touch slot and must be 0 to 9; any other value throws
	 * ArrayIndexOutOfBoundsException. The overloads without an id use slot 0.
	 */
	public void setClickAction(Action action, int id) {
		this.onTouchClickAction[id] = action;
	}
	
	public void setLongPressAction(Action action) {
		this.onLongPressAction[0] = action;
	}
	
	public void setLongPressAction(Action action, int id) {
		this.onLongPressAction[id] = action;
	}
	
	public void setTouchMoveAction(Action action) {
		this.onTouchMoveAction[0] = action;
	}
	
	public void setTouchMoveAction(Action action, int id) {
		this.onTouchMoveAction[id] = action;
	}
	
	public void setTouchDownAction(Action action) {
		this.onTouchDownAction[0] = action;
	}
	
	public void setTouchDownAction(Action action, int id) {
		this.onTouchDownAction[id] = action;
	}
	
	public void setTouchUpAction(Action action) {
		this.onTouchUpAction[0] = action;
	}
	
	public void setTouchUpAction(Action action, int id) {
		this.onTouchUpAction[id] = action;
	}
	
	public void setTouchInAction(Action action) {
		this.onTouchInAction[0] = action;
	}
	
	public void setTouchInAction(Action action, int id) {
		this.onTouchInAction[id] = action;
	}
	
	public void setTouchOutAction(Action action) {
		this.onTouchOutAction[0] = action;
	}
	
	public void setTouchOutAction(Action action, int id) {
		this.onTouchOutAction[id] = action;
	}
	
	public void removeClickAction() {
		this.onTouchClickAction[0] = null;
	}
	
	public void removeClickAction(int id) {
		this.onTouchClickAction[id] = null;
	}
	
	public void removeLongPressAction() {
		this.onLongPressAction[0] = null;
	}
	
	public void removeLongPressAction(int id) {
		this.onLongPressAction[id] = null;
	}
	
	public void removeTouchMoveAction() {
		this.onTouchMoveAction[0] = null;
	}
	
	public void removeTouchMoveAction(int id) {
		this.onTouchMoveAction[id] = null;
	}
	
	public void removeTouchDownAction() {
		this.onTouchDownAction[0] = null;
	}
	
	public void removeTouchDownAction(int id) {
		this.onTouchDownAction[id] = null;
	}
	
	public void removeTouchUpAction() {
		this.onTouchUpAction[0] = null;
	}
	
	public void removeTouchUpAction(int id) {
		this.onTouchUpAction[id] = null;
	}
	
	public void removeTouchInAction() {
		this.onTouchInAction[0] = null;
	}
	
	public void removeTouchInAction(int id) {
		this.onTouchInAction[id] = null;
	}
	
	public void removeTouchOutAction() {
		this.onTouchOutAction[0] = null;
	}
	
	public void removeTouchOutAction(int id) {
		this.onTouchOutAction[id] = null;
	}
	
	public void clearTouchActions() {

		for (int i = 0; i < 10; i++) {
			this.onTouchClickAction[i] = null;
			this.onLongPressAction[i] = null;
			this.onTouchMoveAction[i] = null;
			this.onTouchDownAction[i] = null;
			this.onTouchUpAction[i] = null;
			this.onTouchOutAction[i] = null;
			this.onTouchInAction[i] = null;
		}
	}
	
	@Override
	public void setPauseImmunity(boolean immunity) {
		this.pauseImmune = immunity;
	}
	
	@Override
	public boolean isPauseImmune() {
		return pauseImmune;
	}
	
	/**
	 * Gets the texture rectangle
	 * @return Texture rectangle
	 */
	public ZRect getTextureRect() {
		return textureRect;
	}
	
	public ZRect getMapRect() {
		return mapRect;
	}
	
	/**
	 * Verify if the display object or one of its children contains the point.
	 * The point is mapped into the object's local space by inverting its transformations,
	 * then tested against the texture rectangle.
	 */
	public boolean hitPoint(float x, float y) {
		boolean hited = false;

	 	
		hitpoint[0] = x;
		hitpoint[1] = y;
		
		// Example: x=100, y=50, pivot 0.5, texture 40x20, scale 1, no rotation. The matrix shifts
		// by (-20,-10) and then (+100,+50), so the point (110,55) maps to (30,15), which is inside
		// if textureRect spans 0..40 by 0..20. If the matrix cannot be inverted (zero scale),
		// Matrix.invert returns false and leaves invMatrix unchanged.
		hitMatrix.reset();
		// Builds local-to-parent as draw does: shift by the pivot (a fraction of the texture
		// size), scale, rotate, then move to x,y; the inverse maps a parent-space point into local
		// texture space.
		hitMatrix.postTranslate(-getPivotX()*textureRect.width, -getPivotY()*textureRect.height);
		hitMatrix.postScale(getScaleX(), getScaleY());
		hitMatrix.postRotate(getRotation());
		hitMatrix.postTranslate(getX(), getY());
		hitMatrix.invert(invMatrix);
		invMatrix.mapPoints(hitpoint);
		
		// A SpriteGroup is never hit by itself, only through its children. The bounds test is
		// strict, so a point exactly on an edge misses.
		if (!(this instanceof SpriteGroup)) {
			if (hitpoint[0] > textureRect.left() && hitpoint[0] < textureRect.right() &&
					hitpoint[1] > textureRect.top() && hitpoint[1] < textureRect.bottom()) {
				
				hited = true;
			}else {
				hited = false;
			}
		}
		
		if (!hited) {
			// Children get the point already mapped into this object's local space, because their
			// positions are relative to this object.
			for (int i = 0; i < numChild(); i++) {
				if (getChildAt(i).hitPoint(hitpoint[0], hitpoint[1])) {
					hited = true;
					break;
				}
			}

		}
		

		return hited;
	}
	
	/**
	 * Maps the parent's local mouse position through this object's inverse transform. An object
	 * with no parent returns 0, so the result depends on what the topmost parent reports.
	 */
	public float getMouseX() {
		float mouseX = 0;
		
		if (getParent() != null) {
			hitpoint[0] = getParent().getMouseX();
			hitpoint[1] = getParent().getMouseY();

			hitMatrix.reset();
			hitMatrix.postTranslate(-getPivotX()*textureRect.width, -getPivotY()*textureRect.height);
			hitMatrix.postScale(getScaleX(), getScaleY());
			hitMatrix.postRotate(getRotation());
			hitMatrix.postTranslate(getX(), getY());
			hitMatrix.invert(invMatrix);
			invMatrix.mapPoints(hitpoint);
			mouseX = hitpoint[0];			
		}
		

		
		return mouseX;
	}
	
	/**
	 * Same as getMouseX(), but follows touch id through the parent chain.
	 */
	public float getMouseX(int id) {
		float mouseX = 0;
		
		if (getParent() != null) {
			hitpoint[0] = getParent().getMouseX(id);
			hitpoint[1] = getParent().getMouseY(id);

			hitMatrix.reset();
			hitMatrix.postTranslate(-getPivotX()*textureRect.width, -getPivotY()*textureRect.height);
			hitMatrix.postScale(getScaleX(), getScaleY());
			hitMatrix.postRotate(getRotation());
			hitMatrix.postTranslate(getX(), getY());
			hitMatrix.invert(invMatrix);
			invMatrix.mapPoints(hitpoint);
			mouseX = hitpoint[0];			
		}
		

		
		return mouseX;
	}
	
	/**
	 * Both coordinates are mapped even though only y is returned, because rotation mixes x and y.
	 */
	public float getMouseY() {
		float mouseY = 0;
		
		if (getParent() != null) {
			hitpoint[0] = getParent().getMouseX();
			hitpoint[1] = getParent().getMouseY();

			hitMatrix.reset();
			hitMatrix.postTranslate(-getPivotX()*textureRect.width, -getPivotY()*textureRect.height);
			hitMatrix.postScale(getScaleX(), getScaleY());
			hitMatrix.postRotate(getRotation());
			hitMatrix.postTranslate(getX(), getY());
			hitMatrix.invert(invMatrix);
			invMatrix.mapPoints(hitpoint);
			mouseY = hitpoint[1];			
		}
		

		
		return mouseY;
	}
	
	public float getMouseY(int touch) {
		float mouseY = 0;
		
		if (getParent() != null) {
			hitpoint[0] = getParent().getMouseX(touch);
			hitpoint[1] = getParent().getMouseY(touch);

			hitMatrix.reset();
			hitMatrix.postTranslate(-getPivotX()*textureRect.width, -getPivotY()*textureRect.height);
			hitMatrix.postScale(getScaleX(), getScaleY());
			hitMatrix.postRotate(getRotation());
			hitMatrix.postTranslate(getX(), getY());
			hitMatrix.invert(invMatrix);
			invMatrix.mapPoints(hitpoint);
			mouseY = hitpoint[1];			
		}
		

		
		return mouseY;
	}
	
	public boolean hitRect(RectF rect) {
		boolean colided = false;
		
		
		return colided;
	}
	
	/**
	 * Adds a call do the time manager
	 * 
	 * @param cobject Call object
	 */
	public void addCall(CallObject cobject) {
		// Calls are updated at the end of each update, after the children, in the order they were
		// added.
		timetaskList.add(cobject);
	}
	
	/**
	 * Remove the call from the time manager
	 */
	public void removeCall(CallObject cobject) {
		timetaskList.remove(cobject);
	}
	
	/**
	 * Reparents the child: it is first removed from its old parent, so a node sits in at most one
	 * list and re-adding it to the same parent does not duplicate it. Collections.sort is stable,
	 * so a new child goes after existing children of equal depth.
	 */
	public void addChild(InteractiveObject child) {
		
		if (child.getParent() != null) {
			child.getParent().removeChild(child);
		}
		
		child.setParent(this);
		
		childList.add(child);
		orderByDepth();
		
	}
	
	/**
	 * index becomes the child's depth, not its position in the list.
	 */
	public void addChildAt(InteractiveObject child, int index) {
		child.setDepth(index);
		addChild(child);
		
	}
	
	public InteractiveObject getChildAt(int i) {

			// ArrayList.get throws for an index outside 0..numChild()-1.
			return childList.get(i);		


		
	}
	
	public int numChild() {
		return childList.size();
	}
	
	public void removeChild(InteractiveObject child) {
		// Does nothing if the object is not a child. A removed child's parent is reset to null.
		if (childList.contains(child)) {
			childList.remove(child);
			child.setParent(null);
		}
	}
	
	public void removeChildAt(int index) {
		if (index >= 0 && index < childList.size()) {
			removeChild(childList.get(index));
		}
	}
	
	public void clearChildren() {
		while (numChild() > 0) {
			removeChildAt(0);
		}
	}
	
	public void clearCalls() {
		timetaskList.clear();
	}
	
	public void setDepth(int depth) {
		this.depth = depth;
		// Re-sorts the parent's list at once, so the draw and update order follow the new depth.
		if (getParent() != null) {
			getParent().orderByDepth();
		}
	}
	
	public int getDepth() {
		return depth;
	}
	
	/**
	 * Order the children by it's depth
	 */
	public void orderByDepth() {
		Collections.sort(childList);
	}
	
	@Override
	public int compareTo(InteractiveObject another) {
		// Example: depths 3 and 1 give 2, so the depth-3 object sorts after the depth-1 one.
		return depth - another.getDepth();
		
	}
	
	/**
	 * Event called when the touch is over the object
	 */
	protected void onTouchIn(int id) {
		
		// Each on-method plays only the action in slot id, with zEvent tagged with that touch ID.
		if (this.onTouchInAction[id] != null) {
			zEvent.setTouchID(id);
			this.onTouchInAction[id].play(zEvent);	
		}
			
	}
	
	/**
	 * Event called when the touch is out of the object
	 */
	protected void onTouchOut(int id) {
		
		if (this.onTouchOutAction[id] != null) {
			zEvent.setTouchID(id);
			this.onTouchOutAction[id].play(zEvent);	
		}
			
	}
	
	/**
	 * Event called when the touch is moving inside the object
	 */
	protected void onTouchMove(int id) {
		
		if (this.onTouchMoveAction[id] != null) {
			zEvent.setTouchID(id);
			this.onTouchMoveAction[id].play(zEvent);
		}
			
	}
	
	/**
	 * Event called when the touch is up inside the object
	 */
	protected void onTouchUp(int id) {
		
		if (this.onTouchUpAction[id] != null) {
			zEvent.setTouchID(id);
			this.onTouchUpAction[id].play(zEvent);
		}
		
	}
	
	/**
	 * Event called when the touch is first down
	 */	
	protected void onTouchDown(int id) {
		if (this.onTouchDownAction[id] != null) {
			zEvent.setTouchID(id);
			this.onTouchDownAction[id].play(zEvent);
		}

	}
	
	/**
	 * Event called when the touch is for a long press
	 */	
	
	protected void onLongPress(int id) {

		if (this.onLongPressAction[id] != null) {
			zEvent.setTouchID(id);
			this.onLongPressAction[id].play(zEvent);
		}
	}
	
	/**
	 * Event called if the touch barely moved and lasted less than the click time
	 */	
	
	protected void onClick(int id) {
		
		if (this.onTouchClickAction[id] != null) {
			zEvent.setTouchID(id);
			this.onTouchClickAction[id].play(zEvent);
		}
		
		
	}
	
	@Override
	public void update(GameTime gameTime) {
		
		
		for (int i = 0; i < 10; i++) {
		
			// Touch state for slot i is tracked only if one of these actions is set or testMouse
			// is on.
			if (onLongPressAction[i] != null || onTouchClickAction[i] != null || onTouchDownAction[i] != null ||
					onTouchMoveAction[i] != null || onTouchUpAction[i] != null || testMouse) {			
				if (zMouse.isDown(i)) {
					// Without a parent the hit test is skipped, so touchInside is not changed
					// here. The parent's coordinates are used because hitPoint expects a point in
					// parent space.
					if (getParent() != null)
					if (hitPoint(getParent().getMouseX(i), getParent().getMouseY(i))) {				
						// Touch-in fires only when the touch was outside before and
						// zMouse.stillDown(i) is true.
						if (zMouse.stillDown(i) && !touchInside[i]) {
							onTouchIn(i);
						}
						
						touchInside[i] = true;
					}else if (touchInside[i]){			
						// Leaving the object ends the press: touch-out fires, and the timer and
						// flags are reset, so coming back later starts a new down.
						touchInside[i] = false;
						onTouchOut(i);
						jaOcorreuLongPress[i] = false;
						timeIniTouch[i] = 0;
						stillInside[i] = false;
					}
					
					
					if (touchInside[i]){		
						// On the first update inside, down fires and the start position is
						// recorded in zMouse screen coordinates, not in local space.
						if (!stillInside[i]) {
							onTouchDown(i);						
							iniTouchX[i] = zMouse.getX(i);
							iniTouchY[i] = zMouse.getY(i);
							xLastTouch[i] = iniTouchX[i];
							yLastTouch[i] = iniTouchY[i];
							stillInside[i] = true;					
						}else {
							// The elapsed time counts only from the update after the down frame.
							// The long press fires once when it reaches the threshold.
							timeIniTouch[i] += (float) gameTime.getMilliseconds();
							if (timeIniTouch[i] >= zMouse.getTempoLongPress()) {
								if (!jaOcorreuLongPress[i]) {
									onLongPress(i);
									jaOcorreuLongPress[i] = true;
								}
							}
							
							// Move fires only when the screen position changed since the last
							// update.
							if (xLastTouch[i] != zMouse.getX(i) || yLastTouch[i] != zMouse.getY(i)) {
								onTouchMove(i);
							}
						
							
							xLastTouch[i] = zMouse.getX(i);
							yLastTouch[i] = zMouse.getY(i);
						}
						
					}
					
		

				}else {
					
					// Up fires only if the touch was inside when it was released. A click also
					// needs movement under 5 units and time under the click time. Example: a start
					// at (100,100) and a last position of (103,104) give a distance of exactly 5,
					// so no click.
					if (touchInside[i]) {					
						onTouchUp(i);	
						
						if (distance(iniTouchX[i],iniTouchY[i],xLastTouch[i],yLastTouch[i]) < 5 && timeIniTouch[i] < zMouse.getTempoClick()) {
							onClick(i);
						}
						touchInside[i] = false;
						jaOcorreuLongPress[i] = false;
						timeIniTouch[i] = 0;
						stillInside[i] = false;
					}
								
				}	
			}

		}
		

		// Children run after this object's touch handling, then the timed calls run, all with the
		// same gameTime.
		for (int i = 0; i < childList.size(); i++) {
			childList.get(i).update(gameTime);
		}
		
		for (int i = 0; i < timetaskList.size(); i++) {
			timetaskList.get(i).update(gameTime);
		}
	}
	
	public void swapBuffer() {
		for (int i = 0; i < childList.size(); i++) {
			childList.get(i).swapBuffer();
		}
	}
	
	public void updateBatch() {
		
		// The parent creates its batch before recursing, so each child's createBatch finds the
		// parent batch to attach to. A node with render off skips its whole subtree.
		if (render) {
			createBatch();
			
			for (int i = 0; i < childList.size(); i++) {
				childList.get(i).updateBatch();
			}
		
		}
		
	}
	
	public GLBatchObject getBatchObject() {
		return batchObject;
	}
	
	public void createBatch() {
		// A batch object is fetched from GLBatch on each call. Its fields are filled from the
		// current transform, and quadRect copies textureRect.
		batchObject = GLBatch.getGLBatchObject();
		
		batchObject.x = getX();
		batchObject.y = getY();
		batchObject.pivotX = getPivotX();
		batchObject.pivotY = getPivotY();
		
		batchObject.alpha = getAlpha();
		batchObject.color = getColor();
		batchObject.indices = 0;
		batchObject.quadRect.set(textureRect);
		batchObject.rotationX = getRotationX();
		batchObject.rotationY = getRotationY();
		batchObject.rotationZ = getRotationZ();
		batchObject.scaleX = getScaleX();
		batchObject.scaleY = getScaleY();
		batchObject.solidColor = true;
		
		// The batch is linked into the parent's batch only if the parent already created one.
		if (getParent() != null) {
			if (getParent().getBatchObject() != null) {
				GLBatchObject batchParent = getParent().getBatchObject();
				
				batchParent.addChild(batchObject);				
			}

		}
	}

	@Override
	public void draw(GL11 gl) { 
		
		if (render) {
			// The order is translate, rotate X/Y/Z, scale, then the pivot offset in unscaled
			// texture units. The alpha and color pushed here apply while the children draw and are
			// popped afterwards.
			gl.glPushMatrix();
			
			GLStatics.pushAlpha(getAlpha());
			GLStatics.pushColor(getColor());
			
			gl.glTranslatef(getX(), getY(), 0.0f);
			gl.glRotatef(getRotationX(), 1.0f, 0.0f, 0.0f);
			gl.glRotatef(getRotationY(), 0.0f, 1.0f, 0.0f);
			gl.glRotatef(getRotationZ(), 0.0f, 0.0f, 1.0f);
			gl.glScalef(getScaleX(), getScaleY(), 0);
			
			gl.glTranslatef(-getPivotX()*getTextureRect().width, -getPivotY()*getTextureRect().height, 0.0f);
			
			// Only the children are drawn here, in list order, which is kept sorted by depth.
			for (int i = 0; i < childList.size(); i++) {
				childList.get(i).draw(gl);
			}
			
			GLStatics.popAlpha();
			GLStatics.popColor();
			
			gl.glPopMatrix();
		}
		
	}
	
	private float distance(float x1, float y1, float x2, float y2) {
		// Straight-line distance, used by the click test.
		return (float)Math.sqrt((x1-x2)*(x1-x2) + (y1-y2)*(y1-y2));
		
	}

}
