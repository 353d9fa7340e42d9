package com.ornach.nobobutton;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * Stand-in for NoboButton, which is not served here: a plain button.
 */
public class NoboButton extends AppCompatButton {

    public NoboButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
