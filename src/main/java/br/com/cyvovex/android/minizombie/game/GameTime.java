package br.com.cyvovex.android.minizombie.game;

/**
 * Holds the time between frames and its proportion to the expected frame duration.
 */
public class GameTime {
    protected double milliseconds;
    protected double seconds;
    protected double percent;
    /**
     * This is the expected frame duration in milliseconds, 16 by default, not frames per second.
     */
    protected double framerate = 16.0;

    /**
     * Get the time between frames in milliseconds.
     * 
     * @return The time of between-frames in milliseconds.
     */
    public double getMilliseconds() {
        return milliseconds;
    }

    /**
     * Get the time between frames in seconds.
     * 
     * @return The time of between-frames in seconds.
     */
    public double getSeconds() {
        return seconds;
    }
    
    public double getRateProportion() {
        return percent;
    }

    /**
     * Return the expected duration of a frame in milliseconds.
     * 
     * @return Current frame duration in milliseconds.
     */
    public double getFrameRate() {
        return framerate;
    }

    /**
     * Set the time between frames in milliseconds.
     * 
     * @param milliseconds
     *            Time in milliseconds.
     */
    public void setTime(double milliseconds) {
        this.milliseconds = milliseconds;
        this.seconds = milliseconds / 1000.0;
        // The proportion is 1.0 when a frame took exactly the expected time, e.g. 32 ms at 16 ms
        // per frame gives 2.0.
        this.percent = milliseconds / framerate;
    }

    /**
     * Set the desired frames per second. It is stored as the duration of one frame in milliseconds.
     * 
     * @param framerate
     *            Desired FPS.
     */
    public void setFrameRate(double framerate) {
        // The FPS is turned into a frame duration, e.g. 60 FPS gives about 16.67 ms; zero FPS
        // gives an infinite duration.
        this.framerate = 1000.0 / framerate;
        // The proportion is recomputed so it matches the new duration without waiting for the next
        // setTime().
        this.percent = milliseconds / this.framerate;
    }
}
