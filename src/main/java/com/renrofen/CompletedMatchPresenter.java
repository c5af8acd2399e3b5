/*
 * Loads one page of completed matches and passes it to a MatchCompletedPresenterListener. Every
 * path calls the listener once: with the reply body on a response, and with null after a transport
 * failure or when offline. A caller waiting for a page therefore always gets an answer.
 */
package com.renrofen;

import android.app.Activity;

import com.model.CompletedMatchesRequestResponse.CompletedMatchResponse;
import com.service.CompletedMatchesService;
import com.utilities.ShowMessageOnError;
import com.utilities.Utilities;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CompletedMatchPresenter extends ShowMessageOnError {

    private Activity mActivity;
    private MatchCompletedPresenterListener mMatchCompletedPresenterListener;
    private CompletedMatchesService mCompletedMatchesService;

    public CompletedMatchPresenter(Activity pActivity, MatchCompletedPresenterListener pMatchCompletedPresenterListener) {

        mActivity = pActivity;
        mMatchCompletedPresenterListener = pMatchCompletedPresenterListener;
        mCompletedMatchesService = new CompletedMatchesService();

    }

    public void hitCompletedMatch(String token, final int page_no) {
        if (Utilities.getInstance().isOnline(mActivity)) {

            // The caller supplies both the token and the page number. page_no is sent unchanged,
            // with no range check here.
            Call<CompletedMatchResponse> completedMatchResponseCall = mCompletedMatchesService.hitCompletedMatch().completedMatchService(token, page_no);
            completedMatchResponseCall.enqueue(new Callback<CompletedMatchResponse>() {
                @Override
                public void onResponse(Call<CompletedMatchResponse> call, Response<CompletedMatchResponse> pResponse) {
                    // body() is null for a non-2xx status, so the listener cannot tell this null
                    // apart from a failure.
                    mMatchCompletedPresenterListener.matchCompletedResponseReady(pResponse.body());


                }

                @Override
                public void onFailure(Call<CompletedMatchResponse> call, Throwable pT) {
                    showErrorMessage(pT.getLocalizedMessage(), mActivity);
                    // Sent after the message so that the listener also sees null for a failed
                    // load.
                    mMatchCompletedPresenterListener.matchCompletedResponseReady(null);


                }
            });

        } else {
            noInternetConnection(mActivity);
            mMatchCompletedPresenterListener.matchCompletedResponseReady(null);
        }
    }

    public interface MatchCompletedPresenterListener {
        void matchCompletedResponseReady(CompletedMatchResponse pMatchResponse);
    }
}
