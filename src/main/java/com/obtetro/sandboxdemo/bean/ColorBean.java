/*
 * Stores the state of one colorable region: its original, target and gray colors, its element
 * index, the rectangle to fill with its top-left corner, its number, the bounds where that number
 * sits, and two flags. The constructor sets the colors, index, rectangle, corner and number.
 * shapexIndex, the number bounds and both flags keep their defaults of 0 or false until their
 * setters are called. colorNum, colorRect and the corner have no setter, so they are fixed once
 * built.
 */
package com.obtetro.sandboxdemo.bean;

import android.graphics.RectF;

public class ColorBean {
    // 原始颜色
    private int originalColor;
    // 需要着色的颜色
    private int drawColor;
    //灰度颜色
    private int grayColor;
    private int shapexIndex;
    // 当前元素的索引
    private int index;
    // 颜色矩阵 左上角坐标
    private float colorRectLeft;
    private float colorRectTop;
    // 着色的区域
    private RectF colorRect;
    private int colorNum;
    // 数字所在位置的颜色
    private int colorNumLeft;
    private int colorNumRight;
    private int colorNumTop;
    private int colorNumBottom;
    //是否点击过
    private boolean isClick;
    //是否解锁过
    private boolean isHaveExplore;

    /**
     * The argument order differs from the field order: the number comes first, and the original,
     * gray and draw colors are not adjacent, so check positions when calling.
     */
    public ColorBean(int colorNum, int originalColor, int grayColor, int index, int drawColor, RectF colorRect,float colorRectLeft,float colorRectTop) {
        this.originalColor = originalColor;
        this.grayColor = grayColor;
        this.index = index;
        this.drawColor = drawColor;
        this.colorRect = colorRect;
        this.colorNum = colorNum;
        this.colorRectTop = colorRectTop;
        this.colorRectLeft = colorRectLeft;
    }

    public int getColorNum() {
        return colorNum;
    }

    public int getColorNumBottom() {
        return colorNumBottom;
    }

    public int getColorNumLeft() {
        return colorNumLeft;
    }

    public int getColorNumRight() {
        return colorNumRight;
    }

    public int getColorNumTop() {
        return colorNumTop;
    }

    public RectF getColorRect() {
        return colorRect;
    }

    public int getDrawColor() {
        return drawColor;
    }

    public int getGrayColor() {
        return grayColor;
    }

    public int getIndex() {
        return index;
    }

    public int getOriginalColor() {
        return originalColor;
    }

    public boolean isClick() {
        return isClick;
    }

    public boolean isHaveExplore() {
        return isHaveExplore;
    }

    public int getShapexIndex() {
        return shapexIndex;
    }

    public void setClick(boolean click) {
        isClick = click;
    }

    public void setColorNumBottom(int colorNumBottom) {
        this.colorNumBottom = colorNumBottom;
    }

    public void setColorNumLeft(int colorNumLeft) {
        this.colorNumLeft = colorNumLeft;
    }

    public void setColorNumRight(int colorNumRight) {
        this.colorNumRight = colorNumRight;
    }

    public void setColorNumTop(int colorNumTop) {
        this.colorNumTop = colorNumTop;
    }

    public void setDrawColor(int drawColor) {
        this.drawColor = drawColor;
    }

    public void setGrayColor(int grayColor) {
        this.grayColor = grayColor;
    }

    public void setHaveExplore(boolean haveExplore) {
        isHaveExplore = haveExplore;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setOriginalColor(int originalColor) {
        this.originalColor = originalColor;
    }

    public void setShapexIndex(int shapexIndex) {
        this.shapexIndex = shapexIndex;
    }
}
