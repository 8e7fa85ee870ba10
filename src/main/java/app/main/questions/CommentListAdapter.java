/*
 * RecyclerView adapter that shows a list of CommentItems, one row per item, with the display name
 * and comment text bound into the row's two text views. The adapter keeps the caller's list by
 * reference, so rows reflect additions to it once the adapter is notified.
 */
package app.main.questions;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gartevo.nandedcirclejobs.R;

import java.util.List;

public class CommentListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
        public List<CommentItem> comments;

        /**
         * The context argument is not kept; inflation uses the parent's context instead.
         */
        public CommentListAdapter (List<CommentItem> comments, Context context){
                this.comments = comments;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.question_comment_item, parent, false);
                return new CommentViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                // The cast holds because onCreateViewHolder is the only source of holders and
                // returns a CommentViewHolder.
                CommentViewHolder viewHolder = (CommentViewHolder) holder;
                CommentItem comment = comments.get(position);
                viewHolder.nameView.setText(comment.name);
                viewHolder.commentView.setText(comment.comment);
        }

        @Override
        public int getItemCount() {
                // A null list counts as empty, giving zero rows instead of throwing.
                return (comments == null) ? 0 : comments.size();
        }

        public class CommentViewHolder extends RecyclerView.ViewHolder{
                public final TextView nameView;
                public final TextView commentView;

                public CommentViewHolder(View itemView) {

                        super(itemView);

                        nameView = itemView.findViewById(R.id.txtDisplayName);
                        commentView = itemView.findViewById(R.id.txtComment);

                }
        }
}
