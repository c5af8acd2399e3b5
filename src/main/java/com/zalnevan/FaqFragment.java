/*
 * Shows FAQ entries in a vertical list and opens a detail screen for the tapped entry.
 * onCreateView inflates the bound layout and connects the list, the adapter and the RecyclerView.
 * The FAQ request is sent only when the enter slide animation ends. The presenter's callback
 * appends the results to mFaqList and refreshes the adapter. itemClicked reads that same list by
 * position.
 */
package com.zalnevan;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.adapter.FaqAdapter;
import com.brivelor.R;
import com.brivelor.databinding.FragmentFaqBinding;
import com.interfaces.CallBack;
import com.model.FaqResponse.FaqData;
import com.model.FaqResponse.FaqResponse;
import com.renrofen.FaqPresenter;
import com.utilities.Utilities;

import java.util.ArrayList;
import java.util.List;

public class FaqFragment extends BaseFragment implements FaqPresenter.FaqPresenterListener, CallBack {
    // FAQ Adapter
    private FaqAdapter mAdapter;

    // Faq List
    private List<FaqData> mFaqList;

    // Fragment FAQ binding
    private FragmentFaqBinding faqBinding;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated without attaching it to container, because the fragment returns it
        // from onCreateView.
        faqBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_faq, container, false);
        View view = faqBinding.getRoot();

        faqBinding.setButtonClickEvent(new ButtonClickEvent());

        // init reads faqBinding.recyclerView, so it must run after the binding is inflated.
        init();

        return view;
    }

    private void init() {
        // mFaqList starts empty and is handed to the adapter. It is filled only later by
        // getFaqResponseReady, so any tap before that has no row to index.
        mFaqList = new ArrayList<>();
        // Faq Adapter
        mAdapter = new FaqAdapter(mFaqList, this);
        // Faq List Layout Manager
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());

        faqBinding.recyclerView.setLayoutManager(mLayoutManager);
        faqBinding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        faqBinding.recyclerView.setAdapter(mAdapter);


    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void getFaqResponseReady(FaqResponse faqResponse) {
        // Whatever the outcome, this dismisses the progress shown in getFaq before anything else.
        dismissProgress(getActivity());
        // A null response shows server_down. A status other than 1 shows the server message.
        // Status 1 with empty data shows the "nothing" string. Only status 1 with at least one
        // entry fills the list.
        if (faqResponse != null) {
            if (faqResponse.getStatus() == 1) {
                if (faqResponse.getData().size() > 0) {
                    // Entries are appended to what the list already holds. For example, 4 entries
                    // added to an empty list give positions 0 to 3 for itemClicked.
                    mFaqList.addAll(faqResponse.getData());
                    mAdapter.notifyDataSetChanged();
                } else {
                    showAlert(getResources().getString(R.string.nothing));
                }
            } else
                showAlert(faqResponse.getMessage());
        } else
            showAlert(getResources().getString(R.string.server_down));
    }

    @Override
    public void itemClicked(int position) {
        DetailsFragment faqDetailsFragment = new DetailsFragment();
        Bundle bundle = new Bundle();
        // The position indexes mFaqList directly. The detail screen receives the heading, the id
        // and "faq" under the key "from".
        bundle.putString("heading", mFaqList.get(position).getHeading());
        bundle.putString("id", mFaqList.get(position).getId());
        bundle.putString("from", "faq");

        faqDetailsFragment.setArguments(bundle);

        // The detail fragment goes into R.id.container, tagged with its class name.
        Utilities.getInstance().pushFragment(faqDetailsFragment, true, true, faqDetailsFragment.getClass().getName(), getActivity(), R.id.container);
    }

    /**
     * Getting all the FAQ List
     */
    private void getFaq() {
        // This progress stays up until getFaqResponseReady dismisses it.
        showProgress(getActivity());
        // Faq Presenter
        FaqPresenter faqPresenter = new FaqPresenter(getActivity(), this);
        // hitting the FAQ API
        faqPresenter.hitgetFaq(Utilities.getInstance().getValueFromSharedPreference("token", "", getActivity()));
    }

    /**
     * An instance is set on the binding in onCreateView so that the layout can call backAction.
     */
    public class ButtonClickEvent {
        // Back Action
        public void backAction() {
            getActivity().getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        Animation anim;
        if (enter)
            anim = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_slide_in_left);
        else
            anim = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_slide_out_left);

        // Setting the Animation Listener, on the enter animation only
        if (enter) anim.setAnimationListener(new Animation.AnimationListener() {
            // On Animation start
            @Override
            public void onAnimationStart(Animation animation) {

            }

            // On Animation End
            @Override
            public void onAnimationEnd(Animation animation) {
                // The request starts only after the slide in has finished.
                getFaq();
            }

            // On Animation Repeat
            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // The loaded slide animation is returned for both directions, so the nextAnim argument is
        // never used.
        return anim;
    }
}
