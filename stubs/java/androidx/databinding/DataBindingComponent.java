/*
 * Stand-in for the data-binding runtime (androidx.databinding), which no registry serves: only what
 * the app's generated binding classes call, written from those callers.
 */
package androidx.databinding;

/** The binding component handed to bindings; the app's layouts use no binding adapters. */
public interface DataBindingComponent {
}
