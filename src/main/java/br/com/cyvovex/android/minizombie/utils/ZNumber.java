package br.com.cyvovex.android.minizombie.utils;

/** One number shared by reference between an action and the ease or level that sets it. */
public class ZNumber
{

	private float value = 0;

	public ZNumber()
	{

	}

	public void setIntValue(int _value) { this.value = _value; }

	/**
	 * Truncates toward zero: 2.9 gives 2 and -2.9 gives -2.
	 */
	public int getIntValue() { return (int) value; }

	public void setFloatValue(float _value) { this.value = _value; }

	public float getFloatValue() { return value; }

	/** The whole part, as digits. */
	public String getStringValue() { return String.valueOf((int) value); }

}
