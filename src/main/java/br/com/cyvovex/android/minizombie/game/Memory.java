package br.com.cyvovex.android.minizombie.game;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.Array;

/*
 * A small shorthand of the SharedPreferences class. Values are saved in the editor and written to disk with
 * writeOnDisk().
 */
public class Memory {
    String id;
    SharedPreferences saver;
    SharedPreferences.Editor editor;

    /**
     * Creates a stored memory in the Shared Preferences. It can save basic values and arrays.
     * 
     * @param c
     *            The application context.
     * @param string
     *            A file name.
     */
    public Memory(Context c, String string) {
        id = string;
        saver = c.getSharedPreferences(id, Context.MODE_PRIVATE);
        // One editor is shared by all the save methods, so nothing is persisted until
        // writeOnDisk().
        editor = saver.edit();
    }

    /**
     * Writes the stored edits in the disk.
     */
    public void writeOnDisk() {
        // commit() writes synchronously and returns whether the write succeeded; that result is
        // dropped here.
        editor.commit();
    }

    /**
     * Get a stored Int of the SharedPreferences.
     * 
     * @param string
     *            The name for the key.
     * @param i
     *            The default value to be retrieve if the key is missing.
     * @return The key's value if its found or the default value.
     */
    public int getInt(String string, int i) {
        return saver.getInt(string, i);
    }

    /**
     * Get a stored float in the SharedPreferences.
     * 
     * @param string
     *            The name for the key.
     * @param f
     *            The default value to be retrieve if the key is missing.
     * @return The key's value if its found or the default value.
     */
    public float getFloat(String string, float f) {
        return saver.getFloat(string, f);
    }

    /**
     * Get a stored String in the SharedPreferences.
     * 
     * @param string
     *            The name for the key.
     * @param s
     *            The default value to be retrieve if the key is missing.
     * @return The key's value if its found or the default value.
     */
    public String getString(String string, String s) {
        return saver.getString(string, s);
    }

    /**
     * Get a stored boolean in the SharedPreferences.
     * 
     * @param string
     *            The name for the key.
     * @param b
     *            The default value to be retrieve if the key is missing.
     * @return The key's value if its found or the default value.
     */
    public boolean getBoolean(String string, boolean b) {
        return saver.getBoolean(string, b);
    }

    /**
     * Save an int in the SharedPreferences.
     * 
     * @param string
     *            The key name.
     * @param i
     *            The value to be saved.
     */
    public void saveInt(String string, int i) {
        editor.putInt(string, i);
    }

    /**
     * Save a boolean in the SharedPreferences.
     * 
     * @param string
     *            The key name.
     * @param b
     *            The value to be saved.
     */
    public void saveBoolean(String string, boolean b) {
        editor.putBoolean(string, b);
    }

    /**
     * Save a float in the SharedPreferences.
     * 
     * @param string
     *            The key name.
     * @param f
     *            The value to be saved.
     */
    public void saveFloat(String string, float f) {
        editor.putFloat(string, f);
    }

    /**
     * Save a String in the SharedPreferences.
     * 
     * @param string
     *            The key name.
     * @param s
     *            The value to be saved.
     */
    public void saveString(String string, String s) {
        editor.putString(string, s);
    }

    /**
     * Save an Int 1D array in the SharedPreferences. It will be stored as an unordered group of keys; no list will be
     * defined.
     * 
     * @param id
     *            The key name.
     * @param array
     *            The value to be saved.
     */
    public void saveArray1D(String id, int[] array) {
        // The length is stored under id + "xvalue", and each element under id followed by its
        // index.
        editor.putInt(id + "xvalue", array.length);
        for (int x = 0; x < array.length; x++) {
            editor.putInt(id + x, array[x]);
        }
    }

