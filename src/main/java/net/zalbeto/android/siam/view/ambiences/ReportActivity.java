package net.zalbeto.android.siam.view.ambiences;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.zalbeto.android.siam.R;

/**
 * Shows a device's access report as the text the presenter built. A null report shows nothing.
 */
public class ReportActivity extends AppCompatActivity {

    private static final String EXTRA_REPORT = "report";

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.text_report)
    TextView text_report;

    public static void start(Context context, String report) {
        Intent starter = new Intent(context, ReportActivity.class);
        starter.putExtra(EXTRA_REPORT, report);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        text_report.setText(getIntent().getStringExtra(EXTRA_REPORT));
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
