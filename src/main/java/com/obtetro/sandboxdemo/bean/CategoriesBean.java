/*
 * Holds one category. Jackson maps the JSON keys "id" and "name" onto the annotated fields, while
 * localName and sequence carry no annotation. Three constructors set all four fields, all but the
 * id, or none.
 */
package com.obtetro.sandboxdemo.bean;

import com.fasterxml.jackson.annotation.JsonProperty;

public class CategoriesBean {

    @JsonProperty("id")
    private Long id;

    @JsonProperty("name")
    private String name;

    private String localName;
    private int sequence;

    public CategoriesBean(Long id, String name, String localName, int sequence) {
        this.id = id;
        this.name = name;
        this.localName = localName;
        this.sequence = sequence;
    }
    public Long getId() {
        return this.id;
    }

    public String getLocalName() {
        return this.localName;
    }

    public String getName() {
        return this.name;
    }

    public int getSequence() {
        return this.sequence;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLocalName(String localName) {
        this.localName = localName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    /**
     * Leaves id null. PageBean.getCategoryId calls intValue on this id, so a category built here
     * needs an id before it is attached to a PageBean.
     */
    public CategoriesBean(String name, String localName, int sequence) {
        this.name = name;
        this.localName = localName;
        this.sequence = sequence;
    }

    public CategoriesBean() {
    }
}
