/*
 * Collects a training request from a form whose choice lists are filled from the server. Each
 * spinner is paired with a list of ids kept in the same order as its names, so the selected
 * position picks the id that is sent. Categories, trainers and divisions load on creation.
 * Choosing a division loads its districts, and choosing a district loads its thanas. Submitting
 * checks the required choices and fields, then sends every id and text field in one request and
 * shows the server's report.
 */
package com.mivivio.express.fragments;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mivivio.express.Networks.ApiUtil.ApiUtils;
import com.mivivio.express.Networks.Model.TrainingServiceNewsDataModel;
import com.mivivio.express.Networks.Model.TrainingServiceNewsListModel;
import com.mivivio.express.Networks.Remote.APIService;
import com.mivivio.express.R;
import com.mivivio.express.store.AppSessionManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import butterknife.ButterKnife;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Training request form: category (training categories), title, details, trainer (trainer list),
 * charge, duration, venue, seats, date and division/district/thana (location lists), sent to
 * trainer_apply.php.
 */
public class TrainingRequestFragment extends Fragment {

    /**
     * Passed with every division, district and thana request, and with no other request.
     */
    static final String COUNTRY_ID = "1";

    Spinner spinnerTrainingCategory;
    EditText editTextTraininTitle;
    EditText editTextTrainingDetails;
    Spinner spinnerTrainingTrainer;
    EditText editTextTrainingCharge;
    EditText editTextTrainingDuration;
    EditText editTextTrainingVenue;
    EditText editTextTrainingSeats;
    TextView textViewTrainingDate;
    Button buttonRequestSubmit;
    Spinner spinnerDivision;
    Spinner spinnerDistrict;
    Spinner spinnerThana;

