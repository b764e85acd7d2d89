/*
 * Runs one playable farm level: it loads a tile map and its mobs, scales and centres the map under
 * the HUD, and then counts down the clock while the player's touch drags a beam over the mobs.
 * Loading is lazy: onUpdate calls loadLevel on the first frame after levelLoaded is cleared, which
 * endLevel does. Capture callbacks (mobConsumed, starConsumed, mobKilled) change the shared
 * counters that terminaLevel reads, and once the level is over animaFinalLevel waits out a delay
 * before it hands the totals to the score screen. The two store powers run as eased animations
 * whose update and complete callbacks are bound to these methods by name.
 */
package br.com.cyvovex.android.fingercowboy;

import br.com.cyvovex.android.fingercowboy.game.FCGameLevelGeneric;
import br.com.cyvovex.android.fingercowboy.store.StoreManager;
import br.com.cyvovex.android.minizombie.Brain;
import br.com.cyvovex.android.minizombie.Resources;
import br.com.cyvovex.android.minizombie.actions.Action;
import br.com.cyvovex.android.minizombie.actions.ActionExecuteFunctionEvent;
import br.com.cyvovex.android.minizombie.actions.ZEvent;
import br.com.cyvovex.android.minizombie.defaults.EaseOutIn;
import br.com.cyvovex.android.minizombie.game.GameTime;
import br.com.cyvovex.android.minizombie.game.calls.EaseCall;
import br.com.cyvovex.android.minizombie.game.display.Sprite;

import java.util.List;

public class FCLevel extends FCGameLevelGeneric {
	
	/**
	 * Milliseconds animaFinalLevel waits before it shows the score; that method replaces the 550
	 * set in onCreate.
	 */
	protected float delay;
	protected float endDelay;
	protected int adTime;
	protected int oldQtdCow;
	protected int oldQtdStar;
	protected float bordaX;
	protected float bordaY;
	protected boolean levelLoaded;
	protected boolean setupEnd;
	protected int _mobKilled;
	protected RaioCowboy raioCowboy;
	protected TileMap levelmap;
	protected List<Mob> mobList;
	protected Disco discoVoador;
	protected Sprite blackHole;
	 
	/**
	 * Seconds left on the clock; numTimeWatch counts the seconds used, and mapTime is the map's
	 * full allowance, which addTime uses as a cap.
	 */
	protected double numTime;
	protected double numTimeWatch;
	protected double mapTime = 0;
	
	protected int totalMobIni;
	protected int mobTotal;
	protected int starTotal;
	protected int mobMinCapture;
	
	protected int coins = 0;
	protected int points = 0;
	
	public FCLevel(Brain brain) {
		super(brain);
	}
	
	public void onCreate() {
		super.onCreate();
		delay = 550;
		adTime = 0;
		bordaX = 50;
		bordaY = 50;
		levelLoaded = false;
				
		blackHole = new Sprite("blackhole.png");
		discoVoador = new Disco();
		
		// The HUD power buttons call the named public methods below by reflection-style name, so
		// renaming startAbduction or startBlackhole would unbind them.
		Action poder1 = new ActionExecuteFunctionEvent(this, "startAbduction");
		telaHud.setPoder1(StoreManager.getInstance().getItem(StoreManager.SINGLE_DISCO_VOADOR_ABDUCAO),poder1);
		
		Action poder2 = new ActionExecuteFunctionEvent(this, "startBlackhole");
		telaHud.setPoder2(StoreManager.getInstance().getItem(StoreManager.SINGLE_CAPTURA_ESTRELAS),poder2);
					
		raioCowboy = new RaioCowboy();
		raioCowboy.hide();
	}
	
