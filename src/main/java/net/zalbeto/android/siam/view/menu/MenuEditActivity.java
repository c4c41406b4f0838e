/*
 * Lets the user choose which menu entries sit in the top bar by dragging entries from a grid onto
 * bar icons, then saves that order. onCreate builds the bar from the stored order and fills the
 * grid with the bar's entries (gray) followed by the remaining ones (blue). Touching a grid entry
 * starts a drag whose clip label is the entry's view id and whose text is its "CONST;icon" tag.
 * onDrag on a bar icon swaps that slot and keeps the parallel lists menuItensId and
 * menuItensStringConst in step. readyToSave hands menuItensStringConst to MenuInfo and finishes
 * with RESULT_OK; cancel leaves storage untouched.
 */
package net.zalbeto.android.siam.view.menu;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.DragEvent;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;

import net.zalbeto.android.siam.R;

/**
 * The activity is its own touch listener for grid entries and its own drag listener for bar icons.
 */
public class MenuEditActivity extends AppCompatActivity implements View.OnTouchListener, View.OnDragListener {

    @BindView(R.id.drag_view)
    GridLayout grid_drag;
    @BindView(R.id.toolbarfake)
    LinearLayout toolbarfake;
    /**
     * Title string resource ids of the entries now in the bar; each is also the view id of that
     * entry's grid TextView, which changeColorTextView relies on.
     */
    ArrayList<Integer> menuItensId = new ArrayList<>();
    /**
     * Constants of the bar entries in bar order, without MORE; this is exactly what readyToSave
     * stores, since MenuInfo appends MORE itself.
     */
    ArrayList<String> menuItensStringConst = new ArrayList<>();


    public static void start(Context context) {
        Intent intent = new Intent(context, MenuEditActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_menu_edit);
        ButterKnife.bind(this);

        // An order saved through MenuInfo ends with MORE, which gets a bar icon but no grid entry.
        ArrayList<MenuInfo> menuSharedList = MenuInfo.getMenuListSharedPreference(getApplicationContext());
        for (MenuInfo item : menuSharedList) {
            if(!item.getMenuConst().equals(MenuInfo.Const.MORE)) {
                int id = item.getIdTitleMenu();
                // The view must be added before changeColorTextView, which finds it by id in the
                // content view.
                grid_drag.addView(genTextView(item));
                changeColorTextView(id, R.color.gray);
                menuItensId.add(id);
                menuItensStringConst.add(item.getMenuConst());
                LinearLayout icon = genIconTopMenu(item);
                // Only non-MORE icons accept drops, so the MORE slot can never be replaced.
                icon.setOnDragListener(this);
                toolbarfake.addView(icon);
            }else{
                LinearLayout icon = genIconTopMenu(item);
                toolbarfake.addView(icon);
            }
        }


        // Entries not in the stored order come after the bar's entries and keep the default blue,
        // marking them as available.
        ArrayList<MenuInfo> menuList = MenuInfo.getAllMenuList(getApplicationContext());
        for (MenuInfo item : menuList) {
            grid_drag.addView(genTextView(item));
        }


    }

