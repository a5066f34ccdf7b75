/*
 * Lists the names of the plain files in DCIM/mynameringtonemaker, creating that folder when it is
 * missing. The names are reversed from the order listFiles gave them and shown through
 * FileListAdapter, or the empty message is shown when there are none. savedNamesOpen in
 * MyApplication is 1 while this screen is open and is reset to 0 on back or on the home item.
 */
package com.galsazo.ringtone.maker.caller.tone;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ringtone.ui.FileListAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class SavedNameTonesActivity extends Activity {

    public TextView emptyMessageView;
    public FileListAdapter namesAdapter;
    public RecyclerView namesList;
    /**
     * File names only, not paths, in the reversed listing order.
     */
    public ArrayList<Object> savedNames;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        MyApplication.savedNamesOpen = 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saved_name_tones);

        MyApplication.savedNamesOpen = 1;

        File tuneMainFolder = MyApplication.getTuneMainFolder();
        tuneMainFolder.getAbsolutePath().toString();

        emptyMessageView = (TextView) findViewById(R.id.empty_msg);

        savedNames = new ArrayList<Object>();
            File allImageFolders = null;

            allImageFolders = new File(
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                    "mynameringtonemaker");

            // The result of mkdirs is only logged; if creation fails, the exists check below is
            // false and the list stays empty.
            if (!allImageFolders.exists()) {
                Log.d("TAG", "Folder doesn't exist, creating it...");
                boolean result = allImageFolders.mkdirs();
                Log.d("TAG", "Folder creation " + (result ? "success" : "failed"));
            } else {
                Log.d("TAG", "Folder already exists.");
            }

            if (allImageFolders.exists() && allImageFolders.listFiles().length > 0) {
                File imageFolderNames2[] = allImageFolders.listFiles();
                String albumname = "";
                for (File file : imageFolderNames2) {
                    // Subfolders are skipped, so only regular files appear.
                    if (file.isFile()) {
                        albumname = file.getName();
                        savedNames.add(albumname);
                    }
                }
            }
        // File.listFiles gives no guaranteed order, so reversing it is not a date sort.
        Collections.reverse(savedNames);
        System.out.println(savedNames.size());
        // The list is filled only when there is at least one name; otherwise only the empty
        // message is made visible.
        if(savedNames.size()>0){

            namesList = findViewById(R.id.tList);
            namesAdapter = new FileListAdapter(this, savedNames);
            namesList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
            namesList.setAdapter(namesAdapter);
            namesList.setVisibility(View.VISIBLE);
        }else{
            emptyMessageView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The home button goes through onBackPressed so savedNamesOpen is reset there too.
            case android.R.id.home:
                onBackPressed();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
