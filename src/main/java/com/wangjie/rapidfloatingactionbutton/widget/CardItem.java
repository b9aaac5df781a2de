/*
 * Serializable data holder for a card entry made of a string key, a display title and an int
 * resource id. Its setters return the same instance, so calls can be chained after the no-argument
 * constructor.
 */
package com.wangjie.rapidfloatingactionbutton.widget;

import java.io.Serializable;

public class CardItem implements Serializable {
    private String key;
    private String title;
    private int resId;

    public CardItem()
    {};

    public CardItem(String key, String title, int resId) {
        this.key = key;
        this.resId = resId;
        this.title = title;
    }

    public String getKey() {
        return key;
    }

    /**
     * Returns this object rather than a copy, so chained setters all change one instance.
     */
    public CardItem setKey(String key) {
        this.key = key;
        return this;
    }

    public int getResId() {
        return resId;
    }

    public CardItem setResId(int resId) {
        this.resId = resId;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public CardItem setTitle(String title) {
        this.title = title;
        return this;
    }
}
