package dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import antivirus.security.clean.master.battery.ora.R;

import com.welvelix.common.ui.dialog.c_2;

/** The dialogs of the licence upgrade screens, and a helper to close one by its tag. */
public final class LicenseDialogs {
    private LicenseDialogs() {
    }

    /** Dismisses the dialog fragment shown under the tag, if there is one. */
    public static void dismissDialog(FragmentActivity activity, String tag) {
        if (activity == null) {
            return;
        }
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(tag);
        if (fragment instanceof androidx.fragment.app.DialogFragment) {
            androidx.fragment.app.DialogFragment dialog = (androidx.fragment.app.DialogFragment) fragment;
            if (activity.getSupportFragmentManager().isStateSaved()) {
                dialog.dismissAllowingStateLoss();
            } else {
                dialog.dismiss();
            }
        }
    }

    /** A one-button message dialog that cannot be cancelled; its button calls {@link #onConfirm()}. */
    public abstract static class ConfirmDialogFragment extends c_2 {
        public abstract void onConfirm();

        public abstract int getTitleRes();

        public abstract int getMessageRes();

        public void show(FragmentActivity activity, String tag) {
            showSafely(activity, tag);
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            setCancelable(false);
            return new c_2.a_2(getActivity())
                    .setTitle(getTitleRes())
                    .setMessage(getMessageRes())
                    .setPositiveButton(R.string.ok, (dialog, which) -> onConfirm())
                    .create();
        }
    }

    /** Google Play billing is not available; the screen closes on confirm. */
    public abstract static class FinishOnCloseDialogFragment extends ConfirmDialogFragment {
        @Override
        public int getTitleRes() {
            return R.string.title_billing_unavailable;
        }

        @Override
        public int getMessageRes() {
            return R.string.msg_billing_unavailable;
        }
    }

    /** The prices could not be loaded; the screen closes on confirm. */
    public abstract static class FinishOnCloseAltDialogFragment extends ConfirmDialogFragment {
        @Override
        public int getTitleRes() {
            return R.string.title_price_load_failed;
        }

        @Override
        public int getMessageRes() {
            return R.string.msg_price_load_failed;
        }
    }

    /**
     * The licence was bought with another account: the user can enter that account (passed to
     * {@link #onAccountEntered(String)}) or contact us ({@link #onConfirm()}).
     */
    public abstract static class AccountDialogFragment extends c_2 {
        public abstract void onConfirm();

        public abstract void onAccountEntered(String account);

        public void show(FragmentActivity activity, String tag) {
            showSafely(activity, tag);
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            final EditText input = new EditText(getActivity());
            input.setSingleLine(true);
            android.app.AlertDialog dialog = new android.app.AlertDialog.Builder(getActivity())
                    .setMessage(R.string.msg_already_purchased_other_account)
                    .setView(input)
                    .setPositiveButton(R.string.ok, (d, which) -> {
                        String account = input.getText().toString().trim();
                        if (!TextUtils.isEmpty(account)) {
                            onAccountEntered(account);
                        }
                    })
                    .setNeutralButton(R.string.contact_us, (d, which) -> onConfirm())
                    .setNegativeButton(R.string.cancel, null)
                    .create();
            return dialog;
        }
    }
}
