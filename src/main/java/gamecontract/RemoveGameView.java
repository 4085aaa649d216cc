package gamecontract;

import android.app.Activity;
import android.content.Context;

import java.util.List;

import mvpview.BaseView;

import ora.lib.selmemex.model.GameApp;

/** View side of the remove-games screen; once the chosen games are removed the screen closes. */
public interface RemoveGameView extends BaseView {
    void showLoading();

    void showGames(List<GameApp> games);

    default void onRemoveComplete() {
        Context context = getContext();
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }
}
