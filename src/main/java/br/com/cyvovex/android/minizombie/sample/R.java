package br.com.cyvovex.android.minizombie.sample;

public final class R {
	public static final class string {
		public static final int app_name=0x7f04001a;
		public static final int hello=0x7f040019;
	}
	public static final class drawable {
		public static final int ic_launcher=0x7f020020;
	}
}
