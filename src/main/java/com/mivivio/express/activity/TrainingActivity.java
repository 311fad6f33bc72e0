/*
 * Fetches the training categories and lists their names; tapping one opens its details screen, and
 * the menu shows a request form or a report over the list. onCreate wires the list and then calls
 * loadCategories, which checks the connection, shows a blocking dialog and makes the Retrofit
 * call. The callback first dismisses that dialog, then passes the rows to
 * onTrainingServiceNewsResponseData or shows a toast. The two lists categories and categoryNames
 * are kept in step, index for index, so a row position picks out its model. Menu fragments go on
 * the back stack, and a back-stack listener hides the list while one is open.
 */
package com.mivivio.express.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.mivivio.express.Networks.ApiUtil.ApiUtils;
import com.mivivio.express.Networks.Model.TrainingServiceNewsDataModel;
import com.mivivio.express.Networks.Model.TrainingServiceNewsListModel;
import com.mivivio.express.R;
import com.mivivio.express.fragments.TrainingReportFragment;
import com.mivivio.express.fragments.TrainingRequestFragment;
import com.mivivio.express.helpers.CheckInternetConnection;
import com.mivivio.express.interfaces.OnTrainingServiceNewsClickListener;
import com.mivivio.express.interfaces.OnTrainingServiceNewsListView;
import com.mivivio.express.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The Training tile: lists the training categories (api/training_service_category.php, type
 * "training"); a category opens its entries. The menu shows the training request form and the
 * training report.
 */
public class TrainingActivity extends AppCompatActivity implements OnTrainingServiceNewsListView, OnTrainingServiceNewsClickListener {

    /**
     * Parallel to categoryNames: index i of both lists belongs to the same category, because
     * onTrainingServiceNewsResponseData appends to both in one loop and the click listener reads
     * this list by row position.
     */
    private final List<TrainingServiceNewsListModel> categories = new ArrayList<>();
    private final List<String> categoryNames = new ArrayList<>();
    /**
     * Backed directly by categoryNames, so rows appear only when that list grows and
     * notifyDataSetChanged is called.
     */
    private ArrayAdapter<String> categoryAdapter;
    /**
     * Only the most recently started loading dialog is kept here, and that is the one
     * onTrainingServiceNewsStopLoading dismisses.
     */
    private MaterialDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_training);

        Toolbar toolbar = findViewById(R.id.toolbar_training);
        setSupportActionBar(toolbar);
        // Non-null here because setSupportActionBar has just been given the toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Training");

        ListView listView = findViewById(R.id.lv_trainingCategory);
        categoryAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, categoryNames);
        listView.setAdapter(categoryAdapter);
        // The row position indexes categories, which matches categoryNames; its id and name become
        // extras for the details screen.
        listView.setOnItemClickListener((parent, view, position, id) ->
                onTrainingServiceNewsCategoryName(categories.get(position).getId(), categories.get(position).getName()));
        // The list gives way to a form or report from the menu and comes back when it is closed.
        getSupportFragmentManager().addOnBackStackChangedListener(() -> listView.setVisibility(
                getSupportFragmentManager().getBackStackEntryCount() == 0 ? View.VISIBLE : View.GONE));

        loadCategories();
    }

    private void loadCategories() {
        // When offline, the method shows a toast and returns before any dialog is shown, so
        // nothing needs dismissing.
        if (!new CheckInternetConnection().isInternetAvailable(this)) {
            onTrainingServiceNewsShowMessage("(*_*) Internet connection problem!");
            return;
        }
        onTrainingServiceNewsStartLoading();
        AppSessionManager appSessionManager = new AppSessionManager(this);
        // The base URL comes from the saved user details; "0,10" is an "offset,count" range
        // string, the same form VideoActivity builds, asking for the first ten categories.
        ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                .getTrainingServiceNews("training", "0,10")
                .enqueue(new Callback<TrainingServiceNewsDataModel>() {
                    @Override
                    public void onResponse(Call<TrainingServiceNewsDataModel> call, Response<TrainingServiceNewsDataModel> response) {
                        // Dismissed before the result is examined, so the dialog closes on every
                        // outcome, including an HTTP error.
                        onTrainingServiceNewsStopLoading();
                        if (response.isSuccessful() && response.body() != null) {
                            // Error 0 means success; any other value shows the server's own error
                            // text.
                            if (response.body().getError() == 0) {
                                onTrainingServiceNewsResponseData(response.body().getReport());
                            } else {
                                onTrainingServiceNewsShowMessage(response.body().getErrorReport());
                            }
                        } else {
                            onTrainingServiceNewsShowMessage("Error!");
                        }
                    }

                    @Override
                    public void onFailure(Call<TrainingServiceNewsDataModel> call, Throwable t) {
                        onTrainingServiceNewsStopLoading();
                        onTrainingServiceNewsShowMessage("Something went wrong!");
                    }
                });
    }

    @Override
    public void onTrainingServiceNewsShowMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onTrainingServiceNewsStartLoading() {
        dialog = new MaterialDialog.Builder(this)
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false)
                .show();
    }

    @Override
    public void onTrainingServiceNewsStopLoading() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onTrainingServiceNewsResponseData(List<TrainingServiceNewsListModel> data) {
        // Rows are appended to what is already listed; nothing clears either list first.
        for (TrainingServiceNewsListModel category : data) {
            categories.add(category);
            categoryNames.add(category.getName());
        }
        categoryAdapter.notifyDataSetChanged();
    }

    @Override
    public void onTrainingServiceNewsCategoryName(String categoryId, String categoryName) {
        // The "type" extra "training" matches the type used to fetch the categories, and the
        // category id and name go along with it.
        startActivity(new Intent(this, TSNFCategoryDetailsActivity.class).putExtra("type", "training")
                .putExtra("category", categoryId).putExtra("name", categoryName));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_training, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handled items return true; any other item, including Up, falls through to super.
        if (item.getItemId() == R.id.menu_trainingRequest) {
            show(new TrainingRequestFragment());
            return true;
        } else if (item.getItemId() == R.id.menu_trainingReport) {
            show(new TrainingReportFragment());
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void show(Fragment fragment) {
        // Replace plus addToBackStack(null): pressing back pops the fragment, the back-stack count
        // drops to 0, and the listener set up in onCreate makes the list visible again.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_training, fragment).addToBackStack(null).commit();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up behaves like back: it pops an open fragment first, and only closes the activity when
        // none is open.
        onBackPressed();
        return true;
    }
}
