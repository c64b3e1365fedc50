// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2, not served here): asks the system for
// runtime permissions and emits the answers. Permissions already granted are answered at once;
// the others are requested through a headless fragment on the activity, whose result callback
// emits them.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.subjects.ReplaySubject;

/**
 * Answers runtime permission requests as the library does: permissions already granted come back
 * at once, and the rest are asked through a headless fragment when the result is subscribed to.
 * Unlike the library, it also accepts a plain Activity; for one, nothing is sent to the system and
 * no dialog appears, where the library always requests permissions not yet granted.
 */
public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private final Activity activity;
    private final FragmentManager fragmentManager;

    public RxPermissions(Activity activity) {
        this.activity = activity;
        this.fragmentManager = activity instanceof FragmentActivity
                ? ((FragmentActivity) activity).getSupportFragmentManager() : null;
    }

    public RxPermissions(Fragment fragment) {
        this.activity = fragment.requireActivity();
        this.fragmentManager = fragment.getChildFragmentManager();
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** One Permission per name, in the order given. */
    public Observable<Permission> requestEach(String... permissions) {
        List<Observable<Permission>> answers = new ArrayList<>();
        List<String> toAsk = new ArrayList<>();
        Map<String, ReplaySubject<Permission>> pending = new HashMap<>();
        for (String permission : permissions) {
            if (isGranted(permission)) {
                answers.add(Observable.just(new Permission(permission, true, false)));
            } else {
                ReplaySubject<Permission> subject = ReplaySubject.create();
                pending.put(permission, subject);
                toAsk.add(permission);
                answers.add(subject);
            }
        }
        Observable<Permission> all = Observable.concat(answers);
        if (toAsk.isEmpty()) return all;
        return all.doOnSubscribe(d -> ask(toAsk.toArray(new String[0]), pending));
    }

    /** True when every permission is granted. */
    public Observable<Boolean> request(String... permissions) {
        return requestEachCombined(permissions).map(p -> p.granted);
    }

    /** One Permission for all the names: granted when each is, with a rationale when any needs one. */
    public Observable<Permission> requestEachCombined(String... permissions) {
        return requestEach(permissions).toList()
                .map(list -> {
                    boolean granted = true;
                    boolean rationale = false;
                    for (Permission p : list) {
                        granted &= p.granted;
                        rationale |= p.shouldShowRequestPermissionRationale;
                    }
                    return new Permission(String.join(", ", permissions), granted, rationale);
                }).toObservable();
    }

    private void ask(String[] permissions, Map<String, ReplaySubject<Permission>> pending) {
        if (fragmentManager == null) {
            // A plain Activity has no fragment to receive the answer: report the current state.
            for (String permission : permissions) {
                ReplaySubject<Permission> subject = pending.get(permission);
                subject.onNext(new Permission(permission, isGranted(permission),
                        ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)));
                subject.onComplete();
            }
            return;
        }
        PermissionsFragment fragment = (PermissionsFragment) fragmentManager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new PermissionsFragment();
            fragmentManager.beginTransaction().add(fragment, TAG).commitNow();
        }
        fragment.pending.putAll(pending);
        fragment.requestPermissions(permissions, 42);
    }

    public static class PermissionsFragment extends Fragment {
        final Map<String, ReplaySubject<Permission>> pending = new HashMap<>();

        /**
         * Unlike the library's fragment, which ignores results whose request code is not 42, this
         * one does not check requestCode.
         */
        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            for (int i = 0; i < permissions.length; i++) {
                ReplaySubject<Permission> subject = pending.remove(permissions[i]);
                if (subject == null) continue;
                boolean granted = i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
                subject.onNext(new Permission(permissions[i], granted,
                        !granted && shouldShowRequestPermissionRationale(permissions[i])));
                subject.onComplete();
            }
        }
    }
}
