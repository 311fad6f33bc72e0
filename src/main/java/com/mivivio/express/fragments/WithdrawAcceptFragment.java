/*
 * Lists withdraw requests page by page for the logged-in user and lets each row be accepted or
 * cancelled. The fragment arguments pick the mode: "name" chooses between two list endpoints
 * ("new" or "old"), and "Id" is sent with every list request. initializedFields builds the
 * adapter, loads the first 20 rows, and wires both bottom-of-list paging and the search button;
 * all of these append to one shared list using the current searchValue. After a successful accept
 * or cancel, the list is replaced and initializedFields runs again, so the first page is fetched
 * anew.
 */
package com.mivivio.express.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonObject;
import com.mivivio.express.CallBack.OnBottomReachedListener;
import com.mivivio.express.Networks.ApiUtil.ApiUtils;
import com.mivivio.express.Networks.Remote.APIService;
import com.mivivio.express.R;
import com.mivivio.express.adapter.WithdrawAcceptAdapter;
import com.mivivio.express.helpers.CheckInternetConnection;
import com.mivivio.express.interfaces.OnWithDrawAcceptClick;
import com.mivivio.express.model.WithdrawAcceptListModel;
import com.mivivio.express.model.WithdrawAcceptModel;
import com.mivivio.express.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WithdrawAcceptFragment extends Fragment implements OnWithDrawAcceptClick {
    private static final String TAG = "WithdrawAcceptFragment";
    private AppSessionManager appSessionManager;
    private RecyclerView withdrawAcceptRecycler;
    private WithdrawAcceptAdapter withdrawAcceptAdapter;
    /**
     * Rows shown by the adapter. Every list request appends to it, so its size is also the offset
     * for the next page.
     */
    private List<WithdrawAcceptListModel> withdrawAcceptList = new ArrayList<>();
    private CheckInternetConnection checkInternetConnection;
    private EditText editTextSearch;
    private ImageView imageViewSearch;
    /**
     * Search filter sent with every list request, including later pages. It stays empty until a
     * search of at least three characters runs, and nothing resets it afterwards.
     */
    private String searchValue = "";

    /**
     * Both values come only from the fragment arguments in onCreate. initializedFields calls
     * methodname.equals, so the fragment needs a "name" argument.
     */
    String methodid, methodname;

    public WithdrawAcceptFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            methodid=getArguments().getString("Id");
            methodname=getArguments().getString("name");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view=inflater.inflate(R.layout.fragment_withdraw_accept, container, false);
        checkInternetConnection = new CheckInternetConnection();
        withdrawAcceptRecycler = view.findViewById(R.id.withdrawAcceptRecycler);
        appSessionManager = new AppSessionManager(getContext());
        editTextSearch = view.findViewById(R.id.et_withdrawAcceptSearch);
        imageViewSearch = view.findViewById(R.id.img_withdrawAcceptSearch);
        // initializedFields uses the recycler, the search views, the session manager and the
        // connectivity helper found above, so it must run after them.
        initializedFields();
        return view;    }

    private void initializedFields() {
        // A fresh adapter is built on every call, which lets getWithDrawAcceptItem rebind the
        // screen to the new list it creates.
        withdrawAcceptAdapter = new WithdrawAcceptAdapter(getActivity(), withdrawAcceptList, this);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        withdrawAcceptRecycler.setAdapter(withdrawAcceptAdapter);
        withdrawAcceptRecycler.setLayoutManager(layoutManager);
        // The first page is 20 rows from offset 0. A name other than "new" or "old" loads nothing.
        if (methodname.equals("new")){
            parseDatanew(0,"20");
            Log.d("TAG", "onClick: "+methodid+methodname);

        }
        else if (methodname.equals("old")){

            parseData(0,"20");
        }


        // Each time the adapter reports the bottom, 10 more rows are requested from the current
        // list size. For example, after the first 20 rows the range sent is "20,10".
        withdrawAcceptAdapter.setOnBottomReachedListener(new OnBottomReachedListener() {
            @Override
            public void onBottomReached(int position) {
                if (methodname.equals("new")){
                    parseDatanew(withdrawAcceptList.size(), "10");
                }
                else if (methodname.equals("old")){
                    parseData(withdrawAcceptList.size(), "10");

                }

            }
        });

        imageViewSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A search needs more than two characters after trimming. Shorter input only marks
                // the field with an error.
                if (editTextSearch.getText().toString().trim().length() > 2) {
                    // The list is cleared before searchValue is set and page 0 is reloaded, so
                    // search results replace the old rows rather than extending them.
                    withdrawAcceptList.clear();
                    withdrawAcceptAdapter.notifyDataSetChanged();
                    searchValue = editTextSearch.getText().toString().trim();
                    if (methodname.equals("new")){
                        parseDatanew(0,"20");
                    }
                    else if (methodname.equals("old")){

                        parseData(0,"20");
                    }

                } else {
                    editTextSearch.setError("Error!");
                }
            }
        });
    }



    /**
     * Loads one page from the "old" endpoint. The range is sent as "offset,length" along with the
     * user id, methodid and searchValue, and rows are appended on success.
     */
    private void parseData(int loadMoreValue, String reqLenght) {
        Log.d(TAG, "parseData_old: "+loadMoreValue);
        if (checkInternetConnection.isInternetAvailable(getContext())) {
            // The user can't dismiss this dialog; only the callbacks below close it.
            MaterialDialog dialog = new MaterialDialog.Builder(getContext())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0).cancelable(false).show();
            APIService mApiService = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"));
            mApiService.getWithdrawAcceptList(appSessionManager.getUserDetails().get("userid"),loadMoreValue+","+reqLenght,methodid,searchValue).enqueue(new Callback<WithdrawAcceptModel>() {
                @Override
                public void onResponse(Call<WithdrawAcceptModel> call, Response<WithdrawAcceptModel> response) {
                    // A reply after detaching returns before touching the list or showing a toast.
                    if (getActivity() == null) return;
                    if (response.isSuccessful()) {
                        int errCount = response.body().getError();
                        // An "error" value of 0 means success. Otherwise the server's error report
                        // is shown and the list is left as it was.
                        if (errCount == 0) {
                            Log.d(TAG, "onResponse: "+methodid+"--"+appSessionManager.getUserDetails().get("userid"));
                            withdrawAcceptList.addAll(response.body().getAgentResult());
                            withdrawAcceptAdapter.notifyDataSetChanged();

                        } else {
                            Toast.makeText(getContext(), "" + response.body().getErrorReport(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(getContext(), "Error!", Toast.LENGTH_SHORT).show();
                    }
                    dialog.dismiss();
                }

                @Override
                public void onFailure(Call<WithdrawAcceptModel> call, Throwable t) {
                    // The dialog is closed before the detach check, so on failure it always
                    // closes.
                    dialog.dismiss();
                    if (getActivity() == null) return;
                    Toast.makeText(getContext(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            Toast.makeText(getContext(), "(*_*) Internet connection problem!", Toast.LENGTH_SHORT).show();

        }
    }
    /**
     * Same as parseData but calls getnewWithdrawAcceptList, used when methodname is "new". Both
     * methods append to the same list.
     */
    private void parseDatanew(int loadMoreValue, String reqLenght) {
        Log.d(TAG, "parseData_new: "+loadMoreValue);
        if (checkInternetConnection.isInternetAvailable(getContext())) {
            MaterialDialog dialog = new MaterialDialog.Builder(getContext())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0).cancelable(false).show();
            APIService mApiService = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"));
            mApiService.getnewWithdrawAcceptList(appSessionManager.getUserDetails().get("userid"),loadMoreValue+","+reqLenght,methodid,searchValue).enqueue(new Callback<WithdrawAcceptModel>() {
                @Override
                public void onResponse(Call<WithdrawAcceptModel> call, Response<WithdrawAcceptModel> response) {
                    if (getActivity() == null) return;
                    if (response.isSuccessful()) {
                        int errCount = response.body().getError();
                        if (errCount == 0) {
                            Log.d(TAG, "onResponse: "+methodid+"--"+appSessionManager.getUserDetails().get("userid"));
                            withdrawAcceptList.addAll(response.body().getAgentResult());
                            withdrawAcceptAdapter.notifyDataSetChanged();

                        } else {
                            Toast.makeText(getContext(), "" + response.body().getErrorReport(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(getContext(), "Error!", Toast.LENGTH_SHORT).show();
                    }
                    dialog.dismiss();
                }

                @Override
                public void onFailure(Call<WithdrawAcceptModel> call, Throwable t) {
                    dialog.dismiss();
                    if (getActivity() == null) return;
                    Toast.makeText(getContext(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            Toast.makeText(getContext(), "(*_*) Internet connection problem!", Toast.LENGTH_SHORT).show();

        }
    }


    @Override
    public void getWithDrawAcceptItem(String id, String applyOrCancel) {
        if (checkInternetConnection.isInternetAvailable(getActivity())) {
            MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0).cancelable(false).show();

            APIService mApiService = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"));
            mApiService.submitWithdrawAccept(appSessionManager.getUserDetails().get("userid"), applyOrCancel, id).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    if (getActivity() == null) return;
                    if (response.isSuccessful()) {
                        if (response.body().get("error").getAsInt() == 0) {
                            // A new list plus initializedFields rebuilds the adapter and reloads
                            // the first 20 rows, keeping the current searchValue and methodname.
                            // The paging and search listeners are attached again in the process.
                            withdrawAcceptList=new ArrayList<>();
                            initializedFields();
                            Toast.makeText(getActivity(), response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getActivity(), "Error! " + response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Log.e("WON_TRANSFER", "Error :" + response.code());
                        Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                    }
                    dialog.dismiss();
                }


                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    dialog.dismiss();
                    if (getActivity() == null) return;
                    Log.d("WON_TRANSFER", "onFailure: " + t.getMessage());
                    Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            // When offline, the message is shown as a snackbar anchored on the fragment's root
            // view rather than as a toast.
            Snackbar.make(getView(), "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT).show();
        }
    }
}
