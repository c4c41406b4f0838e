/*
 * A TabLayout that gives each tab a minimum width equal to an even share of the screen width
 * before the normal measuring runs.
 */
package net.zalbeto.android.siam.view.invitee;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.google.android.material.tabs.TabLayout;

 public class CustomTabLayout extends TabLayout {

    public CustomTabLayout(Context context) {
        super(context);
    }

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The first child is the strip that holds the tab views.
        ViewGroup slidingTabStrip = (ViewGroup) getChildAt(0);
        int tabCount = slidingTabStrip.getChildCount();
       // With no tabs the division is skipped. Example: a 1080-pixel-wide screen with three tabs
       // gives each tab at least 360 pixels; integer division drops any remainder.
       if(tabCount != 0) {
            int oneTabWidth = getContext().getResources().getDisplayMetrics().widthPixels / tabCount;
            for (int i = 0; i < tabCount; i++) {
                slidingTabStrip.getChildAt(i).setMinimumWidth(oneTabWidth);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
