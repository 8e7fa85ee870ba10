/*
 * RecyclerView adapter for the question list: each row shows the question text, a line joining
 * date and like count, and the author name. Tapping the question text resolves the row's current
 * position, looks up that question's id in the adapter's list and passes both to the
 * QuestionClickListener supplied at construction. The list is held by reference, so the owner must
 * call a notify method after changing it.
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

public class QuestionListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
        public List<QuestionItem> questions;
        public QuestionClickListener clickListener;

        /**
         * The context argument is not retained; row inflation uses the parent's context.
         */
        public QuestionListAdapter (List<QuestionItem> questions, Context context, QuestionClickListener listener){
            this.questions = questions;
            this.clickListener = listener;
        }
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.question_list_item, parent, false);
                return new QuestionViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                QuestionViewHolder viewHolder = (QuestionViewHolder) holder;
                QuestionItem question = questions.get(position);
                viewHolder.questionView.setText(question.question);
                // With dateCreated "today" and likesCount "3" the line reads "today | 3 Likes";
                // the count is shown exactly as given.
                viewHolder.dateView.setText(question.dateCreated +" | " + question.likesCount +" Likes");
                viewHolder.nameView.setText(question.displayName);
        }

        @Override
        public int getItemCount() {
                return (questions == null) ? 0 : questions.size();
        }

        public class QuestionViewHolder extends RecyclerView.ViewHolder {

                public final TextView dateView;
                public final TextView questionView;
                public final TextView nameView;

                public QuestionViewHolder(View view) {
                        super(view);
                        questionView = view.findViewById(R.id.txtQuestion);
                        dateView = view.findViewById(R.id.txtDate);
                        nameView = view.findViewById(R.id.txtDisplayName);

                        // The click listener is attached once per holder and reads the position at
                        // click time, so a recycled holder reports whichever item it currently
                        // shows.
                        questionView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                        // NO_POSITION means the holder is being removed or its
                                        // layout is pending; the click is dropped rather than
                                        // indexing the list with -1.
                                        if (QuestionViewHolder.this.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                                        QuestionClickListener listener = outerAdapter().clickListener;
                                        String questionId = outerAdapter().questions.get(QuestionViewHolder.this.getAdapterPosition()).id;
                                        int position = QuestionViewHolder.this.getAdapterPosition();
                                        listener.onClick(questionId, position);
                                }
                        });
                }

                final QuestionListAdapter outerAdapter() {
                        return QuestionListAdapter.this;
                }
        }

        public interface QuestionClickListener {
                public void onClick(String id, int position);
        }
}
