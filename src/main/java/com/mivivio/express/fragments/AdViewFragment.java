/*
 * Shows up to five tappable apple images, each with a floating tooltip, for the ads the server
 * lists for the logged-in user, and opens AdViewActivity for the ad the user taps. Every onResume
 * hides all apples, closes any tooltips still showing and calls getAdlist. getAdlist blocks the
 * screen with a progress dialog and fetches the list through Retrofit; its response handler stores
 * the ads in adList and reveals the apple and tooltip whose number equals each ad's id string.
 * Tooltip and apple taps resolve an ad and pass its fields as Intent extras through
 * goToAdViewActivity, while getAdPosition opens an ad by list index. onDestroyView closes the
 * tooltips and the loading dialog, and onDestroy finishes the hosting activity.
 */
package com.mivivio.express.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.mivivio.express.CallBack.PassToolTipWork;
import com.mivivio.express.Networks.ApiUtil.ApiUtils;
import com.mivivio.express.Networks.Remote.APIService;
import com.mivivio.express.R;
import com.mivivio.express.activity.AdViewActivity;
import com.mivivio.express.interfaces.OnAdListClick;
import com.mivivio.express.model.AdListModel;
import com.mivivio.express.model.AdModel;
import com.mivivio.express.store.AppSessionManager;

import es.dmoral.toasty.Toasty;

import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip;
import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltipUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as an OnAdListClick receiver through getAdPosition and as a PassToolTipWork through
 * check.
 */
public class AdViewFragment extends Fragment implements OnAdListClick, PassToolTipWork {
    private static String TAG = "AdViewFragment";
    /**
     * Holds the ads from the latest non-empty successful response. findAdById and getAdPosition
     * both read it, so it must be filled before a tap is handled, and it is cleared at the start
     * of every fetch.
     */
    private List<AdListModel> adList = new ArrayList<>();
    /**
     * Bound in onCreateView and used from onResume onward. Only the number in each name is matched
     * against an ad's id, never the layout id.
     */
    ImageView apple1, apple2, apple3, apple4, apple5;
    AppSessionManager appSessionManager;
    /**
     * Ad most recently chosen. The response loop overwrites it for each matched ad, and every tap
     * resets it to the tapped ad before reading its fields.
     */
    private AdListModel selectedAdList = null;
    /**
     * One tooltip per apple, null until an ad with the matching id arrives. Each fetch builds new
     * tooltips and replaces these references.
     */
    private SimpleTooltip tooltipad1 = null;
    private SimpleTooltip tooltipad2 = null;
    private SimpleTooltip tooltipad3 = null;
    private SimpleTooltip tooltipad4 = null;
    private SimpleTooltip tooltipad5 = null;
    /**
     * Refers to the same dialog the callbacks close through their local variable, so onDestroyView
     * can dismiss it if it is still showing when the view goes away.
     */
    private MaterialDialog loadingDialog = null;
    Handler handler = new Handler();
    int delay = 0;
    Runnable runnable;
    String urlNew, itemIdNew, workIdNew;

