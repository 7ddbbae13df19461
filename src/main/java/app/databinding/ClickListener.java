package app.databinding;

/**
 * Two overloads: one takes only position, the other also takes a boolean.
 */
public interface ClickListener {
    void onClick(int position);

    void onClick(int position, boolean state);
}
