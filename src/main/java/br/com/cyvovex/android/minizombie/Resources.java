/*
 * Keeps game-wide state in one lazily created instance reached through getInstance: the activity,
 * textures, the sound player, saved memory, the main view and a shared pointer. Static helpers
 * wrap that instance, so callers can load and look up textures by resource name and play sounds or
 * music without holding a reference. setContext must run before any sound, memory or GL check,
 * since the Mouth is built there and the others read the context.
 */
package br.com.cyvovex.android.minizombie;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.widget.FrameLayout;

import br.com.cyvovex.android.minizombie.game.GameSound;
import br.com.cyvovex.android.minizombie.game.Memory;
import br.com.cyvovex.android.minizombie.game.Mouth;
import br.com.cyvovex.android.minizombie.game.ZMouse;
import br.com.cyvovex.android.minizombie.opengl.GLTexture;

import java.util.HashMap;

public class Resources {
    public static long time1;
    public static long time2;
    public static long time3;
    public static long time4;
    public static long time5;
    public static long time6;
    public static long timeTotal;

    //Class to hold globals:
    //-----GLOBALS-----//
    public static boolean multithread = false;
    private static Resources instance;

    /**
     * Textures loaded normally; preTextureList holds those loaded with preload set to true, kept
     * apart from these.
     */
    private HashMap<String, GLTexture> textureList;
    private HashMap<String, GLTexture> preTextureList;



    private Activity context;
    /**
     * Starts at -1, so the first getInteractiveObjectID call returns 0, then 1, 2 and so on.
     */
    private int interactiveObjectID = -1;
	private float scaleCorrection = 1;
	private Memory memory;
	private FrameLayout mainView;
	private Mouth mouth;
	private ZMouse zMouse;
	
	public static void showTimeLoader(){
	}

	public static ZMouse getZMouse(){
		return getInstance().zMouse;
	}
    
    private Resources(){
    	this.textureList = new HashMap<String, GLTexture>();
    	this.preTextureList = new HashMap<String, GLTexture>();
    	// One ZMouse for the whole game, updated by Brain each frame once the game has started.
    	this.zMouse = new ZMouse();

    }
    
    public void setContext(Activity context){
    	this.context = context;
    	// Each call makes a new Mouth, replacing any previous one.
    	this.mouth = new Mouth(this.context);
    }
    
    public HashMap<String, GLTexture> getTextureList(){
    	return this.textureList;
    }

    public HashMap<String, GLTexture> getPreTextureList(){
    	return this.preTextureList;
    }
    
    public Mouth getMouth(){
    	return this.mouth;
    }
    
    /**
     * Increments before returning, so each call yields a new id.
     */
    public Integer getInteractiveObjectID(){
    	this.interactiveObjectID++;
    	return new Integer(this.interactiveObjectID);
    }
    
    public static Resources getInstance(){
    	if(Resources.instance==null){
    		Resources.instance = new Resources();
    	}
    	
    	return Resources.instance;
    }
    
    public static void LoadSound(String resource){
    	new GameSound(resource);
    }
    
    /**
     * Smooth filtering is on by default; loading the same name again replaces the earlier texture.
     */
    public static void LoadTexture(String resource){
    	Resources.getInstance().textureList.put(resource, new GLTexture(resource, true));
    }
    
    public static void LoadTexture(String resource, boolean smooth){
    	Resources.getInstance().textureList.put(resource, new GLTexture(resource, smooth));
    }
    
    /**
     * With preload set to true the texture goes to the preload map; otherwise it goes to the main
     * map.
     */
    public static void LoadTexture(String resource, boolean smooth, boolean preload){
    	if(preload){
    		
        	Resources.getInstance().preTextureList.put(resource, new GLTexture(resource, smooth));
    	}else{
    		Resources.LoadTexture(resource, smooth);
    	}
    }

    /**
     * Checks the main map first, then the preload map; returns null when the name is in neither.
     */
    public static GLTexture GetTexture(String resource){
		if(Resources.getInstance().textureList.containsKey(resource)){
			return Resources.getInstance().textureList.get(resource);
		}else if(Resources.getInstance().preTextureList.containsKey(resource)){
			return Resources.getInstance().preTextureList.get(resource);
		}
		return null;
	}
    
    public static Activity GetContext(){
		return Resources.getInstance().context;
	}
    
    public static void UseScaleCorrection(float correction){
		Resources.getInstance().scaleCorrection = correction;	
	}
	
    public static float GetScaleCorrection(){
		return Resources.getInstance().scaleCorrection;
	}
    
    /**
     * Needs the context from setContext; GetMemory returns null until this runs.
     */
    public static void StartMemory(String gameID){
		Resources.getInstance().memory = new Memory(Resources.getInstance().context, gameID);
	}
    
    public static Memory GetMemory(){
		if(Resources.getInstance().memory!=null){
			return Resources.getInstance().memory;
		}
		return null;
    }
    
    public static int PlaySound(String id){
    	return Resources.getInstance().getMouth().playSound(id);
    }
    
    public static void StopSound(int id){
    	Resources.getInstance().getMouth().stopSound(id);
    }
    
    public static void PlayMusic(String id){
    	Resources.PlayMusic(id, true);
    }
    
    public static void PlayMusic(String id, boolean loop){
    	Resources.getInstance().getMouth().playMusic(id, loop);
    }
    
    public static void StopMusic(){
    	Resources.getInstance().getMouth().stopMusic();
    }
    
    public static void SetMusicVolume(float volume){
    	Resources.getInstance().getMouth().setMusicVolume(volume);
    }
    
    public static void SetSoundVolume(float volume){
    	Resources.getInstance().getMouth().setSoundVolume(volume);
    }
    
    public static float GetMusicVolume(){
    	return Resources.getInstance().getMouth().getMusicVolume();
    }
    
    public static float GetSoundVolume(){
    	return Resources.getInstance().getMouth().getSoundVolume();
    }
    
    /**
     * Goes through the singleton rather than this, which is the same object, since the constructor
     * is private and only getInstance calls it.
     */
    public void setMainView(FrameLayout mainView){
    	Resources.getInstance().mainView = mainView;
    }

    public FrameLayout getMainView(){
    	return Resources.getInstance().mainView;
    }
    
    public boolean supportsGL2(){
    	final ActivityManager activityManager = (ActivityManager)Resources.GetContext().getSystemService(Context.ACTIVITY_SERVICE);
    	final ConfigurationInfo configurationInfo = activityManager.getDeviceConfigurationInfo();
    	// reqGlEsVersion holds the major version in its upper 16 bits, so 0x20000 means OpenGL ES
    	// 2.0 or later.
    	return configurationInfo.reqGlEsVersion >= 0x20000;

    }

}
