/*
 * Pairs a color key with its block count and a painted-block count, and orders instances by block
 * count from largest to smallest.
 */
package com.obtetro.sandboxdemo.bean;

import androidx.annotation.NonNull;

public class ColorBlockBean implements Comparable<ColorBlockBean> {

    private int key;
    private int blockCount;
    private int paintBlockCount;
    private int index;
    private int adapterPosition;

    public int getBlockCount() {
        return blockCount;
    }

    public int getIndex() {
        return index;
    }

    public int getKey() {
        return key;
    }

    public int getPaintBlockCount() {
        return paintBlockCount;
    }

    public void setBlockCount(int blockCount) {
        this.blockCount = blockCount;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setKey(int key) {
        this.key = key;
    }

    public void setPaintBlockCount(int paintBlockCount) {
        this.paintBlockCount = paintBlockCount;
    }

    /**
     * Sets only key and blockCount; paintBlockCount and index start at 0.
     */
    public ColorBlockBean(int key, int blockCount) {
        this.key = key;
        this.blockCount = blockCount;
    }

    /**
     * Example: a bean with 5 blocks compared with one that has 3 returns -1, so the 5-block bean
     * sorts first. Equal counts return 0 whatever the keys.
     */
    @Override
    public int compareTo(@NonNull ColorBlockBean colorBlockBean) {
        // 进行倒序排列
        if (colorBlockBean.getBlockCount() > this.blockCount) {
            return 1;
        } else if (colorBlockBean.getBlockCount() < this.blockCount) {
            return -1;
        } else {
            return 0;
        }
    }

    public ColorBlockBean() {
    }
}
