/*
 * Holds one comment's display name and text; the creation date passed to the constructor is not
 * stored.
 */
package app.main.questions;

public class CommentItem{

        public String name;
        public String comment;

        public CommentItem(String localName, String localComment, String localDateCreated){
                this.name = localName;
                this.comment = localComment;
        }

}
