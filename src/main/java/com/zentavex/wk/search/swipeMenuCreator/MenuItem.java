/*
 * Holds the settings of one swipe-menu cell. Each setter that takes a resource id resolves it at
 * once through the stored Context, so the getters return ready drawables and strings. The title
 * size starts at 16 and the colour at white.
 */
package com.zentavex.wk.search.swipeMenuCreator;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

/**
 * One cell of a swipe menu: background, width, and an icon and/or a title.
 */
public class MenuItem {
    private Context context;
    private Drawable background;
    private Drawable icon;
    /**
     * A plain int with no unit conversion here; it stays 0 until setWidth is called.
     */
    private int width;
    private String title;
    private int titleSize = 16;
    private int titleColor = Color.WHITE;

    public MenuItem(Context context) {
        this.context = context;
    }

    public Drawable getBackground() {
        return background;
    }

    /**
     * resId may name a colour or a drawable.
     */
    public void setBackground(int resId) {
        this.background = context.getResources().getDrawable(resId);
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(int resId) {
        this.icon = context.getResources().getDrawable(resId);
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(int resId) {
        this.title = context.getString(resId);
    }

    public int getTitleSize() {
        return titleSize;
    }

    public int getTitleColor() {
        return titleColor;
    }
}
