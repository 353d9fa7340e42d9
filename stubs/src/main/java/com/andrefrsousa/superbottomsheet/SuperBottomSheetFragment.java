package com.andrefrsousa.superbottomsheet;

import android.graphics.Color;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Stand-in for SuperBottomSheetFragment, which is not served here: a material bottom sheet that
 * takes its background colour and peek height from the subclass.
 */
public class SuperBottomSheetFragment extends BottomSheetDialogFragment {

    public int getBackgroundColor() {
        return Color.WHITE;
    }

    public int getPeekHeight() {
        return BottomSheetBehavior.PEEK_HEIGHT_AUTO;
    }

    @Override
    public void onStart() {
        super.onStart();
        View sheet = getDialog().findViewById(com.google.android.material.R.id.design_bottom_sheet);
        sheet.setBackgroundColor(getBackgroundColor());
        BottomSheetBehavior.from(sheet).setPeekHeight(getPeekHeight());
    }
}
