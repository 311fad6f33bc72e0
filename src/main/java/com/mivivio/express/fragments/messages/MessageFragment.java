/*
 * Hosts the Inbox and Outbox tabs. A ViewPager's adapter builds InboxFragment for position 0 and
 * OutboxFragment for any other position, and the TabLayout takes its labels from the same adapter.
 * The tabs use getChildFragmentManager, so their lifecycle is tied to this fragment rather than
 * the activity.
 */
package com.mivivio.express.fragments.messages;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.mivivio.express.R;

import butterknife.ButterKnife;

/**
 * Message screen (MemberFormLoadActivity "32"): Inbox and Outbox tabs.
 */
public class MessageFragment extends Fragment {

    ViewPager viewPager;
    TabLayout tabs;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_message, container, false);
        ButterKnife.bind(this, mView);
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible tab reaches RESUMED; the
        // other tab, kept alive by the pager, stops at STARTED.
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return position == 0 ? new InboxFragment() : new OutboxFragment();
            }

            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return position == 0 ? "Inbox" : "Outbox";
            }
        });
        // Must come after setAdapter, because the tabs are created from the adapter's getCount()
        // and getPageTitle().
        tabs.setupWithViewPager(viewPager);
        return mView;
    }
}
