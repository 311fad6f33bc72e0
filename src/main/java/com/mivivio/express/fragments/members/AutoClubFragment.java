/*
 * Shows the logged-in user's auto-club bonus list, loaded from the server ten rows at a time.
 * onCreateView binds the views and fills the header with the company logo, the user's name and
 * today's date. It then calls initializedFields, which sets up the list and requests the first
 * page. Each time the adapter reports that the bottom was reached, parseData asks for the next
 * offset and appends the rows to the dataModel list the adapter shows. loadMore holds the last
 * offset asked for and is stepped back when a request cannot be sent or fails.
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
import com.mivivio.express.Networks.Model.AutoClubDataListModel;
import com.mivivio.express.Networks.Model.AutoClubDataModel;
import com.mivivio.express.Networks.Remote.APIService;
import com.mivivio.express.R;
import com.mivivio.express.adapter.AutoClubBonusListAdapter;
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

public class AutoClubFragment extends Fragment {

    View mView;
    AppSessionManager appSessionManager;
    CheckInternetConnection checkInternetConnection;

    @BindView(R.id.img_AutoClubLogo)
    ImageView imageViewCompanyLogo;
    @BindView(R.id.txt_AutoClubCompanyName)
    TextView textViewCompanyName;
    @BindView(R.id.txt_AutoClubDate)
    TextView textViewDate;
    @BindView(R.id.rv_autoClubList)
    RecyclerView recyclerViewAutoClubList;

    private AutoClubBonusListAdapter mAdapter;

    /**
     * The adapter is built on this same list instance, so addAll followed by notifyDataSetChanged
     * is enough to update the screen. Assigning a new list here would cut the adapter off from new
     * rows.
     */
    private List<AutoClubDataListModel> dataModel = new ArrayList<>();

    /**
     * Offset of the most recently requested page. It starts at 0 and moves in steps of 10.
     */
    int loadMore = 0;

    public AutoClubFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mView = inflater.inflate(R.layout.fragment_auto_club, container, false);
        // Must run before the header lines below, since until then the @BindView fields are still
        // null.
        ButterKnife.bind(this, mView);

        appSessionManager = new AppSessionManager(this.getActivity());
        checkInternetConnection = new CheckInternetConnection();

        // The logo URL is joined from the session's baseURL, the literal "s/" and company_logo.
        // The bundled main logo is shown while the image loads and again if the load fails.
        Glide.with(getActivity()).load(appSessionManager.getUserDetails().get("baseURL") + "s/" + appSessionManager.getUserDetails().get("company_logo")).apply(new RequestOptions().error(R.drawable.bridge_app_main_logo).placeholder(R.drawable.bridge_app_main_logo).fitCenter()).into(imageViewCompanyLogo);
        textViewCompanyName.setText(appSessionManager.getUserDetails().get("userFullName"));
        // The header shows the full day, month and year, not just the month name.
        textViewDate.setText("FOR THE MONTH OF " + currentDate());

        initializedFields();
        return mView;
    }



    /**
     * Formats the device's current time as "dd MMM, yyyy" in the default locale and time zone.
     */
    private String currentDate() {
        Date date = Calendar.getInstance().getTime();
        SimpleDateFormat df = new SimpleDateFormat("dd MMM, yyyy");
        return df.format(date);
    }

    /**
     * Needs the bound RecyclerView, so it is called only after binding. The first page is
     * requested directly at offset 0 and leaves loadMore at 0.
     */
    private void initializedFields() {
        mAdapter = new AutoClubBonusListAdapter(dataModel, getActivity());
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerViewAutoClubList.setAdapter(mAdapter);
        recyclerViewAutoClubList.setLayoutManager(mLayoutManager);
        parseData(0);
        mAdapter.setOnBottomReachedListener(new OnBottomReachedListener() {
            @Override
            public void onBottomReached(int position) {
                // The offset is raised before the call, so pages run 0, 10, 20 and so on. It is
                // stepped back when that page cannot be fetched.
                parseData(loadMore += 10);
            }
        });
    }

    /**
     * Asks for up to 10 rows starting at loadMoreValue, sent as an "offset,count" string, so 20
     * becomes "20,10". A modal progress dialog stays up until a callback runs.
     */
    private void parseData(int loadMoreValue) {
        if (checkInternetConnection.isInternetAvailable(getActivity())) {
            // Not cancelable, so the user cannot dismiss it. Each callback closes it.
            final MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();

            APIService mApiService = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"));
            // The user name, password and category are all read from the session.
            mApiService.getAutoClubBonusList(appSessionManager.getUserDetails().get("UserName"), appSessionManager.getUserDetails().get("UserPass"), appSessionManager.getUserDetails().get("UserCategory"), loadMoreValue + ",10").enqueue(new Callback<AutoClubDataModel>() {
                @Override
                public void onResponse(Call<AutoClubDataModel> call, Response<AutoClubDataModel> response) {
                    if (response.isSuccessful()) {
                        // A nonzero error field is taken as no more rows. loadMore is not stepped
                        // back in this case, so a later bottom reach asks for the offset after it.
                        int errCount = response.body().getError();
                        if (errCount == 0) {
                            dataModel.addAll(response.body().getReport());
                            mAdapter.notifyDataSetChanged();
                        } else {
                            if (getActivity() != null)
                                Toast.makeText(getActivity(), "Reached the limit!", Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        Log.e("MATCHING_REPORT", "Error :" + response.code());
                        // Steps the offset back so the next bottom reach asks for this page again.
                        // For example, if page 20 fails, loadMore becomes 10 and the next reach
                        // raises it to 20.
                        loadMore = loadMoreValue - 10;
                        if (getActivity() != null)
                            Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                    }
                    // Runs after every HTTP response, whether it succeeded or not.
                    dialog.dismiss();

                }

                @Override
                public void onFailure(Call<AutoClubDataModel> call, Throwable t) {
                    dialog.dismiss();
                    Log.d("AUTOCLUB_REPORT", "onFailure: " + t.getMessage());
                    // Same step-back as for an HTTP error, so the failed offset is retried on the
                    // next bottom reach.
                    loadMore = loadMoreValue - 10;
                    if (getActivity() != null)
                        Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            // No request is sent, but the offset is still stepped back. On the first call with 0,
            // loadMore becomes -10, so the next bottom reach asks for 0 again.
            loadMore = loadMoreValue - 10;
            Snackbar.make(getActivity().findViewById(android.R.id.content), "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT).show();
        }
    }
}
