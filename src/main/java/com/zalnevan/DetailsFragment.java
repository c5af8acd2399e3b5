/*
 * Shows one titled text page chosen by the "from" argument: an FAQ answer, privacy policy, terms,
 * rule book or a coming-soon page. Loading waits until the enter animation ends, since init is
 * called from that animation's listener. init sets the title and asks DetailPresenter for the
 * content with the stored token. The reply comes back to getFaqDetailResponseReady, which renders
 * its HTML description or shows an alert.
 */
package com.zalnevan;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.brivelor.R;
import com.brivelor.databinding.FragmentDetailsBinding;
import com.model.faqDetailsResponse.DetailResponse;
import com.renrofen.DetailPresenter;
import com.utilities.Utilities;

import org.apache.commons.lang3.text.WordUtils;

public class DetailsFragment extends BaseFragment implements DetailPresenter.DetailPresenterListener {
    private FragmentDetailsBinding detailsBinding;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        detailsBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_details, container, false);
        View view = detailsBinding.getRoot();
        detailsBinding.setButtonClickEvent(new ButtonClickEvent());
        return view;
    }

    private void init() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            DetailPresenter detailPresenter = new DetailPresenter(getActivity(), this);
            // A "from" value outside the five cases does nothing; only "faq" also reads the
            // "heading" and "id" arguments, while the others use fixed titles.
            switch (bundle.getString("from")) {
                case "faq":
                    showProgress(getActivity());
                    detailsBinding.textTitle.setText(bundle.getString("heading"));
                    detailPresenter.hitgetFaqDetail(bundle.getString("id"), Utilities.getInstance().getValueFromSharedPreference("token", "", getActivity()));
                    break;
                case "pp":
                    showProgress(getActivity());
                    detailsBinding.textTitle.setText(getResources().getString(R.string.setting_privacy_policy));
                    detailPresenter.hitGetPrivacyPolicy(Utilities.getInstance().getValueFromSharedPreference("token", "", getActivity()));
                    break;
                case "tc":
                    showProgress(getActivity());
                    detailsBinding.textTitle.setText(getResources().getString(R.string.term_condition));
                    detailPresenter.hitTermCondition(Utilities.getInstance().getValueFromSharedPreference("token", "", getActivity()));
                    break;
                case "rb":
                    showProgress(getActivity());
                    detailsBinding.textTitle.setText(getResources().getString(R.string.ruel_book));
                    detailPresenter.hitRuleBook(Utilities.getInstance().getValueFromSharedPreference("token", "", getActivity()));
                    break;
                case "cs":
                    showProgress(getActivity());
                    detailsBinding.textTitle.setText(WordUtils.capitalize(getResources().getString(R.string.comming_soon)));
                    detailPresenter.hitCommingsoon(Utilities.getInstance().getValueFromSharedPreference("token", "", getActivity()));
                    break;
            }
        }
    }

    @Override
    public void getFaqDetailResponseReady(DetailResponse detailResponse) {
        dismissProgress(getActivity());
        if (detailResponse != null) {
            if (detailResponse.getStatus() == 1) {
                if (detailResponse.getData() != null) {
                    // The description is parsed as HTML, so its markup becomes styled text instead
                    // of literal tags.
                    detailsBinding.textViewDetails.setText(Html.fromHtml(detailResponse.getData().getDescription()));
                } else {
                    showAlert(getResources().getString(R.string.nothing));
                }
            } else {
                showAlert(detailResponse.getMessage());
            }
        } else {
            showAlert(getResources().getString(R.string.server_down));
        }
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        Animation anim;
        // Only the enter animation gets this listener, so init() runs once the slide-in ends.
        if (enter) {
            anim = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_slide_in_left);
        } else {
            anim = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_slide_out_left);
        }
        if (enter) anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                init();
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
        // Navigation swipe is re-enabled only when the arguments include an "enable" string.
        if(getArguments().getString("enable") != null){
            enableNavigationSwipe();
        }

    }

    /**
     * Click handler bound to the layout through setButtonClickEvent; back goes through
     * Utilities.popBackStack.
     */
    public class ButtonClickEvent {
        public void backAction() {
            Utilities.getInstance().popBackStack(getActivity());
        }
    }
}
