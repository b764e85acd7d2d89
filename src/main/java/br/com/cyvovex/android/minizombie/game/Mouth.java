package br.com.cyvovex.android.minizombie.game;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import br.com.cyvovex.android.minizombie.Resources;

import java.io.IOException;
import java.util.HashMap;

/**
 * A facility for Android sound features. It plays sound effects through a SoundPool and background music through a
 * MediaPlayer, both read from the "sounds" assets directory.
 * 
 */
public class Mouth implements MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener {

	/**
	 * The pool is static, so every Mouth shares these four streams and the loaded samples.
	 */
	private static SoundPool soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
	private HashMap<String, Integer> soundPoolMap;
	private HashMap<String, GameSound> soundsToLoad;
	private MediaPlayer mediaPlayer;
	private AudioManager mgr = null;
	private float streamVolumeCurrent;
	private float streamVolumeMax;
	private float volume;
	private Context mContext;

	/**
	 * Create the audio manager and the media player.
	 */
	public Mouth(Context a) {
	    this.mContext = a;

		soundPoolMap = new HashMap<String, Integer>();
		soundsToLoad = new HashMap<String, GameSound>();
		mgr = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);

		mediaPlayer = new MediaPlayer();
	}

	/**
	 * Pause the music.
	 */
	public void onPause() {
		mediaPlayer.pause();
	}

	/**
	 * Start the music again.
	 */
	public void onResume() {
		mediaPlayer.start();
	}

	/**
	 * Register a sound to be loaded later.
	 * 
	 * @param res
	 *            The sound id.
	 * @param snd
	 *            The sound.
	 */
	public void addSpeak(String res, GameSound snd) {
		soundsToLoad.put(res, snd);
	}
	
	/**
	 * Load a registered sound into the SoundPool if it is not loaded yet.
	 * 
	 * @param id
	 *            The sound identifier.
	 */
	public void loadSpeak(String id) {
		// Unregistered ids and ids that are already loaded are both ignored, so repeated calls are
		// cheap.
		if (soundsToLoad.get(id) == null || soundPoolMap.containsKey(id)) {
			return;
		}

		AssetManager am = Resources.GetContext().getResources().getAssets();

		try {
			// If openFd throws, the id is never put in the map and nothing is waited for. The
			// pool keeps its own copy of the descriptor, so this one is closed.
			AssetFileDescriptor afd = am.openFd("sounds/" + id);
			soundPoolMap.put(id, soundPool.load(afd, 1));
			afd.close();
		} catch (IOException e1) {
			e1.printStackTrace();
			return;
		}

		// Wait until the sample can be played silently, which means the load has finished; a
		// sample that has not loaded after 100 tries (5 s) is not waited for any longer
		for (int tries = 0; tries < 100 && soundPool.play(soundPoolMap.get(id), 0.f, 0.f, 1, 0, 1.f) == 0; tries++) {
			soundPool.stop(soundPoolMap.get(id));
			try {
				Thread.sleep(50);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Get the registered sounds.
	 * 
	 * @return The map of the registered sounds.
	 */
	public HashMap<String, GameSound> getSpeaksToLoad() {
		return soundsToLoad;
	}

	/**
	 * Play a loaded sound with its id, scaled by the stream volume and the sound volume.
	 * 
	 * @param id
	 *            The sound id.
	 * @return The stream id of the played sound.
	 */
	public int playSound(String id) {
		// The volume is read on every play, so changes to the system music volume take effect at
		// once.
		streamVolumeCurrent = mgr
				.getStreamVolume(AudioManager.STREAM_MUSIC);
		streamVolumeMax = mgr
				.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		// For example, stream volume 5 of 15 with soundVolume 0.6 gives 0.2.
		volume = streamVolumeCurrent / streamVolumeMax * soundVolume;
		// An id that was never loaded has no entry in the map, and unboxing that null throws.
		return soundPool.play(soundPoolMap.get(id), volume, volume, 1, 0, 1f);
	}

	/**
	 * Stop a playing sound.
	 * 
	 * @param id
	 *            The stream id returned by playSound.
	 */
	public void stopSound(int id) {
		soundPool.stop(id);
	}

	/**
	 * Set the background music and start it when prepared.
	 * 
	 * @param resid
	 *            The music file name.
	 * @param doLoop
	 *            Set if the music will restart when it finished playing.
	 */
	public void playMusic(String resid, boolean doLoop) {
		AssetFileDescriptor afd = null;
		try {
			afd = mContext.getResources().getAssets()
					.openFd("sounds/"+resid);
			// The player is reset first, so a music track that is already playing is replaced.
			mediaPlayer.reset();
			mediaPlayer.setLooping(doLoop);  
			mediaPlayer.setOnErrorListener(this);
			mediaPlayer.setDataSource(afd.getFileDescriptor(),
					afd.getStartOffset(), afd.getDeclaredLength());
			mediaPlayer.setOnPreparedListener(this);
			mediaPlayer.prepareAsync();
			// The volume is set right after prepareAsync, before the player is prepared.
			mediaPlayer.setVolume(musicVolume, musicVolume);
		} catch (IllegalArgumentException e) {

		} catch (IllegalStateException e) {

		} catch (IOException e) {

		} finally {
			// The descriptor is closed whether or not a call threw; once setDataSource has taken
			// the file descriptor the player no longer needs this one.
			if (afd != null) {
				try {
					afd.close();
				} catch (IOException e) {

				}
			}
		}
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		mp.start();
	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		// Returning false lets MediaPlayer also call the completion listener after an error.
		return false;
	}

	private float soundVolume = 1.0f;
	private float musicVolume = 1.0f;
	
	/**
	 * Set the Mouth sound volume.
	 * 
	 * @param soundVolume
	 */
	public void setSoundVolume(float soundVolume) {
		this.soundVolume = soundVolume;
	}

	/**
	 * Get the Mouth sound volume.
	 * 
	 */
	public float getSoundVolume() {
		return soundVolume;
	}
	
	/**
	 * Set the Mouth background music volume.
	 * 
	 * @param musicVolume
	 */
	public void setMusicVolume(float musicVolume) {
		this.musicVolume = musicVolume;
		// The music volume is applied straight to the current player, while the sound volume only
		// takes effect on the next playSound.
		mediaPlayer.setVolume(musicVolume, musicVolume);
	}

	/**
	 * Get the Mouth background music volume.
	 * 
	 */
	public float getMusicVolume() {
		return musicVolume;
	}

	/**
	 * Pause the current music.
	 */
	public void stopMusic() {
		mediaPlayer.pause();
	}

	/**
	 * Resume the current music.
	 */
	public void resumeMusic() {
		mediaPlayer.start();
	}
}
