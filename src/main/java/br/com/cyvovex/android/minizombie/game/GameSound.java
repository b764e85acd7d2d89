package br.com.cyvovex.android.minizombie.game;

import br.com.cyvovex.android.minizombie.Resources;

/**
 * A sound asset that registers itself in the Mouth on creation and can be loaded into the sound pool on demand.
 * 
 */
public class GameSound {
    private String mRes;

    public GameSound(String id) {
        mRes = id;
        // Registering under the id replaces any earlier sound with the same id in the Mouth.
        Resources.getInstance().getMouth().addSpeak(mRes, this);
    }

    public void load() {
        // This call blocks until the SoundPool can play the sample.
        Resources.getInstance().getMouth().loadSpeak(mRes);
    }

    public String getResource() {
        return mRes;
    }
}
