/*
 * Shows e-paper entries in a RecyclerView, one row per ValueHolder with a label and an icon, and
 * reports row taps by position. onCreateViewHolder inflates the row layout and builds a holder
 * that finds its views and registers itself as the row's click handler. onBindViewHolder then
 * fills those views from the list entry at the bound position. Taps go through the static
 * listener, so the most recently constructed adapter's listener receives taps from every adapter's
 * rows.
 */
package app.listeners;

import android.content.Context;
import android.graphics.Color;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gartevo.nandedcirclejobs.R;

import java.util.ArrayList;

public class EpaperAdapter extends RecyclerView.Adapter{
    public Context context;
    public ArrayList<ValueHolder> epapers;

    /**
     * Static, so every adapter instance shares it and each constructor call replaces it.
     */
    public static EpaperListener listener;

    public EpaperAdapter(Context context, ArrayList<ValueHolder> epapers, EpaperListener listener) {
        this.context = context;
        this.epapers = epapers;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.epaper_single_row_layout, viewGroup, false);
        return new EpaperViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        EpaperViewHolder holder = (EpaperViewHolder) viewHolder;
        holder.iconNameView.setText(epapers.get(i).label);
        // count is passed as a drawable resource id, so each ValueHolder's count must be a valid
        // resource id.
        holder.iconView.setImageResource(epapers.get(i).count);
    }

    public interface EpaperListener{
        void onItemClick(int position);
    }

    @Override
    public int getItemCount() {
        return epapers.size();
    }

    public class EpaperViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener,
            View.OnFocusChangeListener, View.OnDragListener{
        public ImageView iconView;
        public TextView iconNameView;

        public EpaperViewHolder(@NonNull View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.icon);
            iconNameView = itemView.findViewById(R.id.icon_name);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while an update is pending,
            // and that value is passed on as is.
            listener.onItemClick(getAdapterPosition());
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {

        }

        @Override
        public boolean onDrag(View v, DragEvent event) {

            v.setBackgroundColor(Color.RED);
            return false;
        }
    }
}
