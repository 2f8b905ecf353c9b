// Stand-in for the CircleDialog library (com.mylhyl.circledialog): callback of Builder.configProgress.
package com.mylhyl.circledialog.callback;

import com.mylhyl.circledialog.params.ProgressParams;

public interface ConfigProgress {
    void onConfig(ProgressParams params);
}
