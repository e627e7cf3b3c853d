/*
 * Shows the main secret-code list from the "Code" child of the database root, with a shimmer
 * placeholder covering it for its first second. It shares RecyclerViewAdapter with the other code
 * list and follows the same lifecycle: the adapter is built in onCreate, listens from onStart and
 * stops in onStop. A Handler posts the delayed swap from placeholder to list. The swap runs on a
 * fixed timer, whether or not rows have arrived.
 */
package com.elsano.anubhavraj.mtkengineermode;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.firebase.database.FirebaseDatabase;

public class List_views_of_code extends AppCompatActivity {
    ImageView imageView,back_image;
    TextView title;
    private RecyclerViewAdapter recyclerViewAdapter;
    private AdView mAdView;
    RecyclerView recyclerView;
    ShimmerFrameLayout shimmerFrameLayout;
    /**
     * Created during construction on the main thread, so the Handler uses the main looper and its
     * posted runnables may touch views.
     */
    Handler h=new Handler();
    ProgressBar progressBar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_views_of_code);

        title=findViewById(R.id.title_name);
        title.setText("  Secret Codes");
        imageView =findViewById(R.id.right_icon);
        back_image=findViewById(R.id.left_icon);

        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        // The completion callback is empty; nothing in this screen waits for ad initialization to
        // finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent about = new Intent(List_views_of_code.this, About.class);
                startActivity(about);
            }
        });

        back_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent about = new Intent(List_views_of_code.this, MainActivity.class);
                startActivity(about);
            }
        });

        recyclerView=findViewById(R.id.list_view_of_code);
        progressBar=findViewById(R.id.progress_bar);
        shimmerFrameLayout=findViewById(R.id.shimerEffectlayout);
        // The list starts hidden while the placeholder animates, so rows filling in during the
        // first second stay out of view.
        recyclerView.setVisibility(View.GONE);
        shimmerFrameLayout.setVisibility(View.VISIBLE);
        shimmerFrameLayout.startShimmer();

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Same builder as the other list screen, but bound to the "Code" child, so the two screens
        // differ only in the node they read.
        FirebaseRecyclerOptions<Helper> options = new FirebaseRecyclerOptions.Builder<Helper>().setQuery(FirebaseDatabase.getInstance().getReference().child("Code"),Helper.class).build();

        recyclerViewAdapter = new RecyclerViewAdapter(options);
        recyclerView.setAdapter(recyclerViewAdapter);

        // Show the shimmer placeholder for a second before revealing the list
        h.postDelayed(new Runnable() {
            @Override
            public void run() {
                shimmerFrameLayout.setVisibility(View.GONE);
                // The shimmer is stopped as well as hidden so its animation does not keep running
                // out of view.
                shimmerFrameLayout.stopShimmer();
                recyclerView.setVisibility(View.VISIBLE);
            }
        },1000);
    }
    @Override
    protected void onStart() {
        super.onStart();
        // Rows load only after listening starts; the placeholder timer set in onCreate runs
        // independently of this.
        recyclerViewAdapter.startListening();
    }
    @Override
    protected void onStop() {
        super.onStop();
        // Pairs with onStart; the adapter's stopListening also refreshes the list.
        recyclerViewAdapter.stopListening();
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
