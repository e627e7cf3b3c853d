/*
 * Sets the layout, writes the toolbar title, and wires the toolbar icons: the right one starts
 * About and the left one starts MainActivity. Back ends the screen.
 */
package com.elsano.anubhavraj.mtkengineermode;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Instructions screen: the shared toolbar and the instructions text from the layout.
 */
public class Intuctions extends AppCompatActivity {
    ImageView imageView,back_image;
    TextView title;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intuctions);

        title=findViewById(R.id.title_name);
        // The two leading spaces pad the title; the instructions test trims them before comparing.
        title.setText("  Instructions");

        imageView =findViewById(R.id.right_icon);
        back_image=findViewById(R.id.left_icon);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent about = new Intent(Intuctions.this, About.class);
                startActivity(about);
            }
        });
        back_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent about = new Intent(Intuctions.this, MainActivity.class);
                // A new MainActivity is started on top rather than this screen finishing, so this
                // screen stays beneath it in the back stack.
                startActivity(about);
            }
        });
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