    /**
     * Get an Int 1D array in the SharedPreferences.
     * 
     * @param id
     *            The key name.
     * @return A 1D int array, or null if none is stored.
     */
    public int[] getArray1D(String id) {
        // A missing or zero length both return null, so a saved empty array reads back as null.
        if (saver.getInt(id + "xvalue", 0) != 0) {

            // The key is known to exist here, so the default of 1 is never used.
            int array[] = new int[saver.getInt(id + "xvalue", 1)];

            for (int x = 0; x < array.length; x++) {
                array[x] = saver.getInt(id + x, 0);
            }
            return array;
        } else
            return null;

    }

    /**
     * Save an Int 2D array in the SharedPreferences. It will be stored as an unordered group of keys; no list will be
     * defined.
     * 
     * @param id
     *            The key name.
     * @param array
     *            The value to be saved.
     */
    public void saveArray2D(String id, int[][] array) {
        // The sizes are taken from the first row, so a jagged array or an empty outer array does
        // not round-trip.
        editor.putInt(id + "xvalue", array.length);
        editor.putInt(id + "yvalue", array[0].length);
        for (int x = 0; x < array.length; x++) {
            for (int y = 0; y < array[0].length; y++) {
                // Keys are the indices joined by commas, so cell (1, 11) writes "a1,11" and cell
                // (11, 1) "a11,1".
                editor.putInt(id + x + "," + y, array[x][y]);
            }
        }
    }

    /**
     * Get an Int 2D array in the SharedPreferences.
     * 
     * @param id
     *            The key name.
     * @return A 2D int array, or null if none is stored.
     */
    public int[][] getArray2D(String id) {

        // A stored row count of zero is read as no array, and null is returned.
        if (saver.getInt(id + "xvalue", 0) != 0) {

            int array[][] = (int[][]) Array.newInstance(int.class, saver.getInt(id + "xvalue", 1),
                    saver.getInt(id + "yvalue", 1));

            for (int x = 0; x < array.length; x++)
                for (int y = 0; y < array[0].length; y++) {
                    // A cell saved before the commas is read under its old key, indices joined.
                    array[x][y] = saver.getInt(id + x + "," + y, saver.getInt(id + x + y, 0));
                }
            return array;
        } else
            return null;

    }

    /**
     * Save an Int 3D array in the SharedPreferences. It will be stored as an unordered group of keys; no list will be
     * defined.
     * 
     * @param id
     *            The key name.
     * @param array
     *            The value to be saved.
     */
    public void saveArray3D(String id, int[][][] array) {

        editor.putInt(id + "xvalue", array.length);
        editor.putInt(id + "yvalue", array[0].length);
        // The sizes come from array[0] and array[0][0], but the loops use each sub-array's own
        // length, so a jagged array saves cells that the reader will not size for.
        editor.putInt(id + "zvalue", array[0][0].length);
        for (int x = 0; x < array.length; x++)
            for (int y = 0; y < array[x].length; y++)
                for (int z = 0; z < array[x][y].length; z++)
                    editor.putInt(id + x + "," + y + "," + z, array[x][y][z]);

    }

    /**
     * Get an Int 3D array in the SharedPreferences.
     * 
     * @param id
     *            The key name.
     * @return A 3D int array, or null if none is stored.
     */
    public int[][][] getArray3D(String id) {

        if (saver.getInt(id + "xvalue", 0) != 0) {

            // All three dimensions come from the stored sizes, and a missing size defaults to 1.
            int array[][][] = (int[][][]) Array.newInstance(int.class, saver.getInt(id + "xvalue", 1),
                    saver.getInt(id + "yvalue", 1), saver.getInt(id + "zvalue", 1));

            for (int x = 0; x < array.length; x++)
                for (int y = 0; y < array[0].length; y++)
                    for (int z = 0; z < array[0][0].length; z++) {
                        // As in getArray2D, a cell saved before the commas is read under its old key.
                        array[x][y][z] = saver.getInt(id + x + "," + y + "," + z, saver.getInt(id + x + y + z, 0));
                    }

            return array;
        } else
            return null;

    }

}
