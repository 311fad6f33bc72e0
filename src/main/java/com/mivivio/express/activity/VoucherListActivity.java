/*
 * Lists purchase vouchers for a chosen month and year, 20 rows at a time, and shows totals for
 * that period. initializedFields builds a fresh adapter over voucherList and requests the first
 * page. It also registers the bottom-reached listener that asks for each later page. Picking a
 * month in the date dialog, or calling searchVoucher, replaces voucherList and starts again from
 * offset 0. parseData appends each successful page to the shared list and then records its offset
 * in loadMore.
 */
package com.mivivio.express.activity;

import android.app.DatePickerDialog;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.mivivio.express.CallBack.OnBottomReachedListener;
import com.mivivio.express.Networks.ApiUtil.ApiUtils;
import com.mivivio.express.Networks.Remote.APIService;
import com.mivivio.express.R;
import com.mivivio.express.adapter.VoucherListAdapter;
import com.mivivio.express.helpers.CheckInternetConnection;
import com.mivivio.express.model.VoucherListModel;
import com.mivivio.express.model.VoucherModel;
import com.mivivio.express.store.AppSessionManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VoucherListActivity extends AppCompatActivity {

    private CheckInternetConnection checkInternetConnection;
    private RecyclerView voucherListRecycler;
    private EditText voucherListSearch;
    private VoucherListAdapter voucherListAdapter;
    private AppSessionManager appSessionManager;
    /**
     * Row offset of the last loaded page; pages are 20 rows, so it runs 0, 20, 40 and so on.
     */
    private int loadMore = 0;
    private List<VoucherListModel> voucherList = new ArrayList<>();
    /**
     * Both start empty, so the first load asks the server with no month or year filter.
     */
    private String month = "", year = "";
    private TextView totalPV, totalSale;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voucher_list);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();

            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            window.setStatusBarColor(this.getResources().getColor(R.color.colorPrimaryDark));
        }

        Toolbar myToolbar =  findViewById(R.id.voucherListToolbar);
        setSupportActionBar(myToolbar);
        getSupportActionBar().setTitle("Purchase List");

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        checkInternetConnection = new CheckInternetConnection();
        appSessionManager=new AppSessionManager(this);
        voucherListRecycler = findViewById(R.id.voucherListRecycler);
        voucherListSearch = findViewById(R.id.voucherListSearch);

        totalPV = findViewById(R.id.totalPV);
        totalSale = findViewById(R.id.totalSale);

        // Loads the first page straight away, before any month is picked.
        initializedFields();

        // Shared by the picker listener and the click handler, so the dialog reopens on the last
        // date chosen.
        final Calendar myCalendar = Calendar.getInstance();
        DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                // The day is stored only so the picker can show it again; updateLabel uses just
                // the month and year.
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateLabel(myCalendar);


            }

        };

        // Tapping the search field opens a date picker.
        voucherListSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new DatePickerDialog(VoucherListActivity.this, date, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

    }

    /**
     * Formats the picked date with Locale.UK, so the month is an English three-letter abbreviation
     * and the year has four digits. Both strings become filters for every later page request.
     */
    private void updateLabel(Calendar myCalendar) {

        String myFormat = "MMM yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.UK);

        SimpleDateFormat monthFrmt = new SimpleDateFormat("MMM", Locale.UK);
        SimpleDateFormat yearFrmt = new SimpleDateFormat("yyyy", Locale.UK);

        month = monthFrmt.format(myCalendar.getTime());
        year = yearFrmt.format((myCalendar.getTime()));

        voucherListSearch.setText(sdf.format(myCalendar.getTime()));

        // A new list instance is needed because the old adapter still holds the old list;
        // initializedFields then wraps this one.
        voucherList = new ArrayList<>();
        initializedFields();
    }

    /**
     * Each call replaces the adapter and registers a new bottom listener on it. This keeps paging
     * tied to the current list and not to one that has been thrown away.
     */
    private void initializedFields() {
        voucherListAdapter=new  VoucherListAdapter(voucherList,this);
        voucherListRecycler.setLayoutManager(new GridLayoutManager(this,1));
        voucherListRecycler.setAdapter(voucherListAdapter);

        // a fresh list starts paging from the first page again
        loadMore = 0;
        parseData(0);

        voucherListAdapter.setOnBottomReachedListener(new OnBottomReachedListener() {
            @Override
            public void onBottomReached(int position) {
                // The offset is advanced only once the next page has loaded, so a failed request
                // asks for the same page again on the next reach of the bottom.
                parseData(loadMore + 20);
            }
        });
    }

    /**
     * loadMoreValue is the row offset to fetch. It is sent as "offset,count", so an offset of 40
     * becomes "40,20".
     */
    private void parseData(final int loadMoreValue) {

        // When offline, no request is made and loadMore stays where it was, so the same page can
        // be asked for again.
        if(checkInternetConnection.isInternetAvailable(VoucherListActivity.this)){

            MaterialDialog prgDialog = new MaterialDialog.Builder(this)
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();

            APIService mApiService =  ApiUtils.getApiService( appSessionManager.getUserDetails().get("baseURL"));
            mApiService.getVoucherList(appSessionManager.getUserDetails().get("userid"),month,year,loadMoreValue+",20")
                    .enqueue(new Callback<VoucherModel>() {
                        @Override
                        public void onResponse(Call<VoucherModel> call, Response<VoucherModel> response) {
                            if(response.isSuccessful()){
                                // A non-zero error flag is read as no more rows, and nothing is
                                // added to the list.
                                int errCount = response.body().getError();
                                if(errCount == 0){

                                    // The totals cover the whole period, so each page overwrites
                                    // them.
                                    totalPV.setText(response.body().getTotalPv());
                                    totalSale.setText(response.body().getTotalSale());
                                    // Appends to the same list the adapter holds, so
                                    // notifyDataSetChanged shows the new rows below the old ones.
                                    voucherList.addAll(response.body().getReport());
                                    voucherListAdapter.notifyDataSetChanged();
                                    loadMore = loadMoreValue;
                                }
                                else {
                                    Toast.makeText(VoucherListActivity.this, "Reached the limit!", Toast.LENGTH_SHORT).show();
                                }
                            }

                            else{
                                Log.e("MATCHING_REPORT", "Error :"+response.code());
                                Toast.makeText(VoucherListActivity.this, "Error!", Toast.LENGTH_SHORT).show();
                            }
                            // Closes the dialog after every HTTP response; onFailure closes it for
                            // requests that get no response.
                            prgDialog.dismiss();
                        }

                        @Override
                        public void onFailure(Call<VoucherModel> call, Throwable t) {
                            prgDialog.dismiss();
                            Log.d("AUTOCLUB_REPORT", "onFailure: " +t.getMessage());
                            Toast.makeText(VoucherListActivity.this, "Error!", Toast.LENGTH_SHORT).show();
                        }
                    });
        }
        else {
            Toast.makeText(VoucherListActivity.this, "(*_*) Internet connection problem!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Reloads from the first page with the current month and year. It works like updateLabel but
     * keeps the current filter.
     */
    public void searchVoucher(View view) {
        voucherList = new ArrayList<>();
        initializedFields();
    }
}
