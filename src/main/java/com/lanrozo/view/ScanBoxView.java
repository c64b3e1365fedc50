/*
 * A plain View with no drawing or behaviour of its own.
 */
package com.lanrozo.view;

import android.content.Context;
import android.view.View;

public class ScanBoxView extends View
{

    public ScanBoxView(Context context)
    {
        super(context);
    }
}
