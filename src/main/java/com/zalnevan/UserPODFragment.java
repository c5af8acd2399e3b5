/*
 * Shows the players of the day for one match as a swipeable pager, one page per player with name,
 * picture and star rating, plus the match date, time and venue. The data request is sent when the
 * fragment's enter animation ends, and getPodResponseReady then fills mUsers, the header views and
 * the arrows before refreshing the adapter, which reads mUsers directly. Page changes update the
 * arrows and show the share text only on the page whose player id matches the stored "user_id"
 * preference. Sharing draws the container into a bitmap with the controls hidden and posts it
 * through a ShareDialog, whose result returns via mCallbackManager in onActivityResult. Per-match
 * shared-preference flags, keyed by the match id plus a suffix, record that the screen got a
 * response and that the ad was seen.
 */
package com.zalnevan;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivelor.R;
import com.brivelor.databinding.FragmentOtherUserAchievementsBinding;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.widget.ShareDialog;
import com.interfaces.ActionPerformed;
import com.model.extra.PodUser;
import com.model.playerofthedayRequestResponse.Data;
import com.model.playerofthedayRequestResponse.PodRequest;
import com.model.playerofthedayRequestResponse.PodResponse;
import com.renrofen.GetPodPresenter;
import com.renletro.ShowDialogUtils;
import com.utilities.Constants;
import com.utilities.Logger;
import com.utilities.Utilities;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.text.WordUtils;

