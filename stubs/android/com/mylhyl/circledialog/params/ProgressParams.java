// Stand-in for the CircleDialog library (com.mylhyl.circledialog): the progress settings configProgress hands out.
package com.mylhyl.circledialog.params;

public class ProgressParams {
    // Colour of the progress bar; 0 keeps the bar's own colour.
    public int indeterminateColor;
}
