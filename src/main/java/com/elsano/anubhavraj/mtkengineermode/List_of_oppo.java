/*
 * Lists secret codes read live from one child node of the Firebase Realtime Database root, using
 * the shared RecyclerViewAdapter and the same header layout as the other code list. onCreate
 * builds the query and the adapter. onStart and onStop bracket the adapter's listening, so rows
 * arrive and update only while the screen is visible.
 */
package com.elsano.anubhavraj.mtkengineermode;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.google.android.gms.ads.AdView;
import com.google.firebase.database.FirebaseDatabase;

public class List_of_oppo extends AppCompatActivity {
    ImageView imageView,back_image;
    TextView title;
    private RecyclerViewAdapter recyclerViewAdapter;
    private AdView mAdView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_views_of_code);


        title=findViewById(R.id.title_name);
        title.setText("Secret Code of Oppo & Realme");

        imageView =findViewById(R.id.right_icon);
        back_image=findViewById(R.id.left_icon);
        // On this screen the right header icon opens About, and the left one returns to
        // MainActivity.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent about = new Intent(List_of_oppo.this, About.class);
                startActivity(about);
            }
        });
        back_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent about = new Intent(List_of_oppo.this, MainActivity.class);
                startActivity(about);
            }
        });
        RecyclerView recyclerView=findViewById(R.id.list_view_of_code);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The options map each child entry under the named node to a Helper, which becomes one
        // row; changing the node name here changes which list appears.
        FirebaseRecyclerOptions<Helper> options = new FirebaseRecyclerOptions.Builder<Helper>().setQuery(FirebaseDatabase.getInstance().getReference().child("Oppo&Realme"),Helper.class).build();

        recyclerViewAdapter = new RecyclerViewAdapter(options);
        recyclerView.setAdapter(recyclerViewAdapter);
    }
    @Override
    protected void onStart() {
        super.onStart();
        // The adapter must already exist from onCreate; until listening starts it holds no rows.
        recyclerViewAdapter.startListening();
    }
    @Override
    protected void onStop() {
        super.onStop();
        // Stopping detaches the database listener, and the adapter's override also refreshes the
        // list so a later start rebuilds the rows.
        recyclerViewAdapter.stopListening();
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
