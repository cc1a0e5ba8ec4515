/*
 * Shows saved scan records as a list of rows, each with its type, text, date, a QR image drawn
 * from the text and a star toggle, and keeps the backing list and the database in step. The
 * adapter holds the caller's list and a context that is refreshed each time a row view is
 * inflated; every click handler reads both. Tapping the star flips the record's flag in memory and
 * in the table. Tapping the row opens Details with that record, and a long press asks before
 * deleting the record from both the table and the list.
 */
package com.callevia.scanner.adapters;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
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

import java.util.ArrayList;

import net.glxn.qrgen.android.QRCode;

public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.MyViewHolder> {
    /**
     * The caller's own list object, not a copy; row positions index straight into it, so removals
     * made here also change the caller's list.
     */
    private ArrayList<Datas> datas;
    private Context context;

    public HistoryAdapter(ArrayList<Datas> arrayList) {

        this.datas = arrayList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.history_item, parent, false);
        // Kept for the star, row and dialog handlers, which need a Context to open the database,
        // start activities and build the dialog; it is set before any holder, and so any listener,
        // exists.
        context = parent.getContext();
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        Datas list = datas.get(position);

        holder.tvType.setText(list.getType());
        holder.tvText.setText(list.getText());
        holder.tvDate.setText(list.getDate());
        // A new 100 by 100 pixel QR bitmap is encoded from the text on every bind, including when
        // a recycled holder is reused.
        Bitmap myBitmap = QRCode.from(list.getText()).withSize(100, 100).bitmap();
        holder.imageView.setImageBitmap(myBitmap);

        // The icon is set in both branches because holders are recycled and would otherwise keep
        // the previous row's star.
        if (list.isStarred ()) {
            holder.ivStar .setImageResource(R.drawable.ic_star_filled);
        } else {
                holder.ivStar .setImageResource(R.drawable.ic_rate);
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

                    // The flag is read from the list entry, not from the icon, and then the icon,
                    // the list entry and the database row are updated together so all three agree;
                    // the row is matched by its id.
                    if (datas.get(getAdapterPosition()).isStarred()) {
                        ivStar .setImageResource(R.drawable.ic_rate);
                        datas.get(getAdapterPosition()).setStarred(false);
                        db.updateTable(false, datas.get(getAdapterPosition()).getId());
                    } else {
                        ivStar .setImageResource(R.drawable.ic_star_filled);
                        datas.get(getAdapterPosition()).setStarred(true);
                        db.updateTable(true, datas.get(getAdapterPosition()).getId());
                    }
                }
            });

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = getAdapterPosition();
                    // Datas must be Serializable or Parcelable for this putExtra overload to
                    // accept it.
                    Intent details = new Intent(context, Details.class);
                    // The extra travels under the key "list".
                    details.putExtra("list", datas.get(position));
                    context.startActivity(details);
                }
            });

            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    AskOption(getAdapterPosition ()).show();
                    // Returning true consumes the long press, so the release does not also click.
                    return true;
                }
            });



        }
    }

    /**
     * Builds a confirmation dialog for the row at pos, a position fixed when the long press
     * happened; only the Delete button changes anything, and cancel just closes the dialog.
     */
    private AlertDialog AskOption(final int pos) {
        return new AlertDialog.Builder(context)

                .setTitle("Delete")
                .setMessage("Do you want to Delete")
                .setIcon(R.drawable.ic_delete)

                .setPositiveButton("Delete", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        DatabaseHandler db = new DatabaseHandler(context);
                        // The id is read before the list removal because after datas.remove(pos)
                        // that index holds the next record or nothing.
                        db.removeItemFromTable(datas.get(pos).getId());

                        datas.remove(pos);
                        // notifyItemRemoved animates the row away, and notifyItemRangeChanged
                        // rebinds the rows from pos onward so their holders pick up their shifted
                        // positions.
                        notifyItemRemoved(pos);
                        notifyItemRangeChanged(pos, datas.size());
                        dialog.dismiss();
                    }
                })

                .setNegativeButton("cancel", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        dialog.dismiss();

                    }
                })
                .create();

    }
}
