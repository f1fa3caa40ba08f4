// Stand-in for androidx.viewbinding, which no registry reached here serves: only what the
// committed bindings call.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/** A binding of a layout's views, with the layout's root. */
public interface ViewBinding {
    @NonNull
    View getRoot();
}
