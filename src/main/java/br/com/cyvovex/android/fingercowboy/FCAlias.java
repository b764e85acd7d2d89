/*
 * Gathers the game's shared constants in one class that cannot be instantiated: purchase product
 * ids, numeric screen and level codes, per-level times, and parallel arrays that pair string codes
 * with tip and animation image names. The references are static final, but the arrays' elements
 * can still be written by any code that reaches them.
 */
package br.com.cyvovex.android.fingercowboy;

public class FCAlias {
	/**
	 * The private constructor keeps the class from being instantiated, so it serves only as a
	 * holder for constants.
	 */
	private FCAlias() {
	}

	public static final String FACEBOOK_ID = "YOUR_FACEBOOK_APP_ID";
	public static final String FLURRY_ID_ANDROID = "YOUR_FLURRY_API_KEY";

	/**
	 * The four purchase ids share the package name as a prefix and differ only in their last
	 * segment.
	 */
	public static final String IN_APP_FULL_GAME = "br.com.cyvovex.android.fingercowboy.fullgame";
	public static final String IN_APP_COINS_3k = "br.com.cyvovex.android.fingercowboy.coins3k";
	public static final String IN_APP_COINS_27k = "br.com.cyvovex.android.fingercowboy.coins27k";
	public static final String IN_APP_COINS_82k = "br.com.cyvovex.android.fingercowboy.coins82k";

	public static final int MENU_ACHIEVEMENTS = 4;
	public static final int MENU_STORE = 2;
	public static final int MENU_STORE_COIN = 3;

	/**
	 * MENU_MILESTONES_1 reuses 991, so a switch on these codes cannot list both as separate cases.
	 */
	public static final int MENU_PRINCIPAL = 991;

	/* CAPITULOS */
	public static final int MENU_CAPITULOS = 990;
	/**
	 * The chapter codes 992 to 994 follow directly after MENU_CAPITULOS (990) and MENU_PRINCIPAL
	 * (991).
	 */
	public static final int MENU_CAPITULO_1 = 992;
	public static final int MENU_CAPITULO_2 = 993;
	public static final int MENU_CAPITULO_3 = 994;

	public static final int QTD_CAPITULO_FREE = 6;	
	public static final int QTD_CAPITULO_PAGO = 6;	

	/* LEVELS */
	public static final int QTD_LEVEL_FREE = 10;
	public static final int QTD_LEVEL_PAGO = 10;

	public static final int MAPA_LEVEL_1 = 1;
	public static final int MAPA_LEVEL_2 = 2;
	public static final int MAPA_LEVEL_3 = 3;
	public static final int MAPA_LEVEL_4 = 4;
	public static final int MAPA_LEVEL_5 = 5;
	public static final int MAPA_LEVEL_6 = 6;
	public static final int MAPA_LEVEL_7 = 7;
	public static final int MAPA_LEVEL_8 = 8;
	public static final int MAPA_LEVEL_9 = 9;
	public static final int MAPA_LEVEL_10 = 10;

	public static final int LEVEL_SURVIVAL = 555;
	public static final int LEVEL_ANIMATION = 998;
	public static final int LEVEL_GENERICO = 1;

	/* MILESTONES */
	public static final int MENU_MILESTONES_1 = 991;

	public static final int MENU_OPTIONS = 995;
	public static final int MENU_RESET = 997;
	public static final int TELA_CREDITOS = 996;

	/**
	 * Indexed by map level: entry 0 is 0, so indices 1 to 10 line up with MAPA_LEVEL_1 to
	 * MAPA_LEVEL_10, e.g. TIME_LEVEL[MAPA_LEVEL_4] is 30. An index above 10, such as
	 * LEVEL_SURVIVAL (555), throws ArrayIndexOutOfBoundsException.
	 */
	public static final int[] TIME_LEVEL = {0, 15, 20, 35, 30, 30, 30, 45, 45, 60, 60};

	/* TIPS */
	public static final int QTD_TIP = 4;
	/**
	 * HAS_TIP and TIPS_IMG are parallel arrays of 7 entries each; the code at an index uses the
	 * image at the same index, so "c1m1" at index 3 pairs with "tipcow.png".
	 */
	public static final String[] HAS_TIP = {"c0m0","c0m1","c0m2","c1m1","c2m1","c2m6","c3m1"};

	public static final String[] HAS_INI_ANIMATION = {"c1m1","c2m1","c3m1"};	
	public static final String[] HAS_END_ANIMATION = {};

	/* ANIMATION */
	public static final int QTD_INI_ANIMATION = 3;
	public static final int QTD_END_ANIMATION = 0;	

	public static final String[] TIPS_IMG = { "tipendurance.png", "tipendurance.png", "tipendurance.png", "tipcow.png", "tipbull.png", "tipwater.png", "tipsheep.png"};
	/**
	 * ANIMA_INI_IMG matches HAS_INI_ANIMATION entry for entry, 3 each as QTD_INI_ANIMATION says.
	 * Both end-animation arrays are empty, matching QTD_END_ANIMATION of 0.
	 */
	public static final String[] ANIMA_INI_IMG = { "inicio_cap1.png", "inicio_cap2.png", "inicio_cap3.png" };
	public static final String[] ANIMA_END_IMG = {};

}
