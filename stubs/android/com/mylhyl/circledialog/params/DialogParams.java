// Stand-in for the CircleDialog library (com.mylhyl.circledialog): the dialog settings configDialog hands out.
package com.mylhyl.circledialog.params;

public class DialogParams {
    // Whether back and a touch outside may close the dialog.
    public boolean cancelable = true;
}
