/*
 * Declares the data binding type for one search list item; its constructor takes the item's views
 * but hands only the binding component, root view and observable field count to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SearchItemBinding extends ViewDataBinding {



    public SearchItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView
            , LinearLayout linearLayout, TextView texHardwareVersion, TextView ipTextView, TextView texIsAlready) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
