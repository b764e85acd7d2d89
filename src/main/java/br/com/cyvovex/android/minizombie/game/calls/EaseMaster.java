/*
 * Keeps one static list of running tweens shared by all callers. addEase builds an EaseCall, makes
 * an action bound to the target, the easeResult name and the call's result its first update
 * action, attaches any non-null extra actions, registers the call and starts it. update has to be
 * called every frame to advance each registered call and drop the ones that report completed.
 */
package br.com.cyvovex.android.minizombie.game.calls;

import br.com.cyvovex.android.minizombie.actions.Action;
import br.com.cyvovex.android.minizombie.actions.ActionExecuteFunctionObjToFloat;
import br.com.cyvovex.android.minizombie.game.GameTime;

import java.util.ArrayList;
import java.util.List;

public class EaseMaster {

	private static List<EaseCall> easeList = new ArrayList<EaseCall>(); 
	
	public EaseMaster(){
		
	}
	
	public static void addEase(Object objectTarget, EaseFunction ease, String easeResult, float from, float to, float duration){
		// Passing null for every optional action attaches none of them.
		addEase(objectTarget, ease, easeResult, from, to, duration, null, null, null, null);
	}
	
	
	public static void addEase(Object objectTarget, EaseFunction ease, String easeResult, float from, float to, float duration, Action actionUpdate, Action actionComplete, Action actionStart, Action actionStop){
		EaseCall easeCall = new EaseCall(ease);
		
		// Registered first, so the target receives the new value before the caller's own update
		// action runs.
		ActionExecuteFunctionObjToFloat actionUpdateEase = new ActionExecuteFunctionObjToFloat(objectTarget, easeResult, easeCall.getResultObj());
		easeCall.addActionOnUpdate(actionUpdateEase);
		
		if(actionUpdate != null){
			easeCall.addActionOnUpdate(actionUpdate);
		}
		if(actionComplete != null){
			easeCall.addActionOnComplete(actionComplete);
		}
		if(actionStart != null){
			easeCall.addActionOnStart(actionStart);
		}
		if(actionStop != null){
			easeCall.addActionOnStop(actionStop);
		}
		
		easeList.add(easeCall);
		easeCall.start(from, to, duration);
	}
	
	public static void update(GameTime gameTime){
		// Walks backwards so that removing the current call doesn't skip the one after it.
		for(int i=easeList.size()-1; i>-1; i--){
			EaseCall ease = easeList.get(i);
			ease.update(gameTime);
			if(ease.isCompleted()){
				easeList.remove(ease);
			}
		}
	}
}
