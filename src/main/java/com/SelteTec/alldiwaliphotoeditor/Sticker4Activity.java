/*
 * Lists Sticker4Adapter's cells in the activity_sticker4 grid and closes on the first tap,
 * returning that cell's zero-based position under the key "abc" with RESULT_OK. The caller must
 * start it for a result and read the number against the same adapter order.
 */
package com.SelteTec.alldiwaliphotoeditor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;

import app.photoedit.Sticker4Adapter;

/**
 * Sticker picker: shows Sticker4Adapter in a grid and hands the tapped cell back to the caller.
 */
public class Sticker4Activity extends AppCompatActivity
{
    /** Called when the activity is first created. */

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sticker4);

        GridView gridview = (GridView) findViewById(R.id.gridView);
        gridview.setAdapter(new Sticker4Adapter(this));

        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v,
                                    int position, long id) {

                // The result is the launch intent itself, so extras it arrived with go back too;
                // only "abc" is replaced by the tapped position.
                Intent intent = getIntent();
                Bundle bundle = new Bundle();
                bundle.putInt("abc", position);

                intent.putExtras(bundle);

                setResult(RESULT_OK, intent);
                finish();

            }
        });

    }
}
