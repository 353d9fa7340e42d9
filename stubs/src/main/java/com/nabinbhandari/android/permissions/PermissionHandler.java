package com.nabinbhandari.android.permissions;

/**
 * Stand-in for the permissions helper's callback (see Permissions).
 */
public abstract class PermissionHandler {
    public abstract void onGranted();
}
