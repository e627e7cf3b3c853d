/*
 * Binds Helper records from a FirebaseRecyclerAdapter query into rows that show a description and
 * a code, with buttons to share the pair or copy the code. FirebaseUI supplies the model for each
 * position. onCreateViewHolder inflates the row and caches its views, along with the code's
 * original text colors, in RecyclerViewHolder. onBindViewHolder fills those views and attaches new
 * click listeners on every bind. Activities call startListening and stopListening around their
 * visible lifetime so that rows appear and stop updating.
 */
package com.elsano.anubhavraj.mtkengineermode;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.firebase.ui.database.FirebaseRecyclerOptions;

public class RecyclerViewAdapter extends FirebaseRecyclerAdapter<Helper,RecyclerViewAdapter.RecyclerViewHolder> {
    /**
     * Stored as a field but fetched again from the clicked view's context on every copy.
     */
    ClipboardManager clipboardManager;

    public RecyclerViewAdapter(@NonNull FirebaseRecyclerOptions<Helper> options) {
        super(options);
    }

    @Override
    protected void onBindViewHolder(@NonNull final RecyclerViewHolder holder, int position, @NonNull Helper model) {
        holder.des.setText(model.getDes());
        holder.code.setText(model.getCode());
        // A recycled holder may still show another row's copied highlight.
        holder.code.setTextColor(holder.codeColors);
        // Listeners are recreated on each bind and read the holder's text at click time, so they
        // always act on the row currently shown.
        holder.share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/html");
                // The HTML is parsed to a Spanned and then reduced by toString to its characters,
                // so the receiving app gets the text with the tags stripped.
                String str = Html.fromHtml("<p><b><font color='#ffffff'>MediaTek Engineering Mode</font></b></p>" + "<br/>" + "<p><b> DESCRIPTION-  </b>"+"<small>"+holder.des.getText()+" </small></p>" +"<br /><b>CODE- </b>"+
                "<small>("+holder.code.getText().toString()+")"
                ).toString();
                intent.putExtra(Intent.EXTRA_SUBJECT, "MediaTek Engineering Mode");
                intent.putExtra(Intent.EXTRA_TEXT, str);
                // Starting the chooser from the clicked view's context lets the adapter launch it
                // without holding a reference to an activity.
                v.getContext().startActivity(Intent.createChooser(intent, "Share via"));
            }
        });
        holder.copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clipboardManager=(ClipboardManager)v.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData=ClipData.newPlainText("text",holder.code.getText().toString());
                clipboardManager.setPrimaryClip(clipData);
                // When isPressed is true, the copied code turns green and keeps that color until
                // the holder is bound again and the saved colors are restored.
                if(holder.copy.isPressed()){
                    holder.code.setTextColor(Color.parseColor("#008000"));
                }
                Toast.makeText(v.getContext(),"Copied Code- "+holder.code.getText(),Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void stopListening() {
        super.stopListening();
        // FirebaseUI empties the rows here without telling the list, whose old rows would then clash
        // with those added when listening starts again.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent,  int viewType) {
        // With attachToRoot false, RecyclerView adds the row itself while the parent's layout
        // params still apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_list_of_secret_codes, parent, false);
        return new RecyclerViewAdapter.RecyclerViewHolder(view);
    }

    static class RecyclerViewHolder extends RecyclerView.ViewHolder{
        TextView des;
        TextView code;
        RecyclerView recyclerView;
        ShimmerFrameLayout shimmerFrameLayout;
        ImageView copy,share;
        ColorStateList codeColors;
        public RecyclerViewHolder(@NonNull View itemView) {
            super(itemView);
            shimmerFrameLayout=itemView.findViewById(R.id.shimerEffectlayout);
            recyclerView=itemView.findViewById(R.id.list_view_of_code);
            code=itemView.findViewById(R.id.code);
            // The colors are captured once, before any highlight, so every bind can restore the
            // default look.
            codeColors=code.getTextColors();
            des=itemView.findViewById(R.id.description);
            copy=itemView.findViewById(R.id.icons);
            share=itemView.findViewById(R.id.share);
        }

    }

}
