/*
 * Runs a swipeable tutorial of image pages, with a row of seven dots marking the current page. The
 * pager adapter inflates one page per entry of mResources and loads its drawable with Glide. The
 * page listener fills the dot for the selected page, and landing on the last page leaves the
 * tutorial through nextButtonPerform. Where the user goes next depends on the FROM_LOCATION
 * argument.
 */
package com.zalnevan;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.activity.DashBoardActivity;
import com.bumptech.glide.Glide;
import com.brivelor.R;
import com.brivelor.databinding.FragmentTutorialsBinding;
import com.utilities.Constants;

public class TutorialsFragment extends BaseFragment {

    FragmentTutorialsBinding tutorialsBinding;

    /**
     * Eight pages. The last repeats tutorial_image7, so swiping onto it shows the seventh image
     * while it acts as the exit page.
     */
    int[] mResources = new int[]{R.drawable.tutorial_image1, R.drawable.tutorial_image2,R.drawable.tutorial_image4,R.drawable.tutorial_image3, R.drawable.tutorial_image5, R.drawable.tutorial_image6, R.drawable.tutorial_image7, R.drawable.tutorial_image7};

    public TutorialsFragment() {
    }

    @Override
    public @Nullable
    View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                      @Nullable Bundle savedInstanceState) {
        tutorialsBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_tutorials, container, false);
        View view = tutorialsBinding.getRoot();

        MyViewPagerAdapter myViewPagerAdapter = new MyViewPagerAdapter();
        tutorialsBinding.viewPager.setAdapter(myViewPagerAdapter);

        // Any progress indicator still shown is dismissed once the tutorial view exists.
        dismissProgress(getActivity());


        tutorialsBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // With 8 pages only position 7 meets this, and the pager is asked to scroll back
                // to page 0. The switch below still runs case 7 for that same call.
                if(position>=mResources.length-1)
                {
                    tutorialsBinding.viewPager.setCurrentItem(0,true);
                }

                // Cases 0 to 6 clear all seven dots and fill the one for that page. Page 7 has no
                // dot and leaves the tutorial instead.
                switch (position) {
                    case 0:
                        resetViews();
                        tutorialsBinding.textCircle1.setBackgroundResource(R.drawable.drawable_filled_circle);
                        break;
                    case 1:
                        resetViews();
                        tutorialsBinding.textCircle2.setBackgroundResource(R.drawable.drawable_filled_circle);
                        break;
                    case 2:
                        resetViews();
                        tutorialsBinding.textCircle3.setBackgroundResource(R.drawable.drawable_filled_circle);
                        break;
                    case 3:
                        resetViews();
                        tutorialsBinding.textCircle4.setBackgroundResource(R.drawable.drawable_filled_circle);
                        break;
                    case 4:
                        resetViews();
                        tutorialsBinding.textCircle5.setBackgroundResource(R.drawable.drawable_filled_circle);
                        break;
                    case 5:
                        resetViews();
                        tutorialsBinding.textCircle6.setBackgroundResource(R.drawable.drawable_filled_circle);
                        break;
                    case 6:
                        resetViews();
                        tutorialsBinding.textCircle7.setBackgroundResource(R.drawable.drawable_filled_circle);
                        break;
                    case 7:
                        nextButtonPerform();
                        break;
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        return view;
    }

    public class MyViewPagerAdapter extends PagerAdapter {
        private LayoutInflater layoutInflater;

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The inflater is fetched again on every call. The page view itself is returned as the
            // key object.
            layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = layoutInflater.inflate(R.layout.fragment_image_tutorial, container, false);

            ImageView imageViewPreview = (ImageView) view.findViewById(R.id.bg_image);
            // position indexes mResources directly, which stays in range because getCount returns
            // its length.
            Glide.with(getActivity()).load(mResources[position]).into(imageViewPreview);

            container.addView(view);

            return view;
        }

        @Override
        public int getCount() {
            return mResources.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object obj) {
            // Matches by identity, because instantiateItem returns the page view as its key.
            return view == ((View) obj);
        }


        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            View view = (View) object;
            container.removeView(view);
        }
    }

    /**
     * Sets all seven dots to the empty circle. Each caller then fills exactly one.
     */
    private void resetViews()
    {
        tutorialsBinding.textCircle1.setBackgroundResource(R.drawable.drawable_empty_circle);
        tutorialsBinding.textCircle2.setBackgroundResource(R.drawable.drawable_empty_circle);
        tutorialsBinding.textCircle3.setBackgroundResource(R.drawable.drawable_empty_circle);
        tutorialsBinding.textCircle4.setBackgroundResource(R.drawable.drawable_empty_circle);
        tutorialsBinding.textCircle5.setBackgroundResource(R.drawable.drawable_empty_circle);
        tutorialsBinding.textCircle6.setBackgroundResource(R.drawable.drawable_empty_circle);
        tutorialsBinding.textCircle7.setBackgroundResource(R.drawable.drawable_empty_circle);
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        Animation anim = null;
        if (enter) {
            anim = AnimationUtils.loadAnimation(getActivity(),
                    R.anim.anim_slide_in_left);
        } else {
            anim = AnimationUtils.loadAnimation(getActivity(),
                    R.anim.anim_slide_out_left);
        }
        // Both directions get a listener with empty callbacks, so the animation does nothing
        // beyond the slide.
        anim.setAnimationListener(new Animation.AnimationListener() {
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


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Navigation swipe is turned back on here and again in onDetach, so the call can run twice
        // for one fragment.
        enableNavigationSwipe();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        enableNavigationSwipe();
    }

    public void nextButtonPerform()
    {
        // compareTo returning 0 means the argument equals "dashboard", and then only the top
        // back-stack entry is popped. Otherwise, including when there are no arguments,
        // DashBoardActivity is started and the current activity is finished.
        if(getArguments()!=null && getArguments().getString(Constants.FROM_LOCATION) != null && getArguments().getString(Constants.FROM_LOCATION).compareTo("dashboard")== 0)
        {
            getActivity().getSupportFragmentManager().popBackStack();
        }
        else
        {
            startActivity(new Intent(getActivity(), DashBoardActivity.class));
            getActivity().finish();
        }
    }
}
