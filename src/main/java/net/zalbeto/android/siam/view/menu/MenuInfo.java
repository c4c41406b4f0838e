/*
 * Describes one navigation menu entry (fragment, constant, icon, title resource and a combined
 * tag) and keeps the user's menu order in SharedPreferences. The order is one comma-joined string
 * of Const values under MENU_ORDER in the MENU preferences file, and saveMenuListSharedPreference
 * always appends MORE last. initDefaultOrderMenu seeds that string once,
 * getMenuListSharedPreference turns it back into entries, getAllMenuList returns the catalog
 * entries missing from it, and getMenuInfo builds each entry from its constant. An INVITES entry
 * is produced only while ParamsRepositoryNew.getEnableInviteIsert() or isOldVersion() is true.
 */
package net.zalbeto.android.siam.view.menu;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import net.zalbeto.android.siam.R;
import net.zalbeto.android.siam.view.ambiences.AmbienceListFragment;
import net.zalbeto.android.siam.view.dashboard.DeviceListFragment;
import net.zalbeto.android.siam.view.gateway.GatewayListFragment;
import net.zalbeto.android.siam.view.invites.InviteFragmentList;
import net.zalbeto.android.siam.view.irremote.RemoteControlActivity;
import net.zalbeto.android.siam.view.keys.KeysFragment;
import net.zalbeto.android.siam.view.more.MoreFragment;
import net.zalbeto.android.siam.view.notifications.NotificationsListFragment;
import net.zalbeto.android.siam.view.params.ParamsRepositoryNew;
import net.zalbeto.android.siam.view.programs.ProgramListFragment;
import net.zalbeto.android.siam.view.reservation.ReservationListFragment;

public class MenuInfo {
    /**
     * Stored orders are matched against these strings, so renaming a value sends previously stored
     * entries to getMenuInfo's default case.
     */
    public static class Const {
        public static final String ENVIROMENT = "ENVIROMENT";
        public static final String PROGRAM = "PROGRAM";
        public static final String RESERVATION = "RESERVATION";
        public static final String CONTROL = "CONTROL";
        public static final String GATEWAY = "GATEWAY";
        public static final String INVITES = "INVITES";
        public static final String KEYS = "KEYS";
        public static final String NOTIFICATIONS = "NOTIFICATIONS";
        public static final String PANEL = "PANEL";
        public static final String MORE = "MORE";


        public static final Integer RESULT_MENU_EDIT = 1002;


        /**
         * Preferences file name, and the key under which the comma-joined order is kept.
         */
        public static final String MENU_TAG_SHARED_PREFERENCE   = "MENU";
        public static final String MENU_ORDER_SHARED_PREFERENCE = "MENU_ORDER";

    }

    private Fragment fragment;
    private String menuConst;
    /**
     * Format "CONST;iconRes", built in getMenuInfo and used as drag text in MenuEditActivity.
     */
    private String menuTag;
    private int iconMenu;
    /**
     * String resource id of the title; MenuEditActivity also uses it as a view id.
     */
    private int idTitleMenu;

