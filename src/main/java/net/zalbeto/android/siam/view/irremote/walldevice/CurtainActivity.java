/*
 * Shows a curtain control screen with wake and sleep buttons and a pager of two identical
 * fragments. Each fragment holds two up/down button pairs with displays, and a circle indicator
 * tracks the current page. onCreate binds the views, sets the toolbar and wires press tinting. It
 * then builds the fragment list and hands it to the pager adapter, which the indicator follows.
 * The nested fragment binds its own views after inflation and tints its image buttons on touch.
 */
package net.zalbeto.android.siam.view.irremote.walldevice;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

import net.zalbeto.android.siam.R;

@Deprecated
public class CurtainActivity extends AppCompatActivity {
    @BindView(R.id.button_wake)
    Button buttonWake;
    @BindView(R.id.button_sleep)
    Button buttonSleep;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.page_indicator)
    CirclePageIndicator pageIndicator;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Tints the button background blue while pressed and white on release. MULTIPLY blends the
     * color into the existing background instead of replacing it. Returning false lets normal
     * click handling go on.
     */
    private View.OnTouchListener onTouchButton = (view, event) -> {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                view.getBackground().setColorFilter(getResources().getColor(R.color
                                .background_blue_siam),
                        PorterDuff.Mode.MULTIPLY);
                break;
            case MotionEvent.ACTION_UP:
                view.getBackground().setColorFilter(getResources().getColor(android.R.color.white),
                        PorterDuff.Mode.MULTIPLY);
                break;
        }
        return false;
    };

    /**
     * Takes no extras, so the screen's content does not depend on the caller.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, CurtainActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_curtain);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        buttonWake.setOnTouchListener(onTouchButton);
        buttonSleep.setOnTouchListener(onTouchButton);


        // Builds two pages, each a separate fragment instance; the adapter reports this list's
        // size as the page count.
        List<Fragment> list = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            list.add(new CurtainButtonsFragment());
        }
        viewPager.setAdapter(new CurtainButtonsPagerAdapter(getSupportFragmentManager(), list));
        // setViewPager needs the pager to have an adapter already, which is why this call comes
        // after setAdapter.
        pageIndicator.setViewPager(viewPager);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * One page of curtain controls. Its views are bound in onViewCreated, so the fields are null
     * before the view exists.
     */
    public static class CurtainButtonsFragment extends Fragment {

        @BindView(R.id.first_up)
        ImageButton mFirstUp;
        @BindView(R.id.first_down)
        ImageButton mFirstDown;
        @BindView(R.id.first_display)
        TextView mFirstDisplay;
        @BindView(R.id.second_up)
        ImageButton mSecondUp;
        @BindView(R.id.second_down)
        ImageButton mSecondDown;
        @BindView(R.id.second_display)
        TextView mSecondDisplay;


        /**
         * Works like the activity's tinting but on image drawables: white while pressed, blue on
         * release. It also turns blue on ACTION_CANCEL, so a touch that the pager takes over for a
         * swipe does not leave the icon white.
         */
        private View.OnTouchListener onTouchImageButton = (view, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    ((ImageButton) view).getDrawable().setColorFilter(getResources().getColor
                                    (android
                                         .R.color.white),
                            PorterDuff.Mode.SRC_IN);
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    ((ImageButton) view).getDrawable().setColorFilter(getResources().getColor(R
                                    .color.background_blue_siam),
                            PorterDuff.Mode.SRC_IN);
                    break;
            }
            return false;
        };

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
                savedInstanceState) {
            // attachToRoot is false because the pager adds the returned view itself.
            return inflater.inflate(R.layout.fragment_curtain_buttons, container, false);
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            // Binding has to happen here, after the view exists and before the listeners below
            // read the fields.
            ButterKnife.bind(this, view);
            mFirstUp.setOnTouchListener(onTouchImageButton);
            mFirstDown.setOnTouchListener(onTouchImageButton);
            mSecondUp.setOnTouchListener(onTouchImageButton);
            mSecondDown.setOnTouchListener(onTouchImageButton);
        }
    }

    /**
     * Serves fragments from a list built ahead of time. FragmentPagerAdapter calls getItem only
     * when the manager holds no fragment for that position. After a restore, the manager's own
     * fragments are shown instead of these instances.
     */
    public static class CurtainButtonsPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragmentList;

        public CurtainButtonsPagerAdapter(FragmentManager fm, List<Fragment> fragmentList) {
            super(fm);
            this.fragmentList = fragmentList;
        }

        @Override
        public Fragment getItem(int position) {
            // Positions run from 0 to getCount() - 1, here 0 and 1.
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }
    }
}
