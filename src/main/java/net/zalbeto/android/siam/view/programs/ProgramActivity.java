/*
 * Shows one program picked by its list position and lets the user run it. The static start method
 * puts the position into the launching intent. onCreate binds the views, gets a presenter from
 * injectPresenter and asks it to load all programs. init then picks the entry at that position,
 * shows its name and lists its actions. The execute button hands that same stored program back to
 * the presenter, with a blocking progress dialog shown until a result arrives. A missing
 * connection is reported by a thrown NoInternetException rather than a callback, so each call site
 * catches it and shows its message in a toast.
 */
package net.zalbeto.android.siam.view.programs;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import net.zalbeto.android.siam.R;
import net.zalbeto.android.siam.contract.ProgramsContract;
import net.zalbeto.android.siam.model.Program;
import net.zalbeto.android.siam.presenter.NoInternetException;

public class ProgramActivity extends AppCompatActivity {

    /**
     * Intent extra key holding the index into the loaded program list; init reads it with a
     * default of 0.
     */
    public static final String EXTRA_POSITION = "position";

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.title_program)
    TextView mTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    /**
     * Set by injectPresenter in onCreate; program is assigned only when init receives a non-null
     * list, so it is null before that.
     */
    Presenter presenter;
    Program program;

    /**
     * Builds an explicit intent for this activity carrying position under EXTRA_POSITION, so
     * start(ctx, 2) opens the screen for the third program of the loaded list.
     */
    public static void start(Context context, int position) {
        Intent starter = new Intent(context, ProgramActivity.class);
        starter.putExtra(EXTRA_POSITION, position);
        context.startActivity(starter);
    }

    /**
     * Overridable factory for the presenter; ProgramsContract has to implement Presenter for this
     * return to compile, and a subclass can return another implementation.
     */
    protected Presenter injectPresenter(Context context) {
        return new ProgramsContract(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_program);

        // Binding has to follow setContentView so the annotated fields and the button click can
        // find their views.
        ButterKnife.bind(this);
        this.presenter = injectPresenter(this);

        // The toolbar becomes the action bar here, so getSupportActionBar is non-null on the next
        // line, and its up arrow reaches onOptionsItemSelected as android.R.id.home.
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        try {
            this.presenter.loadPrograms(new Presenter.LoadCallback() {
                @Override
                public void onSuccess(List<Program> list) {
                    init(list);
                }

                @Override
                public void onError(String error) {
                    Toast.makeText(ProgramActivity.this, error, Toast.LENGTH_SHORT).show();
                }
            });
        } catch (NoInternetException e) {
            e.printStackTrace();
            Toast.makeText(ProgramActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The index comes from the intent, so position 2 with a five-item list shows the third
     * program, while an index past the end makes get throw IndexOutOfBoundsException. A null list
     * leaves the screen empty and program unset.
     */
    private void init(List<? extends Program> list) {
        if (list != null) {
            this.program = list.get(getIntent().getIntExtra(EXTRA_POSITION, 0));
            mTitle.setText(this.program.getName());
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            mRecyclerView.setAdapter(new CommandListAdapter(this.program.getActions()));
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The up arrow closes the screen, but the item still goes to the superclass, whose result
        // is returned.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.button)
    public void onClickExecute() {
        // Indeterminate and not cancelable, so the user cannot close it; each outcome below, both
        // callbacks and the caught exception, dismisses it.
        final ProgressDialog mDialog = ProgressDialog.show(this, "Executando", "Aguarde...", true, false);

        try {
            this.presenter.execute(program, new Presenter.ExecuteCallback() {
                @Override
                public void onSuccess() {
                    mDialog.dismiss();
                    Toast.makeText(ProgramActivity.this, "Executado com sucesso", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onError(String error) {
                    mDialog.dismiss();
                    Toast.makeText(ProgramActivity.this, error, Toast.LENGTH_SHORT).show();
                }
            });
        } catch (NoInternetException e) {
            e.printStackTrace();
            mDialog.dismiss();
            Toast.makeText(ProgramActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Contract the activity relies on: loadPrograms feeds init and execute runs one program, and
     * both may throw NoInternetException instead of calling back.
     */
    public interface Presenter {
        void loadPrograms(LoadCallback callback) throws NoInternetException;

        Program getProgram(int position);

        void execute(Program program, ExecuteCallback callback) throws NoInternetException;

        interface LoadCallback {

            void onSuccess(List<Program> data);

            void onError(String error);
        }

        interface ExecuteCallback {

            void onSuccess();

            void onError(String error);
        }
    }

    /**
     * Shows each action string as one row; the list is kept as passed, and its size is the row
     * count.
     */
    private class CommandListAdapter extends RecyclerView.Adapter<CommandListAdapter.CommandViewHolder> {

        final List<String> mActions;

        CommandListAdapter(List<String> actions) {
            this.mActions = actions;
        }

        @Override
        public CommandViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // attachToRoot is false so the RecyclerView attaches the row itself; the row layout's
            // root must be a TextView because onBindViewHolder casts itemView to it.
            return new CommandViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_command, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull CommandViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(mActions.get(position));
        }

        @Override
        public int getItemCount() {
            return mActions.size();
        }

        class CommandViewHolder extends RecyclerView.ViewHolder {

            CommandViewHolder(View view) {
                super(view);
            }
        }
    }
}
