package br.com.cyvovex.android.minizombie.game;

/**
 * The callbacks of a Level's content. It can be implemented by widgets inside a Level so that they mimic the Level
 * API functions; the developer calls these methods inside the Level callbacks.
 *
 */
public interface LevelContent {

    /**
     * Called when the content is resumed.
     */
    public abstract void onResume();

    /**
     * Called when the content needs its resources loaded.
     */
    public abstract void loadResources();

    /**
     * Called when the content is stopped.
     */
    public abstract void onStop();

    /**
     * Called when the content is created.
     */
    public abstract void onCreate();

    /**
     * Called when the content should be updated while not paused.
     * 
     * @param time
     *            The elapsed time between two frames.
     */
    public abstract void onUpdate(GameTime time);

    /**
     * Called when the content should be updated while paused.
     * 
     * @param time
     *            The elapsed time between two frames.
     */
    public abstract void onPauseUpdate(GameTime time);
    
}
