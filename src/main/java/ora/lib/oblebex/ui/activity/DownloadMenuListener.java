/*
 * Turns a menu choice on one download row into an action. Choice 1 opens an ACTION_SEND chooser
 * for the downloaded file. Choices 2, 3 and 4 call the downloads presenter, reached through the
 * owning activity, to remove the download, download it again or cancel it. Each listener is built
 * for one owner reference and one DownloadInfo, so every pick on that menu acts on the same
 * download.
 */
package ora.lib.oblebex.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.webkit.MimeTypeMap;

import actionmenu.ActionHandler;
import browsermodel.DownloadInfo;
import fileutil.FileUtils;
import utils.PackageUtils;

import java.io.File;

public final class DownloadMenuListener implements ActionHandler.ActionListener {
    public final WebBrowserDownloadsActivity.DownloadsActivityRef owner;
    public final DownloadInfo download;

    public DownloadMenuListener(WebBrowserDownloadsActivity.DownloadsActivityRef owner, DownloadInfo download) {
        this.owner = owner;
        this.download = download;
    }

    @Override
    public final void onAction(ActionHandler.ActionEvent menuItem) {
        Context activity = owner.activity;

        // 1: share, 2: remove, 3: download again, 4: cancel
        int i = menuItem.kind;
        // A kind outside 1 to 4 matches no branch and does nothing.
        if (i == 1) {
            openFile(activity, download.file);
        } else if (i == 2) {
            owner.activity.presenterDelegate.getPresenter().removeDownload(download);
        } else if (i == 3) {
            owner.activity.presenterDelegate.getPresenter().downloadAgain(download);
        } else if (i == 4) {
            owner.activity.presenterDelegate.getPresenter().cancelDownload(download);
        }
    }

    private void openFile(Context context, File file) {
        String mimeType;
        String fileExtension = FileUtils.getFileExtension(file.getName());
        if (fileExtension != null) {
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension.toLowerCase());
            if (mimeType == null) {
                mimeType = "*/*";
            }
        } else {
            mimeType = "*/*";
        }
        PackageUtils.logger.debug("MimeType: " + mimeType + ", file: " + file.getAbsolutePath());

        Intent intent = new Intent(Intent.ACTION_SEND);
        // The file is sent as a URI from PackageUtils.getUriForFile. The read-grant flag added
        // below lets the receiving app open that URI.
        intent.putExtra(Intent.EXTRA_STREAM, PackageUtils.getUriForFile(context, file));
        intent.setType(mimeType);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // The chooser is titled with the file name, and the system asks which app should receive
        // the share.
        context.startActivity(Intent.createChooser(intent, file.getName()));
    }
}
