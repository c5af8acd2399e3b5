/*
 * Draws a five-star rating as a row of image views, rebuilding all children on each addRating
 * call. The rating is rounded to whole full stars, followed by empty stars up to five, and the
 * star size depends on the screen width stored in Utilities.
 */
package com.torveNex;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brivelor.R;
import com.utilities.Utilities;

public class StarRatingLayout extends LinearLayout {

    /**
     * Kept from whichever constructor ran, and used to create the star image views.
     */
    Context myContext;

    public StarRatingLayout(Context context) {
        super(context);
        myContext = context;
    }

    public StarRatingLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        myContext = context;
    }

    public StarRatingLayout(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        myContext = context;
    }

    public void addRating(float rating) {

        // Star size in pixels for the layout params: 26 when the stored width is 480 or less,
        // otherwise 45.
        int size_of_image;
        if(Utilities.getInstance().width<=480) {
            size_of_image = 26;
        }
        else {
            size_of_image = 45;
        }

        // Math.round picks the number of full stars; for example, 3.5 gives 4 full and 1 empty,
        // and 3.4 gives 3 full and 2 empty.
        int stars = Math.round(rating);
        // Clearing first keeps repeated calls from appending to the previous stars.
        removeAllViews();
        if(stars>0) {

            for (int i = 0; i < stars; i++) {
                ImageView baseImage = new ImageView(myContext);
                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(size_of_image,size_of_image );
                // Every star gets a 10 pixel left margin, including the first.
                param.setMargins(10, 0, 0, 0);
                baseImage.setLayoutParams(param);
                baseImage.setImageResource(R.drawable.ic_rate_star_full);
                addView(baseImage);
            }

            // When the rounded rating is above five this loop adds nothing, and the first loop has
            // already drawn that many full stars.
            for (int i = 0; i < 5 - stars; i++) {
                ImageView baseImage = new ImageView(myContext);
                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(size_of_image, size_of_image);
                param.setMargins(10, 0, 0, 0);
                baseImage.setLayoutParams(param);
                baseImage.setImageResource(R.drawable.ic_rating_empty);
                addView(baseImage);
            }
        }
        else {
            // A rating that rounds to zero or below shows five empty stars.
            for (int i = 0; i < 5; i++) {
                ImageView baseImage = new ImageView(myContext);
                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(size_of_image, size_of_image);
                param.setMargins(10, 0, 0, 0);
                baseImage.setLayoutParams(param);
                baseImage.setImageResource(R.drawable.ic_rating_empty);
                addView(baseImage);
            }

        }

    }
}
