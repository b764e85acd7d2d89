package br.com.cyvovex.android.minizombie.game;

import android.os.Bundle;

import br.com.cyvovex.android.minizombie.Brain;
import br.com.cyvovex.android.minizombie.Resources;
import br.com.cyvovex.android.minizombie.game.calls.CallObject;
import br.com.cyvovex.android.minizombie.game.display.InteractiveObject;
import br.com.cyvovex.android.minizombie.opengl.GLBatch;

import java.util.ArrayList;
import java.util.List;

/**
 * The playable content unit run by the Brain. It updates its children and its timetasks, and gives access to the
 * Brain's screen, accelerometer and level switching information.
 */
public abstract class Level extends InteractiveObject implements LevelContent {
    /**
     * Each Level has its own ZMouse.
     */
    private ZMouse zMouse;
    private List<CallObject> timetaskList;
    private boolean paused;
    private boolean created;
    /**
     * The Brain running this Level. It gives the accelerometer information, the screen sizes, the shared state and the
     * level switching.
     */
    public Brain myBrain;
    
    public Level(Brain gameBrain) {
        myBrain = gameBrain;
        zMouse = new ZMouse();
        timetaskList = new ArrayList<CallObject>();
    }
    
    @Override
    public void createBatch(){
        // The parent scale is multiplied in after the base batch is built, so a Level inside a
        // scaled parent draws at the combined scale.
        super.createBatch();
        if(getParent() != null) {
            batchObject.scaleX = batchObject.scaleX * getParent().getScaleX();
            batchObject.scaleY = batchObject.scaleY * getParent().getScaleY();
        }
    }
    
    /**
     * Update the Level, its children and its timetasks. While paused, only pause immune children and timetasks are
     * updated.
     * 
     * @param time
     *            Time between current frame and last frame.
     */
    public void callUpdate(GameTime time) {
        // Exactly one of onUpdate or onPauseUpdate runs per frame, chosen by the pause flag.
        if (!paused) {
            onUpdate(time);
        } else {
            onPauseUpdate(time);
        }

        // numChild() is read on every iteration, so children added during an update are also
        // updated in the same frame.
        for (int i = 0; i < numChild(); i++) {
            if (!paused) {
                getChildAt(i).update(time);
            } else if (getChildAt(i).isPauseImmune()) {
                getChildAt(i).update(time);
            }
        }

        // Timetasks run after the children, so they see the state the children left for this
        // frame.
        timetaskUpdate(time);
        
        // In multithread mode the batch is rebuilt and handed to GLBatch after all updates, so
        // rendering gets the finished frame state.
        if(Resources.multithread) {
            updateBatch();
            GLBatch.updateBatch(getBatchObject());
        }
    }

    private void timetaskUpdate(GameTime time) {
        // The size is read on every iteration. A task that removes itself during its update makes
        // the next task shift into its slot, and that task is skipped for this frame.
        for (int i = 0; i < timetaskList.size(); i++) {
            if (!paused) {
                timetaskList.get(i).update(time);
            } else if (timetaskList.get(i).isPauseImmune()) {
                timetaskList.get(i).update(time);
            }
        }
    }

    /**
     * Get the touch event information of this Level.
     * 
     * @return The touch event information.
     */
    public ZMouse getZMouse() {
        return zMouse;
    }

    /**
     * Get the current accelerometer first-axis information.
     * 
     * @return The current accelerometer first axis information.
     */
    public float accelerometerX() {
        // The accelerometer array is read straight from the Brain, with no copy or smoothing.
        return myBrain.accelerometer[0];
    }

    /**
     * Get the current accelerometer second-axis information.
     * 
     * @return The current accelerometer second axis information.
     */
    public float accelerometerY() {
        return myBrain.accelerometer[1];
    }

    /**
     * Get the current accelerometer third-axis information.
     * 
     * @return The current accelerometer third axis information.
     */
    public float accelerometerZ() {
        return myBrain.accelerometer[2];
    }

    /**
     * Add a timetask to the list of updated calls.
     * 
     * @param cobject
     *            Timetask to be called.
     */
    @Override
    public void addCall(CallObject cobject) {
        // Adding the same task twice makes it update twice per frame.
        timetaskList.add(cobject);
    }
    
    @Override
    public void removeCall(CallObject cobject){
        // Only the first matching entry is removed.
        timetaskList.remove(cobject);
    }
    
    /**
     * Pause or run the Level. While paused, only pause immune children and timetasks are updated and onPauseUpdate()
     * is called instead of onUpdate().
     * 
     * @param pause
     *            Pause or run the Level
     */
    public void setPause(boolean pause) {
        paused = pause;
    }
    
    /**
     * The current screen width registered in the Brain.
     * 
     * @return The current screen width.
     */
    public float getScreenWidth() {
        return myBrain.getScreenWidth();
    }

    /**
     * The current screen height registered in the Brain.
     * 
     * @return The current screen height.
     */
    public float getScreenHeight() {
        return myBrain.getScreenHeight();
    }

    @Override
    public float getWidth() {
        // A Level always has the size of the Brain's screen.
        return getScreenWidth();
    }

    @Override
    public float getHeight() {
        return getScreenHeight();
    }
    
    
    /**
     * Get the framerate of the Brain.
     * 
     * @return The current framerate.
     */
    public double getFrameRate() {
        return myBrain.getFrameRate();
    }

    /**
     * Switch to the indicated Level.
     * 
     * @param level
     *            The actual Level index.
     */
    public void gotoLevel(int level) {
        myBrain.gotoLevel(level);
    }

    /**
     * Switch to the first Level of the Brain.
     */
    public void gotoFirstLevel() {
        // Going to the first level uses the Brain's firstLevel index.
        myBrain.gotoLevel(myBrain.firstLevel);
    }

    /**
     * Changes the draw order of the object passed. Does nothing here.
     * 
     * @param gameObject
     *            The selected object.
     * @param index
     *            The new draw-level index.
     */
    public void changeIndex(InteractiveObject gameObject, int index) {
    }

    /**
     * Reset hook. Does nothing here.
     */
    public void reset() {
    }

    /**
     * Get the shared state of the Brain.
     * 
     * @return The Bundle shared by the Brain.
     */
    public Bundle getShared() {
        return myBrain.getShared();
    }

    /**
     * Mark the Level as created.
     */
    public void levelCreated() {
        // Nothing here sets the flag back to false.
        created = true;
    }

    /**
     * Called when the Level is resumed.
     */
    @Override
    public void onResume() {
    }

    /**
     * Called when the Level needs its resources loaded.
     */
    @Override
    public void loadResources() {
    }

    /**
     * Called when the Level is stopped.
     */
    @Override
    public void onStop() {
    }

    /**
     * Called when the Level is moved to the background.
     */
    public void movingToBackground() {
    }

    /**
     * Define behavior when the user presses the back button.
     * 
     * @return True if the Level handles the action.
     */
    public boolean androidBackPressed() {
        return false;
    }

    /**
     * Define behavior when the user presses the menu button.
     * 
     * @return True if the Level handles the action.
     */
    public boolean androidMenuPressed() {
        return false;
    }

    /**
     * Check if the Level has been marked as created.
     * 
     * @return True if the Level is created.
     */
    public boolean isCreated() {
        return created;
    }

    public List<CallObject> getTimetaskList() {
        // This is the live list, and changes to it affect the next update.
        return timetaskList;
    }
    
    public boolean isPaused() {
        return paused;
    }
}
