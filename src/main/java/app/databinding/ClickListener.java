package app.databinding;

/**
 * Two overloads: one takes only type, the other also takes a boolean.
 */
public interface ClickListener {
    void onClick(int type);

    void onClick(int type, boolean bol);
}
