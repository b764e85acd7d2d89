/*
 * Declares the transform and appearance contract for a display node: position, pivot, per-axis
 * rotation, scale, size, color, alpha and a parent link to an InteractiveObject. These combine
 * into the android.graphics.Matrix that getMatrix returns.
 */
package br.com.cyvovex.android.minizombie.game.display;

import android.graphics.Matrix;

public interface DisplayInterface {
	public abstract void setParent( InteractiveObject parent );
	public abstract InteractiveObject getParent();
	
	public abstract float getX();
	public abstract float getY();
	public abstract void setX( float x );
	public abstract void setY( float y );
	/**
	 * The sum methods add a delta to the current value instead of replacing it, so calling sumX(5)
	 * twice moves the node by 10.
	 */
	public abstract void sumX( float x );
	public abstract void sumY( float y );
	
	public abstract float getPivotX();
	public abstract float getPivotY();
	public abstract void setPivotX( float x );
	public abstract void setPivotY( float y );
	public abstract void setPivot( float x, float y );
	/**
	 * In DisplayObject the center is cached and derived from position, pivot and size, not stored
	 * independently.
	 */
	public abstract float getCenterX();
	public abstract float getCenterY();
	
	/**
	 * In DisplayObject the plain rotation methods read and write the Z axis, so they alias the Z
	 * variants.
	 */
	public abstract float getRotation();
	public abstract float getRotationX();
	public abstract float getRotationY();
	public abstract float getRotationZ();
	public abstract void setRotation( float rotation );
	public abstract void setRotationX( float rotationX );
	public abstract void setRotationY( float rotationY );
	public abstract void setRotationZ( float rotationZ );
	public abstract void sumRotation( float rotation );
	public abstract void sumRotationX( float rotation );
	public abstract void sumRotationY( float rotation );
	public abstract void sumRotationZ( float rotation );
	
	public abstract void setScale( float scale );
	public abstract float getScaleX();
	public abstract float getScaleY();
	public abstract void setScaleX( float scaleX );
	public abstract void setScaleY( float scaleY );
	
	public abstract float getWidth();
	public abstract float getHeight();
	
	public abstract void setColor( int color );
	public abstract int getColor();
	
	public abstract Matrix getMatrix();
	public abstract float getAlpha();
	public abstract void setAlpha( float alpha );
}
