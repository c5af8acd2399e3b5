/*
 * Sends a team-sheet request to the server through TeamSheetService and passes the parsed reply to
 * a listener supplied by the calling screen. The constructor stores the activity and listener and
 * creates the service. hitTeamSheet checks connectivity first, then queues the call, so the
 * listener hears back only when a response arrives.
 */
package com.renrofen;

import android.app.Activity;

import com.model.teamSheetRequestResponse.TeamSheetRequest;
import com.model.teamSheetRequestResponse.TeamSheetResponse;
import com.service.TeamSheetService;
import com.utilities.ShowMessageOnError;
import com.utilities.Utilities;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TeamSheetPresenter extends ShowMessageOnError {

    private Activity mActivity;
    private TeamSheetPresenterListener mTeamSheetPresenterListener;
    private TeamSheetService mTeamSheetService;

    public TeamSheetPresenter(Activity activity, TeamSheetPresenterListener presenterListener) {
        this.mActivity = activity;
        this.mTeamSheetPresenterListener = presenterListener;
        this.mTeamSheetService = new TeamSheetService();

    }

    /**
     * The caller supplies the access token here. The token-update, profile and vote presenters
     * read it from shared preferences instead. When offline, nothing is sent and the inherited
     * no-connection message is shown.
     */
    public void hitTeamSheet(TeamSheetRequest requestModel, String accessToken) {
        if (Utilities.getInstance().isOnline(mActivity)) {
            mTeamSheetService.hitTeamSheet().TeamSheetService(accessToken, requestModel).enqueue(new Callback<TeamSheetResponse>() {
                @Override
                public void onResponse(Call<TeamSheetResponse> call, Response<TeamSheetResponse> response) {
                    // Retrofit runs this callback on the Android main thread. body() is null when
                    // the HTTP status is not successful, so the listener can receive null.
                    mTeamSheetPresenterListener.teamSheetResponseReady(response.body());
                }

                @Override
                public void onFailure(Call<TeamSheetResponse> call, Throwable t) {
                    // On a network or conversion failure only an error message is shown; the
                    // listener is not called.
                    showErrorMessage(t.getLocalizedMessage(),mActivity);

                }
            });
        } else {
            noInternetConnection(mActivity);
        }
    }

    public interface TeamSheetPresenterListener {
        void teamSheetResponseReady(TeamSheetResponse responseModel);
    }

}
