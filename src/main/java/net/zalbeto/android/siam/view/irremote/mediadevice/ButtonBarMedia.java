/*
 * Fragment holding a bar of four media controls (previous, pause, play, next), each a view group
 * whose first child is a background image and whose second is an icon. onViewCreated binds the
 * four groups and attaches one shared listener. A press tints the background blue and turns the
 * icon white. A release sets a white background filter, which leaves the colors unchanged, and
 * paints the icon blue.
 */
package net.zalbeto.android.siam.view.irremote.mediadevice;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.zalbeto.android.siam.R;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link ButtonBarMedia#newInstance} factory method to
 * create an instance of this fragment.
 */
public class ButtonBarMedia extends Fragment {

    @BindView(R.id.prev)
    ViewGroup prev;
    @BindView(R.id.pause)
    ViewGroup pause;
    @BindView(R.id.play)
    ViewGroup play;
    @BindView(R.id.next)
    ViewGroup next;

    public ButtonBarMedia() {
        // Required empty public constructor
    }

    /**
     * No arguments or profile; this only wraps the empty constructor.
     */
    public static ButtonBarMedia newInstance() {
        final ButtonBarMedia fragment = new ButtonBarMedia();
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.irremote_button_bar_media, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
        prev.setOnTouchListener(buttonTouchListener);
        pause.setOnTouchListener(buttonTouchListener);
        play.setOnTouchListener(buttonTouchListener);
        next.setOnTouchListener(buttonTouchListener);
    }

    /**
     * Returns true for DOWN and UP, so those events are consumed here, and false for all other
     * actions.
     */
    private View.OnTouchListener buttonTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    changeComponentsColor((ViewGroup) view, R.color.background_blue_siam, android.R.color.white);
                    return true;
                case MotionEvent.ACTION_UP:
                    changeComponentsColor((ViewGroup) view, android.R.color.white, R.color.background_blue_siam);
                    return true;
            }
            return false;
        }

        // MULTIPLY scales the background image's colors, while SRC_IN replaces every visible icon
        // pixel with the given color and keeps the icon's transparency, so the icon becomes a flat
        // shape of that color.
        private void changeComponentsColor(ViewGroup parent, int background, int drawable) {
            ((ImageView) parent.getChildAt(0)).getDrawable().setColorFilter(getResources().getColor(background), PorterDuff.Mode.MULTIPLY);
            ((ImageView) parent.getChildAt(1)).getDrawable().setColorFilter(getResources().getColor(drawable), PorterDuff.Mode.SRC_IN);
        }
    };
}
