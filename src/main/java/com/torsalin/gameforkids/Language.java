/*
 * Holds two int values, sound and whereIs, set once by the constructor and only read afterwards.
 */
package com.torsalin.gameforkids;

public class Language {
    private int sound;
    private int whereIs;

    public Language(int sound, int whereIs) {
        this.sound = sound;
        this.whereIs = whereIs;
    }

    public int getSound() {
        return sound;
    }

    public int getWhereIs() {
        return whereIs;
    }
}
