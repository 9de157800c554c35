/*
 * Shows a sticker grid backed by EmojiAdapter and hands the tapped cell's position back to the
 * caller under the int extra "abc" with RESULT_OK, then closes. Example: tapping the first cell
 * returns 0.
 */
package com.SelteTec.alldiwaliphotoeditor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;

import app.photoedit.EmojiAdapter;

public class Sticker1Activity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sticker1);

        GridView gridView = findViewById(R.id.gridView);
        gridView.setAdapter(new EmojiAdapter(this));

        // Only a tap sets a result; leaving with back gives the caller RESULT_CANCELED with no
        // "abc" extra.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                Intent intent = Sticker1Activity.this.getIntent();
                Bundle sticker = new Bundle();
                // Only the index is returned, so the caller has to read it with the same ordering
                // EmojiAdapter uses.
                sticker.putInt("abc", position);
                intent.putExtras(sticker);
                // The caller's own intent is reused to carry the result.
                Sticker1Activity.this.setResult(RESULT_OK, intent);
                Sticker1Activity.this.finish();
            }
        });
    }
}
