/*
 * Keeps achievement completion flags as an int array stored under the key "achivs" in the
 * Resources memory store, one slot per ID constant below. Every read goes through loadAchivs,
 * which returns the stored array, or a zero-filled one of length TOTAL_ACHIEVEMENTS when nothing
 * is stored or the stored one is shorter. setCompletedAchiv writes one slot and flushes to disk at
 * once, and descriptions are looked up with the same IDs.
 */
package br.com.cyvovex.android.fingercowboy;

import br.com.cyvovex.android.minizombie.Resources;

public class AchievementsManager
{
	/**
	 * Each ID indexes both the stored flag array and the description array, so the order must
	 * match getDescriptions and stay below TOTAL_ACHIEVEMENTS.
	 */
	public static final int CAPTURE_100 = 0;
	public static final int CAPTURE_500 = 1;
	public static final int CAPTURE_1000 = 2;
	public static final int CAPTURE_10000 = 3;
	public static final int COMPLETE_FAST_COW = 4;
	public static final int COMPLETE_FAST_BULL = 5;
	public static final int COMPLETE_FAST_SHEEP = 6;
	public static final int COMPLETE_MULTI_COINS = 7;
	public static final int COMPLETE_AUMENTA_TEMPO = 8;
	public static final int USE_100_DISCOVOADOR = 9;
	public static final int USE_100_CAPTURESTAR  = 10;
	
	public static final int TOTAL_ACHIEVEMENTS = 11;
	
	/**
	 * Entries follow the ID constants in order; for example, index 9 is the USE_100_DISCOVOADOR
	 * text.
	 */
	private static String[] getDescriptions()
	{
		String[] descs = { "Capture 100 Animals.", "Capture 500 Animals.", "Capture 1000 Animals.", "Capture 10000 Animals.",
				"Complete the Fast Cow Upgrade.", "Complete the Fast Bull Upgrade.",
				"Complete the Fast Sheep Upgrade.", "Complete the Coins Multiplier Upgrade.",
				"Complete the Increase Time Upgrade.", "Use 100 Abductions.", "Use 100 Capture Stars."
		};
		return descs;
	}
	
	private static int[] loadAchivs()
	{
		int[] achivstemp = Resources.GetMemory().getArray1D("achivs");
		
		if(achivstemp == null)
		{
			achivstemp = new int[TOTAL_ACHIEVEMENTS];
		}
		
		// A shorter stored array is widened; for example, a stored length of 9 is copied into an
		// 11-slot array whose last two slots start at 0, meaning not completed. A longer stored
		// array is returned unchanged.
		if(achivstemp.length < TOTAL_ACHIEVEMENTS)
		{
			int[] newachiv = new int[TOTAL_ACHIEVEMENTS];
			for(int i = 0; i < newachiv.length; i++)
			{
				if(i < achivstemp.length)
					newachiv[i] = achivstemp[i];
			}
			achivstemp = newachiv;
		}
		
		return achivstemp;
	}
	
	/**
	 * Writes the current flags back under the same key, so a shorter stored array is saved at full
	 * length.
	 */
	public static void saveAchivs()
	{
		Resources.GetMemory().saveArray1D("achivs", loadAchivs());
		Resources.GetMemory().writeOnDisk();
	}
	
	/**
	 * Sets the flag to 1 and writes to disk on every call. An id outside 0..length-1 throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static void setCompletedAchiv(int id)
	{
		int[] achivs = loadAchivs();
		achivs[id] = 1;
		Resources.GetMemory().saveArray1D("achivs", achivs);
		Resources.GetMemory().writeOnDisk();
	}
	
	/**
	 * Any positive value counts as completed, so with no saved data every achievement reads false.
	 */
	public static boolean getCompletedAchiv(int id)
	{
		return loadAchivs()[id] > 0;
	}
	
	public static String getAchievDescription(int id)
	{
		return getDescriptions()[id];
	}
}
