package com.nabinbhandari.android.permissions;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Stand-in for the permissions helper, which is not served here: runs the handler when the
 * permission is held; otherwise asks for it, and runs the handler only if it is granted.
 */
public class Permissions {

    public static void check(Context context, String permission, String rationale, PermissionHandler handler) {
        if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
            handler.onGranted();
            return;
        }
        Request request = new Request();
        request.handler = handler;
        ((FragmentActivity) context).getSupportFragmentManager().beginTransaction().add(request, null).commitNow();
        request.requestPermissions(new String[]{permission}, 1);
    }

    /**
     * Asks on the activity's behalf and receives the answer, which the activity does not handle.
     */
    public static class Request extends Fragment {
        PermissionHandler handler;

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            getParentFragmentManager().beginTransaction().remove(this).commit();
            if (handler != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                handler.onGranted();
            }
        }
    }
}
