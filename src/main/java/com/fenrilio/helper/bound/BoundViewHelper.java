package com.fenrilio.helper.bound;

import android.view.View;

import java.lang.reflect.Field;

/**
 * Binds the View fields of a holder to the child views of a view whose id has the field's name,
 * either as written (photo_image) or turned from camelCase into snake_case (hotBrand: hot_brand).
 */
public class BoundViewHelper {

    /**
     * Fills the holder's View fields and returns the view.
     */
    public static View boundView(Object holder, View view) {
        String packageName = view.getContext().getPackageName();
        // Walks up the class chain so that fields declared in base holders are bound too; Object
        // is skipped.
        for (Class<?> c = holder.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!View.class.isAssignableFrom(field.getType())) {
                    continue;
                }
                String name = field.getName();
                // getIdentifier returns 0 for an unknown name. The exact name is tried first, then
                // snake_case, e.g. hotBrand gives hot_brand and photo2Image gives photo2_image.
                int id = view.getResources().getIdentifier(name, "id", packageName);
                if (id == 0) {
                    id = view.getResources().getIdentifier(
                            name.replaceAll("([a-z0-9])([A-Z])", "$1_$2").toLowerCase(), "id", packageName);
                }
                View child = id == 0 ? null : view.findViewById(id);
                // The field keeps its value when no view matches or the view's class doesn't fit
                // the field's type.
                if (child != null && field.getType().isInstance(child)) {
                    try {
                        field.setAccessible(true);
                        field.set(holder, child);
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return view;
    }
}
