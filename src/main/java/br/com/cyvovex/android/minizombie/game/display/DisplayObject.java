/*
 * Holds the shared transform state of a display node and folds it into an Android Matrix. The
 * Matrix maps local coordinates through pivot, scale, rotation and position, then through the
 * parent's matrix. Width and height come from subclasses. Each call to getMatrix or
 * getMatrixValues rebuilds the matrix from the current fields, so setters only change fields and
 * cost nothing until the next read.
 */
package br.com.cyvovex.android.minizombie.game.display;

import android.graphics.Matrix;

public abstract class DisplayObject implements DisplayInterface {
	/**
	 * Scratch holder that reloadMatrix reuses for the parent lookup; it carries no meaning between
	 * calls.
	 */
	protected DisplayInterface tmpParent;
	protected InteractiveObject parent;
	/**
	 * xCenter and yCenter are recomputed only by the pivot and scale setters, so they reflect x, y
	 * and size as they were at the last such call; both start at 0.
	 */
	protected float pivotX, pivotY, x, y, scaleX, scaleY, alpha, xCenter, yCenter;
	protected float rotationX, rotationY, rotationZ;
	protected int color;
	protected Matrix matrix;
	protected float[] matrixValues;
	protected Matrix matrixCopy;
	/**
	 * Public flag, true by default; nothing in this class reads it.
	 */
	public boolean render = true;
	
	public DisplayObject() {
		x = 0.0f;
		y = 0.0f;
		rotationX = 0.0f;
		rotationY = 0.0f;
		rotationZ = 0.0f;
		scaleX = 1.0f;
		scaleY = 1.0f;
		alpha = 1.0f;
		color = 0xffffff;
		matrix = new Matrix();
		matrixValues = new float[9];
		matrixCopy = new Matrix();
	}
	
	public void setScale( float scale ) {
		this.setScaleX( scale );
		this.setScaleY( scale );
	}
	
	public float getAlpha() {
		return alpha;
	}
	
	/**
	 * Clamps into the 0 to 1 range, so 1.5 is stored as 1.0 and -0.2 as 0.0.
	 */
	public void setAlpha( float alpha ) {
		if ( alpha > 1.0f ) {
			this.alpha = 1.0f;
		} else if ( alpha < 0.0f ) {
			this.alpha = 0.0f;
		} else {
			this.alpha = alpha;
		}
	}
	
	public void setParent( InteractiveObject parent ) {
		this.parent = parent;
	}
	
	public float getPivotX() {
		return pivotX;
	}
	
	public float getPivotY() {
		return pivotY;
	}
	
	public float getCenterX() {
		return xCenter;
	}
	
	public float getCenterY() {
		return yCenter;
	}
	
	/**
	 * Position minus pivot plus half the width; for x 100, pivot 10 and width 40 the center is
	 * 110.
	 */
	private void calculaCenterX(){
        xCenter = this.x - this.getPivotX() + (this.getWidth() / 2f);
	}
    
    private void calculaCenterY(){
        yCenter = this.y - this.getPivotY() + (this.getHeight() / 2f);
    }
	
	public InteractiveObject getParent() {
		return parent;
	}
	
	public void setPivot( float x, float y ) {
        pivotX = x;
        pivotY = y;
        calculaCenterX();
        calculaCenterY();
	}
	
	public void setPivotX( float x ) {
        pivotX = x;
        calculaCenterX();
	}
	
	public void setPivotY( float y ) {
        pivotY = y;
        calculaCenterY();
	}
	
	public float getX() {
		return x;
	}
	
	public void setX( float x ) {
		this.x = x;
	}
	
	public void sumX( float x ) {
		this.x += x;
	}
	
	public float getY() {
		return y;
	}
	
	public void setY( float y ) {
		this.y = y;
	}
	
	public void sumY( float y ) {
		this.y += y;
	}
	
	public float getRotation() {
		return rotationZ;
	}
	
	public float getRotationX() {
		return rotationX;
	}
	
	public float getRotationY() {
		return rotationY;
	}
	
	public float getRotationZ() {
		return rotationZ;
	}
	
	/**
	 * Only rotationZ enters the matrix; rotationX and rotationY are stored but reloadMatrix
	 * ignores them.
	 */
	public void setRotation( float rotation ) {
		this.rotationZ = rotation;
	}
	
	public void setRotationX( float rotationX ) {
		this.rotationX = rotationX;
	}
	
	public void setRotationY( float rotationY ) {
		this.rotationY = rotationY;
	}
	
	public void setRotationZ( float rotationZ ) {
		this.rotationZ = rotationZ;
	}
	
	public void sumRotation( float rotation ) {
		this.rotationZ += rotation;
	}
	
	public void sumRotationX( float rotation ) {
		this.rotationX += rotation;
	}
	
	public void sumRotationY( float rotation ) {
		this.rotationY += rotation;
	}
	
	public void sumRotationZ( float rotation ) {
		this.rotationZ += rotation;
	}
	
	public float getScaleX() {
		return scaleX;
	}
	
	public void setScaleX( float scaleX ) {
		this.scaleX = scaleX;
        calculaCenterX();
	}
	
	public float getScaleY() {
		return scaleY;
	}
	
	public void setScaleY( float scaleY ) {
		this.scaleY = scaleY;
        calculaCenterY();
	}
	
	public void setColor( int color ) {
		this.color = color;
	}
	
	public int getColor() {
		return color;
	}
	
	protected void reloadMatrix() {
		// Applies in order, as draw does: move the pivot to the origin, scale, rotate, then
		// translate to x and y, so rotation and scale happen around the pivot.
		matrix.reset();
		matrix.postTranslate(-getPivotX(), -getPivotY());
		matrix.postScale(getScaleX(), getScaleY());
		matrix.postRotate(getRotation());
		matrix.postTranslate(getX(), getY());
		
		tmpParent = getParent();
		// The parent's getMatrix already includes that parent's own ancestors, so it is the only
		// one applied.
		if ( tmpParent != null ) {
			matrix.postConcat( tmpParent.getMatrix() );
		}
		
		matrix.getValues( matrixValues );
	}
	
	/**
	 * Returns the same matrixCopy instance on every call and overwrites it each time, so a caller
	 * that keeps it must copy it first; the working matrix itself is never handed out.
	 */
	public Matrix getMatrix() {
		reloadMatrix();
		matrixCopy.set( matrix );
		return matrixCopy;
	}
	
	/**
	 * Returns the internal nine-value array filled by Matrix.getValues in row-major order; it is
	 * refilled on each call, so hold a copy if needed.
	 */
	public float[] getMatrixValues() {
		reloadMatrix();
		return matrixValues;
	}
}
