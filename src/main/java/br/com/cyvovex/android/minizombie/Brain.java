/*
 * Runs a game as an Android activity: onCreate lets the subclass load content and build levels,
 * scales a Camera to fit the screen, and shows it in a GLGameWindow that first displays a
 * preloader level. Each update feeds touch input to the global and level pointers, applies any
 * level change requested through gotoLevel, and advances the current level. When
 * Resources.multithread is false, updates come from a BrainWorker thread started in onStart;
 * onStop ends that thread and puts the preloader back. Level ids map to Level objects in
 * levelList, and the accelerometer array keeps the latest sensor reading.
 */
package br.com.cyvovex.android.minizombie;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.FrameLayout;

import br.com.cyvovex.android.minizombie.defaults.DefPreloaderLandscape;
import br.com.cyvovex.android.minizombie.defaults.DefPreloaderPortrait;
import br.com.cyvovex.android.minizombie.game.Camera;
import br.com.cyvovex.android.minizombie.game.GameTime;
import br.com.cyvovex.android.minizombie.game.Level;
import br.com.cyvovex.android.minizombie.game.calls.EaseMaster;
import br.com.cyvovex.android.minizombie.input.KeybHandler;
import br.com.cyvovex.android.minizombie.input.TouchHandler;
import br.com.cyvovex.android.minizombie.opengl.GLGameWindow;

import java.util.HashMap;

public abstract class Brain extends Activity implements SensorEventListener, BrainInterface{
	//MAIN CLASS of the game
	private int currentLevel;
	public int firstLevel;
	/**
	 * Counts onStart calls from the zero set in onCreate; update does nothing until it reaches 2.
	 */
	public int twoStartSteps;
	private static String VERSAO_ENG = "1.0.25";
	private static int LANDSCAPE = 0;
	private static int PORTRAIT = 1;

	/**
	 * Passed to each BrainWorker when it is created; setFrameRate also forwards it to a worker
	 * that is already running.
	 */
	protected double FRAME_RATE = 60; //Desired Framerate
	public KeybHandler keyboard;
	public TouchHandler touch;
	private BrainWorker worker;

	private int screenMode;
	/**
	 * levelChanged and levelToGo carry a request from gotoLevel to the next update, which loads
	 * that level and clears the flag.
	 */
	private boolean levelChanged;
	private boolean customPreload;
	private int levelToGo;
	private GLGameWindow gameWindow;

	private FrameLayout mainLayout;
	private SensorManager mSensorManager;
	public float[] accelerometer = new float[3];

	
	private Level preloader;
	/**
	 * Pixels per camera unit, set by calculateProportion; the camera is scaled by it, and
	 * getScreenWidth and getScreenHeight divide by it.
	 */
	private float proportion;
	
	private int width;
	private int height;
	
	protected Camera world;
	protected Bundle shared;
	private HashMap<Integer,Level> levelList;
	
	public Brain(){
		Log.v("minizombie", "version: "+VERSAO_ENG);

		this.world = new Camera();
		this.shared = new Bundle();
		this.levelList = new HashMap<Integer,Level>();

	}
	
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Done first so Resources has the activity, and a Mouth, before the subclass loads sounds
		// in loadContent.
		Resources.getInstance().setContext(this);


		mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);

		this.twoStartSteps = 0;
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		loadContent();

		DisplayMetrics displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		
		width = displaymetrics.widthPixels;
		height = displaymetrics.heightPixels;
		
		keyboard = new KeybHandler();
		touch = new TouchHandler();

		// initializeGame runs before calculateProportion, so a setPreload call or a camera size
		// set there decides the preloader and the scale.
		initializeGame();
		calculateProportion();

		// At start the preloader is the camera's only child, and it is also the first level the
		// window shows.
		this.world.clearChildren();
		this.world.addChild(this.preloader);
		this.world.setScale(this.proportion);

		mainLayout = new FrameLayout(this);
        gameWindow = new GLGameWindow(this, this.width, this.height, this.world, this.preloader);

        keyboard.init(gameWindow);
        touch.init(gameWindow, this.world);


        mainLayout.addView(gameWindow);
        

        
        setContentView(mainLayout);
        Resources.getInstance().setMainView(mainLayout);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		
		
	}
	
	/**
	 * Fits the camera inside the screen while keeping its aspect ratio. When the device is wider
	 * than the camera, proportion fits the height; otherwise it fits the width, with the roles
	 * swapped in portrait. For example, a 1280x720 device with an 800x480 camera is landscape and
	 * fits by height, giving 720/480 = 1.5. Unless setPreload was called, it also makes a new
	 * default preloader for the orientation.
	 */
	private void calculateProportion(){
		if(this.height<this.width){
			float myprop = this.world.getWidth()/this.world.getHeight();
			float deviceprop = (float)this.width/this.height;
			if(deviceprop<myprop){
				this.proportion = (float)this.width/this.world.getWidth();
			}else{
				this.proportion = (float)this.height/this.world.getHeight();
			}
			
			if(!customPreload){this.preloader = new DefPreloaderLandscape(this);}
			
			this.screenMode = LANDSCAPE;
		}else{
			float myprop = this.world.getHeight()/this.world.getWidth();
			float deviceprop = (float)this.height/this.width;
			if(deviceprop<myprop){
				this.proportion = (float)this.height/this.world.getHeight();
			}else{
				this.proportion = (float)this.width/this.world.getWidth();
			}
			
			if(!customPreload){this.preloader = new DefPreloaderPortrait(this);}
			
			this.screenMode = PORTRAIT;
		}
		
	}
	
	/**
	 * Re-runs the fitting for a new camera size and makes the preloader the camera's only child
	 * again.
	 */
	protected void updateCameraSize(float width, float height){
		this.world.setCameraSize(width, height);
		calculateProportion();
		this.world.setScale(this.proportion);
		
        this.world.clearChildren();
        this.world.addChild(this.preloader);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        
	}
	
	
	
	public Camera getCam(){
		return this.world;
	}
	
	public int getScreenMode(){
		return this.screenMode;
	}
	
	public void setFrameRate(double framerate){
		this.FRAME_RATE = framerate;
		if(this.worker!=null){
			this.worker.setFrameRate(FRAME_RATE);
		}
	}
	

	
	public double getFrameRate(){
		return this.FRAME_RATE;
	}
	
	/**
	 * Only takes effect if called before calculateProportion runs, for example from
	 * initializeGame.
	 */
	public void setPreload(Level preload){
		this.preloader = preload;
		this.customPreload = true;
	}
	
	public void addLevel(int id, Level level){
		this.levelList.put(id, level);
	}
	
	public HashMap<Integer,Level> getLevels(){
		return this.levelList;
	}
	
	public void update(GameTime gameTime){
		
		// Until two onStart calls have happened, the whole update is skipped.
		if(this.twoStartSteps>=2){
			Resources.getZMouse().update(this.touch.multiTouchX(),this.touch.multiTouchY(),this.touch.multiTouching(),this.touch.touchCount(),gameTime);
			EaseMaster.update(gameTime);
			
			// Both branches do the same steps; without multithread, the steps run while holding
			// the game window's lock.
			if(Resources.multithread){
				if(this.levelChanged){
					// The id is looked up in levelList; an id that was never added passes null to
					// loadLevel.
					this.gameWindow.loadLevel(this.levelList.get(this.levelToGo));
					this.currentLevel = this.levelToGo;
					this.levelChanged = false;
				}
				this.gameWindow.getCurrentLevel().getZMouse().update(this.touch.multiTouchX(),this.touch.multiTouchY(),this.touch.multiTouching(),this.touch.touchCount(),gameTime);
				this.gameWindow.getCurrentLevel().callUpdate(gameTime);
			}else{
			   synchronized (this.gameWindow) {
				   if(this.levelChanged){
						this.gameWindow.loadLevel(this.levelList.get(this.levelToGo));
						this.currentLevel = this.levelToGo;
						this.levelChanged = false;
					}
				   this.gameWindow.getCurrentLevel().getZMouse().update(this.touch.multiTouchX(),this.touch.multiTouchY(),this.touch.multiTouching(),this.touch.touchCount(),gameTime);
					this.gameWindow.getCurrentLevel().callUpdate(gameTime);
			   }
			}

		}
	}
	
	/**
	 * Resumes the window, counts the start, listens to the accelerometer at the fastest rate, and
	 * without multithread starts a fresh BrainWorker that drives update.
	 */
	protected void onStart(){
		this.gameWindow.onResume();
		this.twoStartSteps++;

		super.onStart();
		
		mSensorManager.registerListener(this,
				mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
				SensorManager.SENSOR_DELAY_FASTEST);
		
		if(!Resources.multithread){
			this.worker = new BrainWorker(this, this.FRAME_RATE);
			this.worker.start();
		}
	}
	
	/**
	 * Stops the worker loop, keeps the current level id in firstLevel, pauses the window and loads
	 * the preloader in place of the current level.
	 */
	protected void onStop(){
		super.onStop();

		if(!Resources.multithread){
			this.worker.stopWorker();
		}
		
		mSensorManager.unregisterListener(this);
		this.firstLevel = this.currentLevel;

		this.gameWindow.onPause();
		this.gameWindow.loadLevel(this.preloader);
		
	}
	
	@Override
	protected void onPause(){
		// The current level is told about the move before the activity itself pauses.
		androidMovingToBackground();
		Resources.getInstance().getMouth().onPause();
	
		super.onPause();
	}
	
	@Override
	protected void onResume(){
		super.onResume();
		Resources.getInstance().getMouth().onResume();
	}

	
	/**
	 * Only records the request; the switch happens in the next update.
	 */
	public void gotoLevel(int id){
		this.levelChanged = true;
		this.levelToGo = id;
	}
	

	
    /**
     * Screen width in camera units: 1280 pixels at proportion 1.5 gives about 853.
     */
    public float getScreenWidth(){
		return this.width/this.proportion;
	}
    
    public float getScreenHeight(){
		return this.height/this.proportion;
	}
    
    public Bundle getShared(){
    	return this.shared;
    }
    
	public float getPreloadProgress(){
		return this.gameWindow.getTextureProgress();
	}
    
	public boolean androidBackPressed(){
		return this.gameWindow.getCurrentLevel().androidBackPressed();
	}

	public boolean androidMenuPressed(){
		return this.gameWindow.getCurrentLevel().androidMenuPressed();
	}

	public void androidMovingToBackground(){
		this.gameWindow.getCurrentLevel().movingToBackground();
	}
	
	/**
	 * Back and menu go to the current level first. A true result consumes the key; false lets the
	 * activity handle it as usual.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    if (keyCode == KeyEvent.KEYCODE_BACK) {
	        if(!androidBackPressed()){
	            return super.onKeyDown(keyCode, event);
	        }else{
	        	return true;
	        }
	    }else if(keyCode == KeyEvent.KEYCODE_MENU){
	    	if(!androidMenuPressed()){
	            return super.onKeyDown(keyCode, event);
	        }else{
	        	return true;
	        }
	    }
	    return super.onKeyDown(keyCode, event);
	}

	public void onAccuracyChanged(Sensor sensor, int accuracy) {
		
	}

	/**
	 * Copies the three axis values so game code can read the latest reading from accelerometer.
	 */
	public void onSensorChanged(SensorEvent sensorEvent) {
		if (sensorEvent.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {

			this.accelerometer[0] = sensorEvent.values[0];
			this.accelerometer[1] = sensorEvent.values[1];
			this.accelerometer[2] = sensorEvent.values[2];
		}
		
	}
	

}
