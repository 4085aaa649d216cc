/*
 * View contract for a photo group scan, fed through start, step, progress, group and result
 * callbacks until it is done or stopped; failures are reported with a code and a message.
 */
package app.ui.contract;

import android.content.Context;

import app.photo.group.PhotoGroup;

import java.util.ArrayList;
import java.util.List;

import similarcontract.AlvaVelView;

public interface ScanViewContract extends AlvaVelView {
    void showGroupsWithSize(List<PhotoGroup> groups, long totalSize);

    void showFailure(int errorCode, String errorMsg);

    void showStart();

    void showStep(int stepNumber);

    void showGroups(List<PhotoGroup> groups);

    void showDone();

    Context getContext();

    void showStop();

    /**
     * Receives the overall duplicate count and size together with the groups used for the summary.
     */
    void showScanResult(int totalDuplicateCount, long totalDuplicateSize, ArrayList<PhotoGroup> summaryDuplicateGroups);

    void showProgressPair(int progress, int duration);
}
