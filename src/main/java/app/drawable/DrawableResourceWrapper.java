/*
 * Wraps a Drawable as a Glide DrawableResource that frees nothing on recycle, reports the
 * drawable's runtime class as its resource class, and estimates its size from the intrinsic
 * dimensions.
 */
package app.drawable;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.resource.drawable.DrawableResource;

public final class DrawableResourceWrapper extends DrawableResource<Drawable> {

    public DrawableResourceWrapper(Drawable drawable) {
        // noinspection ConstantConditions
        super(drawable);
    }

    @Override
    public void recycle() { }

    @NonNull
    @Override
    public Class<Drawable> getResourceClass() {
        // noinspection unchecked,RedundantCast
        return (Class<Drawable>) drawable.getClass();
    }

    @Override
    public int getSize() {
        // Four bytes per pixel: 10×20 gives 800, and a drawable with no intrinsic size (-1 by -1)
        // gives 4. A zero or negative product is raised to 1.
        return Math.max(1, drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight() * 4);
    }
}
