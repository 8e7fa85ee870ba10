/*
 * RecyclerView adapter that lists zodiac entries as image-and-name rows. onCreateViewHolder
 * inflates a row and attaches the one shared click listener; onBindViewHolder fills the row from
 * the entry at its position.
 */
package app.main.zodiac;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gartevo.nandedcirclejobs.R;

import java.util.List;

public class ZodiacMenuAdapter extends RecyclerView.Adapter<ZodiacMenuAdapter.ZodiacViewHolder> {
    /**
     * Stored as given and read at every bind and count, so changing it needs a notify call before
     * rows update.
     */
    public List<ZodiacItem> items;
    public Context context;
    public View.OnClickListener listener;

    public ZodiacMenuAdapter(List<ZodiacItem> items, Context context, View.OnClickListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ZodiacViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.zodiac_item, viewGroup, false);
        // Every row gets the same listener, so the listener must work out the clicked row itself,
        // e.g. through getChildAdapterPosition.
        view.setOnClickListener(listener);
        return new ZodiacViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ZodiacViewHolder holder, int i) {
        holder.nameView.setText(items.get(i).name);
        // extra goes straight to setImageResource, so it must be a valid drawable resource id.
        holder.imageView.setImageResource(items.get(i).extra);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Caches the two child views once per row so rebinding skips findViewById.
     */
    public static class ZodiacViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView nameView;

        public ZodiacViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.zodiacImage);
            nameView = itemView.findViewById(R.id.zodiacName);
        }
    }
}
