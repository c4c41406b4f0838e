/*
 * Fragment holding a bar of three touchable buttons whose labels come from a profile, in a primary
 * or secondary variant. In keyboard mode, meaning the profile asks for a keyboard and the bar is
 * not secondary, the middle label is drawn blue. Releasing the middle button in keyboard mode
 * focuses a hidden text field and opens the soft keyboard. Each button is a layout whose first
 * child is an icon and whose second is a label, and the shared listener recolors those two
 * children on press and release.
 */
package net.zalbeto.android.siam.view.irremote.mediadevice;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.zalbeto.android.siam.R;
import net.zalbeto.android.siam.util.Utils;
import net.zalbeto.android.siam.view.irremote.Presenter;

public class ButtonBar3 extends Fragment {


    @BindView(R.id.command_downer_left)
    RelativeLayout commandLeft;
    @BindView(R.id.command_downer_middle)
    RelativeLayout commandMiddle;
    @BindView(R.id.command_downer_right)
    RelativeLayout commandRight;
    @BindView(R.id.label_left)
    TextView labelLeft;
    @BindView(R.id.label_right)
    TextView labelRight;
    @BindView(R.id.label_middle)
    TextView labelMiddle;
    @BindView(R.id.invisible_input)
    EditText invisibleInput;

    private Presenter.MediaPlayerProfile profile;
    /**
     * Chooses the secondary title set and turns keyboard mode off for this bar.
     */
    private boolean secondary;
    public ButtonBar3() {
        // Required empty public constructor
    }

    public static ButtonBar3 newInstance(Presenter.MediaPlayerProfile profile) {
        // The one-argument form always builds the primary variant.
        return newInstance(profile, false);
    }

    public static ButtonBar3 newInstance(Presenter.MediaPlayerProfile profile, boolean secondary) {
        ButtonBar3 fragment = new ButtonBar3();
        fragment.profile = profile;
        fragment.secondary = secondary;
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        return inflater.inflate(R.layout.irremote_button_bar_3, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
        // Without a profile, no titles are set and no listeners are attached. This also keeps the
        // touch listener, which reads the profile on release, from ever running with a null
        // profile.
        if (profile == null) return;
        labelLeft.setText(secondary ? profile.getButtonBar3LeftSecondaryTitle() : profile.getButtonBar3LeftTitle());
        labelMiddle.setText(secondary ? profile.getButtonBar3MiddleSecondaryTitle() : profile.getButtonBar3MiddleTitle());
        labelRight.setText(secondary ? profile.getButtonBar3RightSecondaryTitle() : profile.getButtonBar3RightTitle());
        if (profile.showRightIconOnButtonBar3()) {
            // The icon goes in the left slot, before the right label's text, sized to its
            // intrinsic bounds.
            labelRight.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.irremote_reset), null, null, null);
        }
        commandLeft.setOnTouchListener(externalCommandsTouchListener);
        commandMiddle.setOnTouchListener(externalCommandsTouchListener);
        commandRight.setOnTouchListener(externalCommandsTouchListener);
        // Same test the release handler uses. For example, showKeyboardOnButtonBar3() true with
        // secondary false gives a blue middle label, and secondary true leaves it in the layout
        // color.
        if (profile.showKeyboardOnButtonBar3() && !secondary) {
            labelMiddle.setTextColor(getResources().getColor(R.color.background_blue_siam));
        }

    }

    /**
     * Consumes DOWN and UP by returning true, so the buttons' own touch handling does not see
     * them. A press tints the icon blue and the label white.
     */
    private View.OnTouchListener externalCommandsTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    changeComponentsColor((ViewGroup) view, R.color.background_blue_siam, android.R.color.white);
                    return true;
                case MotionEvent.ACTION_UP:
                    // The released text color uses the same keyboard-mode test as the middle label
                    // in onViewCreated. In keyboard mode, the middle button's text goes back to blue
                    // rather than gray.
                    changeComponentsColor((ViewGroup) view, android.R.color.white, view.getId() == R.id.command_downer_middle && profile.showKeyboardOnButtonBar3() && ! secondary ? R.color.background_blue_siam : R.color.text_gray);
                    // Only the middle button in keyboard mode opens the keyboard. The other
                    // buttons, and the middle button in other modes, just get recolored.
                    if (view.getId() == R.id.command_downer_middle && profile.showKeyboardOnButtonBar3() && !secondary) {
                        invisibleInput.requestFocus();
                        // In touch mode, requestFocus alone may not move focus to the field.
                        // requestFocusFromTouch leaves touch mode first, so the field is focused
                        // before the keyboard is shown.
                        invisibleInput.requestFocusFromTouch();

                        Utils.showKeyboard(getContext(), invisibleInput);

                    }
                    return true;
            }
            return false;
        }

        // The casts assume the icon is child 0 and the label child 1. Multiplying by white leaves
        // the icon's colors unchanged.
        private void changeComponentsColor(ViewGroup parent, int drawable, int textColor) {
            ((ImageView) parent.getChildAt(0)).getDrawable().setColorFilter(getResources().getColor(drawable), PorterDuff.Mode.MULTIPLY);
            ((TextView) parent.getChildAt(1)).setTextColor(getResources().getColor(textColor));
        }
    };
}
