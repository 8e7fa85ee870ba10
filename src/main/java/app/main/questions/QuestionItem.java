/*
 * Record of one listed question: its id, text, creation date, author display name and like count,
 * all kept as strings, so the count is never parsed or checked as a number.
 */
package app.main.questions;

public class QuestionItem{

        public String id;
        public String question;
        public String dateCreated;
        public String displayName;
        public String likesCount;

        public QuestionItem(String localId, String localQuestion, String localDateCreated, String localDisplayName, String likesCount){
                this.id = localId;
                this.question = localQuestion;
                this.dateCreated = localDateCreated;
                this.displayName = localDisplayName;
                this.likesCount = likesCount;
        }

}
