// Stand-in for androidx.viewbinding, which Maven Central does not serve: the type of the generated
// view bindings.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    @NonNull
    View getRoot();
}
