/*
 * Holds typed references to the three views of an environment-switch layout: a cancel button, a
 * relative layout and a recycler view.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class EnvSwitchBinding extends ViewDataBinding {

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final RelativeLayout rlSwitchEnv;

  @NonNull
  public final RecyclerView rv;

  public EnvSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancel, RelativeLayout rlSwitchEnv, RecyclerView rv) {
    // Each view is assigned once here and the fields are final, so they cannot be swapped later.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.rlSwitchEnv = rlSwitchEnv;
    this.rv = rv;
  }
}