	protected void loadLevel(int idMapa) {
		setEstado(PLAYING);
		FCPlacar.getInstance().setLevelAtual(idMapa);
				
		// Dropping the old references lets the factory supply a fresh map and mob list; the old
		// map is detached from the display by endLevel.
		if (levelmap != null) {
			levelmap = null;
			mobList = null;
		}

		String mapFileName = FCPlacar.getInstance().getLevelAtualString();
		
		levelmap = TileMapFactory.getInstance().getMap(mapFileName);
		
		mobList = TileMapFactory.getInstance().getMobsFromMap(mapFileName, this);
			
		
        starTotal = 0;
        _mobKilled = 0;
        mapTime = levelmap.getTime();
        numTime = levelmap.getTime();
        numTimeWatch = 0;
		
        // Each mob records its spawn point and the level time, which restartMob can later return
        // it to, and it gets a reference to the map it lives in.
        for (int i = 0 ;  i  < mobList.size() ; i++) {
            Mob mobAux = mobList.get(i);
            mobAux.setInit(mobAux.getX(), mobAux.getY(), (float)numTime);
            levelmap.addChild(mobAux);
            mobAux.setMap(levelmap);
        }
                
        mobTotal = countQtdMob();
        
        totalMobIni = mobTotal;
        
        // At least half the non-star mobs must be captured, rounded up: 5 mobs gives ceil(2.5) =
        // 3.
        mobMinCapture = (int)Math.ceil(mobTotal / 2.0F);

        levelmap.setScale(calculaLevelScale());
        // The horizontal leftover space is split evenly to centre the map: with a 800 px screen
        // and a 400 px map at scale 1.5, sangriaWidth is 200 and x is 100.
        float sangriaWidth = getScreenWidth() - (levelmap.getWidth() * levelmap.getScaleX());

        levelmap.setX((sangriaWidth / 2));
        levelmap.setY(telaHud.getHeight());
        levelmap.ajustaGrama(getScreenWidth(), getScreenHeight(), bordaX, bordaY);
        
        this.addChild(levelmap);
        this.levelmap.addChild(raioCowboy);
        
        telaHud.onLoad(numChild(), mobMinCapture, numTime);
        
		levelLoaded = true;
		ajustaTelas();
		telaScore.enableStar(0);
		fade.fadeIn();
		Resources.PlayMusic("farmbg.mp3", true);
	}
	
    protected int countQtdMob() {
        int qtdMobAux = 0;
        for (int i = 0 ;  i  < mobList.size() ; i++) {
            Mob mobAux = mobList.get(i);
            // The test compares exact classes, so only MobEstrela itself is left out and any
            // subclass of it would be counted.
            if (mobAux.getClass() != MobEstrela.class) {
                qtdMobAux++;
            }
        }
        return qtdMobAux;
    }
    
    /**
     * Picks the scale that fits both axes inside the screen minus borders and HUD, capped at 1.5.
     * With an 800x480 screen, an 80 px HUD, 50 px borders and a 400x300 map, scaleX is 1.875 and
     * scaleY is about 1.17, so about 1.17 is returned.
     */
    protected float calculaLevelScale() {
        float menor;
        float scaleMax = 1.5F;
        float scaleX = (getScreenWidth()-bordaX)/levelmap.getWidth();
        float scaleY = (getScreenHeight()-telaHud.getHeight()-bordaY)/levelmap.getHeight();

        if (scaleX < scaleY) {
            menor = scaleX;
        } else {
            menor = scaleY;
        }

        // Written as a negated test, so a NaN scale also falls through to the 1.5 cap.
        if (!(menor < scaleMax)) {
            menor = scaleMax;
        }

        return menor;
    }    
    
    /**
     * Resets the counters the way loadLevel does but reuses the existing mob list and map, putting
     * every mob back through restartMob.
     */
    protected void arrangeMobPositions() {
        starTotal = 0;
        _mobKilled = 0;
        mobTotal = countQtdMob();
        mobMinCapture = (int)Math.ceil(mobTotal / 2.0F);
        
        for (int i = 0; i < mobList.size(); i++) {
            mobList.get(i).restartMob();
            levelmap.addChild(mobList.get(i));
        }
    }
	
	@Override
	public void onUpdate(GameTime gameTime) {
		// Until a map is loaded, each frame tries to load one instead of running game logic.
		if (levelLoaded) {
			atualizaHudData();
			if (terminaLevel()) {
				raioCowboy.hide();
				animaFinalLevel(gameTime);
	        } else {  			
	        	updateGame(gameTime);
	        }
		} else {
			loadLevel();
		}
	}
	