    /**
     * Only binds views and creates the session manager. Visibility and click listeners are set
     * later, in onResume and in the network response.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_ad_view, container, false);

        // Apples 1 and 2 come from the left-side views and apples 3 to 5 from the right-side ones,
        // in the order shown.
        apple1 = view.findViewById(R.id.apple_left2);
        apple2 = view.findViewById(R.id.apple_left3);
        apple3 = view.findViewById(R.id.apple_right1);
        apple4 = view.findViewById(R.id.apple_right2);
        apple5 = view.findViewById(R.id.apple_right3);
        // Created here because onCreateView runs before the first onResume, so getAdlist can rely
        // on it.
        appSessionManager = new AppSessionManager(getContext());

        return view;
    }

    /**
     * Resets the screen to an empty state before every fetch, so apples and tooltips from the
     * previous visit never appear alongside the new result.
     */
    @Override
    public void onResume() {
        super.onResume();

        // All apples start hidden, and only ids present in the next response make them visible
        // again. If the user is not logged in, they stay hidden.
        apple1.setVisibility(View.GONE);
        apple3.setVisibility(View.GONE);
        apple4.setVisibility(View.GONE);
        apple5.setVisibility(View.GONE);
        apple2.setVisibility(View.GONE);

        // Tooltips are popups that stay on screen by themselves, so any still shown from the last
        // fetch is closed before new ones are built. The null check covers apples that never had
        // an ad.
        if (tooltipad1 != null) {
            if (tooltipad1.isShowing()) {
                Log.d(TAG, "TP1:" + tooltipad1.isShowing());
                tooltipad1.dismiss();
            }
        }
        if (tooltipad2 != null) {
            if (tooltipad2.isShowing()) {
                Log.d(TAG, "TP2:" + tooltipad2.isShowing());

                tooltipad2.dismiss();
            }
        }
        if (tooltipad3 != null) {
            if (tooltipad3.isShowing()) {
                Log.d(TAG, "TP3:" + tooltipad3.isShowing());

                tooltipad3.dismiss();
            }
        }
        if (tooltipad4 != null) {
            if (tooltipad4.isShowing()) {
                Log.d(TAG, "TP4:" + tooltipad4.isShowing());

                tooltipad4.dismiss();
            }
        }
        if (tooltipad5 != null) {
            if (tooltipad5.isShowing()) {
                Log.d(TAG, "TP5:" + tooltipad5.isShowing());

                tooltipad5.dismiss();
            }
        }
        // Runs last, after the reset, so the response handler starts from hidden apples and closed
        // tooltips.
        getAdlist();
    }

