// Stand-in for the CircleDialog library (com.mylhyl.circledialog): listener of the Builder's buttons.
package com.mylhyl.circledialog.callback;

import android.view.View;

public interface OnButtonClickListener {
    // Returning true dismisses the dialog.
    boolean onClick(View v);
}