	protected void updateGame(GameTime gameTime) {
        // The beam is hidden on every frame and shown again only while the touch is held, so it
        // disappears as soon as the finger lifts.
        raioCowboy.hide();
        if(getZMouse().isDown()) {
        	boolean cowboyIsInScreen = true;
            raioCowboy.show();
            raioCowboy.setX(levelmap.getMouseX());
            raioCowboy.setY(levelmap.getMouseY());
            for (int i = 0; i < mobList.size(); i++) {
                // Every mob gets the touch point in map-local coordinates plus the full list, so
                // each mob reacts on its own.
                mobList.get(i).mobsAreHere(levelmap.getMouseX(), levelmap.getMouseY(), cowboyIsInScreen, mobList);
            }
        }
        		        
        updateTime(gameTime);
	}
	
    protected void updateTime(GameTime gameTime) {
    	// The clock only runs while no Infinite Time item is held; otherwise both numTime and the
    	// displayed time stay frozen.
    	if (StoreManager.getInstance().getItem(StoreManager.SINGLE_ELIMINA_TEMPO).getQtd() <= 0) {
	        numTime -= gameTime.getSeconds();
	        numTimeWatch += gameTime.getSeconds();
	        telaHud.setTime((float)numTimeWatch);
    	}
    }
        
	/**
	 * Called on every frame after the level ends. The first call disables both power buttons and
	 * sets the wait, and later calls add frame milliseconds to endDelay until it reaches delay.
	 */
	protected void animaFinalLevel(GameTime gameTime) {
		if (!setupEnd) {
			telaHud.setPoder1(StoreManager.getInstance().getItem(StoreManager.SINGLE_DISCO_VOADOR_ABDUCAO),null);
			telaHud.setPoder2(StoreManager.getInstance().getItem(StoreManager.SINGLE_CAPTURA_ESTRELAS),null);
			delay = 1000;
			if (numTime <= 0) {
				// A timeout adds 1200 ms to the wait, 2200 ms in all, to leave room for the
				// timeout animation.
				delay += 1200;
				telaHud.animaTimeOut();
			}
            
            setupEnd = true;
        }
		if (endDelay >= delay) {
			endDelay = 0;
			if(numTime <= 0) {
                // The clock is clamped to zero so the score screen never receives negative time.
                numTime = 0;
                telaHud.removeTimeOut();
			}
			
	        telaScore.showScore(numTime, totalMobIni, mobTotal, starTotal, mobMinCapture, coins, points, mobList, levelmap);
			
			Action poder1 = new ActionExecuteFunctionEvent(this, "startAbduction");
			telaHud.setPoder1(StoreManager.getInstance().getItem(StoreManager.SINGLE_DISCO_VOADOR_ABDUCAO),poder1);
			
			Action poder2 = new ActionExecuteFunctionEvent(this, "startBlackhole");
			telaHud.setPoder2(StoreManager.getInstance().getItem(StoreManager.SINGLE_CAPTURA_ESTRELAS),poder2);
			
			// Clearing setupEnd lets the next level ending run its setup again.
			setupEnd = false;
			setEstado(SCORE);
			coins = 0;
			points = 0;
			telaHud.resetHud();
			
		} else {
			endDelay += gameTime.getMilliseconds();
		}
	}
	
	/**
	 * The level ends when the remaining-mob count equals the killed count or the clock runs out.
	 * These are separate counters, decremented and incremented by mobConsumed and mobKilled.
	 */
	protected boolean terminaLevel() {
        //Teste de fim de level
    	if ((mobTotal - _mobKilled == 0) || numTime <= 0) return true;
    	return false;
	}
	
    protected void atualizaHudData() {
        if(oldQtdStar != starTotal) {
            oldQtdStar = starTotal;
        }

        // The HUD text is rewritten only when the remaining-mob count changes; captured is the
        // start count minus the remaining count, so 8 at start and 5 left shows 3.
        if(oldQtdCow != mobTotal) {
            oldQtdCow = mobTotal;
            int qtdCaptured = totalMobIni - mobTotal;
            telaHud.updateText(mobTotal, mobMinCapture, qtdCaptured);
        }
    }
    
	protected void loadLevel() {
		this.loadLevel(FCPlacar.getInstance().getLevelAtual());
	}
	
    /**
     * Restart keeps the loaded map and only rebuilds mob state and the clock, after the base class
     * has handled its own restart.
     */
    public void btnRestart(ZEvent event) {
    	super.btnRestart(event);
        this.arrangeMobPositions();
        mapTime = levelmap.getTime();
        numTime = levelmap.getTime();
        numTimeWatch = 0;
        setEstado(PLAYING);
    }
    