    private LinearLayout genIconTopMenu(MenuInfo item) {
        LinearLayout linearLayout = new LinearLayout(getApplicationContext());
        // MATCH_PARENT with weight 1.0 splits the bar's width evenly among the icons.
        LinearLayout.LayoutParams linearLayoutLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);
        linearLayout.setLayoutParams(linearLayoutLp);
        linearLayout.setGravity(Gravity.CENTER);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        ImageView icon = new ImageView(getApplicationContext());
        // Tag format "CONST;titleId", read back and rewritten by onDrag when an entry is dropped
        // here.
        icon.setTag(item.getMenuConst() + ";" + item.getIdTitleMenu());
        icon.setColorFilter(new PorterDuffColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_IN));
        icon.setImageResource(item.getIconMenu());
        linearLayout.addView(icon);
        return linearLayout;
    }

    private TextView genTextView(MenuInfo item) {
        TextView textview = new TextView(getApplicationContext());
        // The title resource id doubles as the view id, linking this view to menuItensId and to
        // the drag clip label.
        textview.setId(item.getIdTitleMenu());
        textview.setText(getResources().getString(item.getIdTitleMenu()));
        // Tag format "CONST;iconRes", which becomes the drag text.
        textview.setTag(item.getMenuTag());
        textview.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(item.getIconMenu()), null, null);
        textview.setTextColor(getResources().getColor(R.color.text_blue_siam));
        textview.setGravity(Gravity.CENTER);
        // 76dp and 8dp converted to pixels; at a density of 2.0 that gives a 152 px width and 16
        // px margins.
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 76, getResources().getDisplayMetrics());
        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(px, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(margin, margin, margin, margin);
        textview.setLayoutParams(layoutParams);
        textview.setOnTouchListener(this);

        return textview;
    }


    @OnClick(R.id.menu_cancel)
    public void backToView(View v) {
        onBackPressed();
    }

    @OnClick(R.id.menu_ready)
    public void readyToSave(View v) {
        // For a bar of ENVIROMENT, KEYS, GATEWAY, INVITES this stores
        // "ENVIROMENT,KEYS,GATEWAY,INVITES,MORE".
        MenuInfo.saveMenuListSharedPreference(menuItensStringConst, getApplicationContext());
        setResult(RESULT_OK, null);
        finish();
    }

    @Override
    public boolean onDrag(View view, DragEvent event) {
        // Defines the one method for the interface, which is called when the View is dragged.

        // Gets the action that is being reported
        int action_type = event.getAction();

        // Handles each of the expected events
        switch (action_type) {

            // Returning true here is what lets this view receive the later events of the drag,
            // including ACTION_DROP.
            case DragEvent.ACTION_DRAG_STARTED:
                view.invalidate();
                return true;

            case DragEvent.ACTION_DRAG_ENTERED:
                view.invalidate();
                return true;
            case DragEvent.ACTION_DRAG_LOCATION:
                return true;

            case DragEvent.ACTION_DRAG_EXITED:

                view.invalidate();
                return true;

            case DragEvent.ACTION_DROP:

                // The clip label holds the dragged TextView's id as text, which is its title
                // resource id.
                Integer label = Integer.parseInt(event.getClipDescription().getLabel().toString());
                String item = (String) event.getClipData().getItemAt(0).getText();

                //if item has not yet been placed in the top bar
                if (!menuItensId.contains(label)) {
                    // From the grid tag: itens[0] is the dragged constant, itens[1] its icon
                    // resource; an entry already in the bar falls through and changes nothing.
                    String[] itens = item.split(";");
                    ImageView imageView = (ImageView) ((ViewGroup) view).getChildAt(0);
                    imageView.setImageResource(Integer.valueOf(Integer.parseInt(itens[1])));

                    // The bar icon's tag gives the constant and title id of the entry being
                    // displaced.
                    String[] nameAttach = (String[]) imageView.getTag().toString().split(";");


                    Integer textExchangeId = Integer.parseInt(nameAttach[1]);
                    // Adding before removing keeps the list's size; remove gets an Integer, so it
                    // removes that value rather than an index.
                    menuItensId.add(label);
                    String setConstType = itens[0];
                    String getConstType = nameAttach[0];
                    menuItensId.remove(textExchangeId);

                    // The displaced constant is replaced in place so bar order is kept: dropping
                    // KEYS on the PROGRAM icon turns ENVIROMENT, PROGRAM, GATEWAY, INVITES into
                    // ENVIROMENT, KEYS, GATEWAY, INVITES.
                    for (int i = 0; i < menuItensStringConst.size(); i++) {
                        if (menuItensStringConst.get(i).equals(getConstType)) {
                            menuItensStringConst.set(i, setConstType);
                            break;
                        }
                    }


                    // Retagging makes a later drop on this slot displace the new entry rather than
                    // the old one.
                    imageView.setTag(itens[0] + ";" + label);


                    // The displaced entry turns blue again as available, while the dropped one
                    // turns gray as in use.
                    changeColorTextView(textExchangeId, R.color.text_blue_siam);
                    changeColorTextView(label, R.color.gray);

                    StringBuilder string = new StringBuilder();
                    for (int i = 0; i < menuItensStringConst.size(); i++) {
                        string.append(menuItensStringConst.get(i)).append(",");

                    }
                }


                view.invalidate();

                return true;

            case DragEvent.ACTION_DRAG_ENDED:
                return true;

            // An unknown action type was received.
            default:
                // Returning false for unknown actions tells the system they were not handled.
                return false;

        }

    }

    /**
     * Finds the TextView by the given id, then tints its text and its top compound drawable (index
     * 1) with the given color.
     */
    public void changeColorTextView(Integer textViewId, int colorId) {
        TextView textview = (TextView) findViewById(textViewId);
        textview.setTextColor(ContextCompat.getColor(getApplicationContext(), colorId));
        // mutate() gives this drawable its own state, so the tint does not spread to other views
        // that share the same icon resource.
        Drawable drawable = textview.getCompoundDrawables()[1].mutate();
        drawable.setColorFilter(new PorterDuffColorFilter(getResources().getColor(colorId), PorterDuff.Mode.SRC_ATOP));
        textview.setCompoundDrawables(null, drawable, null, null);

    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {


        // Only ACTION_DOWN starts a drag and consumes the event; any other action returns false.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {

            // Create a new ClipData.
            ClipData.Item item = new ClipData.Item(v.getTag().toString());
            String[] clipDescription = new String[1];
            clipDescription[0] = ClipDescription.MIMETYPE_TEXT_PLAIN;

            // The view id goes in as the label string so onDrag can parse it back to an int.
            ClipData dragData = new ClipData(String.valueOf(v.getId()), clipDescription, item);

            // Instantiates the drag shadow builder.
            View.DragShadowBuilder myShadow = new View.DragShadowBuilder(v);

            // Starts the drag
            v.startDrag(dragData,  // the data to be dragged
                    myShadow,  // the drag shadow builder
                    null,      // no need to use local data
                    0          // flags (not currently used, set to 0)
            );


            return true;
        } else {
            return false;
        }
    }


}
