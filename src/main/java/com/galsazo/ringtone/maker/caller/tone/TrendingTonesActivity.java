/*
 * Lists the file names in the app's "trending" asset folder in a vertical RecyclerView through
 * LatestListAdapter; the toolbar home button acts as back.
 */
package com.galsazo.ringtone.maker.caller.tone;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ringtone.ui.LatestListAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TrendingTonesActivity extends AppCompatActivity
{
    public List<Object> tones = new ArrayList<>();
    public RecyclerView recyclerView;
    public String[] assetNames;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trending_tones);
        try {
            // Returns the names of the entries directly inside the "trending" asset folder, not
            // full paths.
            assetNames = getAssets().list("trending");
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Wraps the array in a fixed-size list that shares the array, so the rows appear in the
        // order list returned.
        tones = Arrays.asList(assetNames);
        recyclerView = findViewById(R.id.trending_recycle);
        LatestListAdapter latestListAdapter = new LatestListAdapter(this, tones);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(latestListAdapter);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
