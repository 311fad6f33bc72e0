/*
 * Shows the service menu as a three-column grid of labels. Their order is read from the private
 * preferences file item_order_service, and a list of fourteen defaults is used when nothing is
 * stored. initView wires ServiceHomeAdapter, the drag callback and this fragment as click
 * listener. onNewItemClick matches the clicked label's text: the three bill entries only show
 * coming-soon toasts, and the rest start activities. After that, a new TextToSpeech engine
 * replaces any earlier one and speaks the label once it has initialised, and onDestroy releases
 * it.
 */
package com.mivivio.express.newdesign.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.mivivio.express.R;
import com.mivivio.express.activity.LandingPage.AppDetailsActivity;
import com.mivivio.express.activity.TrainingActivity;
import com.mivivio.express.activity.TravelMainActivity;
import com.mivivio.express.activity.allservice.servicelist.BuyListActivity;
import com.mivivio.express.activity.allservice.servicelist.BuyServicePointActivity;
import com.mivivio.express.activity.allservice.servicelist.MakeOwnServiceActivity;
import com.mivivio.express.activity.allservice.servicelist.OfferListActivity;
import com.mivivio.express.activity.allservice.servicelist.RewordActivity;
import com.mivivio.express.activity.allservice.servicelist.ServiceListActivity;
import com.mivivio.express.activity.allservice.servicelist.ServiceMapActivity;
import com.mivivio.express.newdesign.adapter.ServiceHomeAdapter;
import com.mivivio.express.newdesign.other.NewShopItemClickListener;
import com.mivivio.express.newdesign.utility.ItemTouchHelperCallbackService;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Acts as the grid's click listener; initView registers it through adapter.SetClickItem.
 */
public class NewServiceFragment extends Fragment implements NewShopItemClickListener {

    private RecyclerView recyclerView;
    /**
     * Only the engine from the latest click is kept here; earlier ones are shut down before
     * replacement.
     */
    private TextToSpeech mTts;
    private ServiceHomeAdapter adapter;
    /**
     * Positions passed to onNewItemClick index this list, and its strings must equal the case
     * labels exactly for an action to run.
     */
    private List<String> dataServiceList;
    private SharedPreferences sharedPreferences;

