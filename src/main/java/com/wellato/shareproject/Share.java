package com.wellato.shareproject;

import android.content.Intent;

import com.solvavo.android.KonyMain;

/**
 * Opens the system share sheet from the current activity with the product text as plain text.
 */
public class Share {

    public static void invokeShare(String productText) {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, productText);
        KonyMain.getActivityContext().startActivity(Intent.createChooser(sendIntent, null));
    }
}
