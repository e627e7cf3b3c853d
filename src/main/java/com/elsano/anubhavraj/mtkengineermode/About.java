/*
 * Shows an about screen built on a shared header whose right icon becomes a share button and whose
 * left icon leads to MainActivity. Three text fields each copy their own text to the clipboard
 * when tapped. All views and listeners are set up once in onCreate. Every listener reads its
 * view's text at click time, so text changed in the layout is picked up without code changes.
 */
package com.elsano.anubhavraj.mtkengineermode;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class About extends AppCompatActivity {


     TextView title,upi_id,gpp_num,paypal;
    ImageView imageView,back_image;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        title=findViewById(R.id.title_name);
        title.setText("  About Me");

        back_image=findViewById(R.id.left_icon);
        imageView =findViewById(R.id.right_icon);
        upi_id=findViewById(R.id.upi_num);
        gpp_num=findViewById(R.id.gpp_number);
        paypal=findViewById(R.id.paypal_id);

        // The right icon of the shared header is made visible and given the share drawable, so on
        // this screen it shares the app instead of opening About.
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageResource(R.drawable.share1);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent sharing = new Intent(Intent.ACTION_SEND);
                String SubString=getString(R.string.share_game_mgs);
                sharing.setType("text/plain");
                // The body is the share_game_mgs string, a newline, then the fixed store URL; the
                // subject goes in a separate extra for apps that show one.
                String Body=SubString+"\n https://play.google.com/store/apps/details?id=com.elsano.sampledev.mtkengineermode";
                sharing.putExtra(Intent.EXTRA_SUBJECT, "MediaTek Engineering Mode");
                sharing.putExtra(Intent.EXTRA_TEXT, Body);
                // Wrapping the intent in a chooser makes the system ask for a target app each time
                // rather than using a saved default.
                startActivity(Intent.createChooser(sharing, "Share via"));
            }
        });
        // The label passed to newPlainText is only clip metadata; the copied content is the
        // field's current text, which the toast also echoes. The next two listeners repeat this
        // flow for their own fields.
        paypal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("text whatever you want", paypal.getText().toString() );
                clipboard.setPrimaryClip(clip);
                Toast.makeText(About.this,"Text Copied  "+paypal.getText().toString(),Toast.LENGTH_SHORT).show();
            }
        });

        gpp_num.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("text whatever you want", gpp_num.getText().toString() );
                clipboard.setPrimaryClip(clip);
                Toast.makeText(About.this,"Text Copied  "+gpp_num.getText().toString(),Toast.LENGTH_SHORT).show();
            }
        });
        upi_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("text whatever you want", upi_id.getText().toString() );
                clipboard.setPrimaryClip(clip);
                Toast.makeText(About.this,"Text Copied  "+upi_id.getText().toString(),Toast.LENGTH_SHORT).show();
            }
        });

        back_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The left header icon navigates through an explicit intent to MainActivity.
                Intent about = new Intent(About.this, MainActivity.class);
                startActivity(about);
            }
        });
        // Passing 0 for both enter and exit animations removes the transition animation for this
        // screen's opening.
        overridePendingTransition( 0, 0);

        TextView textView=findViewById(R.id.V_Name);
        // The version shown is the app's version name filled into the version_number format string.
        textView.setText(getString(R.string.version_number,BuildConfig.VERSION_NAME));
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
