/*
 * Shows a caller's view in a borderless, non-cancelable dialog that spans the screen width, and
 * forwards clicks on the given child IDs to one listener, along with the dialog so the caller can
 * dismiss it.
 */
package com.pelronor.wallppro.aliwalutils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

public class AliwalAlertUtils {

    public static void showContentView(Context context, View view, Integer []  viewID,ViewClickListener listener){
        final Dialog d = new Dialog(context);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
        // The dialog spans the screen width.
        d.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Back presses and outside taps do not close the dialog, so closing it is left to the
        // listener.
        d.setCancelable(false);

        for (Integer integer:viewID){

            // Each ID must be a child of view, or findViewById returns null and this line throws.
            view.findViewById(integer).setOnClickListener(view1 ->  {
                listener.onViewClicked(d, integer);
            });
        }
        d.setContentView(view);
        d.show();
    }

    public interface ViewClickListener{
        void onViewClicked(Dialog dialog, int which);
    }


}