public class UserPODFragment extends BaseFragment implements GetPodPresenter.GetPodPresenterListener, ActionPerformed {
    private FragmentOtherUserAchievementsBinding otherUserAchievementsBinding;
    /**
     * Read by the adapter, the page listener and resetArrows; it is created once in init and
     * refilled in place, so the adapter always works on the same list object.
     */
    private List<PodUser> mUsers;
    private CustomPagerAdapter mCustomPagerAdapter;
    /**
     * Gets share results only if onActivityResult forwards them, which lets the callback
     * registered in setListener run.
     */
    private CallbackManager mCallbackManager;
    private ShareDialog mShareDialog;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        otherUserAchievementsBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_other_user_achievements, container, false);
        View view = otherUserAchievementsBinding.getRoot();
        otherUserAchievementsBinding.setButtonClickEvent(new ButtonClickEvent());
        // init must run before setListener, because setListener registers on the ShareDialog and
        // CallbackManager that init creates.
        init();
        setListener();
        return view;
    }

    /**
     * Chooses which arrows to show for page pos, testing branches in order so the first match
     * wins. With 3 users: pos 0 hides previous and shows next; pos 1 shows both; pos 2 fails the
     * middle test (2 < 2 is false), is not equal to 3, and lands in the last branch, showing
     * previous and hiding next. With one user at pos 0, the second branch needs size > 1, so the
     * last branch runs.
     */
    private void resetArrows(int pos) {
        if (pos == 0 && mUsers.size() == 0) {
            otherUserAchievementsBinding.imgPreviousBtn.setVisibility(View.GONE);
            otherUserAchievementsBinding.imgNextBtn.setVisibility(View.GONE);
        } else if (pos == 0 && mUsers.size() > 1) {
            otherUserAchievementsBinding.imgPreviousBtn.setVisibility(View.GONE);
            otherUserAchievementsBinding.imgNextBtn.setVisibility(View.VISIBLE);
        } else if (pos > 0 && pos < mUsers.size() - 1) {
            otherUserAchievementsBinding.imgPreviousBtn.setVisibility(View.VISIBLE);
            otherUserAchievementsBinding.imgNextBtn.setVisibility(View.VISIBLE);
        } else if (pos == mUsers.size()) {
            otherUserAchievementsBinding.imgPreviousBtn.setVisibility(View.VISIBLE);
            otherUserAchievementsBinding.imgNextBtn.setVisibility(View.GONE);
        } else if (pos < mUsers.size()) {
            otherUserAchievementsBinding.imgPreviousBtn.setVisibility(View.VISIBLE);
            otherUserAchievementsBinding.imgNextBtn.setVisibility(View.GONE);
        }
    }

    private void init() {
        mUsers = new ArrayList<>();
        mCustomPagerAdapter = new CustomPagerAdapter(getActivity());
        otherUserAchievementsBinding.pager.setAdapter(mCustomPagerAdapter);
        // The label text comes from the share_on and facebook string resources, passed to
        // Utilities to build a single spannable.
        otherUserAchievementsBinding.textShareonfb.setText(Utilities.getInstance().getSpannableText(getActivity(), getResources().getString(R.string.share_on), getResources()
                .getString(R.string.facebook)));
        // Lets a long venue text scroll inside its own view instead of being cut off.
        otherUserAchievementsBinding.textMatchLocation.setMovementMethod(new ScrollingMovementMethod());
        mCallbackManager = CallbackManager.Factory.create();
        // Built on the fragment, so the share activity's result is delivered to this fragment's
        // onActivityResult.
        mShareDialog = new ShareDialog(this);

    }

    private void setListener() {
        otherUserAchievementsBinding.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                resetArrows(position);
                // compareTo returning 0 means the two ids are equal strings; the share text is
                // offered only for the current user's own page.
                if (mUsers.get(position).mPlayerId.compareTo(Utilities.getInstance().getValueFromSharedPreference("user_id", "", getActivity())) == 0)
                    otherUserAchievementsBinding.textShareonfb.setVisibility(View.VISIBLE);
                else
                    otherUserAchievementsBinding.textShareonfb.setVisibility(View.GONE);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mShareDialog.registerCallback(mCallbackManager, new FacebookCallback<Sharer.Result>() {
            @Override
            public void onSuccess(Sharer.Result result) {
                // Each callback dismisses the progress dialog that shareonFb opened before showing
                // the dialog.
                showToast(getResources().getString(R.string.fb_sharing_successfull));
                dismissProgress(getActivity());

            }

            @Override
            public void onCancel() {
                showToast(getResources().getString(R.string.fb_sharing_cancelled));
                dismissProgress(getActivity());

            }

            @Override
            public void onError(FacebookException error) {
                showToast(getResources().getString(R.string.no_facebook_app_found));
                dismissProgress(getActivity());
                // Any share error is reported as the Facebook app being missing, and the store
                // page for that app is opened where the phone has an app store.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.facebook.katana&hl=en")));
                } catch (ActivityNotFoundException e) {
                    // No app store on this phone: the message above is all that is shown.
                }

            }
        });
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


    }

    @Override
    public void getPodResponseReady(PodResponse podResponse) {
        // The progress dialog from getPod is closed first, whatever the response holds.
        dismissProgress(getActivity());
        if (podResponse != null) {
            // Any non-null response, even one with a failing status, marks "<matchId>podscreen"
            // true and asks the matches fragment, when it exists, to refresh its upcoming list
            // with argument 2.
            Utilities.getInstance().saveValueToSharedPreference(getArguments().getString(Constants.MATCH_ID) + "podscreen", true, getActivity());
            if (Utilities.getInstance().getMatchesFragment() != null) {
                Utilities.getInstance().getMatchesFragment().updateUpCommingList(2);
            }
            // Status 1 takes the success path; any other status shows the server message in a
            // dialog whose done() callback pops this fragment.
            if (podResponse.getStatus() == 1) {

                mUsers.clear();
                // getDateTime returns an array whose index 0 is shown as the day and date and
                // index 1 as the time.
                String[] data = Utilities.getInstance().getDateTime(podResponse.getMatchData().getEndTime());
                otherUserAchievementsBinding.textDayDate.setText(data[0]);
                otherUserAchievementsBinding.textMatchTime.setText(data[1]);
                if (podResponse.getMatchData().getAdditionalInfo().length() > 0)
                    otherUserAchievementsBinding.textMatchLocAdditionalInfo.setText(WordUtils.capitalize(podResponse.getMatchData().getAdditionalInfo()));
                else
                    otherUserAchievementsBinding.textMatchLocAdditionalInfo.setVisibility(View.GONE);


                otherUserAchievementsBinding.textMatchLocation.setText(WordUtils.capitalize(podResponse.getMatchData().getVenue()));
                for (Data mData : podResponse.getData()) {
                    PodUser podUser = new PodUser();
                    // Concatenating with "" turns null fields into the text "null"; a null
                    // picture becomes "" so the placeholder stays.
                    podUser.mPlayerId = "" + mData.getPlayerId();
                    podUser.mPlayerName = "" + mData.getName();
                    podUser.mPlayerProfilePic = mData.getProfilePic() == null ? "" : mData.getProfilePic();
                    podUser.mRating = mData.getAvgRating();
                    mUsers.add(podUser);
                }
                // Arrows for the first page are set here rather than through resetArrows: one user
                // hides both, and any other count shows only the next arrow.
                if (mUsers.size() == 1) {
                    otherUserAchievementsBinding.imgNextBtn.setVisibility(View.GONE);
                    otherUserAchievementsBinding.imgPreviousBtn.setVisibility(View.GONE);
                } else {
                    otherUserAchievementsBinding.imgNextBtn.setVisibility(View.VISIBLE);
                    otherUserAchievementsBinding.imgPreviousBtn.setVisibility(View.GONE);
                }
                Logger.e("status", "" + Utilities.getInstance().getValueFromSharedPreference(getArguments().getString(Constants.MATCH_ID) + "podadd", false, getActivity()));
                // The interstitial is shown 1500 ms later unless "<matchId>podadd" is already
                // true; advertisementSeen sets that flag, so a match shows the ad until it is
                // marked seen.
                if (!Utilities.getInstance().getValueFromSharedPreference(getArguments().getString(Constants.MATCH_ID) + "podadd", false, getActivity())) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showInterstitial();
                        }
                    }, 1500);
                }


                // A status-1 response with an empty data list shows no share text.
                if (mUsers.size() > 0 && mUsers.get(0).mPlayerId.compareTo(Utilities.getInstance().getValueFromSharedPreference("user_id", "", getActivity())) == 0)
                    otherUserAchievementsBinding.textShareonfb.setVisibility(View.VISIBLE);
                else
                    otherUserAchievementsBinding.textShareonfb.setVisibility(View.GONE);
                // Called after the list is refilled so getCount and the pages reflect the new
                // users.
                mCustomPagerAdapter.notifyDataSetChanged();
            } else {
                ShowDialogUtils.getInstance().ActionDone(getActivity(), "Warning", podResponse.getMessage(), "OK", this);

            }
        } else
            showAlert(getResources().getString(R.string.server_down));
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        Animation anim = null;
        if (enter) {
            anim = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_slide_in_left);
        } else {
            anim = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_slide_out_left);
        }
        // Only the enter animation gets a listener, so leaving the screen never sends a request.
        if (enter) anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The request is sent only when the enter animation ends, not in onCreateView, so
                // the progress dialog and network work start after the slide.
                getPod();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        return anim;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result so the FacebookCallback registered in setListener receives the share
        // outcome.
        mCallbackManager.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Shows progress, then sends the match id from the arguments under Constants.MATCH_ID through
     * a new presenter that reports back to getPodResponseReady on this fragment.
     */
    private void getPod() {
        showProgress(getActivity());
        PodRequest podRequest = new PodRequest();
        podRequest.setMatchId(getArguments().getString(Constants.MATCH_ID));
        GetPodPresenter getPodPresenter = new GetPodPresenter(getActivity(), this);
        getPodPresenter.hitgetpod(podRequest);
    }

    @Override
    public void done() {
        // Runs when the warning dialog for a non-1 status is confirmed, and leaves this screen by
        // popping the back stack.
        getActivity().getSupportFragmentManager().popBackStack();
    }

    @Override
    public void done(int pos) {

    }

    /**
     * Marks the ad for this match as seen, so later responses for the same match skip the delayed
     * interstitial.
     */
    public void advertisementSeen() {
        Utilities.getInstance().saveValueToSharedPreference(getArguments().getString(Constants.MATCH_ID) + "podadd", true, getActivity());
    }

    /**
     * Builds each page on demand from mUsers at the given position; it holds no copy of the data,
     * so changes to mUsers need notifyDataSetChanged.
     */
    class CustomPagerAdapter extends PagerAdapter {
        Context mContext;
        LayoutInflater mLayoutInflater;

        public CustomPagerAdapter(Context context) {
            mContext = context;
            mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return mUsers.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // A page matches its key by reference, because instantiateItem returns the inflated
            // view itself as the key.
            return view == ((LinearLayout) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            View itemView = mLayoutInflater.inflate(R.layout.item_pod, container, false);
            ImageView mProfilePic = (ImageView) itemView.findViewById(R.id.profile_pic);
            TextView mPlayerName = (TextView) itemView.findViewById(R.id.txt_player_name);
            ImageView[] stars = {(ImageView) itemView.findViewById(R.id.img_star1), (ImageView) itemView.findViewById(R.id.img_star2),
                    (ImageView) itemView.findViewById(R.id.img_star3), (ImageView) itemView.findViewById(R.id.img_star4), (ImageView) itemView.findViewById(R.id.img_star5)
            };
            PodUser podUser = mUsers.get(position);
            mPlayerName.setText(WordUtils.capitalize(podUser.mPlayerName));
            int totalrating;
            // The picture is loaded only for a non-empty URL, which a null picture became in
            // getPodResponseReady; clearing the background stops the placeholder showing behind
            // the loaded image.
            if (podUser.mPlayerProfilePic.length() > 0) {
                mProfilePic.setBackgroundResource(0);
                Utilities.getInstance().loadImage(getActivity(), mProfilePic, podUser.mPlayerProfilePic);
            }
            // The average is rounded to the nearest whole number and that many stars are filled
            // from the left, the rest keeping their layout image; for example 3.5 rounds to 4
            // stars and 3.4 to 3.
            float rating = podUser.mRating.floatValue();
            totalrating = Math.round(rating);
            if (totalrating < 5) {
                for (int i = 0; i < totalrating; i++) {
                    stars[i].setImageResource(R.drawable.star_ratingbar_full_filled);
                }
            } else {
                for (int i = 0; i < totalrating; i++) {
                    stars[i].setImageResource(R.drawable.star_ratingbar_full_filled);
                }
            }
            // The page must be added to the container here, and the same view is returned as the
            // key that destroyItem later removes.
            container.addView(itemView);

            return itemView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((LinearLayout) object);
        }
    }

    /**
     * Bound to the layout through setButtonClickEvent in onCreateView, so the layout's click
     * handlers call these methods.
     */
    public class ButtonClickEvent {
        public void backAction() {
            getActivity().getSupportFragmentManager().popBackStack();
        }

        public void shareonFb() {
            // The flags remember which arrows were visible, so only those are shown again after
            // the screenshot.
            boolean nxtbtn = false, previousbtn = false;
            showProgress(getActivity());
            // Back button, share text and visible arrows are hidden before capture so the shared
            // image holds only the match and player card.
            otherUserAchievementsBinding.imageBack.setVisibility(View.INVISIBLE);
            otherUserAchievementsBinding.textShareonfb.setVisibility(View.GONE);
            if (otherUserAchievementsBinding.imgNextBtn.isShown()) {
                otherUserAchievementsBinding.imgNextBtn.setVisibility(View.GONE);
                nxtbtn = true;
            }
            if (otherUserAchievementsBinding.imgPreviousBtn.isShown()) {
                otherUserAchievementsBinding.imgPreviousBtn.setVisibility(View.GONE);
                previousbtn = true;
            }

            int width = otherUserAchievementsBinding.llContainer.getWidth();
            int height = otherUserAchievementsBinding.llContainer.getHeight();
            // The container is drawn at its current laid-out size, so the share only works once
            // the view has been measured.
            Bitmap bitmap = Utilities.getInstance().viewToBitmap(otherUserAchievementsBinding.llContainer, width, height);
            // Back and share text are restored to visible right after the capture.
            otherUserAchievementsBinding.imageBack.setVisibility(View.VISIBLE);
            otherUserAchievementsBinding.textShareonfb.setVisibility(View.VISIBLE);
            if (nxtbtn)
                otherUserAchievementsBinding.imgNextBtn.setVisibility(View.VISIBLE);
            if (previousbtn)
                otherUserAchievementsBinding.imgPreviousBtn.setVisibility(View.VISIBLE);
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // Compressing to JPEG at quality 40 and decoding back gives a smaller bitmap, and the
            // shared image carries that compression loss.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 40, stream);
            byte[] byteArray = stream.toByteArray();
            Bitmap sharebitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
            // The dialog opens only when the SDK reports it can show, and the photo content
            // carries the re-decoded bitmap.
            if (ShareDialog.canShow(ShareLinkContent.class)) {
                SharePhoto photo = new SharePhoto.Builder().setBitmap(sharebitmap).build();
                SharePhotoContent content = new SharePhotoContent.Builder().addPhoto(photo).build();
                mShareDialog.show(content);
            }
        }
    }

}
