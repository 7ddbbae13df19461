/*
 * Holds typed references to a screen with an exit image, a RecyclerView and a count label, passed
 * in by RecyclerBindingImpl. texTitle is accepted but not stored, so the title has no field.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView exitImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView countText;

  /**
   * The parameter order must match RecyclerBindingImpl's casts; the fourth view, texTitleNum,
   * becomes countText.
   */
  public RecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgExit, RecyclerView recyclerView, TextView texTitle, TextView texTitleNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.exitImage = imgExit;
    this.recyclerView = recyclerView;
    this.countText = texTitleNum;
  }
}
