package uz.bringo.app.widget.glide;

import com.bumptech.glide.request.RequestOptions;

/**
 * The default options kept by {@link GlideRequests}; it adds nothing to {@link RequestOptions}.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
}
