/*
 * Lists starred scan records with the same row layout and bind steps as the history list, but the
 * star works only as an unstar. A tap on a starred row clears its flag in memory and in the table,
 * then drops the row from this list. Tapping a row opens Details with its record. The list belongs
 * to the caller, and the context is captured when row views are inflated, before any click can
 * occur.
 */
package com.callevia.scanner.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.callevia.scanner.Details;
import com.callevia.scanner.R;
import com.callevia.scanner.models.Datas;
import com.callevia.scanner.utils.DatabaseHandler;

import java.util.List;

import net.glxn.qrgen.android.QRCode;

public class StarredAdapter extends RecyclerView.Adapter<StarredAdapter.MyViewHolder> {
    private List<Datas> datas;
    private Context context;

    public StarredAdapter(List<Datas> arrayList) {
        this.datas = arrayList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.history_item, parent, false);
        // Needed later by the click handlers to open the database and to start Details.
        context = parent.getContext();
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        Datas list = datas.get(position);

        holder.tvType.setText(list.getType());
        holder.tvText.setText(list.getText());
        holder.tvDate.setText(list.getDate());
        Bitmap myBitmap = QRCode.from(list.getText()).withSize(100, 100).bitmap();
        holder.imageView.setImageBitmap(myBitmap);

        // The flag is still checked because the caller's list, not this adapter, decides which
        // records appear.
        if (list.isStarred ()) {
            holder.ivStar.setImageResource(R.drawable.ic_star_filled);
        } else {
            holder.ivStar.setImageResource(R.drawable.ic_rate);
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView, ivStar ;
        TextView tvType, tvText, tvDate;

        public MyViewHolder(final View view) {
            super(view);

            imageView =view.findViewById(R.id.imageView);
            tvType =view.findViewById(R.id.tvType);
            tvText =view.findViewById(R.id.tvText);
            tvDate =view.findViewById(R.id.tvDate);
            ivStar =view.findViewById(R.id.ivStar);

            ivStar .setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    DatabaseHandler db = new DatabaseHandler(context);

                    // Only a starred row reacts; an unstarred one ignores the tap, so stars cannot
                    // be added from this screen.
                    if (datas.get(getAdapterPosition()).isStarred()) {
                        ivStar .setImageResource(R.drawable.ic_rate);
                        datas.get(getAdapterPosition()).setStarred(false);
                        db.updateTable(false, datas.get(getAdapterPosition()).getId());
                        // The flag and database updates above use the entry at this position, so
                        // the removal has to come last; after it, the index points at the next
                        // record.
                        int position = getAdapterPosition();
                        datas .remove(position)             ;
                        notifyItemRemoved(position);
                        notifyItemRangeChanged(position, datas.size());
                    }
                }
            });

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = getAdapterPosition();
                    Intent details = new Intent(context, Details.class);
                    details.putExtra("list", datas.get(position));
                    context.startActivity(details);
                }
            });

        }
    }
}