    public void gotoLoadLevel(ZEvent event) {
        this.loadLevel(FCPlacar.getInstance().getLevelAtual());
    }
    
    @Override
    public void onPauseUpdate(GameTime gameTime) {
    }
    
    public void mobConsumed(Mob mob) {
    	Resources.PlaySound("capture.wav");
    	// Every consumed mob lowers the remaining count, but only cows, bulls and sheep add coins
    	// and 10 points.
    	mobTotal -= 1;
        if(mob instanceof MobCow) {
            // The coin reward is (coin multiplier quantity + 1) times the mob's base value: cow 3,
            // bull 5, sheep 7. With a quantity of 2, a cow gives 9. The value is read twice, once
            // for the HUD and once for the total, so both must stay in sync.
            telaHud.sumCoins((StoreManager.getInstance().getItem(StoreManager.UPGRADE_COIN_MULTIPLIER).getQtd()+1)*3);
            coins += (StoreManager.getInstance().getItem(StoreManager.UPGRADE_COIN_MULTIPLIER).getQtd()+1)*3;
            points += 10;
        } else if(mob instanceof MobBull) {
            telaHud.sumCoins((StoreManager.getInstance().getItem(StoreManager.UPGRADE_COIN_MULTIPLIER).getQtd()+1)*5);
            coins += (StoreManager.getInstance().getItem(StoreManager.UPGRADE_COIN_MULTIPLIER).getQtd()+1)*5;
            points += 10;
        } else if (mob instanceof MobSheep) {
            telaHud.sumCoins((StoreManager.getInstance().getItem(StoreManager.UPGRADE_COIN_MULTIPLIER).getQtd()+1)*7);
            coins += (StoreManager.getInstance().getItem(StoreManager.UPGRADE_COIN_MULTIPLIER).getQtd()+1)*7;
            points += 10;
        }
    }
    
    /**
     * A star gives 12 base coins scaled by the multiplier (24 with a quantity of 1) and 30 points.
     * Stars are not part of mobTotal.
     */
    public void starConsumed(MobEstrela mob) {
    	Resources.PlaySound("star.wav");
    	starTotal += 1;
        telaScore.enableStar(starTotal);
        telaHud.enableStar(starTotal);
        
        telaHud.sumCoins((StoreManager.getInstance().getItem(StoreManager.UPGRADE_COIN_MULTIPLIER).getQtd()+1)*12);
        coins += (StoreManager.getInstance().getItem(StoreManager.UPGRADE_COIN_MULTIPLIER).getQtd()+1)*12;
        points += 30;
    }
    
    /**
     * Adds time back without going past the map's allowance: with mapTime 60, numTime 55 and 10
     * added, numTime is clamped to 60 and the elapsed display resets to 0.
     */
    public void addTime (double timeToAdd) {
        numTime += timeToAdd;
        numTimeWatch -= timeToAdd;
        
        if(numTime > mapTime) {
            numTime = mapTime;
            numTimeWatch = 0;
        }
        
        telaHud.setTime((float)numTimeWatch);
    }
    
    /**
     * Conta quantos mobs foram "mortos"
     */
    public void mobKilled() {
         _mobKilled++;
    }
    
	@Override
	protected void endLevel() {
		// The flag is cleared first so the next onUpdate reloads a level.
		this.levelLoaded = false;
		super.endLevel();
		this.removeChild(levelmap);
	}
	
	public void btnExit(ZEvent event) {
		// Discards the level's unscored coins and points before leaving.
		coins = 0;
		points = 0;
		telaHud.resetHud();
		super.btnExit(event);
	}
	
    /**
     * The ease runs from 1 down to 0 over 1000, driving updateBlackhole each tick and endBlackhole
     * at the end. The hole starts at scale 0, pivoted on its centre in the middle of the map.
     */
    public void startBlackhole(ZEvent event) {
    	Resources.PlaySound("blackholesound.wav");
        EaseCall animaBlackhole = new EaseCall(new EaseOutIn());
        this.addCall(animaBlackhole);
        Action update = new ActionExecuteFunctionEvent(this, "updateBlackhole");
        Action end = new ActionExecuteFunctionEvent(this, "endBlackhole");
        animaBlackhole.addActionOnUpdate(update);
        animaBlackhole.addActionOnComplete(end);
        animaBlackhole.start(1, 0, 1000);
        this.blackHole.setScale(0);
        this.blackHole.setPivot(0.5f,0.5f);

        this.blackHole.setX(this.levelmap.getWidth()/2);
        this.blackHole.setY(this.levelmap.getHeight()/2);

        this.blackHole.setDepth(800);
        this.levelmap.addChild(blackHole);
    }
    
