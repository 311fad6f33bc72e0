/*
 * Shows a matching report: a header with the company logo, the user's full name and the current
 * date, a summary line of carry values, and a list that grows by ten rows per request.
 * onCreateView inflates and binds the layout, creates the session and connectivity helpers, fills
 * the header, then calls initializedFields to attach the adapter to dataList and ask for the first
 * page. parseData sends an asynchronous request. When the response has error 0, it appends the
 * rows and records their offset in loadMore, and the adapter's bottom-reached callback then
 * requests the page after that offset.
 */
package com.mivivio.express.fragments.members;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.snackbar.Snackbar;
import com.mivivio.express.CallBack.OnBottomReachedListener;
import com.mivivio.express.Networks.ApiUtil.ApiUtils;
import com.mivivio.express.Networks.Model.MatchingReportDataListModel;
import com.mivivio.express.Networks.Model.MatchingReportDataModel;
import com.mivivio.express.Networks.Remote.APIService;
import com.mivivio.express.R;
import com.mivivio.express.adapter.MatchingReportListAdapter;
import com.mivivio.express.helpers.CheckInternetConnection;
import com.mivivio.express.store.AppSessionManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MatchingReportFragment extends Fragment {

    /**
     * Kept after inflation because parseData uses it as the Snackbar anchor when there is no
     * connection.
     */
    View mView;

    @BindView(R.id.img_MatchingRepoLogo)
    ImageView imageViewCompanyLogo;
    @BindView(R.id.txt_MatchingRepoCompanyName)
    TextView textViewCompanyName;
    @BindView(R.id.txt_MatchingRepoDate)
    TextView textViewDate;
    @BindView(R.id.txt_MatchingRepoHeadings)
    TextView textViewHeadings;
    @BindView(R.id.rv_matchingList)
    RecyclerView recyclerViewMatchingList;


    CheckInternetConnection checkInternetConnection;
    AppSessionManager appSessionManager;

    private MatchingReportListAdapter mAdapter;
    /**
     * Starts empty and only grows. Each successful page is appended here, and then the adapter is
     * notified, so earlier pages stay on screen.
     */
    private List<MatchingReportDataListModel> dataList = new ArrayList<>();
    /**
     * Offset of the last page that came back with error 0. It starts at 0. After the first page, a
     * bottom-reach asks for "10,10", and on success loadMore becomes 10, so the next request is
     * "20,10". A failed or rejected request leaves it unchanged, so the same offset is requested
     * again next time.
     */
    int loadMore = 0;


    public MatchingReportFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mView = inflater.inflate(R.layout.fragment_matching_report, container, false);
        ButterKnife.bind(this, mView);

        appSessionManager = new AppSessionManager(getActivity());
        checkInternetConnection = new CheckInternetConnection();

        // The logo URL is the stored baseURL, then "s/", then the stored company_logo file name.
        // Because error and placeholder are both the app logo, a failed or slow load shows that
        // image instead of an empty view.
        Glide.with(getActivity()).load(appSessionManager.getUserDetails().get("baseURL") + "s/" + appSessionManager.getUserDetails().get("company_logo")).apply(new RequestOptions()
                .error(R.drawable.bridge_app_main_logo)
                .placeholder(R.drawable.bridge_app_main_logo)
                .fitCenter()).into(imageViewCompanyLogo);

        textViewCompanyName.setText(appSessionManager.getUserDetails().get("userFullName"));
        // The header needs the month, but the full date is printed through currentDate's day,
        // abbreviated month and year pattern.
        textViewDate.setText("FOR THE MONTH OF " + currentDate());

        initializedFields();

        return mView;

    }

    private String currentDate() {
        Date c = Calendar.getInstance().getTime();

        // No Locale is passed, so the month abbreviation follows the device's default locale.
        SimpleDateFormat df = new SimpleDateFormat("dd MMM, yyyy");
        return df.format(c);
    }

    private void initializedFields() {
        // The adapter is created over the still-empty dataList, so the list shows no rows until
        // the first response arrives.
        mAdapter = new MatchingReportListAdapter(dataList, getActivity());

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerViewMatchingList.setAdapter(mAdapter);
        recyclerViewMatchingList.setLayoutManager(layoutManager);

        // The first request is sent before the listener is attached. The call is asynchronous, so
        // the listener is in place before any response can be delivered.
        parseData(0);
        // Load the next page of 10 entries when the list end is reached
        mAdapter.setOnBottomReachedListener(new OnBottomReachedListener() {
            @Override
            public void onBottomReached(int position) {
                // This reads loadMore at the moment of the callback, so the requested offset only
                // moves forward after a page has actually been stored.
                parseData(loadMore + 10);
            }
        });

    }

    /*--------------------------------------------------------------------------------------
     *****  ..................MatchingReport processing here.........................******
     *------------------------------------------------------------------------------------**/
    private void parseData(int loadMoreValue){
        // Without a connection no request is made and loadMore stays the same, so reaching the
        // bottom again retries the same offset.
        if (checkInternetConnection.isInternetAvailable(getActivity())){

            // The dialog cannot be cancelled, so it blocks input until one of the callbacks
            // dismisses it.
            final MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();

            // The service is built for the user's stored baseURL on each call, so it follows
            // whatever base URL the session currently holds.
            APIService mApiService = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"));

            // The last argument is the range as "offset,count". For example, parseData(20) sends
            // "20,10" with the stored user name, password and category.
            mApiService.getMatchingList(appSessionManager.getUserDetails().get("UserName"),
                    appSessionManager.getUserDetails().get("UserPass"),
                    appSessionManager.getUserDetails().get("UserCategory"),
                    loadMoreValue + ",10")
                    .enqueue(new Callback<MatchingReportDataModel>() {
                        @Override
                        public void onResponse(Call<MatchingReportDataModel> call, Response<MatchingReportDataModel> response) {
                            // The response can arrive after the fragment has left its activity.
                            // Returning here avoids touching views or making a Toast without a
                            // context.
                            if (getActivity() == null) return;
                            if (response.isSuccessful()){
                                // Any nonzero error value falls to the else branch, which reports
                                // "Reached the limit!" and leaves both dataList and loadMore as
                                // they were.
                                int errCount = response.body().getError();
                                if (errCount == 0){
                                    // The heading is rewritten with each page's carry and
                                    // rest-matching values, so it always shows the latest response
                                    // rather than the first.
                                    textViewHeadings.setText("AS LAST REFRESH: A CARRY: " + response.body().getACarry()
                                            + ", B CARRY: " + response.body().getBCarry()
                                            + ", REST MATCHING: " + response.body().getRestMatching() );
                                    dataList.addAll(response.body().getReport());
                                    // The offset is recorded only after the rows are appended, so
                                    // loadMore always matches data already in the list.
                                    loadMore = loadMoreValue;
                                    mAdapter.notifyDataSetChanged();

                                }else {
                                    Toast.makeText(getActivity(), "Reached the limit!", Toast.LENGTH_SHORT).show();
                                }

                            } else {
                                // A non-2xx HTTP status is logged with its code, and the list is
                                // left untouched.
                                Log.e("MATCHING_REPORT", "Error :" + response.code());
                                Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                            }
                            // Dismissal comes after both the success and error branches, so every
                            // response handled while attached closes the dialog.
                            dialog.dismiss();

                        }

                        @Override
                        public void onFailure(Call<MatchingReportDataModel> call, Throwable t) {
                            // The dialog is closed before the attachment check, so a network
                            // failure releases the screen even when the fragment is detached.
                            dialog.dismiss();
                            Log.d("MATCHING_REPORT", "onFailure: " + t.getMessage());
                            if (getActivity() != null) {
                                Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });

        } else {
            // This uses mView because the Snackbar needs a view in the current layout to attach
            // to.
            Snackbar.make(mView, "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT).show();
        }
    }
}