    public Fragment getFragment() {
        return fragment;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public String getMenuConst() {
        return menuConst;
    }

    public void setMenuConst(String menuConst) {
        this.menuConst = menuConst;
    }

    public int getIconMenu() {
        return iconMenu;
    }

    public void setIconMenu(int iconMenu) {
        this.iconMenu = iconMenu;
    }

    public int getIdTitleMenu() {
        return idTitleMenu;
    }

    public void setIdTitleMenu(int idTitleMenu) {
        this.idTitleMenu = idTitleMenu;
    }

    public String getMenuTag() {
        return menuTag;
    }

    public void setMenuTag(String menuTag) {
        this.menuTag = menuTag;
    }

    /**
     * Writes only when no order is stored yet, so a saved order survives repeated calls.
     */
    public static void initDefaultOrderMenu(Context context) {
        String[] itemSharedList = MenuInfo.getListStringSharedPreference(context);
        if (itemSharedList == null) {
            ArrayList<String> initialSharedPreference = new ArrayList<>();
            initialSharedPreference.add(MenuInfo.Const.ENVIROMENT);
            initialSharedPreference.add(MenuInfo.Const.PROGRAM);
            initialSharedPreference.add(MenuInfo.Const.GATEWAY);
            // The fourth slot is INVITES when invites are enabled or isOldVersion() is true,
            // otherwise RESERVATION, giving for example "ENVIROMENT,PROGRAM,GATEWAY,INVITES,MORE".
            if(ParamsRepositoryNew.getEnableInviteIsert() || ParamsRepositoryNew.isOldVersion()){
                initialSharedPreference.add(MenuInfo.Const.INVITES);
            }else{
                initialSharedPreference.add(MenuInfo.Const.RESERVATION);
            }
            MenuInfo.saveMenuListSharedPreference(initialSharedPreference, context);
        }
    }


    /**
     * Joins the list with commas and ends with MORE: [ENVIROMENT, KEYS] becomes
     * "ENVIROMENT,KEYS,MORE", and an empty list becomes "MORE". apply() writes in the background.
     */
    public static void saveMenuListSharedPreference(ArrayList<String> list, Context context) {
        StringBuilder string = new StringBuilder();
        for(int i = 0 ; i < list.size() ; i++){
            string.append(list.get(i)).append(",");
        }
        string.append(MenuInfo.Const.MORE);
        SharedPreferences prefs = context.getSharedPreferences(Const.MENU_TAG_SHARED_PREFERENCE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(Const.MENU_ORDER_SHARED_PREFERENCE, string.toString());
        editor.apply();
    }


    public static String[] getListStringSharedPreference(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(Const.MENU_TAG_SHARED_PREFERENCE, Context.MODE_PRIVATE);
        // Null means nothing has been saved yet, which callers treat differently from a stored
        // list.
        String menu_list = prefs.getString(Const.MENU_ORDER_SHARED_PREFERENCE, null);
        String[] split_menu = null;
        if (menu_list != null) {
            // The stored value always ends with MORE, never with a comma, so the split yields no
            // trailing empty element.
            split_menu = menu_list.split(",");
        }
        return split_menu;
    }


    public static ArrayList<MenuInfo> getMenuListSharedPreference(Context context) {
        ArrayList<MenuInfo> arrayList = new ArrayList<>();
        String[] menu_list = MenuInfo.getListStringSharedPreference(context);
        if (menu_list != null) {
            for (String item : menu_list) {
                // Only INVITES is filtered by the invite flags; every other constant, MORE
                // included, becomes an entry.
                if(!item.equals(MenuInfo.Const.INVITES)){
                    arrayList.add(MenuInfo.getMenuInfo(item));
                }else{
                    if(ParamsRepositoryNew.getEnableInviteIsert() || ParamsRepositoryNew.isOldVersion()) {
                        arrayList.add(MenuInfo.getMenuInfo(item));
                    }
                }
            }
        }
        return arrayList;
    }

    /**
     * Catalog of nine selectable constants; MORE is not one of them, so it never appears in the
     * result.
     */
    public static ArrayList<MenuInfo> getAllMenuList(Context context) {
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add(MenuInfo.Const.ENVIROMENT);
        arrayList.add(MenuInfo.Const.PROGRAM);
        arrayList.add(MenuInfo.Const.GATEWAY);
        arrayList.add(MenuInfo.Const.INVITES);
        arrayList.add(MenuInfo.Const.RESERVATION);
        arrayList.add(MenuInfo.Const.KEYS);
        arrayList.add(MenuInfo.Const.CONTROL);
        arrayList.add(MenuInfo.Const.NOTIFICATIONS);
        arrayList.add(MenuInfo.Const.PANEL);
        String[] itens = MenuInfo.getListStringSharedPreference(context);
        if(itens != null) {
            for (String item : itens) {
                // remove(Object) drops the first match; stored values absent from the catalog,
                // such as MORE, change nothing. With "ENVIROMENT,PROGRAM,GATEWAY,INVITES,MORE"
                // stored, RESERVATION, KEYS, CONTROL, NOTIFICATIONS and PANEL remain.
                arrayList.remove(item);
            }
        }

        ArrayList<MenuInfo> menuInfoArrayList = new ArrayList<>();
        for (String item : arrayList) {
            if(!item.equals(MenuInfo.Const.INVITES)){
                menuInfoArrayList.add(MenuInfo.getMenuInfo(item));
            }else{
                // The same invite check as getMenuListSharedPreference, so INVITES is hidden from
                // both lists while the flags are off.
                if(ParamsRepositoryNew.getEnableInviteIsert() || ParamsRepositoryNew.isOldVersion()) {
                    menuInfoArrayList.add(MenuInfo.getMenuInfo(item));
                }
            }
        }

        return menuInfoArrayList;
    }

    /**
     * Each call creates a new fragment; ENVIROMENT and any unknown string fall to the default and
     * get the environments fragment, icon and title.
     */
    public static MenuInfo getMenuInfo(String item) {
        Fragment fragment;
        int iconInt;
        int string;

        switch (item) {
            case MenuInfo.Const.RESERVATION:
                fragment = new ReservationListFragment();
                iconInt = R.drawable.icon_reservas;
                string = R.string.reservation;
                break;
            case MenuInfo.Const.PROGRAM:
                fragment = new ProgramListFragment();
                iconInt = R.drawable.icon_programas;
                string = R.string.program;
                break;
            case MenuInfo.Const.INVITES:
                fragment = new InviteFragmentList();
                iconInt = R.drawable.icon_convites;
                string = R.string.invitations;
                break;
            case MenuInfo.Const.KEYS:
                fragment = new KeysFragment();
                iconInt = R.drawable.icon_chaves;
                string = R.string.key;
                break;
            case MenuInfo.Const.NOTIFICATIONS:
                fragment = new NotificationsListFragment();
                iconInt = R.drawable.icon_notification;
                string = R.string.notifications;
                break;
            case MenuInfo.Const.GATEWAY:
                fragment = new GatewayListFragment();
                iconInt = R.drawable.icon_portaria;
                string = R.string.gateway;
                break;
            case MenuInfo.Const.CONTROL:
                fragment = new RemoteControlActivity.RemoteControlListFragment();
                iconInt = R.drawable.icon_controle;
                string = R.string.control;
                break;
            case MenuInfo.Const.PANEL:
                fragment = new DeviceListFragment();
                iconInt = R.drawable.ambience_icon_panel;
                string = R.string.ambience_panel;
                break;
            case MenuInfo.Const.MORE:
                fragment = new MoreFragment();
                iconInt = R.drawable.icon_more;
                string = R.string.more;
                break;
            default:
                fragment = new AmbienceListFragment();
                iconInt = R.drawable.icon_ambientes;
                string = R.string.environments;
        }

        MenuInfo menuInfo = new MenuInfo();

        menuInfo.setIdTitleMenu(string);
        menuInfo.setFragment(fragment);
        // menuConst keeps the given string even when the default case was taken, so an unknown
        // constant is saved back unchanged.
        menuInfo.setMenuConst(item);
        menuInfo.setIconMenu(iconInt);
        // For PROGRAM this is "PROGRAM;" followed by the icon resource id, which onDrag splits on
        // ";" to read both parts.
        menuInfo.setMenuTag(item + ";" + iconInt);
        return menuInfo;
    }
}
