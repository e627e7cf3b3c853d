/*
 * Serves as the hub screen: the right header icon opens About, three buttons open the instructions
 * screen and the two code lists, and three more try to launch system activities by explicit
 * package and class name. Launch buttons first make the shared mgs view visible and fill it with
 * an HTML warning only when startActivity throws, for example when no such activity is installed.
 * List buttons hide that message before leaving. Back presses use pressedTime as a two-press
 * window before the app exits.
 */
package com.elsano.anubhavraj.mtkengineermode;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.google.android.gms.ads.AdView;

public class MainActivity extends AppCompatActivity {
    ImageView imageView,back_image;
    Button btneng,btn,inst,list_of_code,oppo_real,btn_samsung;
    TextView mgs,title;
    AdView adView;
    private long pressedTime;
    private AdView mAdView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Sets light mode as the app-wide default night mode, which applies to this and every
        // later AppCompat activity.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

        title=findViewById(R.id.title_name);
        title.setText(R.string.app_name);

        imageView =findViewById(R.id.right_icon);
        back_image=findViewById(R.id.left_icon);

        // The left header icon, which other screens use to come back here, is hidden on this
        // screen.
        back_image.setVisibility(View.GONE);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent about = new Intent(MainActivity.this, About.class);
                startActivity(about);
            }
        });

        btn=findViewById(R.id.buttonSetting);
        inst=findViewById(R.id.instructions);
        btn_samsung=findViewById(R.id.btn_sumsang);
        mgs=findViewById(R.id.mgs);
        list_of_code=findViewById(R.id.list_Of_Code);
        btneng=findViewById(R.id.buttonEng);

        oppo_real=findViewById(R.id.oppo_realme);
        inst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hiding mgs clears any earlier launch-failure warning before opening another
                // screen; the next two list buttons do the same.
                mgs.setVisibility(View.GONE);
                Intent about = new Intent(MainActivity.this, Intuctions.class);
                startActivity(about);
            }
        });
        list_of_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mgs.setVisibility(View.GONE);
                Intent about = new Intent(MainActivity.this, List_views_of_code.class);
                startActivity(about);
            }
        });
        oppo_real.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mgs.setVisibility(View.GONE);
                Intent about = new Intent(MainActivity.this, List_of_oppo.class);
                startActivity(about);
            }
        });
        btneng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The message is made visible before the attempt; if the launch succeeds, the view
                // keeps whatever text it already held.
                mgs.setVisibility(View.VISIBLE);
                try {
                    Intent intent = new Intent(Intent.ACTION_MAIN);
                    // A named component is targeted directly, so the launch works only where that
                    // package and activity exist and allow outside starts; otherwise the exception
                    // leads to the catch block.
                    intent.setClassName("com.mediatek.engineermode", "com.mediatek.engineermode.EngineerMode");
                    startActivity(intent);
                } catch (Exception e) {
                    // Html.fromHtml turns the font tags into colored spans and treats the \n
                    // characters as plain whitespace, so the visible breaks come from wrapping,
                    // not from the newlines.
                    mgs.setText(Html.fromHtml("\n\u26A0" +"  Sorry" + "\nNot Supported MediaTek Engineer Mode in this Mobile. Only this Apk support in <font color='#4046ff'> Media Tek </font> Android Mobile.\n You Can dial this code <font color='#4046ff'> *#*#3646633#*#* </font> on Dial pad."));
                }
            }
        });
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mgs.setVisibility(View.VISIBLE);
                try {
                    Intent intent = new Intent(Intent.ACTION_MAIN);
                    // Same pattern, aimed at the testing screen of the platform settings package,
                    // with the same warning on failure.
                    intent.setClassName("com.android.settings", "com.android.settings.TestingSettings");
                    startActivity(intent);
                } catch (Exception e) {
                    mgs.setText(Html.fromHtml("\n\u26A0" +"  Sorry" + "\nNot Supported Engineer Mode in this Mobile. Only this Apk support in " + " <font color='#4046ff'> Media Tek </font> Android Mobile.\n" + "You Can dial this code "+ "<font color='#4046ff'> *#*#3646633#*#* </font> on Dial pad."));
                }
            }
        });
        btn_samsung.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mgs.setVisibility(View.VISIBLE);
                try{
                    Intent intent = new Intent(Intent.ACTION_MAIN);
                    // Two candidate components are tried in order, and the warning appears only if
                    // both launches throw.
                    intent.setClassName("com.sec.android.RilServiceModeApp", "com.sec.android.RilServiceModeApp.ServiceModeApp");
                    startActivity(intent);}
                catch (Exception e){
                    // Older Samsung devices ship the service mode app under a different package
                    try {
                        Intent intent = new Intent(Intent.ACTION_MAIN);
                        intent.setClassName("com.sec.android.app.servicemodeapp", "com.sec.android.app.servicemodeapp.ServiceModeApp");
                        startActivity(intent);
                    }
                    catch (Exception e1){
                mgs.setText(Html.fromHtml("\n\u26A0" +"  Sorry" + "\nCan't find Samsung EngineerMode.\n\nYou Can dial this code "+ "<font color='#4046ff'> *#*#3646633#*#* </font> on Dial pad" ));
              }
            }
            }
        });
    }
    @Override
    public void onBackPressed() {
        // A second press within 2000 ms exits. For example, presses at t=10000 and t=11500 give
        // 10000+2000 > 11500, so the screen finishes, while a second press at t=12500 would only
        // show the toast. pressedTime starts at 0, so the first press always shows the toast.
        if (pressedTime + 2000 > System.currentTimeMillis()) {
            super.onBackPressed();
            finish();
        } else {
            Toast.makeText(getBaseContext(), "Press back again to exit", Toast.LENGTH_SHORT).show();
        }
        // Updated after every press, so each toast starts a new two-second window.
        pressedTime = System.currentTimeMillis();
    }
}
