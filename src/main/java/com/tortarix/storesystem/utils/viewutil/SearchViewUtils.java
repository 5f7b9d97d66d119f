/*
 * Restyles the platform SearchView's inner parts: its query text field is found through a resource
 * id looked up by name at runtime, and its search plate is reached by reflection on a private
 * field.
 */
package com.tortarix.storesystem.utils.viewutil;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.SearchView;
import android.widget.TextView;

import com.tortarix.storesystem.R;

import java.lang.reflect.Field;

public class SearchViewUtils {
    public static void changeTextSize(Context context, SearchView searchView, int size) {
        // getIdentifier resolves the framework id by name, and the cast assumes the view it finds
        // is a TextView.
        TextView viewById = (TextView) searchView
                .findViewById(searchView.getContext().getResources()
                        .getIdentifier( "android:id/search_src_text", null, null));
        // The size is applied in sp, so it follows the user's font scale.
        viewById.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        viewById.setTextColor(context.getResources().getColor(R.color.main_color));
        viewById.setHintTextColor(context.getResources().getColor(R.color.main_font_grey_qian));
    }

    public static void hideUnderLine(SearchView searchView) {
        try {
            // getDeclaredField searches only the runtime class itself; any failure is printed and
            // leaves the underline in place.
            Field field = searchView.getClass().getDeclaredField("mSearchPlate");
            field.setAccessible(true);
            ((View) field.get(searchView)).setBackgroundColor(Color.TRANSPARENT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
