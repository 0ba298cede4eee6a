/*
 * Holds a recommendation's id, click URL and configuration list. The list reaches its column
 * through StringConverter, which turns it into JSON text with Gson and back.
 */
package com.obtetro.sandboxdemo.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.greendao.converter.PropertyConverter;

import java.util.List;

/** A recommendation of the legacy catalogue, kept in RECOMMEND_BEAN (greenDAO entity form). */
public class RecommendBean {
    private Long id;
    private String clickUrl;
    private List<ConfigBeanBean> configBean;

    public RecommendBean(Long id, String clickUrl, List<ConfigBeanBean> configBean) {
        this.id = id;
        this.clickUrl = clickUrl;
        this.configBean = configBean;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public List<ConfigBeanBean> getConfigBean() {
        return configBean;
    }

    public void setConfigBean(List<ConfigBeanBean> configBean) {
        this.configBean = configBean;
    }

    /** One entry of the recommendation's configuration. */
    public static class ConfigBeanBean {
    }

    /** Stores the configuration list in the CONFIG_BEAN column as JSON text. */
    public static class StringConverter implements PropertyConverter<List<ConfigBeanBean>, String> {
        private final Gson gson = new Gson();

        @Override
        public List<ConfigBeanBean> convertToEntityProperty(String databaseValue) {
            // The TypeToken keeps the List's element type, which erasure would otherwise drop, so
            // Gson builds ConfigBeanBean items rather than maps.
            return gson.fromJson(databaseValue, new TypeToken<List<ConfigBeanBean>>() {}.getType());
        }

        @Override
        public String convertToDatabaseValue(List<ConfigBeanBean> entityProperty) {
            // Gson writes a null list as the text null, which reads back as null.
            return gson.toJson(entityProperty);
        }
    }
}
