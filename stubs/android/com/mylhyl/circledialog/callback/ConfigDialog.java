// Stand-in for the CircleDialog library (com.mylhyl.circledialog): callback of Builder.configDialog.
package com.mylhyl.circledialog.callback;

import com.mylhyl.circledialog.params.DialogParams;

public interface ConfigDialog {
    void onConfig(DialogParams params);
}
