/*
 * A plain Dialog that sets the dialog_loading layout in its constructor, so it is ready to show as
 * soon as it is built; MyAdsManager styles and shows it.
 */
package solmedex.freestarutsavserialsapps15.freestarutsavserialsapp.myads;

import android.app.Dialog;
import android.content.Context;

import solmedex.freestarutsavserialsapps15.freestarutsavserialsapp.R;

/**
 * Shown while an interstitial loads.
 */
public class CustomDialogClass extends Dialog {

    public CustomDialogClass(Context context) {
        super(context);
        setContentView(R.layout.dialog_loading);
    }
}
