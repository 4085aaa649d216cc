/*
 * Holds two unrelated click handlers, picked by the int passed at construction. Selector 0 checks
 * a security answer on the reset password screen. Any other value opens the photo viewer for a
 * tapped album thumbnail. The target object is cast to the type its branch needs, so the pair must
 * match, or the click throws a ClassCastException.
 */
package app.lock.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import antivirus.security.clean.master.battery.ora.R;

import jalrivia.ui.album.ImageAdapter;
import model.AlbumSection;
import crypto.StringCipher;
import expandable.ExpandableAdapter;
import ora.lib.applock.ui.activity.AppLockResetPasswordActivity;
import ora.lib.applock.ui.activity.ChooseLockPatternActivity;
import ora.lib.applock.ui.activity.ChooseLockPinActivity;
import ora.lib.jalrivia.ui.models.ImageModel;
import jalrivia.ui.FragmentRef;
import ui.media.PhotoViewFragment;
import app.security.lock.HashUtils;

public final class ResetOrPhotoClickListener implements View.OnClickListener {
    /**
     * Branch selector: 0 picks the reset branch, and every other value takes the photo branch.
     */
    public final int i;
    /**
     * The reset password activity when the selector is 0, otherwise an image view holder.
     */
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (i) {
            case 0:
                AppLockResetPasswordActivity resetPasswordActivity =
                        (AppLockResetPasswordActivity) target;
                String answer = resetPasswordActivity.answerEditText.getText().toString();
                SharedPreferences sharedPreferences = resetPasswordActivity.getSharedPreferences("app_lock", Context.MODE_PRIVATE);
                // With no preferences or no stored answer, null is passed on to decrypt.
                String encryptedAnswer = sharedPreferences != null
                        ? sharedPreferences.getString("encrypted_security_answer", null) : null;
                String answerCorrect = StringCipher.decrypt(HashUtils.ANSWER_KEY, encryptedAnswer);
                // The typed answer is compared with the decrypted one ignoring case, so "Blue"
                // matches a stored "blue".
                if (answer != null && answer.equalsIgnoreCase(answerCorrect)) {
                    SharedPreferences lockPreferences = resetPasswordActivity.getSharedPreferences("app_lock", Context.MODE_PRIVATE);
                    Intent intent;
                    // Lock type 1 is the pattern lock
                    if ((lockPreferences == null ? 1 : lockPreferences.getInt("lock_type", 1)) == 1) {
                        // Both branches put to_reset true; only the target setup screen differs.
                        intent = new Intent(resetPasswordActivity, ChooseLockPatternActivity.class);
                        intent.putExtra("to_reset", true);
                    } else {
                        intent = new Intent(resetPasswordActivity, ChooseLockPinActivity.class);
                        intent.putExtra("to_reset", true);
                    }
                    resetPasswordActivity.startActivity(intent);
                    // The reset screen is finished after starting the next one, so back does not
                    // return to the question.
                    resetPasswordActivity.finish();
                } else {
                    // A wrong answer only shakes the field; nothing is counted or stored.
                    Animation shake = AnimationUtils.loadAnimation(resetPasswordActivity, R.anim.th_shake);
                    resetPasswordActivity.answerEditText.startAnimation(shake);
                }
                break;
            default:
                ImageAdapter.ImageViewHolder imageViewHolder = (ImageAdapter.ImageViewHolder) target;
                ImageAdapter adapter = imageViewHolder.adapter;
                // The holder's flat adapter position is mapped to a group index and a child index
                // within the adapter's groups.
                ExpandableAdapter.ChildPosition childPosition =
                        ExpandableAdapter.ExpandableUtil.getChildPosition(imageViewHolder.getBindingAdapterPosition(),
                                adapter.groups);
                AlbumSection sectionData =
                        (AlbumSection) adapter.getGroup(childPosition.group);
                // Each lookup can come back null; a missing section, image or fragment reference
                // ends the click without any visible effect.
                if (sectionData != null) {
                    ImageModel imageModel = sectionData.getImage(childPosition.child);
                    if (imageModel != null) {
                        FragmentRef listener = adapter.fragmentRef;
                        if (listener != null) {
                            // The viewer takes an index into the flat allImages list, not the
                            // child index within the section; indexOf gives -1 if the image is
                            // absent.
                            int adapterPosition = adapter.allImages.indexOf(imageModel);
                            Fragment hostFragment = listener.fragment;
                            PhotoViewFragment photoViewFragment = new PhotoViewFragment();
                            Bundle bundle = new Bundle();
                            bundle.putInt("photo_view://current_photo_index", adapterPosition);
                            photoViewFragment.setArguments(bundle);
                            FragmentManager childFragmentManager = hostFragment.getChildFragmentManager();
                            FragmentTransaction transaction = childFragmentManager.beginTransaction();
                            // Only the enter animation is set to fade in; 0 for the exit and pop
                            // animations means none.
                            transaction.setCustomAnimations(R.anim.fade_in, 0, 0, 0);
                            // The viewer is added on top, inside the container view of the host
                            // fragment's child manager, under the "PhotoViewFragment" tag.
                            transaction.add(R.id.v_photo_view_container, photoViewFragment, "PhotoViewFragment");
                            transaction.commit();
                            hostFragment.getChildFragmentManager().setFragmentResultListener("photoView://request",
                                    hostFragment, (requestKey, result) -> { });
                        }
                    }
                }
                break;
        }
    }

    public ResetOrPhotoClickListener(Object target, int i) {
        super();
        this.i = i;
        this.target = target;
    }
}
