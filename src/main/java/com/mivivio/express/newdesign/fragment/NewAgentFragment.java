/*
 * Shows agent actions in a three-column grid whose order is restored from the item_order_agent
 * preference file, falling back to a fixed list of nine labels when nothing is saved. The labels
 * feed an AgentHomeAdapter, dragging is handled through ItemTouchHelperCallbackAgent, and the
 * fragment itself receives row clicks. A click maps the label at that position to an activity,
 * some of them with an FRGID extra, and then starts a text-to-speech engine that reads the label
 * aloud once it has initialised. The engine is kept in a field so the next click and onDestroy can
 * shut it down.
 */
package com.mivivio.express.newdesign.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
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
import com.mivivio.express.activity.MemberFormLoadActivity;
import com.mivivio.express.activity.MemberReportLoadActivity;
import com.mivivio.express.activity.ProductAcceptActivity;
import com.mivivio.express.activity.ProductToDeliveryActivity;
import com.mivivio.express.activity.allservice.servicelist.ServiceTransferActivity;
import com.mivivio.express.newdesign.adapter.AgentHomeAdapter;
import com.mivivio.express.newdesign.other.NewShopItemClickListener;
import com.mivivio.express.newdesign.utility.ItemTouchHelperCallbackAgent;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class NewAgentFragment extends Fragment implements NewShopItemClickListener {

    private RecyclerView recyclerView;
    private AgentHomeAdapter adapter;
    private SharedPreferences sharedPreferences;
    private List<String> dataListAgent;
    private TextToSpeech mTts;

    public NewAgentFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_new_agent, container, false);

        initVariable();
        initView(view);
        initFunction();

        return view;
    }

    private void initVariable() {
    }

    private void initView(View view) {

        recyclerView = view.findViewById(R.id.recyclerView);
        GridLayoutManager gridLayoutManager;
        gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        // getActivity is non-null here because onCreateView runs while the fragment is attached.
        sharedPreferences = getActivity().getSharedPreferences("item_order_agent", Context.MODE_PRIVATE);
        // With no saved order the size key defaults to 0, so this returns an empty list and the
        // defaults below are used.
        dataListAgent = loaddataListAgent();
        // These labels must match the cases in onNewItemClick character for character, including
        // the double spaces and the trailing space in "Transfer ", or a click on them opens
        // nothing.
        if (dataListAgent.isEmpty()) {
            dataListAgent = new ArrayList<>();
            dataListAgent.add("Point Transfer");
            dataListAgent.add("Point Transfer Report");
            dataListAgent.add("Order Page 1&2");
            dataListAgent.add("Order Report Page 1&2");
            dataListAgent.add("Order page 3");
            dataListAgent.add("Order Report  page 3");
            dataListAgent.add("Order Special Products");
            dataListAgent.add("Report  Special Products");
            dataListAgent.add("Transfer ");
        }
        // The adapter receives this same list instance. onNewItemClick looks labels up by position
        // in dataListAgent, so the position the adapter reports must index this list.
        adapter = new AgentHomeAdapter(dataListAgent, getActivity());
        recyclerView.setAdapter(adapter);
        ItemTouchHelper.Callback callback = new ItemTouchHelperCallbackAgent(adapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(recyclerView);
        // Registered once the adapter is in place; each row click then reaches onNewItemClick on
        // this fragment.
        adapter.SetClickItem(this);
    }

    private List<String> loaddataListAgent() {
        // Expects a count under dataAgentList_size plus one item_<index> string per position. A
        // missing item key adds an empty string to the list rather than shortening it.
        int size = sharedPreferences.getInt("dataAgentList_size", 0);
        List<String> loadeddataListAgent = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            String item = sharedPreferences.getString("item_" + i, "");
            loadeddataListAgent.add(item);
        }
        return loadeddataListAgent;
    }

    @Override
    public void onNewItemClick(View view, int position) {

        // The label, not the position, chooses the screen, so reordering does not change what each
        // tile opens. A label with no case starts no activity but is still spoken below.
        switch (dataListAgent.get(position)) {
            case "Point Transfer":
                Intent goMemberLoadActivity = new Intent(getActivity(), MemberFormLoadActivity.class);
                goMemberLoadActivity.putExtra("FRGID", "04");
                startActivity(goMemberLoadActivity);
                break;
            case "Point Transfer Report":
                Intent pointTransferReportIntent = new Intent(getActivity(), MemberReportLoadActivity.class);
                pointTransferReportIntent.putExtra("FRGID", "06");
                startActivity(pointTransferReportIntent);
                break;
            case "Order Page 1&2":
                Intent intent = new Intent(getActivity(), ProductAcceptActivity.class);
                startActivity(intent);
                break;
            case "Order Report Page 1&2":
                Intent intent1 = new Intent(getActivity(), ProductToDeliveryActivity.class);
                startActivity(intent1);
                break;
            case "Order page 3":
                Intent orderPage3Intent = new Intent(getActivity(), MemberReportLoadActivity.class);
                orderPage3Intent.putExtra("FRGID", "301");
                startActivity(orderPage3Intent);
                break;
            case "Order Report  page 3":
                Intent orderPage3ReportIntent = new Intent(getActivity(), MemberReportLoadActivity.class);
                orderPage3ReportIntent.putExtra("FRGID", "302");
                startActivity(orderPage3ReportIntent);
                break;
            case "Order Special Products":
                Intent specialProductOrderIntent = new Intent(getActivity(), MemberReportLoadActivity.class);
                specialProductOrderIntent.putExtra("FRGID", "3001");
                startActivity(specialProductOrderIntent);
                break;
            case "Report  Special Products":
                Intent specialProductReportIntent = new Intent(getActivity(), MemberReportLoadActivity.class);
                specialProductReportIntent.putExtra("FRGID", "3002");
                startActivity(specialProductReportIntent);
                break;
            case "Transfer ":
                Intent serviceTransferIntent = new Intent(getActivity(), ServiceTransferActivity.class);
                startActivity(serviceTransferIntent);
                break;
        }
        // Release the engine from an earlier click before creating a new one
        if (mTts != null) {
            mTts.stop();
            mTts.shutdown();
        }
        // The engine initialises asynchronously, so the label is spoken from onInit rather than
        // right after construction. position is the value captured from this click.
        mTts = new TextToSpeech(getActivity(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    int result = mTts.setLanguage(Locale.ENGLISH);
                    // Missing voice data or an unsupported English locale shows an error toast,
                    // and nothing is spoken.
                    if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                        Toasty
                                .error(getActivity(), "This language is not supported", Toast.LENGTH_SHORT)
                                .show();
                    } else {
                        Log.v("TTS", "onInit succeeded");
                        speak(dataListAgent.get(position));
                    }
                } else {
                    Toasty
                            .error(getActivity(), "Initialization failed", Toast.LENGTH_SHORT)
                            .show();
                }
            }
        });

    }

    /**
     * Speaks text on the media stream, so its volume follows the media volume, and QUEUE_FLUSH
     * drops anything still being spoken from an earlier call. Both branches slow speech below the
     * normal rate of 1.0: 0.7 on Lollipop and later, 0.5 before that. Call it only after mTts has
     * initialised successfully.
     */
    void speak(String text) {
        // Checks the android version and uses the matching speak method.

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            // New Method
            Log.v("TAG", "Speak new API");
            Bundle params = new Bundle();
            params.putInt(TextToSpeech.Engine.KEY_PARAM_STREAM, (AudioManager.STREAM_MUSIC));

            mTts.setSpeechRate(0.7f);

            mTts.speak(text, TextToSpeech.QUEUE_FLUSH, params, null);
        } else {
            //Old Method
            Log.v("TAG", "Speak old API");
            HashMap<String, String> params = new HashMap<>();
            params.put(TextToSpeech.Engine.KEY_PARAM_STREAM, String.valueOf(AudioManager.STREAM_MUSIC));

            mTts.setSpeechRate(0.5f);

            mTts.speak(text, TextToSpeech.QUEUE_FLUSH, params);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops and shuts down the engine created by the last click, so it does not stay bound
        // after the fragment is gone.
        if (mTts != null) {
            mTts.stop();
            mTts.shutdown();
        }
    }

    private void initFunction() {
    }
}
