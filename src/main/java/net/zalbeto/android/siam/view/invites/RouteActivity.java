/*
 * Shows the routes fetched from the server and lets the user check at most one, then returns the
 * choice to the caller. onCreate binds the views and installs the adapter before getRoutes starts
 * the request, so the success callback always has an adapter to fill. onDestroy disposes the
 * request if it is still pending. save reads the adapter's selection and finishes with RESULT_OK
 * and a list under the "ROUTE_LIST" extra holding zero or one route.
 */
package net.zalbeto.android.siam.view.invites;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import net.zalbeto.android.siam.R;
import net.zalbeto.android.siam.object.reservation.Route;
import net.zalbeto.android.siam.request.Routes;
import net.zalbeto.android.siam.request.retrofit.ApiClient;

public class RouteActivity extends AppCompatActivity {
    @BindView(R.id.progress_bar) ProgressBar progressBar;
    @BindView(R.id.recycler_view) RecyclerView recyclerView;

    RouterAdapter adapter;
    /**
     * Kept so onDestroy can cancel a request still in flight before its callbacks touch the views
     * of a destroyed activity.
     */
    private Disposable routesDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_route);
        ButterKnife.bind(this);

        adapter = new RouterAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        getRoutes();
    }

    @Override
    protected void onDestroy() {
        if (routesDisposable != null) {
            routesDisposable.dispose();
        }
        super.onDestroy();
    }

    @OnClick(R.id.menu_back)
    public void back(){
        onBackPressed();
    }

    @OnClick(R.id.menu_save)
    public void save(){
        ArrayList<Route> list = adapter.getrouteListChecked();

        // The intent only carries the extra back through setResult; its target class is not used
        // to start anything.
        Intent it = new Intent(this, InviteFragment.class);
        it.putExtra("ROUTE_LIST", list);
        setResult(RESULT_OK, it);
        finish();
    }



    /**
     * The request runs on the io scheduler and its result is delivered on the main thread, so both
     * callbacks can update views directly; either way the progress bar is hidden at the end.
     */
    public void getRoutes(){
        progressBar.setVisibility(View.VISIBLE);
        Routes service = ApiClient.getClient(getApplicationContext()).create(Routes.class);
        routesDisposable = service.getRoute().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<ArrayList<Route>>() {
                    @Override
                    public void onSuccess(ArrayList<Route> routes) {
                        adapter.setList(routes);
                        progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the list stays empty and a dialog tells the user the routes
                        // could not be loaded.
                        Log.e("Erro", e.toString());
                        AlertDialog.Builder builder = new AlertDialog.Builder(RouteActivity.this);
                        builder.setMessage(R.string.error_routes);
                        builder.show();

                        progressBar.setVisibility(View.GONE);
                    }
                });
    }

    class RouterAdapter extends RecyclerView.Adapter<RouterAdapter.RouteHolder>{
        private ArrayList<Route> routeList;
        /**
         * -1 means no row is checked; any other value is an index into routeList.
         */
        int lastPosition = -1;

        public void setList(ArrayList<Route> list) {
            routeList = list;
            notifyDataSetChanged();
        }

        @Override
        public RouteHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.item_route, viewGroup, false);
            return new RouteHolder(view);
        }

        @Override
        public void onBindViewHolder(final RouteHolder holder, int i) {
            Route route = routeList.get(i);
            // The checkbox state is derived from lastPosition on every bind, so a recycled holder
            // never keeps a check from an earlier row.
            holder.checkBox.setChecked(lastPosition==i);

            //trata o checkbox de modo que seja selecionado uma linha por vez
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping the checked row clears the selection and tapping another row moves
                    // it: with row 2 checked, tapping row 2 sets -1 and tapping row 4 sets 4.
                    // getAdapterPosition is used because i was captured at bind time and may be
                    // stale. notifyDataSetChanged then rebinds every row, so the old check
                    // disappears.
                    if (lastPosition == holder.getAdapterPosition()) {
                        lastPosition = -1;
                    } else {
                        lastPosition = holder.getAdapterPosition();
                    }
                    notifyDataSetChanged();
                }
            });

            holder.name.setText(route.getDescription());
        }

        /**
         * Returns an empty list when nothing is checked and otherwise a single element.
         */
        public ArrayList<Route> getrouteListChecked() {
            ArrayList<Route> list = new ArrayList<>();
            if(lastPosition != -1)
                list.add(routeList.get(lastPosition));
            return list;
        }

        @Override
        public int getItemCount() {
            // routeList stays null until the request succeeds, so the list shows zero rows
            // meanwhile.
            return routeList != null ? routeList.size() : 0;
        }

        class RouteHolder extends RecyclerView.ViewHolder{
            @BindView(R.id.name) TextView name;
            @BindView(R.id.check) CheckBox checkBox;

            RouteHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
