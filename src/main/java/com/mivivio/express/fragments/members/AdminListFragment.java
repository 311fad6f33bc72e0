/*
 * Fetches the admins for the signed-in user each time the view is created, sending the user id and
 * user category from the session, and binds them to a list whose rows can start a call or a
 * message. The fragment serves as both listeners of the row adapter. A tap on a picture does
 * nothing here, while the call and SMS actions hand the number to the system dialer or messaging
 * app.
 */
package com.mivivio.express.fragments.members;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivivio.express.CallBack.SearchSmsCallListener;
import com.mivivio.express.Networks.ApiUtil.ApiUtils;
import com.mivivio.express.Networks.Model.MemberAdminDataListModel;
import com.mivivio.express.Networks.Model.MemberAdminDataModel;
import com.mivivio.express.R;
import com.mivivio.express.adapter.MemberAdminListAdapter;
import com.mivivio.express.helpers.CheckInternetConnection;
import com.mivivio.express.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * "Help Line": the admins the member can call. The call button of a row opens the dialer with the
 * admin's number.
 */
public class AdminListFragment extends Fragment implements MemberAdminListAdapter.onClickEventListner, SearchSmsCallListener {

    /**
     * Filled only from replies; the adapter is created over this list once the data is in.
     */
    private final List<MemberAdminDataListModel> admins = new ArrayList<>();
    private RecyclerView recyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_admin_list, container, false);
        recyclerView = view.findViewById(R.id.rv_adminList);
        // No adapter is set yet; it is attached in the reply handler after the rows arrive.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        loadAdmins();
        return view;
    }

    private void loadAdmins() {
        if (!new CheckInternetConnection().isInternetAvailable(getActivity())) {
            Toast.makeText(getActivity(), "Internet Problem!", Toast.LENGTH_SHORT).show();
            return;
        }
        // The session details read for this request are the base URL, the user id and the user
        // category.
        AppSessionManager session = new AppSessionManager(getActivity());
        ApiUtils.getApiService(session.getUserDetails().get("baseURL"))
                .getAdminList(session.getUserDetails().get("userid"), session.getUserDetails().get("UserCategory"))
                .enqueue(new Callback<MemberAdminDataModel>() {
                    @Override
                    public void onResponse(Call<MemberAdminDataModel> call, Response<MemberAdminDataModel> response) {
                        // Skips all UI work if the reply lands after the fragment has detached,
                        // since the toasts and the adapter need the activity.
                        if (getActivity() == null) return;
                        if (response.isSuccessful() && response.body() != null && response.body().getSearchResult() != null) {
                            admins.addAll(response.body().getSearchResult());
                            // The same fragment is passed as the click listener and as the
                            // call/SMS listener, since it implements both interfaces.
                            recyclerView.setAdapter(new MemberAdminListAdapter(admins, getActivity(), AdminListFragment.this, AdminListFragment.this));
                        } else {
                            Log.e("HELP_LINE", "Error :" + response.code());
                            Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<MemberAdminDataModel> call, Throwable t) {
                        if (getActivity() == null) return;
                        Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /** A tap on an admin's picture picks a mail receiver elsewhere; the help line has no use for it. */
    @Override
    public void onClickItemEvent(String id, String name, String type) {
    }

    @Override
    public void makeSms(String number) {
        // The smsto: scheme opens a messaging app addressed to the number; nothing is sent until
        // the user sends it.
        startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + number)));
    }

    @Override
    public void makeCall(String filteredPhoneNumber) {
        // ACTION_DIAL only fills in the dialer; the user still places the call, so no call
        // permission is needed.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + filteredPhoneNumber)));
    }
}
