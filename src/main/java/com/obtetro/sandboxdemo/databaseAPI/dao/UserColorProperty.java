/*
 * Holds one user coloring record as plain mutable fields, which UserColorPropertyDao reads and
 * writes through the getters and setters. The nine-argument constructor, with its arguments in
 * column order, is the one the DAO's readEntity calls. The seven-argument constructor takes its
 * arguments in a different order and leaves id null and isGif false. The no-argument constructor
 * plus the setters allow an instance to be filled field by field.
 */
package com.obtetro.sandboxdemo.databaseAPI.dao;

public class UserColorProperty {

    /**
     * Stays null until set by a caller or by the DAO after an insert; a null id lets the database
     * assign one.
     */
    Long id;

    String originalFilePath; //原图路径

    String colorJson;    //染色JSON
    
    boolean isOnLine; //是否在线
    
    boolean isSale;     //是否是卖品

    String owner; //所属人

    String clickJson;   //点击JSON

    String bitmapId;    //用户信息(bitmap ID)

    boolean isGif;      //是否是Gif

    /**
     * The argument order differs from the field order: isOnLine comes first, and bitmapId precedes
     * clickJson, so passing strings in field order silently swaps those two values.
     */
    public UserColorProperty(boolean isOnLine, String originalFilePath, String colorJson, boolean isSale, String owner, String bitmapId, String clickJson) {
        this.originalFilePath = originalFilePath;
        this.colorJson = colorJson;
        this.isOnLine = isOnLine;
        this.isSale = isSale;
        this.owner = owner;
        this.clickJson = clickJson;
        this.bitmapId = bitmapId;
    }

    public String getBitmapId() {
        return bitmapId;
    }

    public String getClickJson() {
        return clickJson;
    }

    public String getColorJson() {
        return colorJson;
    }

    public Long getId() {
        return id;
    }

    public boolean getIsGif() {
        return isGif;
    }

    public boolean getIsOnLine() {
        return isOnLine;
    }

    public boolean getIsSale() {
        return isSale;
    }

    public String getOriginalFilePath() {
        return originalFilePath;
    }

    public String getOwner() {
        return owner;
    }

    public void setBitmapId(String bitmapId) {
        this.bitmapId = bitmapId;
    }

    public void setClickJson(String clickJson) {
        this.clickJson = clickJson;
    }

    public void setColorJson(String colorJson) {
        this.colorJson = colorJson;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsGif(boolean isGif) {
        this.isGif = isGif;
    }

    public void setIsOnLine(boolean onLine) {
        isOnLine = onLine;
    }

    public void setIsSale(boolean isSale) {
        this.isSale = isSale;
    }

    public void setOriginalFilePath(String originalFilePath) {
        this.originalFilePath = originalFilePath;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    /**
     * The argument order matches column ordinals 0 through 8 in UserColorPropertyDao, and
     * readEntity there depends on that positional order.
     */
    public UserColorProperty(Long id, String originalFilePath, String colorJson, boolean isOnLine, boolean isSale, String owner, String clickJson, String bitmapId, boolean isGif) {
        this.id = id;
        this.originalFilePath = originalFilePath;
        this.colorJson = colorJson;
        this.isOnLine = isOnLine;
        this.isSale = isSale;
        this.owner = owner;
        this.clickJson = clickJson;
        this.bitmapId = bitmapId;
        this.isGif = isGif;
    }

    public UserColorProperty() {
    }
}
