/*
 * Runs the survival mode of a level: animals and stars keep appearing on random empty tiles, each
 * animal caught adds a second and each star five, and the level ends when the countdown reaches
 * zero. Points come from the shared multiplier in FCPlacar, ten per animal and thirty per star.
 * New mobs fade in first and are only added to mobList when the fade ends, while qtdMobAtivos
 * counts animals on the map to cap how many exist at once. The HUD shows time survived, which
 * counts up while the countdown runs.
 */
package br.com.cyvovex.android.fingercowboy;

import br.com.cyvovex.android.fingercowboy.game.FCTelaHudSurvival;
import br.com.cyvovex.android.fingercowboy.game.FCTelaScoreSurvival;
import br.com.cyvovex.android.fingercowboy.store.StoreManager;
import br.com.cyvovex.android.minizombie.Brain;
import br.com.cyvovex.android.minizombie.actions.Action;
import br.com.cyvovex.android.minizombie.actions.ActionExecuteFunctionEvent;
import br.com.cyvovex.android.minizombie.actions.ActionExecuteFunctionObjToFloat;
import br.com.cyvovex.android.minizombie.actions.ActionExecuteFunctionParameter;
import br.com.cyvovex.android.minizombie.actions.ZEvent;
import br.com.cyvovex.android.minizombie.defaults.EaseLinear;
import br.com.cyvovex.android.minizombie.game.GameTime;
import br.com.cyvovex.android.minizombie.game.calls.CallObject;
import br.com.cyvovex.android.minizombie.game.calls.EaseCall;

public class FCSurviveLevel extends FCLevel
{

	/**
	 * Only qtdMaxMobAtivos is fixed for good; the other three values are reset by btnRestart and
	 * changed as spawning goes on.
	 */
	public FCSurviveLevel(Brain brain) {
		super(brain);			
		qtdMaxMobAtivos = 15;
		timeAddMob = 2;
		dificuldade = 0.5;	
		timeDificuldade = 1;
	}

	private FCTelaHudSurvival telaHudSurvival;
	private FCTelaScoreSurvival telaScoreSurvival;

	
	@Override
	public void onCreate() {		
		// The base HUD is hidden and replaced by the survival HUD, whose two power buttons call
		// startAbduction and startBlackhole with the matching store items.
		super.onCreate();	
		
		telaHud.hide();
		telaHud = new FCTelaHudSurvival(this);	
		telaHud.onCreate();
		
		Action poder1 = new ActionExecuteFunctionEvent(this, "startAbduction");
		telaHud.setPoder1(StoreManager.getInstance().getItem(StoreManager.SINGLE_DISCO_VOADOR_ABDUCAO), poder1);

		Action poder2 = new ActionExecuteFunctionEvent(this, "startBlackhole");
		telaHud.setPoder2(StoreManager.getInstance().getItem(StoreManager.SINGLE_CAPTURA_ESTRELAS), poder2);

		telaScore = new FCTelaScoreSurvival(this);
		telaScore.onCreate();

		// The casts are stored once so the survival-only HUD calls later need no cast.
		telaHudSurvival = (FCTelaHudSurvival)telaHud;
		telaScoreSurvival = (FCTelaScoreSurvival)telaScore;
		
	}

	private double lastAddMob = 0;
	private int minTx = 1;
	private int maxTx = 8;
	private int minTy = 2;
	private int maxTy = 13;
	private int qtdMobAtivos = 2;
	private final int qtdMaxMobAtivos;
	private double timeAddMob;
	private double dificuldade;
	private double timeDificuldade;

	@Override
	protected void loadLevel(int idMapa) {
		super.loadLevel(idMapa);
		// Takes 15 seconds off the map's starting time; btnRestart does the same after the base
		// reset.
		super.addTime(-15);
		qtdMobAtivos = mobTotal;
		int multis = FCPlacar.getInstance().getMultipliers();
		for (int i = 0; i < mobList.size(); i++) {
			Mob mob = mobList.get(i);
			if(mob instanceof MobCow) {
				mob.setPontos(multis*10);
			}
			else if (mob instanceof MobBull) {
				mob.setPontos(multis*10);
			} 
			else if (mob instanceof MobSheep) {
				mob.setPontos(multis*10);
			}
			else if(mob instanceof MobEstrela) {
				mob.setPontos(multis*30);
			}
		}	
		
		
		dificuldade = 0.5;
	}

	@Override
	protected void updateGame(GameTime gameTime) {
		super.updateGame(gameTime);
		// Spawning runs after the base update in each frame.
		criaMobAleatorio(gameTime);
	}

	@Override
	protected void arrangeMobPositions() {
		starTotal = 0;
		_mobKilled = 0;		
		clearMobs();		
		// Animals still fading in are not in mobList yet: they stay on the map and count.
		qtdMobAtivos = 0;
		for (int i = 0; i < levelmap.numChild(); i++) {
			if (levelmap.getChildAt(i) instanceof Mob && !(levelmap.getChildAt(i) instanceof MobEstrela)) {
				qtdMobAtivos++;
			}
		}
	}

	/**
	 * Walks from the end so that killMob, if it changes the list, does not skip entries.
	 */
	private void clearMobs() {
		for (int i = mobList.size() - 1; i > -1; i-- ) {
			Mob mob = mobList.get(i);
			mob.killMob();
		}	
		mobList.clear();
	}

