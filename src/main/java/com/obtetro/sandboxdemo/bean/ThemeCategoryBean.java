/*
 * Holds the bonus works as a public list that outside code fills.
 */
package com.obtetro.sandboxdemo.bean;

import java.util.List;

/** A theme category of the legacy catalogue; GreenDaoUtils.insertBonusData stores its bonus works. */
public class ThemeCategoryBean {
    public List<UserOfflineWork> bonus;
}