    /**
     * Each list runs parallel to its spinner's names: entry n is the id of spinner row n.
     * Refilling a spinner must rebuild its list in the same order.
     */
    private final List<String> categoryIds = new ArrayList<>();
    private final List<String> trainerIds = new ArrayList<>();
    private final List<String> divisionIds = new ArrayList<>();
    private final List<String> districtIds = new ArrayList<>();
    private final List<String> thanaIds = new ArrayList<>();
    private AppSessionManager appSessionManager;
    private APIService api;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_training_request, container, false);
        ButterKnife.bind(this, mView);
        appSessionManager = new AppSessionManager(getActivity());
        api = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"));

        textViewTrainingDate.setOnClickListener(v -> {
            Calendar now = Calendar.getInstance();
            // The picker's month is zero-based, so 1 is added; month index 0 with day 5 gives
            // "-01-05" after the four-digit year.
            new DatePickerDialog(getActivity(), (picker, y, m, d) ->
                    textViewTrainingDate.setText(String.format(Locale.US, "%04d-%02d-%02d", y, m + 1, d)),
                    now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).show();
        });
        // The division and district listeners chain the location lists: a selected division
        // fetches its districts, and a selected district fetches its thanas for that district and
        // division.
        spinnerDivision.setOnItemSelectedListener(new Selected(() -> loadDistricts()));
        spinnerDistrict.setOnItemSelectedListener(new Selected(() -> loadThanas()));
        buttonRequestSubmit.setOnClickListener(v -> submit());

        loadCategories();
        loadTrainers();
        // Divisions have no parent choice, so they are requested directly instead of through a
        // selection listener.
        api.getDivisionList("1", COUNTRY_ID).enqueue(new ListCallback(spinnerDivision, "division", divisionIds));
        return mView;
    }

    private void loadCategories() {
        api.getTrainingServiceNews("training", "100").enqueue(new Callback<TrainingServiceNewsDataModel>() {
            @Override
            public void onResponse(Call<TrainingServiceNewsDataModel> call, Response<TrainingServiceNewsDataModel> response) {
                List<String> names = new ArrayList<>();
                // The ids are cleared even when the reply is unusable; the spinner is then filled
                // with an empty list, so the two stay the same length.
                categoryIds.clear();
                if (response.isSuccessful() && response.body() != null && response.body().getReport() != null) {
                    for (TrainingServiceNewsListModel c : response.body().getReport()) {
                        categoryIds.add(c.getId());
                        names.add(c.getName());
                    }
                }
                fill(spinnerTrainingCategory, names);
            }

            @Override
            public void onFailure(Call<TrainingServiceNewsDataModel> call, Throwable t) {
            }
        });
    }

    private void loadTrainers() {
        api.getTrainerList("100").enqueue(new ListCallback(spinnerTrainingTrainer, "trainer", trainerIds));
    }

    private void loadDistricts() {
        // Without a usable division selection, the district list is not requested and keeps its
        // old contents.
        String division = selected(spinnerDivision, divisionIds);
        if (division != null) {
            api.getDistrictList("1", division, COUNTRY_ID).enqueue(new ListCallback(spinnerDistrict, "district", districtIds));
        }
    }

    private void loadThanas() {
        String district = selected(spinnerDistrict, districtIds);
        if (district != null) {
            // The division id passed here may be null if the division spinner has no row selected.
            api.getThanaList("1", district, selected(spinnerDivision, divisionIds), COUNTRY_ID)
                    .enqueue(new ListCallback(spinnerThana, "thana", thanaIds));
        }
    }

    private void submit() {
        String title = editTextTraininTitle.getText().toString().trim();
        String details = editTextTrainingDetails.getText().toString().trim();
        String date = textViewTrainingDate.getText().toString().trim();
        // Only category, trainer, title, details and date are required; charge, duration, venue,
        // seats and the three location ids are sent as they are, possibly empty or null.
        if (selected(spinnerTrainingCategory, categoryIds) == null || selected(spinnerTrainingTrainer, trainerIds) == null) {
            Toast.makeText(getActivity(), "Choose a category and a trainer", Toast.LENGTH_SHORT).show();
            return;
        }
        if (title.isEmpty()) {
            editTextTraininTitle.setError("Enter a title");
            return;
        }
        if (details.isEmpty()) {
            editTextTrainingDetails.setError("Enter the details");
            return;
        }
        if (date.isEmpty()) {
            Toast.makeText(getActivity(), "Choose a date", Toast.LENGTH_SHORT).show();
            return;
        }
        api.submitTrainerRequest(appSessionManager.getUserDetails().get("userid"),
                selected(spinnerTrainingCategory, categoryIds), title, details, selected(spinnerTrainingTrainer, trainerIds),
                editTextTrainingCharge.getText().toString().trim(), editTextTrainingDuration.getText().toString().trim(),
                editTextTrainingVenue.getText().toString().trim(), editTextTrainingSeats.getText().toString().trim(), date,
                selected(spinnerDivision, divisionIds), selected(spinnerDistrict, districtIds), selected(spinnerThana, thanaIds))
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        // The body is read before the activity check; a failed HTTP status gives a
                        // null body and falls back to "Request failed".
                        JsonObject reply = response.body();
                        if (getActivity() == null) return;
                        Toast.makeText(getActivity(), reply != null && reply.has("error_report")
                                ? reply.get("error_report").getAsString() : "Request failed", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        if (getActivity() != null) Toast.makeText(getActivity(), "Could not reach the server", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Returns the id at the spinner's selected position, or null when nothing is selected
     * (position -1) or the id list is shorter, such as after it was cleared.
     */
    private static String selected(Spinner spinner, List<String> ids) {
        int p = spinner.getSelectedItemPosition();
        return p >= 0 && p < ids.size() ? ids.get(p) : null;
    }

    private void fill(Spinner spinner, List<String> names) {
        // A reply that arrives after the fragment has left its activity is not shown.
        if (getActivity() == null) return;
        spinner.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, names));
    }

    /** Reads a reply {"error":0,"<key>":[{"ID":..,"Name":..},..]} into a spinner and its id list. */
    private class ListCallback implements Callback<JsonObject> {
        /**
         * One callback serves trainers and every location level; the key names the array in the
         * reply, and ids is the list paired with the spinner.
         */
        private final Spinner spinner;
        private final String key;
        private final List<String> ids;

        ListCallback(Spinner spinner, String key, List<String> ids) {
            this.spinner = spinner;
            this.key = key;
            this.ids = ids;
        }

        @Override
        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
            List<String> names = new ArrayList<>();
            // Cleared before reading, so the ids match the names about to be placed in the
            // spinner.
            ids.clear();
            JsonObject body = response.body();
            // A failed status, a missing key or a non-array value leaves both lists empty, so the
            // spinner is emptied.
            if (response.isSuccessful() && body != null && body.has(key) && body.get(key).isJsonArray()) {
                JsonArray items = body.getAsJsonArray(key);
                for (JsonElement item : items) {
                    ids.add(item.getAsJsonObject().get("ID").getAsString());
                    names.add(item.getAsJsonObject().get("Name").getAsString());
                }
            }
            fill(spinner, names);
        }

        @Override
        public void onFailure(Call<JsonObject> call, Throwable t) {
        }
    }

    private static class Selected implements AdapterView.OnItemSelectedListener {
        private final Runnable action;

        Selected(Runnable action) {
            this.action = action;
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // The action runs on every selection report, so each change of division or district
            // sends a new request.
            action.run();
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }
}
