/*
 * In onCreate the listed files are collected as absolute paths and handed to
 * SavedRingtonesAdapter. A missing, empty or unreadable folder gives the adapter an empty list.
 * onStop reaches into the adapter's player fields and holder to stop a preview that is still
 * playing. Back, from the system or the back icon, goes through the back dispatcher.
 */
package com.galsazo.ringtone.maker.caller.tone;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import app.ringtone.ui.SavedRingtonesAdapter;

import java.io.File;
import java.util.ArrayList;

/**
 * Lists the files in DCIM/Ringtone Maker/audio/ringtones/ through SavedRingtonesAdapter.
 */
public class SavedRingtones extends AppCompatActivity {

    public ImageView backButton;
    public RecyclerView ringtonesList;
    public SavedRingtonesAdapter ringtoneAdapter;
    /**
     * Absolute paths of every entry in the ringtones folder, in listFiles order.
     */
    public ArrayList<String> ringtonePaths;
    @Override
    public void onBackPressed() {
        // super.onBackPressed() is not called; back goes only to the back dispatcher.
        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.list_view_save_ring);

        backButton = findViewById(R.id.back_to_main);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        ringtonesList = findViewById(R.id.rv_songs);
        ringtonesList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        ringtonePaths = new ArrayList<>();
        System.out.println("songs paths : "+ ringtonePaths.toString());
        ArrayList songlistarray = new ArrayList();
        // Built by string concatenation with a trailing slash, so the folder name contains a space
        // and must match exactly.
        String file_path = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DCIM).toString()+"/Ringtone Maker/audio/ringtones/";

        File[] files = null;

        // listFiles returns null when the path is not a directory; the loop below runs only when
        // isDirectory is true, so files is non-null there.
        files = new File(file_path).listFiles();

        boolean isDirectory = false;

        // isDirectory ends up true only when the path exists, is a directory and lists at least
        // one entry; any exception forces it to false.
        try {
            File file = new File(file_path);
            if (file.exists() && file.isDirectory()) {
                isDirectory = true;
                if(file.exists() && file.list().length > 0) {

                    System.out.println( "Directory is not empty!");
                } else {

                    System.out.println( "Directory is empty!");
                    isDirectory = false;
                }
            }else{
                System.out.println( "This is not a directory");
                isDirectory = false;
            }

        } catch (Exception e) {
            e.printStackTrace();
            isDirectory = false;
        }
        if(isDirectory == true){
            // Every entry is added, including subdirectories, since there is no isFile check.
            for (int i = 0; i < files.length; i++) {
                songlistarray.add(files[i].getAbsolutePath());
                Log.e("Files", "FileName:" +files[i]
                        .getAbsolutePath());

            }
        }
        ringtonePaths = songlistarray;
        // An empty ringtonePaths still gets an adapter, so the list simply shows nothing.
        ringtoneAdapter = new SavedRingtonesAdapter(this, ringtonePaths,null);
        ringtonesList.setAdapter(ringtoneAdapter);
    }

    @Override
    public void onStop() {
        super.onStop();
        // stop the preview that is playing and show the play icon again
        try {
            // Stops, resets and releases the playing preview, then nulls both references so the
            // adapter won't reuse a released player. It also switches currentHolder's icons back
            // to play. Any exception is printed and ignored.
            MediaPlayer player = ringtoneAdapter.previewPlayer != null ? ringtoneAdapter.previewPlayer : ringtoneAdapter.player;
            // Only a player that is still playing is released; a paused preview is left to the
            // adapter.
            if (player != null && player.isPlaying()) {
                player.stop();
                player.reset();
                player.release();
                ringtoneAdapter.player = null;
                ringtoneAdapter.previewPlayer = null;
                ringtoneAdapter.currentHolder.pauseButton.setVisibility(View.GONE);
                ringtoneAdapter.currentHolder.playButton.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
