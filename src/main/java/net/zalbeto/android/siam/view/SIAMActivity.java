package net.zalbeto.android.siam.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import net.zalbeto.android.siam.R;
import net.zalbeto.android.siam.view.menu.MenuInfo;
import net.zalbeto.android.siam.view.panic.PanicActivity;
import net.zalbeto.android.siam.view.search.SearchActivity;

/**
 * The main screen: a toolbar with search and panic, and a bar with the menu's entries (the four
 * chosen in MenuEditActivity, then More), each showing its fragment in R.id.content. The local
 * broadcast "reload_menu" (sent by MoreFragment after an edit) rebuilds the bar.
 */
public class SIAMActivity extends AppCompatActivity {

    private TabLayout tabs;
    private ArrayList<MenuInfo> menu;

    private final BroadcastReceiver reloadMenu = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            buildMenu();
        }
    };

    public static void start(Context context) {
        context.startActivity(new Intent(context, SIAMActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_siam);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        tabs = findViewById(R.id.tabs);
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                show(menu.get(tab.getPosition()));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                show(menu.get(tab.getPosition()));
            }
        });

        MenuInfo.initDefaultOrderMenu(this);
        buildMenu();
        LocalBroadcastManager.getInstance(this).registerReceiver(reloadMenu, new IntentFilter("reload_menu"));
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(reloadMenu);
        super.onDestroy();
    }

    private void buildMenu() {
        menu = MenuInfo.getMenuListSharedPreference(this);
        tabs.removeAllTabs();
        for (MenuInfo item : menu) {
            // the first tab added is selected, which shows its fragment
            tabs.addTab(tabs.newTab().setText(item.getIdTitleMenu()).setIcon(item.getIconMenu()).setTag(item.getMenuTag()));
        }
    }

    private void show(MenuInfo item) {
        setTitle(item.getIdTitleMenu());
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        getSupportFragmentManager().beginTransaction().replace(R.id.content, item.getFragment()).commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_siam, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.search) {
            SearchActivity.start(this);
            return true;
        } else if (item.getItemId() == R.id.panic) {
            PanicActivity.start(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
