/*
 * View contract that receives shredding progress as a count out of a total, along with the files
 * and a finished flag.
 */
package quanonex.view;

import android.content.Context;

import java.util.ArrayList;

import mvpview.BaseView;

public interface ShredProgressView extends BaseView {
    void updateProgress(int progress, int total, ArrayList files, boolean finished);

    Context getContext();
}
