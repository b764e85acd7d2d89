package br.com.cyvovex.android.minizombie.game;

import android.graphics.Matrix;

import br.com.cyvovex.android.minizombie.Resources;
import br.com.cyvovex.android.minizombie.game.display.InteractiveObject;

/**
 * Represents the screen in the 2d world. It holds the camera size and maps screen coordinates to camera coordinates
 * through the inverse of its matrix.
 * 
 */
public class Camera extends InteractiveObject {
    /**
     * The default size is 480 by 320 until setCameraSize() is called.
     */
    private float width = 480;
    private float height = 320;
    public Matrix invertedMatrix = new Matrix();

    /**
     * Set the camera screen size.
     * 
     * @param width
     *            Width of the screen.
     * @param height
     *            Height of the screen.
     */
    public void setCameraSize(float width, float height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Translate screen points to camera coordinates by mapping them through the inverted camera matrix. The array is
     * changed in place.
     * 
     * @param screenxy
     *            Points as consecutive (x, y) pairs.
     * @return The same array with the translated points.
     */
    public float[] getCameraXY(float[] screenxy) {
        // The matrix is rebuilt and inverted on every call, so a camera moved since the last call
        // still maps correctly.
        reloadMatrix();
        // If the matrix cannot be inverted, Matrix.invert returns false and leaves invertedMatrix
        // as it was, so the previous inverse is used.
        matrix.invert(invertedMatrix);
        // Each (x, y) pair is overwritten; pass a copy if the screen values are needed afterwards.
        invertedMatrix.mapPoints(screenxy);
        return screenxy;
    }

    @Override
    public float getMouseX() {
        // Mouse input is read from the shared ZMouse in Resources, not from any ZMouse held by a
        // Level.
        return Resources.getZMouse().getX();
    }

    @Override
    public float getMouseX(int pointer) {
        return Resources.getZMouse().getX(pointer);
    }

    @Override
    public float getMouseY() {
        return Resources.getZMouse().getY();
    }

    @Override
    public float getMouseY(int pointer) {
        return Resources.getZMouse().getY(pointer);
    }

    @Override
    public float getWidth() {
        return width;
    }

    @Override
    public float getHeight() {
        return height;
    }
}