	private void criaMobAleatorio(GameTime gameTime) {
		
		// Elapsed seconds build up until they pass timeAddMob; a spawn happens only while fewer
		// than 15 animals are counted.
		lastAddMob += gameTime.getSeconds();
		
		if (lastAddMob > timeAddMob && qtdMobAtivos < qtdMaxMobAtivos) {
				
			// dificuldade is the chance that a spawn is a star; from 0.5 it drops 0.0075 per spawn
			// and stops after 47 spawns at 0.1475.
			if(dificuldade > 0.15) {
				dificuldade -= 0.0075;					
			}
			
			if(timeAddMob > 1.5) {
				timeAddMob -= 0.001;
			}
			
			// timeDificuldade stays 1 in this class, so this step cancels the one above and
			// timeAddMob stays at 2 seconds.
			if(timeDificuldade < 2) {
				timeAddMob += 0.001;
			}

			int randX = 0;
			int randY = 0;
			boolean tileVazio = false;
			
			// Picks x from 1 to 8 and y from 2 to 13 until the map has no tile there; this relies
			// on at least one empty tile in that range.
			while (!tileVazio) {
				tileVazio = false;
				randX = Math.round(Math.round(Math.random() * (maxTx - minTx))) + minTx;
				randY = Math.round(Math.round(Math.random() * (maxTy - minTy))) + minTy;

				Tile tileAux = levelmap.getTile(randX, randY);
				if (tileAux == null) {
					tileVazio = true;
				}				
			}
			
			lastAddMob = 0;
			double randMob = Math.random();

			Mob mobAux;
			int multis = FCPlacar.getInstance().getMultipliers();
			
			if (randMob > dificuldade) {
				randMob = Math.random();
				
				// Splits the animal roll about evenly: up to 0.33 gives a cow, below 0.66 a bull,
				// the rest a sheep; only animals raise qtdMobAtivos.
				if (randMob <= 0.33) {
					mobAux = TileMapFactory.getInstance().criaMobCow(randX, randY, this);
					qtdMobAtivos++;
				} else {
					if (randMob > 0.33 && randMob < 0.66) {
						mobAux = TileMapFactory.getInstance().criaMobBull(randX, randY, this);
						qtdMobAtivos++;
					} else {
						mobAux = TileMapFactory.getInstance().criaMobSheep(randX, randY, this);
						qtdMobAtivos++;
					}
				}
				
				mobAux.setPontos(multis*10);
			} else {
				mobAux = TileMapFactory.getInstance().criaMobEstrela(randX, randY, this);
				mobAux.setPontos(multis*30);
			}

			// The mob starts invisible and eases to alpha 1 over 500; on completion the call is
			// removed and initMob puts the mob in mobList.
			mobAux.setAlpha(0);
			//Animação de aparecimento (alpha de 0 a 1)
			EaseCall fallingAnima = new EaseCall(new EaseLinear());
			
			Action moveMob = new ActionExecuteFunctionObjToFloat(mobAux, "setAlpha", fallingAnima.getResultObj());
			Action startMob = new ActionExecuteFunctionParameter(this, "initMob", mobAux, Mob.class);
			Action removeCall = new ActionExecuteFunctionParameter(this, "removeCall", fallingAnima, CallObject.class);
			fallingAnima.addActionOnComplete(removeCall);
			fallingAnima.addActionOnComplete(startMob);
			fallingAnima.addActionOnUpdate(moveMob);
			this.addCall(fallingAnima);
			fallingAnima.start(0, 1, 500);
			
			// The mob joins the map right away, before it is in mobList.
			levelmap.addChild(mobAux);
		}
	}

	@Override
	public void mobKilled() {
		super.mobKilled();
		qtdMobAtivos--;
	}

	public void initMob(Mob mob) {
		mobList.add(mob);
		mob.setMap(levelmap);
	}

	/**
	 * Ends on time alone, not on the number of mobs caught.
	 */
	@Override
	protected boolean terminaLevel() {
		return numTime <= 0;
	}
	
	@Override
	public void mobConsumed(Mob m) {
		super.mobConsumed(m);
		
		int multis = FCPlacar.getInstance().getMultipliers();
		
		if(m instanceof MobCow) {
			if (!setupEnd) {
				this.addTime(1);				
			}
			telaHudSurvival.sumPoints(multis*10);
		}
		else if (m instanceof MobBull) {
			if (!setupEnd) {
				this.addTime(1);				
			}
			telaHudSurvival.sumPoints(multis*10);
		} 
		else if(m instanceof MobSheep) {
			if (!setupEnd) {
				this.addTime(1);				
			}
			telaHudSurvival.sumPoints(multis*10);
		}
		
		mobList.remove(m);
		qtdMobAtivos--;
	}
	
	@Override
	public void starConsumed(MobEstrela m) {
		super.starConsumed(m);
		int multis = FCPlacar.getInstance().getMultipliers();
		telaHudSurvival.sumPoints(multis*30);
		if (!setupEnd) {
			this.addTime(5);				
		}		
		mobList.remove(m);
	}

	@Override
	protected void updateTime(GameTime gameTime){

		// numTime is the countdown that ends the level; numTimeWatch is the survived time shown on
		// the HUD.
		numTime -= gameTime.getSeconds();
		numTimeWatch +=  gameTime.getSeconds();
		telaHud.setTime((float)numTimeWatch);		
	}
	
	@Override
	public void btnRestart(ZEvent event) {
		// The difficulty state is reset before super.btnRestart rearranges the mobs and resets
		// the time.
		dificuldade = 0.5;		
		timeAddMob = 2;
		timeDificuldade = 1;
		
		telaHudSurvival.resetHud();
		
		super.btnRestart(event);	
		super.addTime(-15);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		telaHudSurvival.resumeHud();
	}
}
