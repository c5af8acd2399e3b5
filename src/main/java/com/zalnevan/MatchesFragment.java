/*
 * A two-tab matches screen built on a view pager, with completed matches at index 0 and upcoming
 * matches at index 1. onCreateView inflates the binding, builds the adapter and fills it with both
 * page fragments, links the tabs to the pager, registers this fragment with Utilities, attaches
 * the tab listener and then opens the upcoming tab. The tab listener, the refresh button and
 * updateUpCommingList all reach the page fragments by index through the adapter's list, so that
 * index order must hold. Completed data is requested when tab 0 is selected.
 */
package com.zalnevan;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.activity.DashBoardActivity;
import com.brivelor.R;
import com.brivelor.databinding.FragmentMatchesBinding;
import com.utilities.Utilities;

import java.util.ArrayList;
import java.util.List;

public class MatchesFragment extends BaseFragment {

    /**
     * Public and assigned in onCreateView, so it stays null until the view has been created.
     */
    public FragmentMatchesBinding fragmentMatchesBinding;
    private ViewPagerAdapter mAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        fragmentMatchesBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_matches, container, false);
        View view = fragmentMatchesBinding.getRoot();

        // The layout's click bindings call the methods of this ButtonClickEvent instance.
        fragmentMatchesBinding.setButtonClickEvent(new ButtonClickEvent());
        // The adapter has to be set before setupWithViewPager, so the tabs can take their titles
        // from getPageTitle.
        createViewPager();
        fragmentMatchesBinding.tabs.setupWithViewPager(fragmentMatchesBinding.viewpager);
        Utilities.getInstance().setMatchesFragment(this);
        // setListener reads mAdapter, so it must run after createViewPager.
        setListener();
        fragmentMatchesBinding.viewpager.setCurrentItem(1);
        return view;

    }

    private void setListener() {
        fragmentMatchesBinding.tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The floating button is shown again on every tab selection, whichever tab it is.
                showFab(fragmentMatchesBinding.flottingButtonHome);
                if (tab.getPosition() == 0) {
                    fragmentMatchesBinding.viewDivider1.setVisibility(View.INVISIBLE);
                    fragmentMatchesBinding.viewDivider2.setVisibility(View.VISIBLE);
                    // The load is posted 100 ms later to this thread's looper rather than run
                    // inside the selection callback.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loadCompletedMatchData();
                        }
                    }, 100);
                } else {
                    fragmentMatchesBinding.viewDivider1.setVisibility(View.VISIBLE);
                    fragmentMatchesBinding.viewDivider2.setVisibility(View.INVISIBLE);
                }
            }


            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }


            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // When the arguments carry pos 1, the match id and start time are handed to the upcoming
        // page by writing its fields directly.
        if (getArguments() != null) {
            if (getArguments().getInt("pos") == 1) {
                // getItem only reads the adapter's list, so this sets fields on the instance
                // created in createViewPager.
                UpcomingMatchFragment upcomingMatchFragment = (UpcomingMatchFragment) mAdapter.getItem(1);
                if (upcomingMatchFragment != null) {
                    upcomingMatchFragment.mNotificationMatch_id = getArguments().getString("match_id");
                    upcomingMatchFragment.mMatchStartTime= getArguments().getString("match_time");
                }

            }
        }

        fragmentMatchesBinding.viewpager.setPagingEnabled(true);
    }

    private void loadCompletedMatchData() {
        CompletedMatchesFragment completedMatchesFragment = (CompletedMatchesFragment) mAdapter.getItem(0);
        // The isDataLoaded check keeps reselecting tab 0 from fetching again once data is in, and
        // progress is shown before getData starts.
        if (completedMatchesFragment != null && !completedMatchesFragment.isDataLoaded) {
            showProgress(getActivity());
            completedMatchesFragment.getData();
        }
    }


    private void createViewPager() {
        // The adapter uses the child fragment manager, so the page fragments belong to this
        // screen and go with it.
        mAdapter = new ViewPagerAdapter(getChildFragmentManager());
        // The order of addFrag fixes the positions: completed is 0 and upcoming is 1, which every
        // cast by index in this class relies on.
        mAdapter.addFrag(new CompletedMatchesFragment(), getResources().getString(R.string.match_completed));
        mAdapter.addFrag(new UpcomingMatchFragment(), getResources().getString(R.string.match_upcoming));
        fragmentMatchesBinding.viewpager.setAdapter(mAdapter);
    }

    class ViewPagerAdapter extends FragmentStatePagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            // This returns the stored instance and never builds a new one; a position outside the
            // list throws IndexOutOfBoundsException.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            // The count is fixed at 2 whatever the list holds, so exactly two addFrag calls must
            // come before setAdapter, or getItem and getPageTitle throw.
            return 2;
        }

        public void addFrag(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        Animation anim;
        // Entering slides in and leaving slides out; transit and nextAnim are not used.
        if (enter) {
            anim = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_slide_in_left);
        } else {
            anim = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_slide_out_left);
        }
        anim.setAnimationListener(new Animation.AnimationListener()

        {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        return anim;
    }

    public class ButtonClickEvent {

        public void backAction() {
            // This pops one entry off the host activity's fragment back stack.
            getActivity().getSupportFragmentManager().popBackStack();
        }

        public void refresh() {
            // Refresh acts on the page in view: index 1 reloads the upcoming list and any other
            // index calls reload on the completed page.
            int current_pos = fragmentMatchesBinding.viewpager.getCurrentItem();
            if (current_pos == 1) {
                UpcomingMatchFragment upcomingMatchFragment = (UpcomingMatchFragment) mAdapter.getItem(1);
                if (upcomingMatchFragment != null) {
                    upcomingMatchFragment.loadData();
                }
            } else {
                CompletedMatchesFragment completedMatchesFragment = (CompletedMatchesFragment) mAdapter.getItem(0);
                if (completedMatchesFragment != null) {
                    completedMatchesFragment.reload();
                }
            }
        }

        public void home() {
            // The profile is fetched only while a host activity is attached, but goHome runs
            // either way.
            DashBoardActivity dashBoardActivity = (DashBoardActivity) getActivity();
            if (dashBoardActivity != null) {
                dashBoardActivity.getProfile();
            }
            goHome();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After the base teardown, navigation swipe is turned back on and timers are stopped
        // through the BaseFragment helpers.
        enableNavigationSwipe();
        disableTimers();
    }

    /**
     * A type of 1 refreshes the upcoming list, and any other value, 0 included, refreshes the
     * completed list.
     */
    public void updateUpCommingList(int type) {

        if (type == 1) {
            UpcomingMatchFragment upcomingMatchFragment = (UpcomingMatchFragment) mAdapter.getItem(1);
            if (upcomingMatchFragment != null) {
                upcomingMatchFragment.updateList();
            }
        } else {
            CompletedMatchesFragment completedMatchesFragment = (CompletedMatchesFragment) mAdapter.getItem(0);
            if (completedMatchesFragment != null) {
                completedMatchesFragment.updateList();
            }
        }
    }
}
