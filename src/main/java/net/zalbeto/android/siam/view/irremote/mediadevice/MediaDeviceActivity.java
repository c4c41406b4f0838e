/*
 * Shows a remote-control screen for one device profile, chosen by its position in a Representer
 * list. onCreate inflates the layout, binds the views through the generated binding, and looks up
 * the profile from the "profile_position" extra. It then fills the toolbar and the four corner
 * labels from that profile. Two touch listeners held in fields recolor the corner and arrow
 * buttons while they are pressed, and resolveTopAndBottomBars picks a pair of button-bar fragments
 * from the profile's device kind. Launch it through start, which writes the same extra key that
 * onCreate reads.
 */
package net.zalbeto.android.siam.view.irremote.mediadevice;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.zalbeto.android.siam.R;
import net.zalbeto.android.siam.view.irremote.Presenter;
import net.zalbeto.android.siam.view.irremote.Representer;

public class MediaDeviceActivity extends AppCompatActivity {

    /**
     * The generated MediaDeviceActivity_ViewBinding assigns these fields directly, so they must
     * not be private. Each id must exist in activity_media_device, or binding throws.
     */
    @BindView(R.id.container) View container;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.card_main_commands) FrameLayout cardMainCommands;
    @BindView(R.id.square) ImageView centerSquare;
    @BindView(R.id.circle_ok) TextView okCircle;
    @BindView(R.id.container_top_left) RelativeLayout containerTopLeft;
    @BindView(R.id.container_top_right) RelativeLayout containerTopRight;
    @BindView(R.id.container_bottom_left) RelativeLayout containerBottomLeft;
    @BindView(R.id.container_bottom_right) RelativeLayout containerBottomRight;
    @BindView(R.id.command_up) RelativeLayout commandUp;
    @BindView(R.id.command_down) RelativeLayout commandDown;
    @BindView(R.id.command_right) RelativeLayout commandRight;
    @BindView(R.id.command_left) RelativeLayout commandLeft;
    @BindView(R.id.top_left_label) TextView topLeftLabel;
    @BindView(R.id.bottom_left_label) TextView bottomLeftLabel;
    @BindView(R.id.top_right_label) TextView topRightLabel;
    @BindView(R.id.bottom_right_label) TextView bottomRightLabel;

    /**
     * Set once in onCreate, then read by resolveTopAndBottomBars and handed to the bar fragments.
     * It must be a MediaPlayerProfile because the corner-label getters come from that interface.
     */
    private Presenter.MediaPlayerProfile profile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must run before ButterKnife.bind, because the binding searches the
        // window's decor view for each required id.
        setContentView(R.layout.activity_media_device);

        ButterKnife.bind(this);

        // A missing extra falls back to position 0. The entry at the position is cast to
        // MediaPlayerProfile, so a position holding a plain Profile fails with ClassCastException.
        int profilePosition = getIntent().getIntExtra("profile_position", 0);
        profile = (Presenter.MediaPlayerProfile) new Representer().getProfileList().get(profilePosition);

        // getSupportActionBar returns the toolbar only after setSupportActionBar, so the three
        // calls below depend on this order. A profile's null subtitle is passed to setSubtitle as
        // is.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(profile.getTitle());
        getSupportActionBar().setSubtitle(profile.getSubtitle());

        // The command card and the center square turn 45 degrees, which makes the square a
        // diamond. The OK circle turns 45 degrees the opposite way.
        cardMainCommands.setRotation(45.0f);
        centerSquare.setRotation(45.0f);
        okCircle.setRotation(-45.0f);

        // For example, a TV profile gives "vol" on both left corners and "ch" on both right
        // corners.
        topLeftLabel.setText(profile.getTopLeftLabel());
        topRightLabel.setText(profile.getTopRightLabel());
        bottomLeftLabel.setText(profile.getBottomLeftLabel());
        bottomRightLabel.setText(profile.getBottomRightLabel());

        // Listeners are attached before the bars are resolved; both steps need the bound views and
        // the profile set above.
        addTouchListeners();
        resolveTopAndBottomBars();
    }


    /**
     * The corner containers share one listener and the arrows share another. Each listener
     * recolors whichever view it receives, so one instance serves all four views.
     */
    private void addTouchListeners() {
        containerTopLeft.setOnTouchListener(externalCommandsTouchListener);
        containerTopRight.setOnTouchListener(externalCommandsTouchListener);
        containerBottomLeft.setOnTouchListener(externalCommandsTouchListener);
        containerBottomRight.setOnTouchListener(externalCommandsTouchListener);

        commandUp.setOnTouchListener(internalCommandsTouchListener);
        commandDown.setOnTouchListener(internalCommandsTouchListener);
        commandLeft.setOnTouchListener(internalCommandsTouchListener);
        commandRight.setOnTouchListener(internalCommandsTouchListener);
    }

    /**
     * TV and HOME_THEATHER get ButtonBar2 above ButtonBar3. DECODER gets two ButtonBar3 instances,
     * the top one built with an extra true argument. PROJECTOR gets ButtonBar3 above ButtonBar2,
     * and MEDIA_PLAYER gets ButtonBarMedia above ButtonBar2.
     */
    private void resolveTopAndBottomBars() {
        Fragment topFragment = null;
        Fragment bottomFragment = null;

        switch (profile.getDeviceProfile()) {
            case TV:
            case HOME_THEATHER:
                topFragment = ButtonBar2.newInstance(profile);
                bottomFragment = ButtonBar3.newInstance(profile);

                break;
            case DECODER:
                topFragment = ButtonBar3.newInstance(profile, true);
                bottomFragment = ButtonBar3.newInstance(profile);

                break;
            case PROJECTOR:
                topFragment = ButtonBar3.newInstance(profile);
                bottomFragment = ButtonBar2.newInstance(profile);

                break;
            case MEDIA_PLAYER:
                topFragment = ButtonBarMedia.newInstance();
                bottomFragment = ButtonBar2.newInstance(profile);

                // With the left labels' compound drawables cleared, the corner listener's tint
                // loop finds no drawable on those two corners.
                topLeftLabel.setCompoundDrawables(null, null, null, null);
                bottomLeftLabel.setCompoundDrawables(null, null, null, null);

                break;
        }

        // Both replacements go into one transaction so they commit together. replace removes
        // whatever fragment the container held before, so each bar container ends up with only the
        // fragment chosen above.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

        fragmentTransaction.replace(R.id.container_button_bar_top, topFragment);
        fragmentTransaction.replace(R.id.container_button_bar_bottom, bottomFragment);

        fragmentTransaction.commit();
    }

    /**
     * Runs as an instance-field initializer during construction, so it is set before onCreate
     * calls addTouchListeners. On press, the icon is multiplied by blue, and the label and its
     * drawable turn white. On release, a white MULTIPLY leaves the icon as drawn, the text turns
     * gray and the drawable turns blue. Returning true for ACTION_DOWN keeps this view receiving
     * the rest of the gesture, including ACTION_UP. Every other action returns false and changes
     * nothing.
     */
    private View.OnTouchListener externalCommandsTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    changeComponentsColor((ViewGroup) v, R.color.background_blue_siam, android.R.color.white, android.R.color.white);
                    return true;
                case MotionEvent.ACTION_UP:
                    changeComponentsColor((ViewGroup) v, android.R.color.white, R.color.text_gray, R.color.background_blue_siam);
                    return true;
                default:
                    return false;
            }
        }

        // Expects child 0 of the container to be an ImageView and child 1 to be a TextView; any
        // other layout fails the casts. getColor turns each color resource id into an ARGB value.
        private void changeComponentsColor(ViewGroup container, int backgroundColor, int textColor, int iconsColor) {
            ImageView icon = (ImageView) container.getChildAt(0);
            icon.getDrawable().setColorFilter(getResources().getColor(backgroundColor), PorterDuff.Mode.MULTIPLY);

            TextView textView = (TextView) container.getChildAt(1);
            textView.setTextColor(getResources().getColor(textColor));
            // getCompoundDrawables returns the left, top, right and bottom slots in that order.
            // The loop tints only the first non-null drawable and stops, so a label with two
            // drawables gets just one recolored.
            Drawable[] drawables = textView.getCompoundDrawables();

            for (int i = 0; i < drawables.length; i++) {
                Drawable drawable = drawables[i];
                if (drawable != null) {
                    drawable.setColorFilter(getResources().getColor(iconsColor), PorterDuff.Mode.SRC_IN);
                    break;
                }
            }


        }
    };

    /**
     * On press, the arrow's background turns blue and its icon white. On release, the background
     * is removed and the icon returns to blue. It returns true and false on the same actions as
     * the corner listener.
     */
    private View.OnTouchListener internalCommandsTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    changeComponentsColor((ViewGroup) v, R.color.background_blue_siam, android.R.color.white);
                    return true;
                case MotionEvent.ACTION_UP:
                    changeComponentsColor((ViewGroup) v, -1, R.color.background_blue_siam);
                    return true;
                default:
                    return false;
            }
        }

        // A backgroundColor of -1 means "no background": the background is cleared instead of
        // looking up -1 as a color resource. Child 0 must be an ImageView. SRC_IN replaces the
        // icon's color but keeps its shape.
        private void changeComponentsColor(ViewGroup container, int backgroundColor, int iconColor) {
            if (backgroundColor == -1) {
                container.setBackground(null);
            } else {
                container.setBackgroundColor(getResources().getColor(backgroundColor));
            }

            ImageView icon = (ImageView) container.getChildAt(0);
            icon.getDrawable().setColorFilter(getResources().getColor(iconColor), PorterDuff.Mode.SRC_IN);
        }
    };

    /**
     * The toolbar's up arrow closes the activity. The call still falls through to super, whose
     * result is returned.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds the launch intent with the position that onCreate reads back under the same
     * "profile_position" key. The position must point at a MediaPlayerProfile in the Representer
     * list.
     */
    public static void start(Context context, int profilePosition) {
        Intent intent = new Intent(context, MediaDeviceActivity.class);
        intent.putExtra("profile_position", profilePosition);

        context.startActivity(intent);
    }

}
