/*
 * Click handler that flips the device-wide master auto-sync flag to its opposite, printing and
 * swallowing any exception, such as a SecurityException when the sync-settings permission is
 * missing.
 */
package com.gardatra.charginginfo.ui.notifications;

import android.content.ContentResolver;
import android.view.View;

public final class SyncToggleListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        try {
            if (!ContentResolver.getMasterSyncAutomatically()) {
                ContentResolver.setMasterSyncAutomatically(true);
            } else {
                ContentResolver.setMasterSyncAutomatically(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
