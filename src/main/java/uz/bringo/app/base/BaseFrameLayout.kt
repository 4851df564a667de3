package uz.bringo.app.base

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The app's plain frame layout.
 */
open class BaseFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs)