    public void updateBlackhole(ZEvent event) {
        EaseCall ease = (EaseCall)event.getTarget1();
        // The angle runs from 0 to 180, so the sine grows the hole to full size at the midpoint
        // (result 0.5, angle 90) and shrinks it back to 0.
        float angulo = (1 - ease.getResult()) * 180;
        float scaleBlack = (float)Math.sin(Math.toRadians(angulo));
        this.blackHole.setScale(scaleBlack);
        this.blackHole.sumRotation(5);
        for (int i = 0; i < mobList.size(); i++) {
            Mob mob = mobList.get(i);
            if(mob instanceof MobEstrela) {
                // Stars stretch from scale 1 to 2 vertically while fading from opaque to invisible
                // as the result falls to 0.
                float scaleY = 2 - ease.getResult();
                mob.setScaleY(scaleY);
                mob.setAlpha(ease.getResult());
            }
        }
    }

    public void endBlackhole(ZEvent event) {
        EaseCall ease = (EaseCall)event.getTarget1();
        this.removeCall(ease);
        this.levelmap.removeChild(blackHole);
        // The list is walked from the end, so if it shrinks during the loop the indices still to
        // visit stay valid. Each star is consumed and its scale and alpha are restored.
        for (int i = (mobList.size() - 1); i > -1; i--) {
            Mob mob = mobList.get(i);
            if(mob instanceof MobEstrela) {
                mob.consumeStar();
                mob.setScaleY(1);
                mob.setAlpha(1);
            }
        }
    }
    
    public void startAbduction(ZEvent event) {
    	Resources.PlaySound("ufopower.wav");
        EaseCall animaAbduction = new EaseCall(new EaseOutIn());
        this.addCall(animaAbduction);
        Action update = new ActionExecuteFunctionEvent(this, "updateAbduction");
        Action end = new ActionExecuteFunctionEvent(this, "endAbduction");
        animaAbduction.addActionOnUpdate(update);
        animaAbduction.addActionOnComplete(end);
        animaAbduction.start(1, 0, 1000);

        // The saucer starts 100 px past the map's right edge and is drawn above the mobs at depth
        // 800.
        this.discoVoador.setX(this.levelmap.getWidth() + 100);
        this.discoVoador.setY(this.levelmap.getHeight()/2);

        this.discoVoador.setDepth(800);
        this.levelmap.addChild(discoVoador);
    }

    public void updateAbduction(ZEvent event) {
        EaseCall ease = (EaseCall)event.getTarget1();
        float invertResult = 1 - ease.getResult();
        // X moves from width+200 when the result is 1 to -200 when it is 0. For a 400 px map, the
        // saucer crosses from 600 to -200.
        float discoX = (this.levelmap.getWidth() + 200) - ((this.levelmap.getWidth() + 400) * invertResult);
        this.discoVoador.setX(discoX);
        for (int i = 0; i < mobList.size(); i++) {
            Mob mob = mobList.get(i);
            if (!(mob instanceof MobEstrela)) {
                float scaleY = 2 - ease.getResult();
                mob.setScaleY(scaleY);
                mob.setAlpha(ease.getResult());
            }
        }
    }

    public void endAbduction(ZEvent event) {
        EaseCall ease = (EaseCall)event.getTarget1();
        this.removeCall(ease);
        this.levelmap.removeChild(discoVoador);
        for (int i = (mobList.size() - 1); i > -1; i--) {
            Mob mob = mobList.get(i);
            // Mobs already killed are skipped, so only those still on the field are abducted and
            // counted.
            if (!(mob instanceof MobEstrela) && !mob.isKilled()) {
                mob.consumeMob();
                mob.setScaleY(1);
                mob.setAlpha(1);
            }
        }
    }
}
