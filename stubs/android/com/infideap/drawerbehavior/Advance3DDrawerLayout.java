package com.infideap.drawerbehavior;

import android.content.Context;
import android.util.AttributeSet;
import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Stand-in for the drawer-behavior library's Advance3DDrawerLayout, which no registry serves here.
 * The app only uses it as a plain DrawerLayout, so that is all it is.
 */
public class Advance3DDrawerLayout extends DrawerLayout {
    public Advance3DDrawerLayout(Context c) { super(c); }
    public Advance3DDrawerLayout(Context c, AttributeSet a) { super(c, a); }
    public Advance3DDrawerLayout(Context c, AttributeSet a, int s) { super(c, a, s); }
}
