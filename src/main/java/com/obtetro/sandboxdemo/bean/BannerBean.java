/*
 * Plain holder for a banner entry: an action, start and end times as strings, a holder type, and a
 * nested Parameter with template, web and background fields.
 */
package com.obtetro.sandboxdemo.bean;

public class BannerBean {

    public String action;
    public String startTime;
    public String endTime;
    public int holderType;
    public Parameter parameter;

    public static class Parameter {
        public String templateName;
        public String templateContentUrl;
        public String webUrl;
        public String bannerBg;
    }
}
