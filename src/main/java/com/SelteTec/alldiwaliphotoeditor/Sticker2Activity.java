/*
 * Works like the other sticker picker but fills its grid from Sticker2Adapter: a tap returns the
 * cell's position as int extra "abc" and closes the screen. Example: the fifth cell returns 4.
 */
package com.SelteTec.alldiwaliphotoeditor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;

import app.photoedit.Sticker2Adapter;

public class Sticker2Activity extends AppCompatActivity {
    public GridView gridView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sticker2);
        this.gridView = (GridView) findViewById(R.id.gridView);
        this.gridView.setAdapter(new Sticker2Adapter(this));

        // Back without a tap leaves RESULT_CANCELED, since setResult is only called here.
        this.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // getIntent reuses the intent that started this screen, so its original extras go
                // back to the caller along with "abc".
                Intent intent = Sticker2Activity.this.getIntent();
                Bundle sticker = new Bundle();
                sticker.putInt("abc", position);
                intent.putExtras(sticker);
                // RESULT_OK is sent back before finishing so the caller receives the choice.
                Sticker2Activity.this.setResult(RESULT_OK, intent);
                Sticker2Activity.this.finish();
            }
        });
    }
}