    public NewServiceFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_new_service, container, false);

        initVariable();

        initView(view);

        initFunction();

        return view;
    }

    private void initVariable() {
    }

    private void initView(View view) {
        recyclerView = view.findViewById(R.id.recyclerView);
        // Three columns: the fourteen default labels fill four full rows and a fifth row of two.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));

        // Using a different file from the others fragment keeps the two menus' item_N keys apart.
        sharedPreferences = getActivity().getSharedPreferences("item_order_service", Context.MODE_PRIVATE);

        dataServiceList = loaddataServiceList();

        // Empty covers both a missing size and a stored size of 0, and the defaults below then set
        // the initial order.
        if (dataServiceList.isEmpty()) {
            dataServiceList = new ArrayList<>();
            dataServiceList.add("Electricity Bill");
            dataServiceList.add("Gass Bill");
            dataServiceList.add("WASA Bill");
            dataServiceList.add("Buy Service");
            dataServiceList.add("Travel");
            dataServiceList.add("Buy List");
            dataServiceList.add("Make own Service");
            dataServiceList.add("Service List");
            dataServiceList.add("Service Map");
            dataServiceList.add("Ride Share");
            dataServiceList.add("Bus Finder");
            dataServiceList.add("Reward");
            dataServiceList.add("Offer List");
            dataServiceList.add("Training");
        }

        adapter = new ServiceHomeAdapter(dataServiceList, getActivity());
        recyclerView.setAdapter(adapter);

        // Gives touch gestures on the grid to the adapter through this callback.
        ItemTouchHelper.Callback callback = new ItemTouchHelperCallbackService(adapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(recyclerView);

        adapter.SetClickItem(this);
    }

    /**
     * Reads dataServiceList_size, then item_0 through item_(size-1). For example, a size of 3
     * reads item_0, item_1 and item_2. A missing entry becomes an empty label that matches no case
     * in onNewItemClick.
     */
    private List<String> loaddataServiceList() {
        int size = sharedPreferences.getInt("dataServiceList_size", 0);
        List<String> loadeddataServiceList = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            String item = sharedPreferences.getString("item_" + i, "");
            loadeddataServiceList.add(item);
        }
        return loadeddataServiceList;
    }

    private void initFunction() {
    }

    @Override
    public void onNewItemClick(View view, final int position) {

        // Labels not listed, including an empty one, start nothing, yet the engine below is still
        // created and speaks them.
        switch (dataServiceList.get(position)) {
            case "Electricity Bill":

                Toast.makeText(getActivity(), "Electricity Bill is coming soon!", Toast.LENGTH_SHORT).show();

                break;
            case "Gass Bill":

                Toast.makeText(getActivity(), "GASS Bill is coming soon!", Toast.LENGTH_SHORT).show();

                break;
            case "WASA Bill":

                Toast.makeText(getActivity(), "WASA Bill is coming soon!", Toast.LENGTH_SHORT).show();

                break;
            case "Buy Service":

                startActivity(new Intent(getContext(), BuyServicePointActivity.class));

                break;
            case "Travel":

                final Intent travelIntent = new Intent(getActivity(), TravelMainActivity.class);
                startActivity(travelIntent);

                break;
            case "Buy List":

                startActivity(new Intent(getActivity(), BuyListActivity.class));

                break;

            case "Make own Service":

                startActivity(new Intent(getActivity(), MakeOwnServiceActivity.class));

                break;

            case "Service List":

                startActivity(new Intent(getActivity(), ServiceListActivity.class));

                break;

            case "Service Map":

                startActivity(new Intent(getActivity(), ServiceMapActivity.class));

                break;
            case "Ride Share":

                // Ride Share and Bus Finder open the same activity and differ only in the
                // ACTION_TITLE extra.
                final Intent rintent = new Intent(getActivity(), AppDetailsActivity.class);
                rintent.putExtra("ACTION_TITLE", "rideshare");
                startActivity(rintent);

                break;

            case "Bus Finder":

                final Intent bintent = new Intent(getActivity(), AppDetailsActivity.class);
                bintent.putExtra("ACTION_TITLE", "busfinder");
                startActivity(bintent);

                break;

            case "Reward":

                startActivity(new Intent(getActivity(), RewordActivity.class));

                break;
            case "Offer List":

                startActivity(new Intent(getActivity(), OfferListActivity.class));

                break;

            case "Training":

                final Intent intent = new Intent(getActivity(), TrainingActivity.class);
                startActivity(intent);

                break;


        }

        // Release the engine from an earlier click before creating a new one
        if (mTts != null) {
            mTts.shutdown();
        }

        // Creation returns before the engine is ready, so the label is spoken from onInit. The
        // final position lets the callback look the label up again at that time.
        mTts = new TextToSpeech(getActivity(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                // Skips everything if the fragment has lost its activity while the engine was
                // starting, because the toasts and speech need that activity.
                if (getActivity() == null) return;
                if (status == TextToSpeech.SUCCESS) {
                    int result;
                    // The error toast appears when English data is missing or the language is not
                    // supported; otherwise the label is spoken.
                    result = mTts.setLanguage(Locale.ENGLISH);
                    if (result == TextToSpeech.LANG_MISSING_DATA
                            || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                        Toasty.error(getActivity(), "This language is not supported", Toast.LENGTH_SHORT).show();
                    } else {
                        Log.v("TTS", "onInit succeeded");
                        speak(dataServiceList.get(position));
                    }
                } else {
                    Toasty.error(getActivity(), "Initialization failed", Toast.LENGTH_SHORT).show();

                }
            }
        });
    }

    /**
     * Needs mTts already set up; here it runs only from onInit after setLanguage succeeded. Newer
     * devices (API 21+) use the Bundle overload at rate 0.7, and older ones use the HashMap
     * overload at rate 0.5.
     */
    void speak(String data) {

        if (Build.VERSION.SDK_INT >= 21) {
            Log.v("TAG", "Speak new API");

            Bundle bundle = new Bundle();
            bundle.putInt(TextToSpeech.Engine.KEY_PARAM_STREAM, TextToSpeech.Engine.DEFAULT_STREAM);
            mTts.setSpeechRate(0.7f);
            // QUEUE_FLUSH cuts off any speech still pending from before; no utterance id is given.
            mTts.speak(data, TextToSpeech.QUEUE_FLUSH, bundle, null);
        } else {
            Log.v("TAG", "Speak old API");


            HashMap<String, String> param = new HashMap<>();
            param.put(TextToSpeech.Engine.KEY_PARAM_STREAM, String.valueOf(TextToSpeech.Engine.DEFAULT_STREAM));
            mTts.setSpeechRate(0.5f);
            mTts.speak(data, TextToSpeech.QUEUE_FLUSH, param);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (mTts != null) {
            // Stops any current speech before releasing the engine, because the engine must not
            // outlive the fragment.
            mTts.stop();
            mTts.shutdown();
        }
    }
}