    /**
     * Fetches the user's ad list and turns it into visible apples with tooltips. When the session
     * is not logged in it does nothing at all: no dialog, no request, and the apples stay hidden.
     */
    private void getAdlist() {
        if (appSessionManager.isLoggedIn()) {
            // findAdById and getAdPosition see an empty list from here until the response arrives.
            adList.clear();
            // Because the dialog is not cancelable, the screen stays blocked until onResponse,
            // onFailure or onDestroyView dismisses it.
            MaterialDialog dialog = new MaterialDialog.Builder(getContext())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();
            // The callbacks dismiss the local variable, and the field gives onDestroyView a way to
            // reach the same dialog.
            loadingDialog = dialog;


            // The service is built on every call from the baseURL stored in the session, and the
            // request carries the stored userid.
            APIService mApiService = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"));

            mApiService.getAdList(appSessionManager.getUserDetails().get("userid"))
                    .enqueue(new Callback<AdModel>() {
                        @Override
                        public void onResponse(Call<AdModel> call, Response<AdModel> response) {
                            // A response that arrives after the fragment has left its activity
                            // returns before touching any views or toasts, and the loading dialog
                            // is left for onDestroyView to close.
                            if (getActivity() == null) return;

                            // A non-successful HTTP response skips everything below except the
                            // final dismiss. No message appears and the apples stay hidden.
                            if (response.isSuccessful()) {
                                adList.clear();

                                // An empty result goes to the else branch, which shows the
                                // server's error report instead of apples.
                                if (response.body().getAdsResult().size() > 0) {
                                    adList.clear();
                                    // Later taps search these entries, by id for apples and
                                    // tooltips and by index for getAdPosition.
                                    adList.addAll(response.body().getAdsResult());

                                    Log.d(TAG, "ADs size:" + response.body().getAdsResult().size());
                                    Log.d(TAG, "ADs:" + new Gson().toJson(response.body().getAdsResult()));


                                    if (adList.size() > 0) {


                                        // Each ad is tested against the five ids in turn, and an
                                        // id outside "1" to "5" matches nothing and is skipped.
                                        // Example: ads with ids "2" and "5" make apple2 and apple5
                                        // visible and show tooltips 2 and 5, while apples 1, 3 and
                                        // 4 stay hidden from onResume.
                                        for (int i = 0; i < adList.size(); i++) {
                                            // Each tooltip keeps the ad it was built for
                                            final AdListModel item = adList.get(i);
                                            // Ids are compared as exact strings, so "01" or " 1"
                                            // do not match. If two ads share an id, the later one
                                            // builds a new tooltip and takes over the field.
                                            if (adList.get(i).getId().equals("1")) {
                                                // After the loop this refers to the last matched ad,
                                                // but every tap replaces it before use.
                                                selectedAdList = adList.get(i);
                                                apple1.setVisibility(View.VISIBLE);
                                                // This tooltip stays up until code dismisses it,
                                                // because outside and inside touches do not close
                                                // it. It is neither modal nor focusable, so the rest
                                                // of the screen stays usable. The layout_click view
                                                // in its custom layout is the tap target. Tooltips 1
                                                // and 4 sit below their apples, and 2, 3 and 5 sit
                                                // above.
                                                tooltipad1 = new SimpleTooltip.Builder(getActivity())
                                                        .anchorView(apple1)
                                                        .text(" Ad1 ")
                                                        .gravity(Gravity.BOTTOM)
                                                        .dismissOnOutsideTouch(false)
                                                        .dismissOnInsideTouch(false)
                                                        .modal(false)
                                                        .animated(true)
                                                        .animationDuration(500)
                                                        .animationPadding(SimpleTooltipUtils.pxFromDp(4))
                                                        .contentView(R.layout.tooltip_custom, R.id.layout_click)
                                                        .focusable(false)
                                                        .build();

                                                // The tap target can only be looked up on a built
                                                // tooltip, so the listener is attached after build
                                                // and before show.
                                                tooltipad1.findViewById(R.id.layout_click)
                                                        .setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View v) {
                                                                // The handler uses the captured item rather than the
                                                                // field, because by the time of the tap the field
                                                                // may point at a later ad.
                                                                selectedAdList = item;
                                                                Log.d(TAG, "id1: " + selectedAdList.getId());

                                                                // Sends the apple number as both workId and
                                                                // appleNum, and "0" as isFirestore.
                                                                goToAdViewActivity(
                                                                        selectedAdList.getUrl(),
                                                                        "1",
                                                                        selectedAdList.getBonus(),
                                                                        selectedAdList.getItem_id(),
                                                                        selectedAdList.getVideoOrLink(),
                                                                        "0",
                                                                        "1");
                                                            }
                                                        });

                                                // Shown at once, anchored to the apple that was just
                                                // made visible.
                                                tooltipad1.show();
                                            }
                                            // Follows the same steps as the id "1" block, for
                                            // apple2 with its tooltip above. The captured item
                                            // keeps this ad for the tooltip's tap.
                                            if (adList.get(i).getId().equals("2")) {
                                                apple2.setVisibility(View.VISIBLE);
                                                selectedAdList = adList.get(i);

                                                tooltipad2 = new SimpleTooltip.Builder(getActivity())
                                                        .anchorView(apple2)
                                                        .text(" Ad2 ")
                                                        .gravity(Gravity.TOP)
                                                        .dismissOnOutsideTouch(false)
                                                        .dismissOnInsideTouch(false)
                                                        .modal(false)
                                                        .animated(true)
                                                        .animationDuration(500)
                                                        .animationPadding(SimpleTooltipUtils.pxFromDp(4))
                                                        .contentView(R.layout.tooltip_custom, R.id.layout_click)
                                                        .focusable(false)
                                                        .build();

                                                tooltipad2.findViewById(R.id.layout_click)
                                                        .setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View v) {
                                                                selectedAdList = item;
                                                                Log.d(TAG, "id2: " + selectedAdList.getId());

                                                                goToAdViewActivity(

                                                                        selectedAdList.getUrl(),
                                                                        "2",
                                                                        selectedAdList.getBonus(),
                                                                        selectedAdList.getItem_id(),
                                                                        selectedAdList.getVideoOrLink(),
                                                                        "0",
                                                                        "2");
                                                            }
                                                        });

                                                tooltipad2.show();
                                            }
                                            // Id "3" shows apple3 with its tooltip above.
                                            if (adList.get(i).getId().equals("3")) {
                                                selectedAdList = adList.get(i);

                                                apple3.setVisibility(View.VISIBLE);
                                                tooltipad3 = new SimpleTooltip.Builder(getActivity())
                                                        .anchorView(apple3)
                                                        .text(" Ad3 ")
                                                        .gravity(Gravity.TOP)
                                                        .dismissOnOutsideTouch(false)
                                                        .dismissOnInsideTouch(false)
                                                        .modal(false)
                                                        .animated(true)
                                                        .animationDuration(500)
                                                        .animationPadding(SimpleTooltipUtils.pxFromDp(4))
                                                        .contentView(R.layout.tooltip_custom, R.id.layout_click)
                                                        .focusable(false)
                                                        .build();

                                                tooltipad3.findViewById(R.id.layout_click)
                                                        .setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View v) {
                                                                selectedAdList = item;
                                                                Log.d(TAG, "id3: " + selectedAdList.getId());

                                                                goToAdViewActivity(

                                                                        selectedAdList.getUrl(),
                                                                        "3",
                                                                        selectedAdList.getBonus(),
                                                                        selectedAdList.getItem_id(),
                                                                        selectedAdList.getVideoOrLink(),
                                                                        "0",
                                                                        "3");
                                                            }
                                                        });

                                                tooltipad3.show();
                                            }
                                            // Id "4" shows apple4 with its tooltip below, like
                                            // apple1.
                                            if (adList.get(i).getId().equals("4")) {
                                                selectedAdList = adList.get(i);

                                                apple4.setVisibility(View.VISIBLE);
                                                tooltipad4 = new SimpleTooltip.Builder(getActivity())
                                                        .anchorView(apple4)
                                                        .text(" Ad4 ")
                                                        .gravity(Gravity.BOTTOM)
                                                        .dismissOnOutsideTouch(false)
                                                        .dismissOnInsideTouch(false)
                                                        .modal(false)
                                                        .animated(true)
                                                        .animationDuration(500)
                                                        .animationPadding(SimpleTooltipUtils.pxFromDp(4))
                                                        .contentView(R.layout.tooltip_custom, R.id.layout_click)
                                                        .focusable(false)
                                                        .build();

                                                tooltipad4.findViewById(R.id.layout_click)
                                                        .setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View v) {
                                                                selectedAdList = item;
                                                                Log.d(TAG, "4: " + selectedAdList.getId());

                                                                goToAdViewActivity(
                                                                        selectedAdList.getUrl(),
                                                                        "4",
                                                                        selectedAdList.getBonus(),
                                                                        selectedAdList.getItem_id(),
                                                                        selectedAdList.getVideoOrLink(),
                                                                        "0",
                                                                        "4");
                                                            }
                                                        });

                                                tooltipad4.show();
                                            }
                                            // Id "5" shows apple5 with its tooltip above.
                                            if (adList.get(i).getId().equals("5")) {
                                                apple5.setVisibility(View.VISIBLE);
                                                selectedAdList = adList.get(i);

                                                tooltipad5 = new SimpleTooltip.Builder(getActivity())
                                                        .anchorView(apple5)
                                                        .text(" Ad5 ")
                                                        .gravity(Gravity.TOP)
                                                        .dismissOnOutsideTouch(false)
                                                        .dismissOnInsideTouch(false)
                                                        .modal(false)
                                                        .animated(true)
                                                        .animationDuration(500)
                                                        .animationPadding(SimpleTooltipUtils.pxFromDp(4))
                                                        .contentView(R.layout.tooltip_custom, R.id.layout_click)
                                                        .focusable(false)
                                                        .build();

                                                tooltipad5.findViewById(R.id.layout_click)
                                                        .setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View v) {
                                                                selectedAdList = item;
                                                                Log.d(TAG, "id5: " + selectedAdList.getId());

                                                                goToAdViewActivity(
                                                                        selectedAdList.getUrl(),
                                                                        "5",
                                                                        selectedAdList.getBonus(),
                                                                        selectedAdList.getItem_id(),
                                                                        selectedAdList.getVideoOrLink(),
                                                                        "0",
                                                                        "5");
                                                            }
                                                        });

                                                tooltipad5.show();
                                            }

                                        }

                                    } else {
                                        Toast.makeText(requireContext(), "Todays work finished", Toast.LENGTH_SHORT).show();
                                    }


                                    // Like the tooltips, apple taps pick by id. Apple N opens the
                                    // ad whose id is N.
                                    apple1.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // With no ad for this apple the tap does nothing.
                                            AdListModel ad = findAdById("1");
                                            // Example: after a response with ads "1" and "3", a
                                            // tap on apple1 finds ad "1" and opens it with workId
                                            // and appleNum both "1".
                                            if (ad != null) {
                                                selectedAdList = ad;
                                                goToAdViewActivity(
                                                        selectedAdList.getUrl(),
                                                        "1",
                                                        selectedAdList.getBonus(),
                                                        selectedAdList.getItem_id(),
                                                        selectedAdList.getVideoOrLink(),
                                                        "0",
                                                        "1");
                                            }
                                        }
                                    });

                                    // Apple taps look up the ad in adList at tap time instead of
                                    // capturing it, so they always follow the latest response.
                                    apple2.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            AdListModel ad = findAdById("2");
                                            if (ad != null) {
                                                selectedAdList = ad;
                                                goToAdViewActivity(
                                                        selectedAdList.getUrl(),
                                                        "2",
                                                        selectedAdList.getBonus(),
                                                        selectedAdList.getItem_id(),
                                                        selectedAdList.getVideoOrLink(),
                                                        "0",
                                                        "2");
                                            }

                                        }
                                    });
                                    // Same lookup as the other apples, for id "3".
                                    apple3.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            AdListModel ad = findAdById("3");
                                            if (ad != null) {
                                                selectedAdList = ad;
                                                goToAdViewActivity(
                                                        selectedAdList.getUrl(),
                                                        "3",
                                                        selectedAdList.getBonus(),
                                                        selectedAdList.getItem_id(),
                                                        selectedAdList.getVideoOrLink(),
                                                        "0",
                                                        "3");
                                            }

                                        }
                                    });
                                    // Same lookup as the other apples, for id "4".
                                    apple4.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            AdListModel ad = findAdById("4");
                                            if (ad != null) {
                                                selectedAdList = ad;
                                                goToAdViewActivity(
                                                        selectedAdList.getUrl(),
                                                        "4",
                                                        selectedAdList.getBonus(),
                                                        selectedAdList.getItem_id(),
                                                        selectedAdList.getVideoOrLink(),
                                                        "0",
                                                        "4");
                                            }

                                        }
                                    });
                                    // Same lookup as the other apples, for id "5".
                                    apple5.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            AdListModel ad = findAdById("5");
                                            if (ad != null) {
                                                selectedAdList = ad;
                                                goToAdViewActivity(
                                                        selectedAdList.getUrl(),
                                                        "5",
                                                        selectedAdList.getBonus(),
                                                        selectedAdList.getItem_id(),
                                                        selectedAdList.getVideoOrLink(),
                                                        "0",
                                                        "5");
                                            }

                                        }
                                    });
                                } else {
                                    // The server answered with no ads, so all apples are hidden
                                    // again and the body's error report is shown as an error
                                    // toast.
                                    apple1.setVisibility(View.GONE);
                                    apple2.setVisibility(View.GONE);
                                    apple3.setVisibility(View.GONE);
                                    apple4.setVisibility(View.GONE);
                                    apple5.setVisibility(View.GONE);

                                    adList.clear();
                                    Toasty.error(getActivity(), "" + response.body().getErrorReport(), Toast.LENGTH_SHORT).show();
                                }
                            }
                            // Reached by every response that gets past the activity check,
                            // successful or not, so the blocking dialog closes in each of those
                            // cases.
                            dialog.dismiss();
                        }

                        @Override
                        public void onFailure(Call<AdModel> call, Throwable t) {
                            // Dismissed before the activity check, so the dialog closes even when
                            // the fragment has already left its activity.
                            dialog.dismiss();
                            if (getActivity() == null) return;

                            // The Throwable is not shown. The user sees a fixed message, and the
                            // apples stay hidden until the next onResume fetch.
                            Toasty.error(getContext(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }


    /**
     * Scans adList for an exact id string. It does not stop at the first hit, so with duplicate
     * ids the last matching ad is returned. With no match or an empty list it returns null, and
     * the callers then ignore the tap.
     */
    private AdListModel findAdById(String id) {
        AdListModel found = null;
        for (AdListModel ad : adList) {
            if (id.equals(ad.getId())) {
                found = ad;
            }
        }
        return found;
    }

    /**
     * Answers the PassToolTipWork query with false in every case.
     */
    @Override
    public boolean check() {
        return false;
    }

    /**
     * Starts AdViewActivity with the ad's fields as String extras. The key spellings matter,
     * including the capital V in VideoOrLink, because the receiving activity looks up extras by
     * these exact strings. The tooltip and apple handlers pass the apple number as both workId and
     * appleNum, and "0" as isFirestore.
     */
    private void goToAdViewActivity(String vUrl, String workId, String money, String itemId,
                                    String videoOrLink, String isFirestore, String appleNum) {
        Intent intent = new Intent(getContext(), AdViewActivity.class);
        intent.putExtra("vUrl", vUrl);
        intent.putExtra("workId", workId);
        intent.putExtra("money", money);
        intent.putExtra("itemId", itemId);
        intent.putExtra("VideoOrLink", videoOrLink);
        intent.putExtra("isFirestore", isFirestore);
        intent.putExtra("appleNum", appleNum);
        // Goes through the fragment's startActivity, so the fragment must still be attached when
        // the tap arrives.
        startActivity(intent);
    }

    /**
     * Opens an ad chosen by its index in adList. Unlike goToAdViewActivity, it sends the ad's own
     * id as workId and adds no appleNum extra. The position must lie within the current list, so a
     * call made while a fetch has emptied the list throws IndexOutOfBoundsException.
     */
    @Override
    public void getAdPosition(int position) {
        // Example: with adList holding ads "2" and "5", position 1 opens ad "5" with workId "5".
        AdListModel adListModel = adList.get(position);
        Intent intent = new Intent(getContext(), AdViewActivity.class);
        intent.putExtra("vUrl", adListModel.getUrl());
        intent.putExtra("workId", adListModel.getId());
        intent.putExtra("money", adListModel.getBonus());
        intent.putExtra("itemId", adListModel.getItem_id());
        intent.putExtra("VideoOrLink", adListModel.getVideoOrLink());
        intent.putExtra("isFirestore", "0");
        startActivity(intent);

    }


    /**
     * The tooltips are anchored to apple views that belong to the view being destroyed, so each
     * one still showing is closed first. The loading dialog is closed too if a fetch is still
     * pending. All of this happens before super.onDestroyView.
     */
    @Override
    public void onDestroyView() {
        if (tooltipad1 != null && tooltipad1.isShowing()) tooltipad1.dismiss();
        if (tooltipad2 != null && tooltipad2.isShowing()) tooltipad2.dismiss();
        if (tooltipad3 != null && tooltipad3.isShowing()) tooltipad3.dismiss();
        if (tooltipad4 != null && tooltipad4.isShowing()) tooltipad4.dismiss();
        if (tooltipad5 != null && tooltipad5.isShowing()) tooltipad5.dismiss();
        if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
        super.onDestroyView();
    }

    /**
     * Destroying this fragment also finishes the activity that hosts it, once the fragment's own
     * teardown in super.onDestroy has run.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().finish();
    }
}
