/*
 * Lets lists and GreenDaoUtils treat both kinds of picture through one type, reading their state
 * and marking them new.
 */
package com.obtetro.sandboxdemo.bean;

/** A picture of the legacy catalogue (an offline work or an update page), as the lists and GreenDaoUtils read it. */
public interface IUpdatePojo {
    boolean isNativeAd();

    int getUnLock_Order();

    String getName();

    boolean getIsFinish();

    void setIsNew(boolean isNew);
}
