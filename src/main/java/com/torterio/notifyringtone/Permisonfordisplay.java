/*
 * Asks for the storage write permission when the start text is tapped, and handles a denial by
 * revealing a hidden layout and showing a custom dialog whose later and grant buttons and key
 * handling come from shared listener classes. The request and its result are tied together by
 * request code 123. Pressing back does not leave at once; it asks the user to confirm exiting
 * first.
 */
package com.torterio.notifyringtone;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.galsazo.ringtone.maker.caller.tone.R;
import com.ringtoneapp.common.GrantClickListener;
import com.ringtoneapp.common.GrantDialogKeyListener;
import com.ringtoneapp.common.LaterGrantClickListener;

import java.util.ArrayList;

public class Permisonfordisplay extends Activity {
    public TextView startText;
    public Dialog grantPermissionDialog;
    public RelativeLayout layout;
    public static final int UNSET = 0;


    /**
     * Replaces the default back action with a yes/no dialog; only "Yes" finishes the activity, and
     * "No" or a cancel keeps it open.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder deleteDialogBuilder = new AlertDialog.Builder(this);

// set message
        deleteDialogBuilder.setMessage("Are you sure want to Exit ?");
        deleteDialogBuilder.setCancelable(true);
        deleteDialogBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @SuppressLint("InlinedApi")
            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                try {
                    finish();
                } catch (Exception ignored) {
                }

            }
        });
        deleteDialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        deleteDialogBuilder.create().show();

    }

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.permisoactivy);

        startText = findViewById(R.id.txtStart);
        layout = findViewById(R.id.relAct1);
        // The layout stays hidden until a permission request comes back denied.
        layout.setVisibility(View.GONE);
        startText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Activity activity = Permisonfordisplay.this;
                int j = UNSET;
                // The joined string is "android.permission.WRITE_EXTERNAL_STORAGE"; a result of 0
                // means PERMISSION_GRANTED.
                int i = ContextCompat.checkSelfPermission(activity, "android.permission" + "." + "WRITE_EXTERNAL_STORAGE");
                ArrayList arrayList = new ArrayList();
                if (!(i == 0)) {
                    arrayList.add("android.permission" + "." + "WRITE_EXTERNAL_STORAGE");
                }

                // A request is made only when the permission is missing, so a tap after it has
                // been granted does nothing.
                if (!arrayList.isEmpty()) {
                    androidx.core.app.ActivityCompat.requestPermissions(activity, (String[]) arrayList.toArray(new String[arrayList.size()]), 123);
                }

            }
        });


    }


    @Override
    @SuppressLint("NewApi")
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 123) {
            // An empty results array, as when the request is interrupted, is handled the same as a
            // denial.
            if (grantResults.length <= 0 || grantResults[0] != 0) {
                layout.setVisibility(View.VISIBLE);
                grantPermissionDialog = new Dialog(this, R.style.SeekbarTheme2);
                grantPermissionDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                grantPermissionDialog.setContentView(R.layout.permosndilog);
                // A ColorDrawable with value 0 is fully transparent, so only the dialog layout's
                // own background is visible.
                grantPermissionDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                // Touches outside do not close the dialog, so it is left through its buttons or
                // the key listener.
                grantPermissionDialog.setCanceledOnTouchOutside(false);

                Button laterGrant = grantPermissionDialog.findViewById(R.id.laterGrant);
                Button doGrant = grantPermissionDialog.findViewById(R.id.doGrant);

                laterGrant.setOnClickListener(new LaterGrantClickListener(this));
                doGrant.setOnClickListener(new GrantClickListener(this));

                grantPermissionDialog.show();
                // The key listener is attached right after show, so it handles key presses while
                // the dialog is open.
                grantPermissionDialog.setOnKeyListener(new GrantDialogKeyListener(this));

            }

        }


    }
}
