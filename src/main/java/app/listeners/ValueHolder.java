/*
 * Mutable pair of a text label and an integer count.
 */
package app.listeners;

public class ValueHolder{
    public String label;
    public int count;
}
