/*
 * Carries one theme record as plain fields with getters and setters: an optional Long id, two file
 * names, an int theme number, a finish flag, and two JSON strings kept as raw text with no parsing
 * here. The two argument constructors fill the same fields and differ only in whether id is given.
 */
package com.obtetro.sandboxdemo.bean;

public class ThemeBean {

    /**
     * Boxed Long so it can be null; it stays null unless setId or the seven-argument constructor
     * supplies it.
     */
    Long id;
    String fileName;
    String originalFileName;
    int themeId;
    boolean isFinish;
    /**
     * 点击区域
     */
    String clickJson;
    /**
     * 色块
     */
    String colorJson;

    /**
     * Leaves id null, so getId returns null until setId is called.
     */
    public ThemeBean(String fileName,String originalFileName,int themeId,boolean isFinish,String clickJson,String colorJson) {
        this.fileName = fileName;
        this.originalFileName = originalFileName;
        this.themeId = themeId;
        this.isFinish = isFinish;
        this.clickJson = clickJson;
        this.colorJson = colorJson;
    }

    public String getClickJson() {
        return this.clickJson;
    }

    public String getColorJson() {
        return this.colorJson;
    }

    public String getFileName() {
        return this.fileName;
    }

    public Long getId() {
        return this.id;
    }

    public boolean getIsFinish() {
        return this.isFinish;
    }

    public String getOriginalFileName() {
        return this.originalFileName;
    }

    public int getThemeId() {
        return this.themeId;
    }

    public void setClickJson(String clickJson) {
        this.clickJson = clickJson;
    }

    public void setColorJson(String colorJson) {
        this.colorJson = colorJson;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsFinish(boolean isFinish) {
        this.isFinish = isFinish;
    }

    public void setOriginalFileName(String originalFileName) {
        this.originalFileName = originalFileName;
    }

    public void setThemeId(int themeId) {
        this.themeId = themeId;
    }

    /**
     * Same assignments as the six-argument constructor, with id set as well.
     */
    public ThemeBean(Long id, String fileName, String originalFileName, int themeId,
                     boolean isFinish, String clickJson, String colorJson) {
        this.id = id;
        this.fileName = fileName;
        this.originalFileName = originalFileName;
        this.themeId = themeId;
        this.isFinish = isFinish;
        this.clickJson = clickJson;
        this.colorJson = colorJson;
    }

    /**
     * Leaves every field at its default: references null, themeId 0, isFinish false.
     */
    public ThemeBean() {
    }
}
