/*
 * Holds one learnable item: a small image, a list of big images, an optional object sound, sounds
 * for each language and an optional other background. The three constructors set different
 * subsets, and any field a constructor skips stays 0 or null. GameActivity treats an objectSound
 * of 0 as meaning there is no object sound.
 */
package com.torsalin.gameforkids;

import java.util.ArrayList;
import java.util.List;

public class Item {
    private int img,objectSound,otherBg;
    private ArrayList<Integer> bigImg;
    private List<Language> listSound;
    public Item(int img, ArrayList<Integer> bigImg, int objectSound, List<Language> listSound){
        this.img = img;
        this.bigImg = bigImg;
        this.objectSound = objectSound;
        this.listSound = listSound;
    }
    public Item(int img, ArrayList<Integer> bigImg, List<Language> listSound){
        this.img = img;
        this.bigImg = bigImg;
        this.listSound = listSound;
    }
    public Item(int img, ArrayList<Integer> bigImg, List<Language> listSound,int otherBg){
        this.img = img;
        this.bigImg = bigImg;
        this.listSound = listSound;
        this.otherBg = otherBg;
    }

    public int getImg() {
        return img;
    }

    public ArrayList<Integer> getBigImg() {
        return bigImg;
    }

    public int getObjectSound() {
        return objectSound;
    }

    /**
     * GameActivity picks the entry at index posLanguage.
     */
    public List<Language> getListSound() {
        return listSound;
    }

    public int getOtherBg() {
        return otherBg;
    }
}
