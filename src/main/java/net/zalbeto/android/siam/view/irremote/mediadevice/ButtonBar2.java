/*
 * Fragment holding a bar of two touchable frames, each an icon above a label, with label text
 * taken from a media player profile. newInstance stores the profile directly in a field, and
 * onViewCreated binds the views, sets the two titles and attaches one shared touch listener to
 * both frames. While a frame is pressed, its icon turns blue and its label white. On release, the
 * icon is restored and the label turns gray.
 */
package net.zalbeto.android.siam.view.irremote.mediadevice;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.zalbeto.android.siam.R;
import net.zalbeto.android.siam.view.irremote.Presenter;

public class ButtonBar2 extends Fragment {


    @BindView(R.id.command_upper_left)
    FrameLayout commandUpperLeft;
    @BindView(R.id.command_upper_right)
    FrameLayout commandUpperRight;
    @BindView(R.id.label_left)
    TextView labelLeft;
    @BindView(R.id.label_right)
    TextView labelRight;
    private Presenter.MediaPlayerProfile profile;

    public ButtonBar2() {
        // Required empty public constructor
    }

    public static ButtonBar2 newInstance(Presenter.MediaPlayerProfile profile) {
        final ButtonBar2 fragment = new ButtonBar2();
        // The profile is kept only in this field. A fragment created through the empty constructor
        // has a null profile, and the labels then keep their layout text.
        fragment.profile = profile;
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        return inflater.inflate(R.layout.irremote_button_bar_2, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
        if (profile != null) {
            labelLeft.setText(profile.getButtonBar2LeftTitle());
            labelRight.setText(profile.getButtonBar2RightTitle());
        }
        commandUpperLeft.setOnTouchListener(barTouchListener);
        commandUpperRight.setOnTouchListener(barTouchListener);

    }

    /**
     * Returning true consumes DOWN and UP, so the frame's own touch handling does not run for
     * them. Other actions return false.
     */
    private View.OnTouchListener barTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    changeComponentsColor((ViewGroup) view, R.color.background_blue_siam, android.R.color.white, android.R.color.white);
                    return true;
                case MotionEvent.ACTION_UP:
                    changeComponentsColor((ViewGroup) view, android.R.color.white, R.color.text_gray, R.color.background_blue_siam);
                    return true;
            }
            return false;
        }

        // Assumes child 0 is an ImageView and child 1 a TextView; any other layout fails the
        // casts. A white MULTIPLY filter leaves the icon's own colors unchanged.
        private void changeComponentsColor(ViewGroup parent, int drawable, int textColor, int frameColor) {
            ((ImageView) parent.getChildAt(0)).getDrawable().setColorFilter(getResources().getColor(drawable), PorterDuff.Mode.MULTIPLY);
            ((TextView) parent.getChildAt(1)).setTextColor(getResources().getColor(textColor));
        }
    };
}
