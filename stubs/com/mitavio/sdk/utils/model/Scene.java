/* Stand-in for the MitaVio mediation SDK's ad scene (com.mitavio.sdk.utils.model.Scene). */
package com.mitavio.sdk.utils.model;

public class Scene {
    private final String name;

    public Scene(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "Scene{name=" + name + "}";
    }
}
