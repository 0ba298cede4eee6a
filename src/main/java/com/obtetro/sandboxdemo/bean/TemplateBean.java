/*
 * Holds a template's id and name plus three integer codes for file source, subscription type and
 * data resource type. The empty constructor leaves id and name null and the codes at 0.
 */
package com.obtetro.sandboxdemo.bean;

public class TemplateBean {

    private Long id;
    private String name;
    private int fileSource;
    private int subscriptionType;
    private int dataResourcesType;

    /**
     * The three int codes are stored as passed, with no range check.
     */
    public TemplateBean(Long id, String name, int fileSource, int subscriptionType, int dataResourcesType) {
        this.id = id;
        this.name = name;
        this.fileSource = fileSource;
        this.subscriptionType = subscriptionType;
        this.dataResourcesType = dataResourcesType;
    }

    public int getDataResourcesType() {
        return this.dataResourcesType;
    }

    public int getFileSource() {
        return this.fileSource;
    }

    public Long getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public int getSubscriptionType() {
        return this.subscriptionType;
    }

    public void setDataResourcesType(int dataResourcesType) {
        this.dataResourcesType = dataResourcesType;
    }

    public void setFileSource(int fileSource) {
        this.fileSource = fileSource;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSubscriptionType(int subscriptionType) {
        this.subscriptionType = subscriptionType;
    }

    public TemplateBean() {
    }
}
