package app.tables;

import android.graphics.Outline;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewOutlineProvider;

public class InsetRoundOutline extends ViewOutlineProvider {
    private Rect insets;
    public int cornerRadius=0;

    public InsetRoundOutline(Rect insets,int radius) {
        this.insets = insets;
        this.cornerRadius = radius;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        // Get the actual view width and height
        int width = view.getWidth();
        int height = view.getHeight();

        // Get the inset values, defaulting to 0 if not provided
        int leftInset = 0;
        int topInset = 0;
        int rightInset = 0;
        int bottomInset = 0;
        if(insets!=null){
            leftInset = insets.left;
            topInset = insets.top;
            rightInset = insets.right;
            bottomInset = insets.bottom;
        }
        // Calculate the inset rectangle dimensions
        int left = leftInset;
        int top = topInset;
        int right = width - rightInset;

        int bottom = height - bottomInset;
        int insetWidth = right - left;
        int insetHeight = bottom - top;
        int centerX = left + insetWidth / 2;
        int centerY = top + insetHeight / 2;
        int radius;
        if (insetWidth < insetHeight) {
            // If the inset width is smaller, calculate the radius based on the inset width
            if (cornerRadius != 0 && cornerRadius <= insetWidth / 2) {
                radius = cornerRadius;
                left = centerX - radius;
                right = centerX + radius;
            } else {
                radius = insetWidth / 2;
            }
            top = centerY - radius;
            bottom = centerY + radius;
        } else if (insetWidth > insetHeight) {
            // If the inset height is smaller, calculate the radius based on the inset height
            if (cornerRadius != 0 && cornerRadius <= insetHeight / 2) {
                radius = cornerRadius;
                top = centerY - radius;
                bottom = centerY + radius;
            } else {
                radius = insetHeight / 2;
            }
            left = centerX - radius;
            right = centerX + radius;
        } else {
            // If the inset width and height are equal, use the corner radius or else half the width
            radius = (cornerRadius != 0)?cornerRadius:insetWidth / 2;
        }
        // Set the outline to a round rectangle with the adjusted dimensions
        outline.setRoundRect(left, top, right, bottom, radius);
        outline.setAlpha(0.0f);
    }
}
