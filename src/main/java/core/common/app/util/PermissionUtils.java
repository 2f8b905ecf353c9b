/*
 * First checks whether every requested permission is already held. If not, it may show an
 * AlertDialog, then adds a PermissionFragment whose plain fields carry the permissions, the denial
 * text and the callback. The fragment makes its request in onCreate, calls onGranted or onDenied
 * when the result arrives, and removes itself. ask casts the activity, so it has to be a
 * FragmentActivity.
 */
package core.common.app.util;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Runtime permission requests. Granted permissions call onGranted at once; otherwise an optional hint
 * comes first, then the system request through a headless fragment.
 */
public final class PermissionUtils {

    /**
     * Fine and coarse location together; isGranted requires both.
     */
    public static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    public interface Callback {
        void onGranted();

        void onDenied();
    }

    private PermissionUtils() {
    }

    /**
     * Asks without a hint when message is empty.
     */
    public static void requestPermission(Activity activity, String[] permissions, String message, PermissionMessages denied, Callback callback) {
        // Delegates unchanged, so both entry points follow the same steps.
        requestPermissionWithHint(activity, permissions, message, denied, callback);
    }

    /**
     * Shows message with a 确定 button before the system request, unless it is empty.
     */
    public static void requestPermissionWithHint(Activity activity, String[] permissions, String message, PermissionMessages denied, Callback callback) {
        // An empty permissions array passes this check, so onGranted runs without any request.
        if (isGranted(activity, permissions)) {
            callback.onGranted();
            return;
        }
        if (TextUtils.isEmpty(message)) {
            ask(activity, permissions, denied, callback);
            return;
        }
        // Only the positive button goes on to ask; the request waits until it is pressed.
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton("确定", (dialog, which) -> ask(activity, permissions, denied, callback))
                .show();
    }

    private static boolean isGranted(Activity activity, String[] permissions) {
        for (String permission : permissions) {
            // Returns false at the first permission not granted, without checking the rest.
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private static void ask(Activity activity, String[] permissions, PermissionMessages denied, Callback callback) {
        PermissionFragment fragment = new PermissionFragment();
        // These are set as fields rather than arguments, so a fragment the system recreates has
        // none of them; onCreate deals with that case.
        fragment.permissions = permissions;
        fragment.denied = denied;
        fragment.callback = callback;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .add(fragment, "PermissionFragment").commitAllowingStateLoss();
    }

    /**
     * Headless fragment that makes one system request and removes itself when the answer comes.
     */
    public static class PermissionFragment extends Fragment {
        /**
         * Each fragment makes a single request, always with this code.
         */
        private static final int REQUEST_CODE = 1001;
        String[] permissions;
        PermissionMessages denied;
        Callback callback;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Recreated by the system without a request to make.
            if (callback == null) {
                // A recreated fragment has no callback and null permissions, so it removes itself
                // instead of requesting.
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            // Starts true only when at least one result exists, so an empty result array counts as
            // denied.
            boolean granted = grantResults.length > 0;
            // One refusal is enough to make the whole request denied.
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                }
            }
            if (granted) {
                callback.onGranted();
            } else {
                // The toast with the enum's text is shown before onDenied runs.
                Toast.makeText(requireContext(), denied.getText(), Toast.LENGTH_SHORT).show();
                callback.onDenied();
            }
            // Runs after either outcome, so the fragment is gone once its answer is delivered.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
